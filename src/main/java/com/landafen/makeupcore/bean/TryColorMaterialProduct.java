/*
 * Holds only a nullable Long id, with no other data or behaviour.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table TRY_COLOR_MATERIAL_PRODUCT by TryColorMaterialProductDao. */
public class TryColorMaterialProduct {
    private Long id;

    public TryColorMaterialProduct() {
    }

    public TryColorMaterialProduct(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
