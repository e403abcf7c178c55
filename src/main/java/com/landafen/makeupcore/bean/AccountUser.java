package com.landafen.makeupcore.bean;

/** Entity mapped to table ACCOUNT_USER by AccountUserDao. */
public class AccountUser {
    private Long id;

    public AccountUser() {
    }

    public AccountUser(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
