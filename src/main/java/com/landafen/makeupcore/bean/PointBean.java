/*
 * Holds a point's x and y as floats, with an optional name.
 */
package com.landafen.makeupcore.bean;

/** A named point of a face, in image coordinates. */
public class PointBean {
    private String pointName;
    private float pointX;
    private float pointY;

    public PointBean() {
    }

    /**
     * Leaves pointName null; only the coordinates are set.
     */
    public PointBean(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    public void set(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    /**
     * Copies only the coordinates, so this point keeps its own name; a null argument throws
     * NullPointerException. For example, copying a point at (3.5, 7) into a point named X leaves X
     * at (3.5, 7).
     */
    public void set(PointBean point) {
        set(point.pointX, point.pointY);
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public float getPointX() {
        return pointX;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }
}
