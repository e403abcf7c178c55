package com.landafen.makeupcore.bean;

/** Entity mapped to table BRAND by BrandDao. */
public class Brand {
    private Long id;

    public Brand() {
    }

    public Brand(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
