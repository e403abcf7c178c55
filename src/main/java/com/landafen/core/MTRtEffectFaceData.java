/*
 * Mirrors one native face-data record through a long handle that the constructor obtains and
 * finalize releases, and every instance method forwards to a static native function with that
 * handle. The Java side only converts formats: landmarks are flattened to and from x,y float
 * pairs, and face rectangles travel as left, top, width, height arrays. Gender and race travel as
 * integer ids that are mapped to and from the two enums. Per-face calls pass their face index
 * through unchecked, and toString reads the record back through the same getters to print a
 * summary.
 */
package com.landafen.core;

import android.graphics.PointF;
import android.graphics.RectF;

public class MTRtEffectFaceData {
    /**
     * Every landmark call in this class passes this type code, so only the 2D landmark set is read
     * or written from Java.
     */
    private static final int LANDMARK_TYPE_2D = 2;

    public enum RtEffectGender {
        /**
         * These ids are what setGender sends to native code and what getGender maps back to a
         * constant.
         */
        UNDEFINE_GENDER(-1),
        FEMALE(0),
        MALE(1);
        public int id;

        RtEffectGender(int id) {
            this.id = id;
        }

        /**
         * The default branch is reachable only if the public, non-final id field has been set to a
         * value outside -1 to 1, and it then falls back to the constant's declared name.
         */
        @Override
        public String toString() {
            String enumName = null;
            switch (id) {
                case -1:
                    enumName = "UNDEFINE_GENDER";
                    break;
                case 0:
                    enumName = "FEMALE";
                    break;
                case 1:
                    enumName = "MALE";
                    break;
                default:
                    enumName = super.toString();
                    break;
            }

            return enumName;
        }
    }

    public enum RtEffectRace {
        /**
         * As with gender, these ids are sent by setRace and mapped back by getRace.
         */
        UNDEFINE_SKIN_RACE(-1),
        BLACK_SKIN_RACE(0),
        WHITE_SKIN_RACE(1),
        YELLOW_SKIN_RACE(2);
        public int id;

        RtEffectRace(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            String enumName = null;
            switch (id) {
                case -1:
                    enumName = "UNDEFINE_SKIN_RACE";
                    break;
                case 0:
                    enumName = "BLACK_SKIN_RACE";
                    break;
                case 1:
                    enumName = "WHITE_SKIN_RACE";
                    break;
                case 2:
                    enumName = "YELLOW_SKIN_RACE";
                    break;
                default:
                    enumName = super.toString();
                    break;
            }

            return enumName;
        }
    }

    /**
     * Holds the native handle, set once by the constructor and passed as the first argument of
     * every native call, including the release in finalize.
     */
    public final long nativeInstance;

    private static native long nativeCreate();

    private static native void finalizer(long nativeInstance);

    private static native void nativeClear(long nativeInstance);

    private static native void nativeSetDetectSize(long nativeInstance, int detectW, int detecth);

    private static native int nativeGetDetectWidth(long nativeInstance);

    private static native int nativeGetDetectHeight(long nativeInstance);

    private static native int nativeGetFaceCount(long nativeInstance);

    private static native void nativeSetFaceCount(long nativeInstance, int count);

    private static native boolean nativeSetLandmark(long nativeInstance,
                                                    int landmarkType,
                                                    int face_index,
                                                    float[] points);

    private static native boolean nativeSetLandmarkVisible(long nativeInstance,
                                                           int landmarkType,
                                                           int face_index,
                                                           float[] points);

    private static native float[] nativeGetLandmark(long nativeInstance,
                                                    int landmarkType,
                                                    int face_index);

    private static native int nativeGetFaceID(long nativeInstance, int index);

    private static native void nativeSetFaceID(long nativeInstance, int index, int faceID);

    private static native float[] nativeGetFaceRect(long nativeInstance, int index);

    private static native void nativeSetFaceRect(long nativeInstance, int index, float[] faceRect);

    private static native int nativeGetGender(long nativeInstance, int index);

    private static native void nativeSetGender(long nativeInstance, int index, int gender);

    private static native int nativeGetRace(long nativeInstance, int index);

    private static native void nativeSetRace(long nativeInstance, int index, int race);

    private static native int nativeGetAge(long nativeInstance, int index);

    private static native void nativeSetAge(long nativeInstance, int index, int age);

    private static native void nativeSetYawAngle(long nativeInstance, int index, float yawAngle);

    private static native void nativeSetPitchAngle(long nativeInstance, int index, float pitchAngle);

    private static native void nativeSetRollAngle(long nativeInstance, int index, float rollAngle);

    private static native void nativeSetHasGlasses(long nativeInstance, int index, int hasGlasses);

    public MTRtEffectFaceData() {
        nativeInstance = nativeCreate();
    }

    /**
     * Releases the native record, and super.finalize runs in finally even if the native release
     * throws.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            finalizer(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    public void clear() {
        nativeClear(nativeInstance);
    }

    public void setDetectSize(int detect_w, int detect_h) {
        nativeSetDetectSize(nativeInstance, detect_w, detect_h);
    }

    public int getDetectWidth() {
        return nativeGetDetectWidth(nativeInstance);
    }

    public int getDetectHeight() {
        return nativeGetDetectHeight(nativeInstance);
    }

    public int getFaceCount() {
        return nativeGetFaceCount(nativeInstance);
    }

    /**
     * Flattens the points to x,y pairs, for example (1,2),(3,4) becomes [1,2,3,4]; a null or empty
     * array makes no native call, and a null element throws NullPointerException.
     */
    public void setFaceLandmark2D(PointF[] landmarks, int index) {
        if (landmarks != null && landmarks.length > 0) {
            float[] landmarksArray = new float[landmarks.length * 2];
            for (int i = 0; i < landmarks.length; ++i) {
                landmarksArray[2 * i] = landmarks[i].x;
                landmarksArray[2 * i + 1] = landmarks[i].y;
            }

            nativeSetLandmark(nativeInstance, LANDMARK_TYPE_2D, index, landmarksArray);
        }
    }

    /**
     * 设置了2d的landmark是否可见
     */
    public void setFaceLandmark2DVisible(float[] visible, int index) {
        // The array goes to native code as given, and a null or empty array is skipped; the
        // boolean result of the native call is discarded.
        if (visible != null && visible.length > 0) {
            nativeSetLandmarkVisible(nativeInstance, LANDMARK_TYPE_2D, index, visible);
        }
    }

    public PointF[] getFaceLandmark2D(int index) {
        // Native code returns a flat x,y array that is paired back into points; integer division
        // drops an odd trailing float, so length 5 yields 2 points, and a null or empty array
        // returns null.
        float[] landmarks = nativeGetLandmark(nativeInstance, LANDMARK_TYPE_2D, index);
        PointF[] ret = null;
        if (landmarks != null && landmarks.length > 0) {
            ret = new PointF[landmarks.length / 2];
            for (int i = 0; i < landmarks.length / 2; ++i) {
                ret[i] = new PointF();
                ret[i].x = landmarks[2 * i];
                ret[i].y = landmarks[2 * i + 1];
            }
        }
        return ret;
    }

    public int getFaceID(int index) {
        return nativeGetFaceID(nativeInstance, index);
    }

    public void setFaceID(int index, int faceID) {
        nativeSetFaceID(nativeInstance, index, faceID);
    }

    public RectF getFaceRect(int index) {
        // Native code stores x, y, width, height, converted here to edges: [10,20,30,40] becomes
        // RectF(10,20,40,60); any array that is not exactly four long yields null.
        float[] rect = nativeGetFaceRect(nativeInstance, index);
        RectF faceRect = null;
        if (rect != null && rect.length == 4) {
            faceRect = new RectF(rect[0], rect[1], rect[0] + rect[2], rect[1] + rect[3]);
        }
        return faceRect;
    }

    public void setFaceRect(int index, RectF faceRect) {
        // Reverses getFaceRect by sending left, top, width and height, and a null rectangle sends
        // nothing.
        if (faceRect != null) {
            float[] rect = new float[] {
                    faceRect.left,
                    faceRect.top,
                    faceRect.width(),
                    faceRect.height(),
            };
            nativeSetFaceRect(nativeInstance, index, rect);
        }
    }

    /**
     * Returns the same handle as the public field.
     */
    public long nativeInstance() {
        return nativeInstance;
    }

    public void setFaceCount(int count) {
        nativeSetFaceCount(nativeInstance, count);
    }

    public RtEffectGender getGender(int index) {
        // Ids other than 0 and 1 map to UNDEFINE_GENDER, for example 5 gives UNDEFINE_GENDER; case
        // 1 falls through into the empty default, which only breaks.
        int genderId = nativeGetGender(nativeInstance, index);
        RtEffectGender gender = RtEffectGender.UNDEFINE_GENDER;
        switch (genderId) {
            case 0:
                gender = RtEffectGender.FEMALE;
                break;
            case 1:
                gender = RtEffectGender.MALE;
            case -1:
            default:
                break;
        }
        return gender;
    }

    public void setGender(int index, RtEffectGender gender) {
        // Sends the constant's id field, so a null gender throws NullPointerException before any
        // native call.
        nativeSetGender(nativeInstance, index, gender.id);
    }

    public RtEffectRace getRace(int index) {
        // Any id outside 0 to 2, such as -1 or 7, leaves the UNDEFINE_SKIN_RACE default.
        int raceId = nativeGetRace(nativeInstance, index);
        RtEffectRace race = RtEffectRace.UNDEFINE_SKIN_RACE;
        switch (raceId) {
            case 0:
                race = RtEffectRace.BLACK_SKIN_RACE;
                break;
            case 1:
                race = RtEffectRace.WHITE_SKIN_RACE;
                break;
            case 2:
                race = RtEffectRace.YELLOW_SKIN_RACE;
                break;
            default:
                break;
        }
        return race;
    }

    public void setRace(int index, RtEffectRace race) {
        // A null race throws NullPointerException here, as with setGender.
        nativeSetRace(nativeInstance, index, race.id);
    }

    public int getAge(int index) {
        return nativeGetAge(nativeInstance, index);
    }

    public void setAge(int index, int age) {
        nativeSetAge(nativeInstance, index, age);
    }

    public void setYawAngle(int index, float yawAngle) {
        // Forwards to the yaw setter.
        nativeSetYawAngle(nativeInstance, index, yawAngle);
    }

    public void setPitchAngle(int index, float pitchAngle) {
        // The angle is passed to native code unchanged.
        nativeSetPitchAngle(nativeInstance, index, pitchAngle);
    }

    public void setRollAngle(int index, float rollAngle) {
        // Forwards to the roll setter.
        nativeSetRollAngle(nativeInstance, index, rollAngle);
    }

    public void setHasGlasses(int index, int hasGlasses) {
       // The int flag is passed through with no Java-side range check.
       nativeSetHasGlasses(nativeInstance, index, hasGlasses);
    }

    /**
     * The loop re-reads the face count from native code on each pass, and fetches each face's
     * landmarks once.
     */
    @Override
    public String toString() {
        String faceInfo = "";
        // Reads the face count and detection size through the public getters, so the text shows
        // whatever the native record holds at call time.
        faceInfo += "\nfaceCount: " + getFaceCount();
        faceInfo += "\ndetect image width: " + getDetectWidth()
                + "; height: " + getDetectHeight();
        for (int i = 0; i < getFaceCount(); ++i) {
            faceInfo += "\n{";
            PointF[] landmarks2D = getFaceLandmark2D(i);
            // Indexing [0] is safe because getFaceLandmark2D returns either null or a non-empty
            // array; only the first point is printed, next to the total count.
            faceInfo += "\n  landmarks2D count: " + (landmarks2D == null ? 0 : landmarks2D.length)
                    + "; landmarks2D: " + (landmarks2D == null ? null : landmarks2D[0]);
            // Race and gender print through the enums' toString, so unknown native ids show as
            // UNDEFINE_SKIN_RACE or UNDEFINE_GENDER.
            faceInfo += ";\n  age: " + getAge(i) + "; race: " + getRace(i) + "; Gender: " + getGender(i) + ";";
            faceInfo += "\n}";
        }
        return faceInfo;
    }
}
