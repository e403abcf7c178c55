package com.landafen.makeupcore.bean;

import java.io.Serializable;

/** Parameters that a web page hands to the camera: the look it opens with. */
public class H5Param implements Serializable {
    private String materialID;

    public String getMaterialID() {
        return materialID;
    }

    public void setMaterialID(String materialID) {
        this.materialID = materialID;
    }
}
