package com.landafen.shadows;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;

import com.landafen.mtlab.MTAiInterface.MTAiEngineResult;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceOption;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentResult;
import com.landafen.mtlab.MTAiInterface.MeituAiEngine;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineNativeBase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * Stands in for the native run of the face AI engine (libMTAiInterface, not to be had) behind
 * MeituAiEngine. It answers from the frame's colour image and the enabled options by a plain rule:
 * - faces (face option flags set): one face for each bound that the caller gives in fdfaFaceDatas,
 *   as fractions of the image; with no bound given, one face at the box of the pixels whose colour
 *   differs from the top-left pixel's, and none when all pixels share it. At most maxFaceNum faces
 *   when that is set. Each face has ID = its index, 106 landmarks spaced evenly on the ellipse
 *   inside its box, all angles 0, and no attribute detected (age, gender, race, glasses null);
 * - hair (segment option bit 4): a mask of the image size, 255 where a pixel is dark (luma below
 *   64) and 0 elsewhere;
 * - nothing else: the other sub-results stay null.
 */
@Implements(MeituAiEngine.class)
public class ShadowMeituAiEngine {
    private static final int LANDMARKS = 106;

    @Implementation
    protected static MTAiEngineResult nativeRun(long instance, long convertor, long frameHandle, long optionHandle, int runMode) {
        MTAiEngineFrame frame = (MTAiEngineFrame) MTAiEngineNativeBase.resolve(frameHandle);
        MTAiEngineEnableOption option = (MTAiEngineEnableOption) MTAiEngineNativeBase.resolve(optionHandle);
        MTAiEngineImage image = frame == null ? null : frame.colorImage;
        if (option == null || image == null) {
            return null;
        }
        MTAiEngineResult result = new MTAiEngineResult();
        if (option.faceOption != null && option.faceOption.option != 0) {
            result.faceResult = detectFaces(image, option.faceOption);
        }
        if (option.segmentOption != null && (option.segmentOption.option & 4) != 0) {
            result.segmentResult = new MTSegmentResult();
            result.segmentResult.hairSegment = darkMask(image);
        }
        return result;
    }

    private static MTFaceResult detectFaces(MTAiEngineImage image, MTFaceOption option) {
        int width = image.width;
        int height = image.height;
        ArrayList<RectF> boxes = new ArrayList<>();
        if (option.fdfaFaceDatas != null) {
            for (MTFaceOption.MTFdFaFaceData data : option.fdfaFaceDatas) {
                if (data != null && data.faceBounds != null) {
                    RectF b = data.faceBounds;
                    boxes.add(new RectF(b.left * width, b.top * height, b.right * width, b.bottom * height));
                }
            }
        }
        if (boxes.isEmpty()) {
            RectF box = differingBox(image);
            if (box != null) {
                boxes.add(box);
            }
        }
        int count = option.maxFaceNum > 0 ? Math.min(option.maxFaceNum, boxes.size()) : boxes.size();
        MTFaceResult result = new MTFaceResult();
        result.size = new Size(width, height);
        result.faces = new MTFace[count];
        for (int i = 0; i < count; i++) {
            RectF box = boxes.get(i);
            MTFace face = new MTFace();
            face.ID = i;
            face.faceBounds = box;
            face.facePoints = new PointF[LANDMARKS];
            for (int p = 0; p < LANDMARKS; p++) {
                double angle = 2 * Math.PI * p / LANDMARKS;
                face.facePoints[p] = new PointF(box.centerX() + (float) (Math.cos(angle) * box.width() / 2),
                        box.centerY() + (float) (Math.sin(angle) * box.height() / 2));
            }
            result.faces[i] = face;
        }
        return result;
    }

    private static RectF differingBox(MTAiEngineImage image) {
        int[] pixels = pixels(image);
        int background = pixels[0];
        int left = image.width, top = image.height, right = -1, bottom = -1;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                if (pixels[y * image.width + x] != background) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return right < 0 ? null : new RectF(left, top, right + 1, bottom + 1);
    }

    private static MTSegment darkMask(MTAiEngineImage image) {
        MTSegment segment = new MTSegment();
        segment.width = image.width;
        segment.height = image.height;
        int[] pixels = pixels(image);
        segment.maskData = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int luma = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
            segment.maskData[i] = (byte) (luma < 64 ? 255 : 0);
        }
        return segment;
    }

    /**
     * ARGB pixels, row by row, of a Bitmap, of RGBA bytes (format 4) or of gray bytes (format 1);
     * a stride shorter than the row's bytes is taken as that length.
     */
    private static int[] pixels(MTAiEngineImage image) {
        int width = image.width;
        int[] pixels = new int[width * image.height];
        if (image.bitmap != null) {
            image.bitmap.getPixels(pixels, 0, width, 0, 0, width, image.height);
            return pixels;
        }
        int pixelBytes = image.format == 1 ? 1 : 4;
        int rowBytes = Math.max(image.stride, width * pixelBytes);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixelBytes == 1) {
                    int g = image.data[y * rowBytes + x] & 0xff;
                    pixels[y * width + x] = Color.rgb(g, g, g);
                } else {
                    int i = y * rowBytes + x * 4;
                    pixels[y * width + x] = Color.rgb(image.data[i] & 0xff, image.data[i + 1] & 0xff, image.data[i + 2] & 0xff);
                }
            }
        }
        return pixels;
    }
}
