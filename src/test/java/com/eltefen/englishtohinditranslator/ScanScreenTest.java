/*
 * Drives the scan screen from its gallery and camera entries on home, feeding results back as if
 * the user had picked or taken a picture. Recognised text lands in the scan box and can be passed
 * on to the online translator. A picture with no text gives a toast, and a cancelled pick closes
 * the screen.
 */
package com.eltefen.englishtohinditranslator;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.eltefen.englishtohinditranslator.ui.DualHindiOnlineTranslatorActivity;
import com.eltefen.englishtohinditranslator.ui.DualHindiScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** scan.png holds the two printed words "good morning". */
public class ScanScreenTest extends ScreenTest {

    /**
     * Both permissions are granted first, so opening the scan screen goes straight to starting the
     * picker or camera intent, which each test reads with next().
     */
    private static DualHindiScanActivity scanFrom(int entry) {
        shadowOf(app()).grantPermissions(CAMERA, READ_MEDIA_IMAGES);
        click(home(), entry);
        return open(DualHindiScanActivity.class);
    }

    @Test
    public void galleryImageTextIsReadAndHandedToTheTranslator() throws Exception {
        DualHindiScanActivity scan = scanFrom(R.id.llgallery_scan);
        Intent pick = next();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        File image = new File(app().getCacheDir(), "picked.png");
        // The resource is copied to a real file in the cache so that it can be handed back as a
        // file Uri in the picker's result.
        Files.copy(getClass().getResourceAsStream("/scan.png"), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals("good morning", text(scan, R.id.scanEdt));
        click(scan, R.id.btnScanTranslate);
        assertEquals("good morning", started(DualHindiOnlineTranslatorActivity.class).getStringExtra("headtranslation"));
    }

    @Test
    public void cameraPhotoTextIsRead() {
        DualHindiScanActivity scan = scanFrom(R.id.llcamera_scan);
        Intent capture = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", BitmapFactory.decodeStream(getClass().getResourceAsStream("/scan.png"))));
        assertEquals("good morning", text(scan, R.id.scanEdt));
    }

    @Test
    public void blankPhotoSaysNoTextAndCancelledPickClosesTheScreen() {
        DualHindiScanActivity scan = scanFrom(R.id.llcamera_scan);
        shadowOf(scan).receiveResult(next(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)));
        assertEquals("No text found", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(scan, R.id.scanEdt));

        scan = scanFrom(R.id.llgallery_scan);
        // A cancelled pick with no data finishes the scan screen rather than leaving it open and
        // empty.
        shadowOf(scan).receiveResult(next(), Activity.RESULT_CANCELED, null);
        assertTrue(scan.isFinishing());
    }
}
