/*
 * Adapts a list of WordEntry rows for a ListView. Each row is one TextView showing only the
 * entry's english. getItem hands back the WordEntry itself, so click handlers can cast it, as the
 * favourites screen does.
 */
package com.eltefen.englishtohinditranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltefen.englishtohinditranslator.R;
import com.eltefen.englishtohinditranslator.model.WordEntry;

import java.util.List;

/**
 * The rows of a word list, each showing the English word.
 */
public class WordListAdapter extends BaseAdapter {

    /**
     * Held as given; the adapter keeps no copy of the caller's list.
     */
    private final List<WordEntry> words;
    private final Context context;

    public WordListAdapter(List<WordEntry> words, Context context) {
        this.words = words;
        this.context = context;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one. The cast needs the root of
        // simple_list_item to be a TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.simple_list_item, parent, false));
        row.setText(words.get(position).english);
        return row;
    }
}
