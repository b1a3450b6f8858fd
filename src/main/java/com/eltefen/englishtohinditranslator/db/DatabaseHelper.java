/*
 * Wraps the bundled dictionary database: createDatabase copies it out of assets once, and the
 * search, word-of-day and favourites methods then read it through one shared query helper that
 * maps each row to a WordEntry. The favourite column doubles as a kind flag, so each reader
 * filters on it. createDatabase has to run before the first getReadableDatabase or
 * getWritableDatabase call. Those calls create an empty file at the same path, after which
 * checkDatabase reports true and the copy is skipped.
 */
package com.eltefen.englishtohinditranslator.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltefen.englishtohinditranslator.model.WordEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The dictionary: the SQLite file in assets, copied to the app's database path on the first
 * start. Its table words has the columns english, meaning, extra and favourite.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "dictionary.db";
    /**
     * Ends in a space so clauses can be appended directly; its column order is the order query
     * reads by index.
     */
    private static final String SELECT = "SELECT english, meaning, extra, favourite FROM words ";
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDatabase() throws IOException {
        if (!checkDatabase()) {
            File file = context.getDatabasePath(DB_NAME);
            // The databases folder may not exist yet on a fresh install.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
        }
    }

    public boolean checkDatabase() {
        return context.getDatabasePath(DB_NAME).exists();
    }

    public List<WordEntry> searchWords(String text) {
        // Prefix match: SQLite's LIKE ignores ASCII case, so "WA" finds "water"; an empty text
        // matches every row.
        return query(SELECT + "WHERE english LIKE ? ORDER BY english", text + "%");
    }

    /**
     * The same dictionary word all day; saved online translations are left out.
     */
    public WordEntry getWordOfDay() {
        // IS NOT keeps rows whose favourite is null, which != would drop.
        long count = DatabaseUtils.queryNumEntries(getReadableDatabase(), "words", "favourite IS NOT ?", new String[]{"2"});
        // Whole days since the epoch in UTC, so the pick changes at UTC midnight; e.g. day 20000
        // with 7 rows gives offset 20000 % 7 = 1, the second row by rowid.
        long day = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        return query(SELECT + "WHERE favourite IS NOT ? ORDER BY rowid LIMIT 1 OFFSET ?", "2", String.valueOf(day % count)).get(0);
    }

    /**
     * Favourite dictionary words ("1") and saved online translations ("2").
     */
    public List<WordEntry> getFavourites() {
        return query(SELECT + "WHERE favourite IN (?, ?) ORDER BY english", "1", "2");
    }

    public void saveWord(WordEntry word) {
        ContentValues values = new ContentValues();
        values.put("english", word.english);
        values.put("meaning", word.meaning);
        values.put("extra", word.extra);
        values.put("favourite", word.favourite);
        getWritableDatabase().insert("words", null, values);
    }

    public void updateFavourite(WordEntry word) {
        ContentValues values = new ContentValues();
        values.put("favourite", word.favourite);
        // Matches english exactly and case-sensitively, and changes every row with that text.
        getWritableDatabase().update("words", values, "english = ?", new String[]{word.english});
    }

    private List<WordEntry> query(String sql, String... args) {
        List<WordEntry> words = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                words.add(new WordEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return words;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table comes with the copied dictionary.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
