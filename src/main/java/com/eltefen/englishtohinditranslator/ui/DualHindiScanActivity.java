/*
 * Starts the camera or the image picker as soon as the screen opens and turns the returned picture
 * into a Bitmap. It shows that Bitmap and runs on-device text recognition on it, putting the found
 * text into the box. A cancelled or unreadable pick closes the screen. The request codes tell
 * onActivityResult which kind of result arrived.
 */
package com.eltefen.englishtohinditranslator.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.englishtohinditranslator.R;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the text of a camera photo ("data" = "camera") or a gallery image ("data" = "gallery")
 * into an editable box, whose text the Translate button hands to the online translator.
 */
public class DualHindiScanActivity extends AppCompatActivity {

    private static final int CAMERA_REQUEST = 1;
    private static final int GALLERY_REQUEST = 2;
    ImageView scanImage;
    EditText scanEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        scanImage = findViewById(R.id.scanImage);
        scanEdit = findViewById(R.id.scanEdt);
        findViewById(R.id.btnScanTranslate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DualHindiScanActivity.this, DualHindiOnlineTranslatorActivity.class)
                        .putExtra("headtranslation", scanEdit.getText().toString()));
            }
        });
        // Only on a fresh start, so a recreated screen, e.g. after rotation, does not launch the
        // picker again.
        if (savedInstanceState == null) {
            // Any other value, including a missing extra, opens the gallery picker.
            if ("camera".equals(getIntent().getStringExtra("data"))) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
            } else {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY_REQUEST);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled photo or pick closes the screen.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        Bitmap bitmap;
        if (requestCode == CAMERA_REQUEST) {
            // Without an output file the camera returns only a small thumbnail bitmap in the
            // "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else {
            // The picked content URI is read through the content resolver; try-with-resources
            // closes the stream.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Toast.makeText(this, "Could not read the image", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        scanImage.setImageBitmap(bitmap);
        recogniseText(bitmap);
    }

    private void recogniseText(Bitmap bitmap) {
        TextRecognizer recognizer = new TextRecognizer.Builder(this).build();
        // When the recognizer reports itself not operational, the image stays shown and the box
        // keeps its text.
        if (!recognizer.isOperational()) {
            Toast.makeText(this, "Text recognition is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs synchronously on the UI thread.
        SparseArray<TextBlock> blocks = recognizer.detect(new Frame.Builder().setBitmap(bitmap).build());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < blocks.size(); i++) {
            // Blocks are joined in the array's key order, one per line; the trim below drops the
            // last newline.
            text.append(blocks.valueAt(i).getValue()).append('\n');
        }
        // An image with no text leaves the box's earlier content in place.
        if (text.toString().trim().isEmpty()) {
            Toast.makeText(this, "No text found", Toast.LENGTH_SHORT).show();
        } else {
            scanEdit.setText(text.toString().trim());
        }
    }
}
