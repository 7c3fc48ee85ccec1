// Stand-in for the Google Mobile Ads SDK's MobileAds: initialize accepts the call and does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
