/*
 * Records one material error: a numeric id, an error code and description, the material and makeup
 * ids involved, an SDK extension string and a free comment. The code is a String rather than a
 * number, and every field other than id may be null.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table MATERIAL_ERROR by MaterialErrorDao. */
public class MaterialError {
    /**
     * Primitive long, so an error built with the no-argument constructor has id 0.
     */
    private long id;
    private String errorCode;
    private String errorDescription;
    private String materialId;
    private String makeupId;
    private String sdkExtension;
    private String comment;

    public MaterialError() {
    }

    /**
     * Six String arguments follow id in field order; because they share a type, a swapped pair
     * compiles and lands in the wrong field.
     */
    public MaterialError(long id, String errorCode, String errorDescription, String materialId, String makeupId, String sdkExtension, String comment) {
        this.id = id;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.materialId = materialId;
        this.makeupId = makeupId;
        this.sdkExtension = sdkExtension;
        this.comment = comment;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMakeupId() {
        return makeupId;
    }

    public void setMakeupId(String makeupId) {
        this.makeupId = makeupId;
    }

    public String getSdkExtension() {
        return sdkExtension;
    }

    public void setSdkExtension(String sdkExtension) {
        this.sdkExtension = sdkExtension;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
