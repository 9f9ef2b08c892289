// Stand-in for the Google Mobile Ads SDK's load error (see AdView).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
