/*
 * Checks that loadModel returns false, rather than throwing, when given the test application's
 * assets, where the test expects the face model's files to be absent.
 */
package com.landafen.libmt3dface;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MTFace3DInterfaceTest {
    @Test
    public void faceModelWithoutItsModelFilesLoadsNothing() {
        MTFace3DInterface faceModel = new MTFace3DInterface(RuntimeEnvironment.getApplication());

        assertFalse(faceModel.loadModel(RuntimeEnvironment.getApplication().getAssets()));
    }
}
