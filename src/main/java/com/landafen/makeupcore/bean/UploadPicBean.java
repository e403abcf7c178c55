package com.landafen.makeupcore.bean;

/** Entity mapped to table UPLOAD_PIC_BEAN by UploadPicBeanDao. */
public class UploadPicBean {
    private Long id;

    public UploadPicBean() {
    }

    public UploadPicBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
