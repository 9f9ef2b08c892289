// Stand-in for the Google Mobile Ads SDK's banner view: there is no ad server here, so every load
// reports failure to the listener and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError());
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
