/*
 * Maps the JSON keys code, msg and data through JsonKey onto a status code, a message and a list
 * of makeup material beans; only code and data have getters.
 */
package com.renvozo.makeup.app.feature;

import com.renvozo.makeupeditor.material.thememakeup.api.MakeupMaterialBean;

import java.util.List;

import unnamed.JsonKey;

public class BaseResponse {
    @JsonKey("code")
    private int code;
    @JsonKey("msg")
    private String msg;
    @JsonKey("data")
    private List<MakeupMaterialBean> data;

    public int getCode() {
        return code;
    }

    public List<MakeupMaterialBean> getData() {
        return data;
    }
}
