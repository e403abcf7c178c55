/*
 * Carries just a nullable Long id with a getter and setter and no other fields.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table TRY_HOME_CATEGORY_BEAN by TryHomeCategoryBeanDao. */
public class TryHomeCategoryBean {
    private Long id;

    public TryHomeCategoryBean() {
    }

    public TryHomeCategoryBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
