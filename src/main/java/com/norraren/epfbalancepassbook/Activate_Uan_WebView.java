/*
 * Shows a claim-status web page inside a WebView, with a banner ad, but only when the device
 * reports a connected network; otherwise it shows a toast and leaves the page unloaded. A
 * cancelable progress dialog is shown before the page load starts. When a load finishes, the
 * WebViewClient turns on JavaScript and the zoom and viewport settings, runs a script on the page
 * and closes the dialog. The ad view is paused, resumed and destroyed along with the activity.
 */
package com.norraren.epfbalancepassbook;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Activate_Uan_WebView extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private WebView webView;
    /**
     * The single page this screen loads, once, from onCreate.
     */
    private String URL="https://passbook.epfindia.gov.in/MemClaimStatusUAN/memberUAN";

    private AdView mAdMobAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate__uan__web_view);
        // The banner is requested whether or not a network is available, so the ad area is set up
        // in both branches below.
        MobileAds.initialize(this,getString(R.string.Banner_Id));
        mAdMobAdView = (AdView) findViewById(R.id.adView_uan);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMobAdView.loadAd(adRequest);

        // With no connection the toolbar is left as it is and webView and progressDialog stay
        // null; only the layout and the ad are live.
        if (!isNetworkAvailable()) {
            Toast.makeText(this,"please check Networ!",Toast.LENGTH_LONG).show();
        }
        else {
            Toolbar toolbar1= (Toolbar) findViewById(R.id.toolbarweb);
            toolbar1.setTitle("");
            setSupportActionBar(toolbar1);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar1.setTitle("Claim Status of EPF");
            toolbar1.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Up navigation starts First_Activity explicitly and finishes this screen
                    // rather than popping the back stack.
                    startActivity(new Intent(Activate_Uan_WebView.this,First_Activity.class));
                    finish();
                }
            });

            webView = (WebView) findViewById(R.id.web_view);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait....Connecting to Server");
            progressDialog.show();
            // The user can close the dialog with back or an outside tap; the page keeps loading
            // underneath.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // JavaScript must be on before the javascript: URL below is loaded, or that
                    // script would not run.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    // Starts the page at 120 percent scale.
                    webView.setInitialScale(120);
                    // Hide the first two images of the loaded page
                    webView.loadUrl("javascript:(function() { " +
                            "document.getElementsByTagName('IMG')[1].style.display='none';"+"document.getElementsByTagName('IMG')[0].style.display='none';})()");
                    progressDialog.dismiss();
                }

            });
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Starts the load; the dialog shown above stays until onPageFinished dismisses it or
            // the user cancels it.
            webView.loadUrl(URL);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no default connection, so both null and not-connected count
        // as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad is paused while the screen is not in the foreground and resumed in onResume.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad view's resources after the activity itself is torn down.
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
    }

}
