package com.eltefen.englishtohinditranslator.model;

import java.io.Serializable;

/**
 * One dictionary row. favourite is null, "0" or "1" for a dictionary word, and "2" for a saved
 * online translation.
 */
public class WordEntry implements Serializable {

    public String english;
    public String meaning;
    public String extra;
    public String favourite;

    public WordEntry(String english, String meaning, String extra, String favourite) {
        this.english = english;
        this.meaning = meaning;
        this.extra = extra;
        this.favourite = favourite;
    }
}
