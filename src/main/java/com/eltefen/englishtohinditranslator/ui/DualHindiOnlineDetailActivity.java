/*
 * Shows one translated word entry passed in the launching intent, with its English text and
 * meaning, a native ad, and buttons to favourite, share, copy and speak it. onCreate inflates the
 * layout, sets up the toolbar, reads the entry, fills the two text views and then calls setUpViews
 * to wire the buttons. A TextToSpeech engine created in setUpViews reports to onInit, which picks
 * US English, and onDestroy stops and releases it. Favourite state is written through
 * DatabaseHelper as the flag "2" when checked or "0" when not.
 */
package com.eltefen.englishtohinditranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtohinditranslator.R;
import com.eltefen.englishtohinditranslator.db.DatabaseHelper;
import com.eltefen.englishtohinditranslator.model.WordEntry;
import com.eltefen.englishtohinditranslator.utils.AdLoader;
import com.eltefen.englishtohinditranslator.utils.ClipboardHelper;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.Locale;

/**
 * Implements OnInitListener so the TextToSpeech engine created in setUpViews reports its start-up
 * result to onInit here.
 */
public class DualHindiOnlineDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    Toolbar toolbar;
    TextView toTranslationText;
    TextView fromTranslationText;
    RelativeLayout adLayout;
    /**
     * Assigned once in onCreate; every click handler reads its english and meaning fields when
     * clicked.
     */
    WordEntry word;


    ShineButton favoriteButton;
    ImageView voiceImage;
    ImageView copyImage;

    ImageView shareImage;
    FrameLayout adPlaceholder;
    private TextToSpeech textToSpeech;

    private void setUpViews() {
        // Passing this activity as the listener means onInit is called once the engine has
        // finished starting.
        textToSpeech = new TextToSpeech(this, this);
        adPlaceholder = findViewById(R.id.fl_adplaceholder_detail);
        new AdLoader(this).loadNativeAd(adPlaceholder);
        voiceImage = findViewById(R.id.voice_img);

        copyImage = findViewById(R.id.copy_img);
        shareImage = findViewById(R.id.share_img);
        favoriteButton = findViewById(R.id.shinebtn);
        // Only the flag "2" checks the button; a null, empty or any other value leaves it in its
        // layout default.
        if (!TextUtils.isEmpty(word.favourite)) {
            if (word.favourite.equals("2")) {
                favoriteButton.setChecked(true);

            }
        }
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHelper databaseHelper = new DatabaseHelper(DualHindiOnlineDetailActivity.this);
                // The entry is rebuilt from the current word on each click, so only the flag
                // passed as "2" or "0" differs from what was loaded.
                WordEntry wordEntry = favoriteButton.isChecked() ? new WordEntry(word.english, word.meaning, word.extra, "2") : new WordEntry(word.english, word.meaning, word.extra, "0");
                databaseHelper.updateFavourite(wordEntry);
            }
        });
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(getString(R.string.url_shortner));
                // With english "cat" and meaning "billi", the shared text is "cat\n =>
                // billi\n" followed by the link and a newline.
                String textToShare = word.english + "\n => " + word.meaning;
                Intent intent = new Intent(Intent.ACTION_SEND);
                // setFlags replaces any existing flags and addFlags then ORs NEW_TASK in, so the
                // intent ends with NEW_TASK and MULTIPLE_TASK set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "@ExampleLexiconHub");
                intent.putExtra(Intent.EXTRA_TEXT, textToShare + "\n" +
                        uri.toString() + "\n");
                // Wrapping the intent in a chooser lets the user pick the target app, under the
                // title "Share To..".
                startActivity(Intent.createChooser(intent, "Share To.."));

            }
        });
        copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With "cat" and "billi", the clipboard gets "cat => billi", a newline and the
                // link, with no trailing newline, unlike the shared text.
                String textToCopy = word.english + " => " + word.meaning;
                Uri uri = Uri.parse(getString(R.string.url_shortner));

                ClipboardHelper.copyToClipboard(getApplicationContext(), textToCopy + "\n" +
                        uri.toString());
            }
        });
        voiceImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                speakWord();

            }
        });
    }

    private void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        // The title is a fixed literal set on the custom toolbar view, not taken from resources.
        title.setText("Save Online Translator");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void speakWord() {
        // A null or empty english shows the toast instead of speaking; QUEUE_FLUSH drops any
        // queued utterance, so repeated taps restart the speech.
        if (!TextUtils.isEmpty(word.english)) {
            textToSpeech.speak(word.english, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            Toast.makeText(this, "Speech is Not Ready Yet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_detail);
        toTranslationText = findViewById(R.id.totranslationtxt);
        fromTranslationText = findViewById(R.id.fromtranslationtxt);
        adLayout = findViewById(R.id.fbad);
        setUpToolbar();
        // The launching intent must carry a serializable WordEntry under "word", since the setText
        // calls below and setUpViews dereference it.
        word = (WordEntry) getIntent().getSerializableExtra("word");

        toTranslationText.setText(word.english);
        fromTranslationText.setText(word.meaning);
        // Runs only after word is assigned, because it reads word.favourite to set the button's
        // starting state.
        setUpViews();

    }

    @Override
    public void onDestroy() {

        // Don't forget to shutdown tts!
        if (textToSpeech != null) {
            // stop halts any speech in progress before shutdown releases the engine; the null
            // check covers a destroy before the engine was created.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // Speech always uses US English, which matches that only word.english is ever spoken,
            // never the meaning.
            int result = textToSpeech.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {

                // The voice button is enabled only when the language is available; on failure it
                // keeps whatever state the layout gave it.
                voiceImage.setEnabled(true);


            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }
}
