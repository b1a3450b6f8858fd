package com.eltefen.englishtohinditranslator.ui;

/**
 * Short conversation lines, listed the way the phrases screen lists its phrases.
 */
public class ConversationActivity extends ConversionPhrasesActivity {

    @Override
    protected String assetName() {
        return "conversation.txt";
    }
}
