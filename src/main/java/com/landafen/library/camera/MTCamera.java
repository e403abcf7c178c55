/*
 * Abstract camera base, wrapped around a set of nested value types shared by camera back ends. The
 * types cover aspect ratios and the fixed list of supported ones, picture and preview sizes,
 * preview layout parameters, picture and frame records, and the query interfaces a back end
 * implements. Static helpers map flash and focus mode strings to canonical names, or to null when
 * a name is not recognised. A builder gathers default settings and callbacks. A parcelable record
 * of a security program maps its manufacturer or package name to a short vendor key.
 */
package com.landafen.library.camera;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.CameraEvent;
import unnamed.ConfigLoadTask;
import unnamed.HostHolder;
import unnamed.MakeupUtils2;
import unnamed.ResultCallback;
import unnamed.TextAppender;

public abstract class MTCamera {
    /**
     * Built once by AspectRatioList's initializer, so it holds the eight fixed ratios in that
     * list's order and leaves out FULL_SCREEN.
     */
    public static final AspectRatioList SUPPORTED_RATIOS = new AspectRatioList();

    /**
     * Read-mostly view a camera back end gives of its current and supported settings;
     * setAspectRatio is the only mutator here.
     */
    public interface CameraApi {
        String getCameraId();

        AspectRatio getAspectRatio();

        String getColorEffect();

        String getFlashModeName();

        String getFocusMode();

        int getMaxZoom();

        int getOrientation();

        PictureSize getPictureSize();

        List<PictureSize> getPictureSizes();

        List<int[]> getPreviewFpsRanges();

        PreviewSize getPreviewSize();

        List<PreviewSize> getPreviewSizes();

        int getZoom();

        boolean isFlashSupported();

        boolean isPreviewing();

        boolean isRecording();

        boolean isZoomSupported();

        void setAspectRatio(AspectRatio aspectRatio);

        List<String> getFlashModes();

        List<String> getFocusModes();
    }

    public static final class EmptyHolder {
    }

    /**
     * Returns one of four canonical literals for a recognised flash mode and null for anything
     * else; a null argument throws from hashCode.
     */
    public static String toFlashMode(String flashMode) {
        char index;
        // The hash picks the candidate, and the equals check rejects any other string that shares
        // that hash; 65535 marks no match.
        switch (flashMode.hashCode()) {
            case 3551:
                if (flashMode.equals("on")) {
                    index = 2;
                    break;
                }
                index = 65535;
                break;
            case 109935:
                if (flashMode.equals("off")) {
                    index = 0;
                    break;
                }
                index = 65535;
                break;
            case 3005871:
                if (flashMode.equals("auto")) {
                    index = 1;
                    break;
                }
                index = 65535;
                break;
            case 110547964:
                if (flashMode.equals("torch")) {
                    index = 3;
                    break;
                }
                index = 65535;
                break;
            default:
                index = 65535;
                break;
        }
        // Example: "torch" hashes to 110547964, passes equals and gets index 3, so "torch" is
        // returned; an unknown "red-eye" gets 65535 and returns null.
        if (index == 0) {
            return "off";
        }
        if (index == 1) {
            return "auto";
        }
        if (index != 2) {
            if (index != 3) {
                return null;
            }
            return "torch";
        }
        return "on";
    }

    /**
     * Case-sensitive lookup of seven focus modes: "AUTO" returns null, and a null argument throws
     * because a String switch calls hashCode.
     */
    public static String toFocusMode(String focusMode) {
        switch (focusMode) {
            case "auto":
                return "auto";
            case "continuous-picture":
                return "continuous-picture";
            case "continuous-video":
                return "continuous-video";
            case "fixed":
                return "fixed";
            case "infinity":
                return "infinity";
            case "macro":
                return "macro";
            case "edof":
                return "edof";
            default:
                return null;
        }
    }

    public abstract void close();

    public abstract void configure(int width, int height, Rect area, int orientation, int rotation, boolean mirror, boolean restart);

    public abstract boolean isFocusing();

    public abstract boolean isFocused();

    public abstract boolean isOpen();

    public abstract boolean isReady();

    public abstract void release();

    public abstract boolean setFocusMode(String focusMode);

    public static final class AspectRatios {
        /**
         * Shared ratio instances; these statics are not final, so reassigning one changes later
         * reads but not the entries already placed in SUPPORTED_RATIOS.
         */
        public static AspectRatio RATIO_1_1 = new AspectRatio("[AspectRatio 1:1]", 1.0f, 1.0f);
        public static AspectRatio RATIO_16_9 = new AspectRatio("[AspectRatio 16:9]", 16.0f, 9.0f);
        public static AspectRatio RATIO_18_9 = new AspectRatio("[AspectRatio 18:9]", 18.0f, 9.0f);
        /**
         * 2.35:1 is stored as 47:20, because 47 / 20 = 2.35 exactly while keeping both sides whole
         * numbers.
         */
        public static AspectRatio RATIO_2_35_1 = new AspectRatio("[AspectRatio 2.35:1]", 47.0f, 20.0f);
        public static AspectRatio RATIO_3_4 = new AspectRatio("[AspectRatio 3:4]", 3.0f, 4.0f);
        public static AspectRatio RATIO_4_3 = new AspectRatio("[AspectRatio 4:3]", 4.0f, 3.0f);
        public static AspectRatio RATIO_9_16 = new AspectRatio("[AspectRatio 9:16]", 9.0f, 16.0f);
        /**
         * Portrait inverse of 2.35:1, stored as 20:47.
         */
        public static AspectRatio RATIO_1_2_35 = new AspectRatio("[AspectRatio 1:2.35]", 20.0f, 47.0f);
        /**
         * NaN sides make any ratio computed from it NaN and every numeric comparison false, so it
         * can be recognised only by reference.
         */
        public static AspectRatio FULL_SCREEN = new AspectRatio("[Full Screen]", Float.NaN, Float.NaN);
        // The full-height ratios a view is matched against first, and the ratios the layout's
        // ratio ids 1 to 3 name.
        public static AspectRatio PREFERRED_RATIO = RATIO_9_16;
        public static AspectRatio ALTERNATE_RATIO = RATIO_3_4;
        /**
         * OPTION_2 and OPTION_3 are the same instances as ALTERNATE and PREFERRED, so they match
         * those by reference.
         */
        public static AspectRatio OPTION_1_RATIO = RATIO_1_1;
        public static AspectRatio OPTION_2_RATIO = RATIO_3_4;
        public static AspectRatio OPTION_3_RATIO = RATIO_9_16;
    }

    /**
     * Equality is by reference, because equals and hashCode are not overridden; width and height
     * are mutable, so changing them alters every holder of the shared instance.
     */
    public static final class AspectRatio {
        public final String label;
        public float width;
        public float height;

        public AspectRatio(String label, float width, float height) {
            this.label = label;
            this.width = width;
            this.height = height;
        }

        public final String toString() {
            return this.label;
        }
    }

    public static class AspectRatioList extends ArrayList<AspectRatio> {
        {
            // Runs for each new list and adds the same eight shared instances in this order; the
            // order is not sorted by ratio value.
            add(AspectRatios.RATIO_18_9);
            add(AspectRatios.RATIO_16_9);
            add(AspectRatios.RATIO_2_35_1);
            add(AspectRatios.RATIO_4_3);
            add(AspectRatios.RATIO_1_1);
            add(AspectRatios.RATIO_9_16);
            add(AspectRatios.RATIO_3_4);
            add(AspectRatios.RATIO_1_2_35);
        }
    }

    /**
     * Parcelable record of an installed program. Two records count as equal when any one of
     * package name, process name or manufacturer matches.
     */
    public static class SecurityProgram implements Parcelable {
        /**
         * Rebuilds a record through the Parcel constructor, which reads the fields in the order
         * writeToParcel writes them.
         */
        public static final Parcelable.Creator<SecurityProgram> CREATOR = new Parcelable.Creator<SecurityProgram>() {
            @Override
            public final SecurityProgram createFromParcel(Parcel parcel) {
                return new SecurityProgram(parcel);
            }

            @Override
            public final SecurityProgram[] newArray(int size) {
                return new SecurityProgram[size];
            }
        };
        public String name;
        public String packageName;
        public String processName;
        public String apkPath;
        public String manufacturer;
        public String signature;
        public Intent intent;
        public int versionCode;
        public String versionName;

        public SecurityProgram(String name, Intent intent, int versionCode, String versionName, String packageName, String processName, String manufacturer, String apkPath, String signature) {
            this.name = name;
            this.intent = intent;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.packageName = packageName;
            this.processName = processName;
            this.apkPath = apkPath;
            this.manufacturer = manufacturer;
            this.signature = signature;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // The order must match the Parcel constructor field for field; signature is not
            // written, so a record read back from a Parcel has a null signature.
            parcel.writeString(this.name);
            parcel.writeString(this.packageName);
            parcel.writeString(this.versionName);
            parcel.writeInt(this.versionCode);
            parcel.writeParcelable(this.intent, 0);
            parcel.writeString(this.apkPath);
            parcel.writeString(this.processName);
            parcel.writeString(this.manufacturer);
        }

        /**
         * getClass rather than instanceof, so a subclass instance never equals a plain
         * SecurityProgram.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SecurityProgram securityProgram = (SecurityProgram) obj;
            String ownPackageName = this.packageName;
            // Tried in order: package names, then process names, then manufacturers; a null on
            // either side never matches. Example: {pkg "a", mfr "m"} equals {pkg "b", mfr "m"}
            // through the manufacturer.
            return (ownPackageName == null || securityProgram.packageName == null || !ownPackageName.equals(securityProgram.packageName)) ? (this.processName == null || securityProgram.processName == null || !this.processName.equals(securityProgram.processName)) ? this.manufacturer != null && securityProgram.manufacturer != null && this.manufacturer.equals(securityProgram.manufacturer) : true : true;
        }

        public final int hashCode() {
            // equals can rest on any one of packageName, processName or manufacturer, so no field
            // can feed the hash without giving equal objects different codes.
            return 0;
        }

        /**
         * Covers only package name, intent, name, version name and version code; the path,
         * process, manufacturer and signature fields are left out.
         */
        public final String toString() {
            StringBuilder newStringBuilder = new StringBuilder("SecurityProgram{mPackageName='");
            TextAppender.append(newStringBuilder, this.packageName, '\'', ", mIntent=");
            newStringBuilder.append(this.intent);
            newStringBuilder.append(", mName='");
            TextAppender.append(newStringBuilder, this.name, '\'', ", mVersionName='");
            TextAppender.append(newStringBuilder, this.versionName, '\'', ", mVersionCode=");
            return newStringBuilder.append(this.versionCode).append('}').toString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        /**
         * Maps the program to a short vendor key. A non-empty manufacturer decides the result
         * alone: if it matches none of the six names, null is returned without looking at
         * packageName.
         */
        public final String vendorKey() {
            // Starts at 0 because the "xface" and "com.qihoo360.mobilesafe" cases leave it
            // untouched, and that is how they reach their keys.
            int index = 0;
            if (!TextUtils.isEmpty(this.manufacturer)) {
                // Lowercasing makes the match case-insensitive: "Samsung" hashes to 1864941562,
                // passes equals, gets index 2 and returns "samsung".
                String lowerCase = this.manufacturer.toLowerCase();
                switch (lowerCase.hashCode()) {
                    case -1206476313:
                        if (lowerCase.equals("huawei")) {
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    case -759499589:
                        if (lowerCase.equals("xiaomi")) {
                            index = 4;
                            break;
                        }
                        index = -1;
                        break;
                    case 103639:
                        if (lowerCase.equals("htc")) {
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    case 103777298:
                        if (lowerCase.equals("xface")) {
                            break;
                        }
                        index = -1;
                        break;
                    case 103777484:
                        if (lowerCase.equals("meizu")) {
                            index = 5;
                            break;
                        }
                        index = -1;
                        break;
                    case 1864941562:
                        if (lowerCase.equals("samsung")) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    default:
                        index = -1;
                        break;
                }
                if (index == 0) {
                    return "xface";
                }
                if (index == 1) {
                    return "huawei";
                }
                if (index == 2) {
                    return "samsung";
                }
                if (index == 3) {
                    return "htc";
                }
                if (index == 4) {
                    return "xiaomi";
                }
                if (index == 5) {
                    return "meizu";
                }
            } else if (!TextUtils.isEmpty(this.packageName)) {
                // An exact, case-sensitive package match; several packages share a key, for
                // example both qihoo packages give "qihoo" and both yulong packages give "kgj".
                switch (this.packageName) {
                    case "com.lenovo.safecenter":
                        index = 4;
                        break;
                    case "com.lbe.security":
                        index = 3;
                        break;
                    case "com.zte.heartyservice":
                        index = 9;
                        break;
                    case "com.yulong.android.seccenter":
                        index = 7;
                        break;
                    case "com.tencent.qqpimsecure":
                        index = 2;
                        break;
                    case "com.qihoo360.mobilesafe":
                        break;
                    case "com.yulong.android.security":
                        index = 6;
                        break;
                    case "com.iqoo.secure":
                        index = 8;
                        break;
                    case "com.qihoo.antivirus":
                        index = 1;
                        break;
                    case "com.coloros.safecenter":
                        index = 10;
                        break;
                    case "com.kingroot.master":
                        index = 5;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                    case 1:
                        return "qihoo";
                    case 2:
                        return "sjgj";
                    case 3:
                        return "lbe";
                    case 4:
                        return "laq";
                    case 5:
                        return "jhds";
                    case 6:
                    case 7:
                        return "kgj";
                    case 8:
                        return "igj";
                    case 9:
                        return "zxgj";
                    case 10:
                        return "oppo";
                    default:
                        break;
                }
            }
            return null;
        }

        public SecurityProgram(Parcel parcel) {
            this.name = parcel.readString();
            this.packageName = parcel.readString();
            this.versionName = parcel.readString();
            this.versionCode = parcel.readInt();
            this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
            this.apkPath = parcel.readString();
            this.processName = parcel.readString();
            this.manufacturer = parcel.readString();
        }
    }

    /**
     * Mutable record of one captured picture; toString leaves out the data bytes.
     */
    public static final class PictureInfo {
        public AspectRatio aspectRatio;
        public byte[] data;
        public RectF cropRect;
        public int deviceOrientation;
        public int exif;
        public int exifRotation;
        public boolean needMirror;
        public int rotation;

        public final String toString() {
            StringBuilder newStringBuilder = new StringBuilder("PictureInfo{aspectRatio=");
            newStringBuilder.append(this.aspectRatio);
            newStringBuilder.append(", cropRect=");
            newStringBuilder.append(this.cropRect);
            newStringBuilder.append(", exif=");
            newStringBuilder.append(this.exif);
            newStringBuilder.append(", exifRotation=");
            newStringBuilder.append(this.exifRotation);
            newStringBuilder.append(", rotation=");
            newStringBuilder.append(this.rotation);
            newStringBuilder.append(", deviceOrientation=");
            newStringBuilder.append(this.deviceOrientation);
            newStringBuilder.append(", needMirror=");
            newStringBuilder.append(this.needMirror);
            newStringBuilder.append('}');
            return newStringBuilder.toString();
        }
    }

    /**
     * Base settings that subclasses override. Each hook returns null or does nothing, except
     * getDefaultFlashMode, which gives "off", and applyParams, which passes its argument through.
     */
    public static class DefaultParams extends Config {
        public PictureSize createPictureSize(CameraApi cameraApi) {
            return null;
        }

        public String getDefaultFlashMode() {
            return "off";
        }

        public String getFlashMode() {
            return null;
        }

        public PreviewSize getPreviewSize() {
            return null;
        }

        public void onPreviewSizeChosen(PreviewSize previewSize) {
        }

        /**
         * Returns the same instance it was given, not a copy, so callers that modify the result
         * modify their own params.
         */
        public PreviewParams applyParams(PreviewParams previewParams) {
            return previewParams;
        }

        public void reset() {
        }

        public PictureSize getPictureSize(CameraInfo cameraInfo) {
            return null;
        }

        public String getSceneMode() {
            return null;
        }

        public String getFocusMode() {
            return null;
        }

        public String getCameraFacing() {
            return null;
        }
    }

    /**
     * Collects the settings for building a camera; preview, focus and needsRefresh default to
     * true, and settings start as an all-null DefaultParams.
     */
    public static final class CameraBuilder {
        public int facing;
        public CameraEvent pipeline;
        public boolean previewEnabled;
        public long startTime;
        public ConfigLoadTask surfaceHolder;
        public HostHolder sessionHolder;
        public DefaultParams settings = new DefaultParams();
        public boolean focusEnabled = true;
        public int securityProgramsId;
        public boolean adjustBrightness;
        public boolean needsRefresh = true;

        public CameraBuilder(Object obj) {
            CameraEvent.Builder builder = new CameraEvent.Builder();
            this.pipeline = new CameraEvent(builder);
            this.previewEnabled = true;
            this.focusEnabled = true;
            // nanoTime has no fixed origin, so startTime is only meaningful as the start of an
            // elapsed-time difference.
            this.startTime = System.nanoTime();
            this.sessionHolder = new HostHolder(obj);
            // Double-checked creation of the shared MakeupUtils2 instance: the inner check stops
            // two threads that both saw null from creating two instances.
            if (MakeupUtils2.instance == null) {
                synchronized (MakeupUtils2.class) {
                    if (MakeupUtils2.instance == null) {
                        MakeupUtils2.instance = new MakeupUtils2();
                    }
                }
            }
            Objects.requireNonNull(MakeupUtils2.instance);
        }

        /**
         * Returns this so that calls can be chained.
         */
        public final CameraBuilder addCallback(ResultCallback resultCallback) {
            this.pipeline.addCallback(resultCallback);
            return this;
        }
    }

    public static final class ZoomRegion {
        public final Rect region;
        public final int zoom;

        /**
         * Copies the rectangle, so later edits to the caller's Rect do not move the stored region.
         */
        public ZoomRegion(int zoom, Rect rect) {
            this.zoom = zoom;
            this.region = new Rect(rect);
        }
    }

    /**
     * Layout offsets, margins and alignments for the preview; every field starts at 0 or null.
     */
    public static final class PreviewParams {
        public AspectRatio aspectRatio;
        public int previewAlign;
        public int previewMarginBottom;
        public int previewMarginLeft;
        public int previewMarginRight;
        public int previewMarginTop;
        public int previewOffsetY;
        public int surfaceAlign;
        public int surfaceOffsetY;

        public PreviewParams() {
            this.surfaceAlign = 0;
            this.surfaceOffsetY = 0;
            this.previewMarginLeft = 0;
            this.previewMarginTop = 0;
            this.previewMarginRight = 0;
            this.previewMarginBottom = 0;
            this.previewOffsetY = 0;
            this.previewAlign = 0;
            this.aspectRatio = null;
        }

        /**
         * Compares all nine fields; aspectRatio is compared by reference, which matches
         * AspectRatio's own identity equality.
         */
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null && (obj instanceof PreviewParams)) {
                    PreviewParams previewParams = (PreviewParams) obj;
                    if (this.previewOffsetY != previewParams.previewOffsetY || this.previewAlign != previewParams.previewAlign || this.surfaceAlign != previewParams.surfaceAlign || this.surfaceOffsetY != previewParams.surfaceOffsetY || this.previewMarginLeft != previewParams.previewMarginLeft || this.previewMarginTop != previewParams.previewMarginTop || this.previewMarginRight != previewParams.previewMarginRight || this.previewMarginBottom != previewParams.previewMarginBottom || this.aspectRatio != previewParams.aspectRatio) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // A 31-based hash over the same nine fields that equals compares; for example, with
            // only previewAlign = 1 and a null ratio, the result is 31. Overflow simply wraps.
            int result = ((((((((((this.surfaceAlign * 31) + this.surfaceOffsetY) * 31) + this.previewMarginLeft) * 31) + this.previewMarginTop) * 31) + this.previewMarginRight) * 31) + this.previewMarginBottom) * 31;
            AspectRatio aspectRatio = this.aspectRatio;
            return ((((result + this.previewOffsetY) * 31) + this.previewAlign) * 31) + (aspectRatio != null ? aspectRatio.hashCode() : 0);
        }

        public final String toString() {
            StringBuilder newStringBuilder = new StringBuilder("PreviewParams{surfaceAlign=");
            newStringBuilder.append(this.surfaceAlign);
            newStringBuilder.append(", surfaceOffsetY=");
            newStringBuilder.append(this.surfaceOffsetY);
            newStringBuilder.append(", previewMarginLeft=");
            newStringBuilder.append(this.previewMarginLeft);
            newStringBuilder.append(", previewMarginTop=");
            newStringBuilder.append(this.previewMarginTop);
            newStringBuilder.append(", previewMarginRight=");
            newStringBuilder.append(this.previewMarginRight);
            newStringBuilder.append(", previewMarginBottom=");
            newStringBuilder.append(this.previewMarginBottom);
            newStringBuilder.append(", previewOffsetY=");
            newStringBuilder.append(this.previewOffsetY);
            newStringBuilder.append(", previewAlign=");
            newStringBuilder.append(this.previewAlign);
            newStringBuilder.append(", aspectRatio=");
            newStringBuilder.append(this.aspectRatio);
            newStringBuilder.append('}');
            return newStringBuilder.toString();
        }

        /**
         * Copies all nine fields but shares the aspectRatio instance; a null argument throws on
         * the first read.
         */
        public PreviewParams(PreviewParams previewParams) {
            this.surfaceAlign = 0;
            this.surfaceOffsetY = 0;
            this.previewMarginLeft = 0;
            this.previewMarginTop = 0;
            this.previewMarginRight = 0;
            this.previewMarginBottom = 0;
            this.previewOffsetY = 0;
            this.previewAlign = 0;
            this.aspectRatio = null;
            this.previewMarginLeft = previewParams.previewMarginLeft;
            this.previewMarginTop = previewParams.previewMarginTop;
            this.previewMarginRight = previewParams.previewMarginRight;
            this.previewMarginBottom = previewParams.previewMarginBottom;
            this.surfaceAlign = previewParams.surfaceAlign;
            this.surfaceOffsetY = previewParams.surfaceOffsetY;
            this.aspectRatio = previewParams.aspectRatio;
            this.previewOffsetY = previewParams.previewOffsetY;
            this.previewAlign = previewParams.previewAlign;
        }
    }

    /**
     * A PictureSize and a PreviewSize with the same dimensions are equal, because Size.equals
     * tests instanceof Size.
     */
    public static final class PictureSize extends Size {
        public static final PictureSize DEFAULT = new PictureSize(640, 480);

        public PictureSize(int width, int height) {
            super(width, height);
        }
    }

    public static final class PreviewSize extends Size {
        public static final PreviewSize DEFAULT = new PreviewSize(640, 480);

        public PreviewSize(int width, int height) {
            super(width, height);
        }
    }

    public static class Size {
        public final int height;
        public final int width;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public final boolean equals(Object obj) {
            if (obj instanceof Size) {
                Size size = (Size) obj;
                return this.width == size.width && this.height == size.height;
            }
            return false;
        }

        /**
         * Example: 640 x 480 gives 640 * 32713 + 480 = 20936800; heights under 32713 keep
         * different sizes apart until width * 32713 overflows.
         */
        public final int hashCode() {
            return (this.width * 32713) + this.height;
        }

        public final String toString() {
            return this.width + " x " + this.height;
        }
    }

    /**
     * What a back end knows of one camera: its id, facing and sensor orientation, the sizes and
     * modes it supports, and the sizes and modes now set.
     */
    public interface CameraInfo {
        String getCameraId();

        String getFacing();

        int getSensorOrientation();

        boolean isFocusAreaSupported();

        boolean isMeteringAreaSupported();

        boolean isFlashSupported();

        boolean isExposureCompensationSupported();

        int getMaxExposureCompensation();

        int getMinExposureCompensation();

        List<String> getFlashModes();

        List<String> getFocusModes();

        List<int[]> getFpsRanges();

        List<PreviewSize> getPreviewSizes();

        List<PictureSize> getPictureSizes();

        PreviewSize getPreviewSize();

        PictureSize getPictureSize();

        String getFlashMode();

        String getFocusMode();

        AspectRatio getAspectRatio();

        void setAspectRatio(AspectRatio aspectRatio);

        List<String> getSupportedSceneModes();
    }

    /**
     * Mutable per-frame record with no behaviour of its own.
     */
    public static final class FrameData {
        public byte[] data;
        public boolean mirrored;
        public int rotation;
        public int orientationType;
        public int exifOrientation;
        public int displayOrientation;
        public AspectRatio aspectRatio;
        public RectF cropRect;
    }

    public static final class CameraParameters {
    }

    /**
     * A focus or metering area in the camera's -1000..1000 space, with its weight.
     */
    public static final class FocusArea {
        public final int weight;
        public final Rect rect;

        public FocusArea(int weight, Rect rect) {
            this.weight = weight;
            // Keeps the caller's Rect itself, unlike ZoomRegion, so later edits to that Rect show
            // through here.
            this.rect = rect;
        }
    }

    public enum FlashMode {
    }

    public enum State {
    }

    public enum CameraMode {
    }

    /**
     * Empty base that DefaultParams extends.
     */
    public static class Config {
    }
}
