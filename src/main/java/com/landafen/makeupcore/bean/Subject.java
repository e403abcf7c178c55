/*
 * Plain greenDAO entity for one subject row: id, sort, type, pic and title, with no behaviour
 * beyond accessors.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table SUBJECT by SubjectDao. */
public class Subject {
    private long id;
    /**
     * A boxed Integer that may be null, unlike the primitive id. Unboxing or comparing it
     * numerically needs a null check first.
     */
    private Integer sort;
    private String type;
    private String pic;
    private String title;

    public Subject() {
    }

    public Subject(long id, Integer sort, String type, String pic, String title) {
        this.id = id;
        this.sort = sort;
        this.type = type;
        this.pic = pic;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
