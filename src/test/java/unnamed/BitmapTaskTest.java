package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.landafen.makeup.app.feature.MainActivity;
import com.landafen.makeupcore.bean.DatabaseManager;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeup.app.feature.album.FromHome;
import com.landafen.makeupcore.modular.extra.BeautyMakeupExtra;
import com.landafen.makeupsenior.BeautyMakeupActivity;
import com.landafen.makeupsenior.SeniorMakeupModule;
import com.landafen.makeupsenior.hairdaub.MakeupHairColorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

/**
 * The editor's render session, from home: the photo's face found on load, the AR render of a
 * makeup part and of the eraser, and the hair mask handed to the hair colour screen. The face
 * engine's and the AR kernel's stand-ins answer (stubs/): one face at the box of the photo's
 * non-background pixels, dark pixels as hair, and a render that passes the photo through.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapTaskTest {

    /** A white photo with a dark 40x60 box at (40, 50): the face, and its dark pixels the hair. */
    private static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int y = 50; y < 110; y++) {
            for (int x = 40; x < 80; x++) {
                photo.setPixel(x, y, Color.rgb(30, 20, 20));
            }
        }
        return photo;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Home hands the photo to the editor, which loads its session once it has the focus; it is
     * loaded when the editor has its faces and shows the photo the session rendered.
     */
    private static BeautyMakeupActivity openEditor(Bitmap photo, int faces) throws InterruptedException {
        MainActivity home = FromHome.home();
        ImageHolder.INSTANCE.setBitmap(photo);
        BeautyMakeupExtra extra = new BeautyMakeupExtra();
        extra.fromAlbum = true;
        SeniorMakeupModule.start(home, extra, -1);
        final BeautyMakeupActivity editor = FromHome.next(home, BeautyMakeupActivity.class);
        editor.onWindowFocusChanged(true);
        final BitmapTask session = editor.makeupSession;
        await(() -> session.loadTask == null && editor.faceCount == faces && !editor.needsFaceDetection
                && session.renderEngine.resultBitmap != null && editor.resultBitmap != null && !session.rendering);
        return editor;
    }

    @Test
    public void theEditorFindsThePhotosFaceAndRendersItsMakeupThroughTheSession() throws Exception {
        Bitmap photo = photo();
        final BeautyMakeupActivity editor = openEditor(photo, 1);
        BitmapTask session = editor.makeupSession;
        assertEquals(1, editor.faceCount);
        assertEquals(1, FaceStore.Holder.instance.faceResult.getFaceCount());
        assertEquals(new android.graphics.RectF(40, 50, 80, 110), session.getFaceRect(0));

        // The bronzer the editor adds is made from its stored material and drawn on the face.
        ThemeMakeupMaterial material = new ThemeMakeupMaterial();
        material.setMaterialId(6001L);
        material.setPartPosition(6);
        material.setIsLocal(true);
        DatabaseManager.getThemeMakeupMaterialDao().insertOrReplace(material);
        MakeupSession.Holder.INSTANCE.putMaterialId(6, 6001L);
        TierAction bronzer = new TierAction();
        editor.addMakeupItem(bronzer);
        session.result.bitmap = null;
        editor.renderMakeup(0L);
        await(() -> session.result.bitmap != null && !session.rendering);
        assertTrue(session.effects.isEmpty());
        ARPlistDataBase part = bronzer.tierDrawable;
        assertEquals("material/6001/configuration.plist", part.plistDataPath);
        assertTrue(session.renderContext.pipeline.getLayers().contains(part));
        assertEquals(0, part.faceIds[0]);
        assertTrue(editor.resultBitmap.sameAs(photo));
    }

    @Test
    public void theEraserDrawsBetweenItsPartsWithThePaintedMask() throws Exception {
        final BeautyMakeupActivity editor = openEditor(photo(), 1);
        BitmapTask session = editor.makeupSession;
        Bitmap mask = Bitmap.createBitmap(120, 160, Bitmap.Config.ALPHA_8);
        editor.applyEraserMask(mask);
        await(() -> session.renderEngine.extraBitmap == mask);
        assertEquals(PartDataType.ERASER_START, session.eraserFilter.startData.plistType);
        assertEquals(PartDataType.ERASER_END, session.eraserFilter.endData.plistType);
        assertNotNull(session.eraserFilter.startData.defaultPlistData);
        await(() -> session.renderContext.pipeline.getLayers().contains(session.eraserFilter.endData));
    }

    @Test
    public void theHairFoundOnThePhotoIsRenderedAndOpensTheHairColourScreen() throws Exception {
        final BeautyMakeupActivity editor = openEditor(photo(), 1);
        final BitmapTask session = editor.makeupSession;
        editor.detectHairMask();
        await(() -> session.hairMask != null && !session.rendering);
        assertEquals(255, Color.alpha(session.hairMask.getPixel(60, 80)));
        assertEquals(0, Color.alpha(session.hairMask.getPixel(10, 10)));
        assertNull(shadowOf(editor).peekNextStartedActivity());

        // The hair part's adjust: the hair step renders a mask of the photo's size for the hair
        // colour screen, and the session keeps the hair found on the photo.
        Bitmap found = session.hairMask;
        session.renderHairMask();
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        MakeupHairColorActivity hairScreen = FromHome.next(editor, MakeupHairColorActivity.class);
        assertEquals(found, session.hairMask);
        assertEquals(120, hairScreen.originalBitmap.getWidth());
        assertNotNull(hairScreen.colorExtra);
    }

    @Test
    public void aPhotoWithoutAFaceIsShownWithNoFaceForTheRenderer() throws Exception {
        Bitmap blank = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        final BeautyMakeupActivity editor = openEditor(blank, 0);
        assertEquals(0, FaceStore.Holder.instance.faceResult.getFaceCount());
        assertNull(editor.makeupSession.renderEngine.faceData);
        assertTrue(editor.resultBitmap.sameAs(blank));
    }
}
