// Stand-in for the Google Mobile Ads SDK's error (see AdView).
package com.google.android.gms.ads;

public class AdError {
}
