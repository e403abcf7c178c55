package com.landafen.makeupcore.bean;

/** Entity mapped to table BANNER by BannerDao. */
public class Banner {
    private Long id;

    public Banner() {
    }

    public Banner(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
