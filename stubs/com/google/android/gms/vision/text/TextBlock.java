// Stand-in for Google's mobile-vision TextBlock, which no registry serves: one recognised paragraph.
package com.google.android.gms.vision.text;

public class TextBlock {

    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
