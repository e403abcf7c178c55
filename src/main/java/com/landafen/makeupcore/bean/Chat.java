/*
 * Plain entity holding a nullable Long id and a group key string. The no-argument constructor
 * leaves both null, and the setters store values unchecked.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table CHAT by ChatDao. */
public class Chat {
    private Long id;
    private String groupKey;

    public Chat() {
    }

    public Chat(Long id, String groupKey) {
        this.id = id;
        this.groupKey = groupKey;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }
}
