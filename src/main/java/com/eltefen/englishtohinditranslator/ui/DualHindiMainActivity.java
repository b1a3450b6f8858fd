/*
 * Runs the app's home screen: it looks up the layout's views, wires their click handlers, and
 * attaches a word search backed by DatabaseHelper. While the search box holds text, the result
 * list replaces the scrolling home content. Taps lead to detail, quote, phrase, scan and
 * online-translation screens, and many of them are followed by an AdLoader.showAd call. onCreate
 * fixes the order of setup: views are found first, the database is created before setupSearch
 * attaches the query listener, and the static exit dialog is built last so onBackPressed can show
 * it. Speech input returns through onActivityResult and re-enters the search by setting the box's
 * text.
 */
package com.eltefen.englishtohinditranslator.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.eltefen.englishtohinditranslator.R;
import com.eltefen.englishtohinditranslator.adapter.WordListAdapter;
import com.eltefen.englishtohinditranslator.customutil.adsclass.CustomAdUtility;
import com.eltefen.englishtohinditranslator.customutil.Prefs;
import com.eltefen.englishtohinditranslator.utils.MenuActions;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import com.eltefen.englishtohinditranslator.db.DatabaseHelper;
import com.eltefen.englishtohinditranslator.model.WordEntry;
import com.eltefen.englishtohinditranslator.utils.AdLoader;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static com.eltefen.englishtohinditranslator.utils.RateCounter.getCount;
import static com.eltefen.englishtohinditranslator.utils.RateCounter.rateCount;
import static com.eltefen.englishtohinditranslator.utils.RateCounter.rateKey;
import static com.eltefen.englishtohinditranslator.utils.RateCounter.setCount;

/**
 * Serves as the click listener for five home views and as the drawer's item listener, so both
 * callbacks pick their action by switching on view or menu item ids.
 */
public class DualHindiMainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it is shared by every instance of this activity and is replaced each time
     * onCreate calls initExitDialog; the dialog keeps a reference to the activity that built it.
     */
    public static Dialog exitDialog;
    EditText searchEdit;
    Button favButton;
    Button onlineTranslateButton;
    List<WordEntry> words;
    WordListAdapter wordAdapter;
    DatabaseHelper database;
    TextView quoteText;
    /**
     * A final int with a constant initializer is a compile-time constant, which is what lets
     * onActivityResult use it as a case label.
     */
    private final int speechRequestCode = 100;
    AdLoader adLoader;
    FrameLayout adPlaceholder;
    FrameLayout bannerAdsContainer;
    LinearLayout cameraScanLayout;
    LinearLayout galleryScanLayout;
    RelativeLayout quoteLayout;
    LinearLayout phrasesLayout;
    RelativeLayout wordDayLayout;
    RelativeLayout conversionLayout;
    RelativeLayout onlineTranslateLayout;
    RelativeLayout relativeLayout;
    RelativeLayout favLayout;
    /**
     * Filled from the asset file by loadRandomQuotes; it stays empty if the read fails before any
     * line is added.
     */
    List<String> randomQuotes = new ArrayList<>();
    ListView wordList;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private CoordinatorLayout coordinatorLayout;
    Toolbar toolbar;
    ScrollView scrollView;
    ImageView voiceImage;
    ImageView clearImage;
    BottomNavigationView bottomNavigation;
    TextView shareView;
    TextView rateView;
    TextView moreView;
    TextView policyView;
    /**
     * Holds the storage permission chosen by the most recent openGalleryScan call; it is read only
     * inside that method.
     */
    private String permissionName;

    /**
     * Must run after clearImage, voiceImage, scrollView and database are assigned, because
     * listeners set here use all four and clearImage gets its listener right away; onCreate calls
     * it only after assigning them.
     */
    private void setupSearch() {
        wordList = findViewById(R.id.wordList);
        wordList.setVisibility(View.GONE);
        // Starts with an empty adapter; the first non-empty query swaps in a new one, and this
        // initial list is not filled later.
        words = new ArrayList<>();
        wordAdapter = new WordListAdapter(words, getApplicationContext());
        wordList.setAdapter(wordAdapter);
        wordList.setTextFilterEnabled(true);
        searchEdit = findViewById(R.id.searchEdt);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text runs a fresh database query on every edit, so typing "cat"
                // searches "c", then "ca", then "cat".
                if (editable.length() > 0) {
                    clearImage.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    wordList.setVisibility(View.VISIBLE);
                    List<WordEntry> wordsList = database.searchWords(editable.toString());
                    // The new adapter is stored back in the field so the item click handler reads
                    // from the list that is actually on screen.
                    wordAdapter = new WordListAdapter(wordsList, DualHindiMainActivity.this);
                    wordList.setAdapter(wordAdapter);
                    wordAdapter.notifyDataSetChanged();
                } else {
                    // Empty text hides the list and restores the home content; the last adapter
                    // stays attached but hidden until the next query.
                    wordList.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    clearImage.setVisibility(View.GONE);
                }
            }
        });

        //add onitem click listener
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                //get clicked word
                WordEntry clickedWord = (WordEntry) wordAdapter.getItem(i);

                final String flag = clickedWord.favourite;

                // TextUtils.isEmpty treats null as empty, so equals is never called on null. A
                // flag that is empty, "0" or "1" opens the offline detail screen with three
                // extras; any other value opens the online detail screen with the entry alone.
                if (TextUtils.isEmpty(flag) || flag.equals("0") || flag.equals("1")) {

                    startActivity(
                            new Intent(DualHindiMainActivity.this, DualHindiDetailActivity.class)
                                    .putExtra("word", clickedWord)
                                    .putExtra("worddemo", clickedWord.english)
                                    .putExtra("nepaliword", clickedWord.meaning)
                    );

                } else {

                    startActivity(
                            new Intent(DualHindiMainActivity.this, DualHindiOnlineDetailActivity.class)
                                    .putExtra("word", clickedWord)
                    );
                }

            }
        });
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, whose else branch hides the list and
                // the clear icon.
                searchEdit.setText("");
            }
        });
        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceSearch();
            }

            /*
             * Shows the speech input dialog
             * */
            private void startVoiceSearch() {
                // Requests free-form recognition in the device's default language tag. The result
                // comes back to onActivityResult under speechRequestCode.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
                try {
                    startActivityForResult(intent, speechRequestCode);
                } catch (ActivityNotFoundException e) {
                    // Thrown when no installed activity handles speech recognition; the user sees
                    // a toast instead of a crash.
                    Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Relies on toolbar having been assigned in onCreate, since the toggle attaches its drawer
     * icon to it.
     */
    private void setupNavigationDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        coordinatorLayout = findViewById(R.id.content_view);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_nav, R.string.close_nav);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Makes the toggle icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }


    private void loadRandomQuotes() {

        // Try-with-resources closes the reader and the asset stream whether or not the read
        // succeeds. Each line of the file becomes one quote, blank lines included.
        try (InputStream is = getAssets().open("random.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            randomQuotes = new ArrayList<>();
            String line = reader.readLine();
            while (line != null) {
                randomQuotes.add(line);
                line = reader.readLine();
            }

            // Reached only after the whole file is read; if an IOException is thrown, it is
            // printed and no quote is shown.
            showRandomQuote();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Every branch ends by closing the drawer and returning true, which marks the tapped item
        // as selected.
        switch (menuItem.getItemId()) {
            case R.id.nav_fav:
                startActivity(new Intent(DualHindiMainActivity.this, FavouritListActivity.class));
                // Builds a fresh AdLoader for each tap rather than using the adLoader field set up
                // in onCreate.
                new AdLoader(this).showAd();
                break;
            case R.id.nav_word:
                startActivity(new Intent(DualHindiMainActivity.this, DualQuoteActivity.class));
                new AdLoader(this).showAd();
                break;
            case R.id.nav_camera:
                openCameraScan();
                break;
            case R.id.nav_gallery:

                openGalleryScan();
                break;
            case R.id.nav_phar:
                startActivity(new Intent(DualHindiMainActivity.this, ConversionPhrasesActivity.class));
                new AdLoader(this).showAd();
                break;
            case R.id.nav_tran:
                startActivity(new Intent(DualHindiMainActivity.this, DualHindiOnlineTranslatorActivity.class));
                new AdLoader(this).showAd();
                break;

            case R.id.nav_conv:
                startActivity(new Intent(DualHindiMainActivity.this, ConversationActivity.class));
                new AdLoader(this).showAd();
                break;

            case R.id.nav_rate:
                new MenuActions(this).rateApp();
                break;

            case R.id.nav_share:

                new MenuActions(this).shareApp();
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    public void openCameraScan() {

        // Opening the camera scan needs both the camera permission and the image-reading
        // permission that matches the SDK level.
        int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // READ_MEDIA_IMAGES only exists from Android 13 on
        int mediaPermissionResult =
                ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? READ_MEDIA_IMAGES : READ_EXTERNAL_STORAGE);

        if (permissionResult == PackageManager.PERMISSION_GRANTED && mediaPermissionResult == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(DualHindiMainActivity.this, DualHindiScanActivity.class);
            intent.putExtra("data", "camera");
            startActivity(intent);
        } else {
            // No runtime permission dialog is shown from here; the user is sent to the app's
            // system settings page after a toast.
            openAppSettings();
        }

    }


    public void openGalleryScan() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later split image access into READ_MEDIA_IMAGES; earlier versions use
            // READ_EXTERNAL_STORAGE.
            permissionName = READ_MEDIA_IMAGES;
        } else {
            permissionName = READ_EXTERNAL_STORAGE;
        }


        int permissionResult = ContextCompat.checkSelfPermission(this, permissionName);

        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(DualHindiMainActivity.this, DualHindiScanActivity.class);
            intent.putExtra("data", "gallery");
            startActivity(intent);
        } else {
            openAppSettings();
        }

    }

    public void openOnlineTranslator() {
        // Hands the current search text to the online translator under the key "headtranslation";
        // an empty box passes an empty string.
        startActivity(new Intent(DualHindiMainActivity.this, DualHindiOnlineTranslatorActivity.class).putExtra("headtranslation", searchEdit.getText().toString()));
        adLoader.showAd();
    }

    public void checkRateCounter(Activity activity) {

        // Counts launches in stored preferences. If the resource value were 3, starting from 0 the
        // third call stores 3, shows the rate dialog and resets the count to 0, so the dialog
        // appears once every three calls.
        rateCount = getCount(rateKey);
        rateCount = rateCount + 1;
        Log.e("Rate Counter : ", "" + rateCount);
        setCount(rateKey, rateCount);

        // The rate_counter string resource must parse as an integer, or Integer.parseInt throws
        // NumberFormatException.
        if (getCount(rateKey) == Integer.parseInt(getResources().getString(R.string.rate_counter))) {

            showRateDialog(activity);
            setCount(rateKey, 0);
        }
    }


    public void openAppSettings() {
        try {
            Toast.makeText(this, "Please provide storage permission...!!! ", Toast.LENGTH_LONG).show();
            // Opens the system details page for the fixed package name given in the URI. Any
            // exception from starting it is caught and printed, so a missing settings screen
            // leaves only the toast.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.eltefen.englishtohinditranslator"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setupBottomNavigation() {
        BottomNavigationView navView = findViewById(R.id.bottom_navigation);
        // Returning true lets the bottom bar mark the tapped item as selected.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_online:
                        openOnlineTranslator();
                        break;
                    case R.id.action_setting:
                        new MenuActions(DualHindiMainActivity.this).rateApp();
                        break;
                }
                return true;
            }
        });
    }

    public void showRandomQuote() {

        Random rand = new Random();
        // Needs at least one quote, because Random.nextInt(0) throws IllegalArgumentException;
        // loadRandomQuotes calls this only after a successful read.
        String randomElement = randomQuotes.get(rand.nextInt(randomQuotes.size()));
        quoteText.setText("\"" + randomElement + "\"");
        // Saves the chosen quote in Prefs under "randomString", so it can be read again later.
        Prefs.saveString("randomString", randomElement);

    }


    public void showExitDialog() {
        try {
            // Skips showing the dialog while the activity is finishing. A BadTokenException,
            // thrown when the window token is no longer valid, is swallowed so a late back press
            // cannot crash the app.
            if (!isFinishing()) {
                exitDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {

        }
    }


    public void showRateDialog(Activity activity) {
        final Dialog ratedialog = new Dialog(this);
        // A fully transparent colour, so only the layout's own background shows.
        ratedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The feature has to be requested before setContentView, because the platform rejects
        // window features once content is set.
        ratedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do nothing; only the two buttons below
        // close it.
        ratedialog.setCancelable(false);
        ratedialog.setContentView(R.layout.rate_dialog);

        ratedialog.findViewById(R.id.iv_rate_now).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ratedialog.dismiss();
                String packageName = getPackageName();
                // Opens the store listing built from this app's own package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        ratedialog.findViewById(R.id.iv_noway).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ratedialog.dismiss();
            }
        });
        ratedialog.show();
    }



    public void initExitDialog() {
        // Built once per onCreate and reused by showExitDialog and onBackPressed, which both
        // depend on this call having run.
        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.dialog_layout);
        exitDialog.findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the same task that
                // share its affinity, so the app leaves the screen.
                finishAffinity();
            }

        });
        exitDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.fit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                exitDialog.dismiss();
                String packageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
    }


    public void openWordOfDay() {
        // Unlike a tap in the search list, this passes no "nepaliword" extra and sets "wod" to
        // true so the detail screen can tell the two cases apart.
        WordEntry word = database.getWordOfDay();
        startActivity(
                new Intent(DualHindiMainActivity.this, DualHindiDetailActivity.class)
                        .putExtra("word", word)
                        .putExtra("worddemo", word.english)
                        .putExtra("wod", true));
        adLoader.showAd();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case speechRequestCode: {
                // The result list is read only when recognition succeeded and returned an intent;
                // a cancelled prompt leaves the box unchanged.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Uses the first candidate; setting the text fires afterTextChanged, which
                    // runs the search.
                    searchEdit.setText(result.get(0));
                    // Puts the cursor after the recognised text so further typing appends to it.
                    searchEdit.setSelection(searchEdit.getText().length());
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses resolve in order: a non-empty search box is cleared first, a visible exit
        // dialog is dismissed next, and only then is the exit dialog shown.
        if (searchEdit.getText().toString().length() > 0) {
            searchEdit.setText("");
        } else if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        } else {
            showExitDialog();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The word-of-day, conversion and online-translate entries are followed by
        // adLoader.showAd; the quote and favourites entries open their screens with no ad call.
        switch (view.getId()) {
            case R.id.llQuote:
                startActivity(new Intent(DualHindiMainActivity.this, DualQuoteActivity.class));
                break;
            case R.id.llWordDay:
                openWordOfDay();
                break;
            case R.id.llConversion:
                startActivity(new Intent(DualHindiMainActivity.this, ConversionPhrasesActivity.class));
                adLoader.showAd();
                break;
            case R.id.btnOnlineTranslate:
                openOnlineTranslator();
                break;
            case R.id.btnFav:
                startActivity(new Intent(DualHindiMainActivity.this, FavouritListActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        // The Audience Network SDK is initialised before the AdLoader below starts loading ads.
        AudienceNetworkAds.initialize(getApplicationContext());
        adLoader = new AdLoader(this);
        relativeLayout = findViewById(R.id.relative);
        voiceImage = findViewById(R.id.image_voice);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        scrollView = findViewById(R.id._scroll_view);
        clearImage = findViewById(R.id.image_clear);
        quoteText = findViewById(R.id.txtQuote);
        adPlaceholder = findViewById(R.id.fl_adplaceholder_main);
        bannerAdsContainer = findViewById(R.id.bannerAds);
        cameraScanLayout = findViewById(R.id.llcamera_scan);
        galleryScanLayout = findViewById(R.id.llgallery_scan);
        phrasesLayout = findViewById(R.id.ll_phrashes);
        onlineTranslateLayout = findViewById(R.id.llOnlineTranslate);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        favLayout = findViewById(R.id.llFav);
        shareView = findViewById(R.id.llShare);
        rateView = findViewById(R.id.llRate);
        moreView = findViewById(R.id.llMore);
        policyView = findViewById(R.id.llPolicy);
        quoteLayout = findViewById(R.id.llQuote);
        wordDayLayout = findViewById(R.id.llWordDay);
        conversionLayout = findViewById(R.id.llConversion);

        favButton = findViewById(R.id.btnFav);
        onlineTranslateButton = findViewById(R.id.btnOnlineTranslate);

        quoteLayout.setOnClickListener(this);
        wordDayLayout.setOnClickListener(this);
        conversionLayout.setOnClickListener(this);
        onlineTranslateButton.setOnClickListener(this);
        favButton.setOnClickListener(this);

        CustomAdUtility.checkVersionCode(this);
        // Must follow the quoteText lookup, because a successful read sets the quote text right
        // away.
        loadRandomQuotes();
        // The native ad goes into adPlaceholder, which must be looked up first; initAds comes
        // before loadAds.
        adLoader.loadNativeAd(adPlaceholder);
        adLoader.initAds();
        adLoader.loadAds();

        cameraScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraScan();
            }
        });

        galleryScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGalleryScan();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuActions(DualHindiMainActivity.this).shareApp();
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuActions(DualHindiMainActivity.this).moreApps();
            }
        });
        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuActions(DualHindiMainActivity.this).rateApp();
            }
        });

        policyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html")));
            }
        });

        database = new DatabaseHelper(getApplicationContext());
        try {
            // An IOException is only printed, so setupSearch still runs and later queries go to
            // whatever state the database was left in.
            database.createDatabase();
            Log.d("db", "=>" + database.checkDatabase());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the database and every view it touches are ready; the two navigation setups
        // follow, the drawer one relying on the toolbar set earlier.
        setupSearch();
        setupBottomNavigation();
        setupNavigationDrawer();
        // Counts this launch toward the rate prompt, so the dialog may appear right on the home
        // screen.
        checkRateCounter(this);
        // Comes last so the static exit dialog exists before any back press reaches onBackPressed.
        initExitDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reads only the first grant result and shows a toast for request code 100 or 10; any
        // other request code is ignored.
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 10) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "STORAGE permission granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "STORAGE permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }
}
