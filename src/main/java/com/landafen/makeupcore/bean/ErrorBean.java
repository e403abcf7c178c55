package com.landafen.makeupcore.bean;

/** Error body of a failed API call. */
public class ErrorBean extends BaseBean {
    private int error_code;
    private int statusCode;

    public int getError_code() {
        return error_code;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
