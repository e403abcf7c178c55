package com.landafen.mtlab.MTAiInterface.MTFaceModule;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stand-in for the AI engine SDK's face (no vendor jar): bounds, landmarks, angles and the
 * attributes the app reads. A null attribute means the engine did not detect it.
 */
public class MTFace {
    public int ID;
    public RectF faceBounds;
    public PointF[] facePoints;
    public float yawAngle;
    public float pitchAngle;
    public float rollAngle;
    public float faceLight;
    public MTAge age;
    public MTAttribute gender;
    public MTAttribute race;
    public MTGlasses glasses;
    public MTFaceAction faceAction;

    public static class MTAge {
        public int value;
    }

    /** top is the index of the most likely class. */
    public static class MTAttribute {
        public int top;
    }

    public static class MTGlasses {
        public MTAttribute type;
    }

    public static class MTFaceAction {
        public boolean isLeftEyeClose;
        public boolean isRightEyeClose;
    }
}
