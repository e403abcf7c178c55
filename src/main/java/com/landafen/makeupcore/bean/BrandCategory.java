package com.landafen.makeupcore.bean;

/** Entity mapped to table BRAND_CATEGORY by BrandCategoryDao. */
public class BrandCategory {
    private Long id;

    public BrandCategory() {
    }

    public BrandCategory(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
