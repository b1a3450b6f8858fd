/*
 * Lists every line of an assets text file as one row. Subclasses change only assetName, as the
 * conversation screen does, and get the same reading and layout.
 */
package com.eltefen.englishtohinditranslator.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.englishtohinditranslator.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Everyday English phrases with their Hindi, one line of an assets file a row.
 */
public class ConversionPhrasesActivity extends AppCompatActivity {

    protected String assetName() {
        return "phrases.txt";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        List<String> lines = new ArrayList<>();
        // Read as UTF-8 so Hindi text survives; the whole file is read on the main thread before
        // the list is built.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(assetName()), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        } catch (IOException e) {
            // On a read error the lines read so far still show, or none.
            e.printStackTrace();
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.simple_list_item, lines));
    }
}
