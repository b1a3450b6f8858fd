/*
 * Shows favourite dictionary words and saved online translations in one list. A tapped row opens
 * the matching detail screen, which gets the WordEntry as the serializable "word" extra. The list
 * is rebuilt from the database in onResume, so a favourite turned off on a detail screen is gone
 * when the user comes back.
 */
package com.eltefen.englishtohinditranslator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltefen.englishtohinditranslator.R;
import com.eltefen.englishtohinditranslator.adapter.WordListAdapter;
import com.eltefen.englishtohinditranslator.db.DatabaseHelper;
import com.eltefen.englishtohinditranslator.model.WordEntry;

/**
 * The favourite words and saved online translations, read afresh each time the screen shows.
 */
public class FavouritListActivity extends AppCompatActivity {

    ListView favouriteList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        favouriteList = findViewById(R.id.list);
        // Shown instead of the list while getFavourites returns no rows.
        favouriteList.setEmptyView(findViewById(R.id.emptyText));
        favouriteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's getItem returns the WordEntry itself, so this cast holds.
                WordEntry word = (WordEntry) adapterView.getItemAtPosition(i);
                // A saved online translation ("2") opens the online detail screen, as in the home search.
                Class<?> screen = "2".equals(word.favourite) ? DualHindiOnlineDetailActivity.class : DualHindiDetailActivity.class;
                startActivity(new Intent(FavouritListActivity.this, screen).putExtra("word", word));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        favouriteList.setAdapter(new WordListAdapter(new DatabaseHelper(this).getFavourites(), this));
    }
}
