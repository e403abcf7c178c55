/*
 * Holds a nullable Long id and an int sort value; sort is primitive, so a new instance starts at 0
 * until set.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table TRY_MAKEUP_BANNER by TryMakeupBannerDao. */
public class TryMakeupBanner {
    private Long id;
    private int sort;

    public TryMakeupBanner() {
    }

    public TryMakeupBanner(Long id, int sort) {
        this.id = id;
        this.sort = sort;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
