/*
 * Plain entity of five fields, each a String or a boxed number, stored and returned exactly as
 * given. Nothing here validates or converts them, so any field may be null until it is set.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table CHAT_FILED by ChatFiledDao. */
public class ChatFiled {
    private Long id;
    private String uid;
    private String token;
    private String imagePath;
    /**
     * Boxed Integer rather than int, so code that unboxes it must handle null first, for example
     * on an object made with the no-argument constructor.
     */
    private Integer uploadState;

    public ChatFiled() {
    }

    /**
     * All arguments may be null; uid, token and imagePath are all Strings, so swapping them still
     * compiles.
     */
    public ChatFiled(Long id, String uid, String token, String imagePath, Integer uploadState) {
        this.id = id;
        this.uid = uid;
        this.token = token;
        this.imagePath = imagePath;
        this.uploadState = uploadState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Integer getUploadState() {
        return uploadState;
    }

    public void setUploadState(Integer uploadState) {
        this.uploadState = uploadState;
    }
}
