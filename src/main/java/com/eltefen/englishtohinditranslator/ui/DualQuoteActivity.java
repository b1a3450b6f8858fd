/*
 * Shows the quote stored under "randomString" in Prefs, wrapped in double quotes. With nothing
 * stored, the view shows just two quote marks.
 */
package com.eltefen.englishtohinditranslator.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.englishtohinditranslator.R;
import com.eltefen.englishtohinditranslator.customutil.Prefs;

/**
 * Shows the quote that the home screen chose last.
 */
public class DualQuoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        TextView quoteText = findViewById(R.id.quoteText);
        quoteText.setText("\"" + Prefs.getString("randomString", "") + "\"");
    }
}
