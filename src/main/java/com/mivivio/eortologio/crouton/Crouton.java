/*
 * Builds a white-on-colour text strip. On show, it adds the strip at the top of the activity's
 * content frame and removes it after DURATION. Each makeText creates a new view, and the removal
 * is posted on that same view.
 */
package com.mivivio.eortologio.crouton;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short message shown over the top of an activity's content, removed after a few seconds.
 */
public class Crouton {

    /**
     * In milliseconds: 3000 keeps the message up for three seconds.
     */
    private static final long DURATION = 3000;

    private final Activity activity;
    private final TextView view;

    private Crouton(Activity activity, CharSequence text, Style style) {
        this.activity = activity;
        view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(style.backgroundColor);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
    }

    public static Crouton makeText(Activity activity, CharSequence text, Style style) {
        return new Crouton(activity, text, style);
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // TOP gravity in the FrameLayout params puts the strip along the top edge of the content,
        // drawn over the existing layout because it is added last.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(view);
            }
        }, DURATION);
    }
}
