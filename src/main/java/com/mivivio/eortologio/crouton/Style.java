/*
 * Holds one background colour for a Crouton. The constructor is private, so only the three
 * constants exist; Crouton reads backgroundColor directly.
 */
package com.mivivio.eortologio.crouton;

import android.graphics.Color;

/**
 * The look of a Crouton: its background colour.
 */
public class Style {

    public static final Style ALERT = new Style(Color.parseColor("#CC0000"));
    public static final Style CONFIRM = new Style(Color.parseColor("#669900"));
    public static final Style INFO = new Style(Color.parseColor("#1565C0"));

    final int backgroundColor;

    private Style(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
