/*
 * Pairs an int score with a position name and a flag marking whether that position is the best
 * one.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table FACIAL_PART_SCORE by FacialPartScoreDao. */
public class FacialPartScore {
    private int score;
    private String position;
    private boolean isBest;

    public FacialPartScore() {
    }

    public FacialPartScore(int score, String position, boolean isBest) {
        this.score = score;
        this.position = position;
        this.isBest = isBest;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Named getIsBest rather than isBest, so bean tools that read getters see a property called
     * isBest.
     */
    public boolean getIsBest() {
        return isBest;
    }

    public void setIsBest(boolean isBest) {
        this.isBest = isBest;
    }
}
