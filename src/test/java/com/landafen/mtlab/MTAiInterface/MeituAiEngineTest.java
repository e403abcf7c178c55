/*
 * Checks the engine's face detection, hair segmentation and empty-input handling on a small drawn
 * frame. Each detection test builds an engine from the application context and registers a module
 * with its option. It then puts that same option object into an MTAiEngineEnableOption, runs
 * photo() through the engine and reads the matching field of the result. The last test passes a
 * null frame, a null enable option or a null module option and expects nothing to run.
 */
package com.landafen.mtlab.MTAiInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import org.robolectric.RuntimeEnvironment;

import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceOption;
import com.landafen.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.landafen.mtlab.MTAiInterface.MTSegmentModule.MTSegmentOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineEnableOption;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.landafen.mtlab.MTAiInterface.common.MTAiEngineImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MeituAiEngineTest {
    /** A white photo with a black block at (10,5)-(20,25). */
    private static MTAiEngineFrame photo() {
        // A 40x40 ARGB_8888 bitmap, so the expected face size width is 40 and the expected mask
        // length is 40 * 40 = 1600.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // The upper bounds are exclusive, so black covers x 10..19 and y 5..24, which is the
        // RectF(10, 5, 20, 25) expected as the face bounds.
        for (int y = 5; y < 25; y++) {
            for (int x = 10; x < 20; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        MTAiEngineFrame frame = new MTAiEngineFrame();
        // Only the frame's colour image is set; the tests rely on no other frame field.
        frame.colorImage = MTAiEngineImage.createImageFromBitmap(bitmap);
        return frame;
    }

    @Test
    public void photoFaceCheckFindsOneFaceWithLandmarks() {
        MeituAiEngine engine = new MeituAiEngine(RuntimeEnvironment.getApplication(), 1);
        MTFaceOption faceOption = new MTFaceOption();
        // The option bits and mode are used exactly as given; with maxFaceNum 1 the run is
        // expected to return exactly one face.
        faceOption.option = 12582913L;
        faceOption.mode = 5;
        faceOption.maxFaceNum = 1;
        faceOption.fdfaFaceDatas = new ArrayList<>();
        // The list gets one default MTFdFaFaceData entry before the option is registered.
        faceOption.fdfaFaceDatas.add(new MTFaceOption.MTFdFaFaceData());
        // Registration comes before run, and the enable option below carries this same faceOption
        // object.
        engine.registerModule(0, faceOption);
        MTAiEngineEnableOption enableOption = new MTAiEngineEnableOption();
        enableOption.faceOption = faceOption;

        MTFaceResult faces = engine.run(photo(), enableOption).faceResult;

        assertEquals(40, faces.size.getWidth());
        assertEquals(1, faces.faces.length);
        assertEquals(new RectF(10, 5, 20, 25), faces.faces[0].faceBounds);
        // The face found is expected to carry 106 landmark points.
        assertEquals(106, faces.faces[0].facePoints.length);
    }

    @Test
    public void photoHairMaskMarksTheDarkPixels() {
        MeituAiEngine engine = new MeituAiEngine(RuntimeEnvironment.getApplication(), 0);
        MTSegmentOption option = new MTSegmentOption();
        option.option = 4L;
        // The detector id comes from the option's own detectorType() and not from a literal.
        engine.registerModule(option.detectorType(), option);
        MTAiEngineEnableOption enableOption = new MTAiEngineEnableOption();
        enableOption.segmentOption = option;

        MTSegment hair = engine.run(photo(), enableOption).segmentResult.hairSegment;

        assertEquals(40 * 40, hair.maskData.length);
        // The mask is row-major, so index 10 * 40 + 15 = 415 is pixel (15, 10), inside the black
        // block, and is expected to be full 255.
        assertEquals((byte) 255, hair.maskData[10 * 40 + 15]);
        // Index 30 * 40 + 30 = 1230 is pixel (30, 30) on the white background, so no hair is
        // expected there.
        assertEquals(0, hair.maskData[30 * 40 + 30]);
    }

    @Test
    public void missingFrameOrOptionRunsNothing() {
        MeituAiEngine engine = new MeituAiEngine(RuntimeEnvironment.getApplication(), 1);
        // A null frame and a null enable option each make run return null, and registering a null
        // option returns -1.
        assertNull(engine.run(null, new MTAiEngineEnableOption()));
        assertNull(engine.run(photo(), null));
        assertEquals(-1, engine.registerModule(0, null));
    }
}
