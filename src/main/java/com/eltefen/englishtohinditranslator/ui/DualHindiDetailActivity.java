/*
 * Shows one dictionary entry handed over in the launching Intent. onCreate reads the serialized
 * WordEntry and a word-of-the-day flag, then setupToolbar sets the header text and setupViews
 * binds the word, its comma-split meanings, an ad and the action buttons. The word field must be
 * set before setupViews runs, since the views and every click listener read it. A TextToSpeech
 * engine created in setupViews reports back through onInit, which enables the voice button once US
 * English is available, and onDestroy stops and releases that engine.
 */
package com.eltefen.englishtohinditranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eltefen.englishtohinditranslator.R;
import com.eltefen.englishtohinditranslator.db.DatabaseHelper;
import com.eltefen.englishtohinditranslator.model.WordEntry;
import com.eltefen.englishtohinditranslator.utils.AdLoader;
import com.eltefen.englishtohinditranslator.utils.ClipboardHelper;
import com.eltefen.englishtohinditranslator.utils.MenuActions;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.Locale;

public class DualHindiDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    TextView selectedWordText, meaningText;
    /**
     * Filled from the "wod" extra, defaulting to false, and only used to pick the header text in
     * setupToolbar.
     */
    public boolean wordOfTheDay;
    LinearLayout voiceButton, copyButton, shareButton;
    ListView meaningList;
    ShineButton favouriteButton;
    Toolbar toolbar;
    WordEntry word;
    /**
     * Stays null until setupViews runs, which is why onDestroy checks it before shutting it down.
     */
    private TextToSpeech tts;

    private void setupViews() {

        // Passing this activity as the listener means onInit is called later with the engine's
        // start-up status.
        tts = new TextToSpeech(this, this);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        AdLoader adLoader = new AdLoader(this);
        adLoader.loadNativeAd(frameLayout);

        favouriteButton = findViewById(R.id.shinebtn);
        selectedWordText = findViewById(R.id.selected_word_txt);
        selectedWordText.setText(word.english);
        voiceButton = findViewById(R.id.voice_img);
        copyButton = findViewById(R.id.copy_img);
        shareButton = findViewById(R.id.share_img);
        meaningList = findViewById(R.id.meaingList);

        favouriteButton.init(this);
        // The favourite flag is a string, where "1" marks a favourite; a null or empty value
        // leaves the button unchecked.
        if (!TextUtils.isEmpty(word.favourite) && word.favourite.equals("1")) {
            favouriteButton.setChecked(true);
            meaningList.setVisibility(View.VISIBLE);
        }

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper mydb = new DatabaseHelper(DualHindiDetailActivity.this);
                WordEntry myWordEntry;

                // Builds a new entry copying the shown word's fields with the flag set to "1" or
                // "0" and saves it through updateFavourite; the in-memory word keeps its old flag.
                if (favouriteButton.isChecked()) {
                    myWordEntry = new WordEntry(word.english, word.meaning, word.extra, "1");
                    Toast.makeText(getApplicationContext(), "Added to Favourite Successfully", Toast.LENGTH_LONG).show();
                } else
                    myWordEntry = new WordEntry(word.english, word.meaning, word.extra, "0");

                mydb.updateFavourite(myWordEntry);

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is the shortened-link string, a newline, then "english => meaning", so
                // "apple" with meaning "seb" gives the link followed by "apple => seb".
                String shareText = Uri.parse(getString(R.string.url_shortner)) + "\n" + word.english + " => " + word.meaning;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "@DualDictionary");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                startActivity(Intent.createChooser(sendIntent, "Share To.."));
            }
        });


        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same text as the share action, so copying and sharing give identical content.
                String copyText = Uri.parse(getString(R.string.url_shortner)) + "\n" + word.english + " => " + word.meaning;

                ClipboardHelper.copyToClipboard(getApplicationContext(), copyText);

            }
        });

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakWord();
            }
        });

        meaningList = findViewById(R.id.meaingList);
        // Splits on bare commas without trimming, so "a, b" yields rows "a" and " b"; a meaning
        // with no comma gives a single row, and an empty meaning gives one empty row.
        String[] arrayString = word.meaning.split(",");

        ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_list_item, arrayString);
        meaningList.setAdapter(adapter);

    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        meaningText = findViewById(R.id.txtMeaning);
        setSupportActionBar(toolbar);
        // The title is cleared so the only header text is the one set in txtMeaning below.
        getSupportActionBar().setTitle("");

        if (wordOfTheDay)
            meaningText.setText("Word Of The Day");
        else
            meaningText.setText("Meaning");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void speakWord() {
        // QUEUE_FLUSH drops any utterance still queued, so repeated taps restart the word instead
        // of stacking.
        tts.speak(word.english, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly rather than running the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Intent intent = getIntent();
        // If the "word" extra is missing this is null, and setupViews fails on its first read of
        // word.
        word = (WordEntry) intent.getSerializableExtra("word");
        wordOfTheDay = getIntent().getBooleanExtra("wod", false);
        setupToolbar();
        setupViews();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Stopping first cuts off any speech in progress before the engine's resources are
        // released.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {
            // When US English data is missing or unsupported, the voice button is not enabled here
            // and only an error is logged.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                voiceButton.setEnabled(true);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // A fresh MenuActions is built on each selection and bound to this activity.
        MenuActions menuActions = new MenuActions(this);
        switch (menuItem.getItemId()) {
            case R.id.share:
                menuActions.shareApp();
                return true;

            case R.id.rate:
                menuActions.rateApp();
                return true;

            case R.id.EntApp:
                menuActions.openEntertainmentApps();
                return true;

            case R.id.EduApp:
                menuActions.openEducationApps();
                return true;

            // The toolbar's up arrow closes the screen the same way as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
