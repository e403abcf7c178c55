/*
 * Response body with a status code, a list of theme makeup material entries and a message, each
 * field mapped to its serialized key by AlternateName; only code and data have getters.
 */
package com.landafen.makeup.app.feature;

import java.util.List;

import unnamed.AlternateName;
import unnamed.ThemeMakeupMaterialBean;

public class BaseResponse {
    @AlternateName("code")
    private int code;
    @AlternateName("data")
    private List<ThemeMakeupMaterialBean> data;
    @AlternateName("msg")
    private String msg;

    public BaseResponse() {
    }

    public int getCode() {
        return this.code;
    }

    public List<ThemeMakeupMaterialBean> getData() {
        return this.data;
    }
}
