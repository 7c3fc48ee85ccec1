/*
 * Computes a loan EMI from the principal, the annual interest rate and a tenure that the radio
 * buttons read as years or months. It shows the monthly instalment and the total interest, each to
 * two decimal places. Both values are then turned into percentages of the principal and shown on
 * two circular progress bars. Background threads set each bar and post the view updates through a
 * Handler made on the main thread. Reset clears the inputs, the outputs and both bars. A banner ad
 * is loaded on create and follows the activity lifecycle.
 */
package com.norraren.epfbalancepassbook;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;
import java.text.ParsePosition;

public class Emi_Activity_Main extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    ProgressBar progressBar,progressBar1;
    /**
     * Target for the interest bar: total interest as a whole-number percentage of the principal;
     * progressMax1 below holds the same for the EMI.
     */
    private int progressMax = 0;
    /**
     * Created with the activity on the main thread, so the runnables posted to it may touch views.
     */
    private Handler handler = new Handler();
    Button emiCalcBtn,btn_statistics,btn_reset;
    /**
     * rate holds the monthly interest as a fraction, set in the calculate handler.
     */
    float rate, p,i;
    RadioButton yearly,monthly;
    double amount;
    TextView textView,textView1,textView2;
    /**
     * Tenure in months, used as the exponent in the EMI formula.
     */
    int months;
    private int progressMax1 = 0;
    private AdView mAdMobAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi___main);
        MobileAds.initialize(this, getString(R.string.Banner_Id));
        mAdMobAdView = (AdView) findViewById(R.id.adViewt);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMobAdView.loadAd(adRequest);
        textView2=(TextView) findViewById(R.id.textViewemi);

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbaremi);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Resources res = getResources();
        // Each bar gets its own drawable: progress for the first and progress1 for the second.
        Drawable drawable = res.getDrawable(R.drawable.progress);

        progressBar = (ProgressBar)findViewById(R.id.circularProgressBar);
        progressBar.setProgress(0);   // Main Progress
        progressBar.setSecondaryProgress(100); // Secondary Progress
        progressBar.setMax(100); // Maximum Progress
        progressBar.setProgressDrawable(drawable);

        textView= (TextView) findViewById(R.id.textView1);
        textView.setText("0%");
        Drawable drawable1 = res.getDrawable(R.drawable.progress1);

        progressBar1 = (ProgressBar)findViewById(R.id.circularProgressBar1);
        progressBar1.setProgress(0);   // Main Progress
        progressBar1.setSecondaryProgress(100); // Secondary Progress
        progressBar1.setMax(100); // Maximum Progress
        progressBar1.setProgressDrawable(drawable1);

        textView1= (TextView) findViewById(R.id.textView2);
        textView1.setText("0%");

        // Declared final so the click listeners below can capture them.
        final EditText P = (EditText) findViewById(R.id.principal);
        final EditText I = (EditText) findViewById(R.id.interest);
        final EditText Y = (EditText) findViewById(R.id.tenure);
        final TextView TI = (TextView) findViewById(R.id.total_interest);
        final TextView result = (TextView) findViewById(R.id.emi);

        emiCalcBtn = (Button) findViewById(R.id.button);
        btn_reset = (Button) findViewById(R.id.button2);

        yearly = (RadioButton) findViewById(R.id.radioButton);
        monthly = (RadioButton) findViewById(R.id.radioButton2);

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                P.setText("");
                I.setText("");
                Y.setText("");
                TI.setText("");
                result.setText("");
                // Only progressMax is zeroed here; progressMax1 is set again on the next
                // calculation before any thread reads it.
                progressMax=0;
                progressBar.setProgress(progressMax);
                textView.setText(progressMax + "%");
                progressBar1.setProgress(progressMax);
                textView1.setText(progressMax + "%");


            }
        });

        emiCalcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st1=P.getText().toString();
                String st2=I.getText().toString();
                String st3=Y.getText().toString();
                InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard first so the results and any field error are visible.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
                // Fields are checked in order; only the first empty one gets an error and focus,
                // and nothing is calculated.
                if (TextUtils.isEmpty(st1)) {
                    P.setError("Enter Prncipal Amount");
                    P.requestFocus();
                }
                else if (TextUtils.isEmpty(st2)) {
                    I.setError("Enter Interest Rate");
                    I.requestFocus();

                }
                else if (TextUtils.isEmpty(st3)) {
                    Y.setError("Enter Years");
                    Y.requestFocus();
                }
                else{
                    // parseFloat and parseInt throw NumberFormatException on text they cannot
                    // read, and nothing in this handler catches it.
                    float p = Float.parseFloat(st1);
                    float i = Float.parseFloat(st2);
                    int y = Integer.parseInt(st3);
                    // Annual percent to a monthly fraction, for example 12 becomes 12/12/100 =
                    // 0.01.
                    rate = i / 12 / 100;
                    // If neither radio button is checked, months keeps its earlier value, 0 on the
                    // first use.
                    if (yearly.isChecked()) {
                        months = y * 12;
                    } else if (monthly.isChecked()) {
                        months = y;

                    }

                    // Standard amortised instalment r·P·(1+r)^n/((1+r)^n−1). For example P=100000,
                    // r=0.01, n=12 gives (1.01)^12 ≈ 1.126825 and an EMI of about 8884.88. A rate
                    // of 0 makes the formula 0/0, which is NaN.
                    amount = rate * p * (Math.pow(1 + rate, months)) / ((Math.pow(1 + rate, months) - 1));
                    // Total paid over the term; minus the principal it gives the interest, about
                    // 106618.55 − 100000 = 6618.55 in that example.
                    float TA = (float) amount * months;
                    float ti = TA - p;
                    // "##.##" prints at most two decimals, with no grouping and no trailing zeros,
                    // so 8884.8789 is shown as 8884.88.
                    result.setText("" + new DecimalFormat("##.##").format(amount));
                    TI.setText("" + new DecimalFormat("##.##").format(ti));
                    // Both targets restart from zero so each calculation replaces the last one
                    // rather than adding to it.
                    progressMax=0;
                    progressMax1=0;
                    // Interest as a percentage of the principal
                    String sc=TI.getText().toString();
                    // The percent is parsed back from the displayed text with the format that
                    // wrote it, so it uses the two-decimal value in the locale's own notation.
                    // intValue then truncates it, for example 6618.6/100000·100 = 6.6 becomes 6.
                    Double doubleVal=new DecimalFormat("##.##").parse(sc, new ParsePosition(0)).doubleValue();
                    // Uses the parsed principal p from this handler.
                    Double dv=(doubleVal/p)*100;
                    int i_sc=dv.intValue();
                    progressMax=progressMax+i_sc;

                    // EMI as a percentage of the principal
                    String sc1=result.getText().toString();
                    Double doubleVal1=new DecimalFormat("##.##").parse(sc1, new ParsePosition(0)).doubleValue();
                    // EMI share of the principal, for example 8884.88/100000·100 = 8.88, which
                    // intValue truncates to 8.
                    Double dv1=(doubleVal1/p)*100;
                    int i_sc1=dv1.intValue();
                    progressMax1=progressMax1+i_sc1;
                    // This branch sets months again to the value it already has. Both branches
                    // start the same pair of animations, so if neither radio button is checked the
                    // text results still appear but the bars keep their old values.
                    if (yearly.isChecked()){
                        months = y * 12;

                        // Each loop body runs once, even for a target of 0, as progress starts
                        // below it: it jumps straight to the target value, waits 8 ms, then posts
                        // the update, because views may only be touched on the main thread.
                        // ProgressBar clamps values above its max of 100, while the label still
                        // shows the full number.
                        new Thread(new Runnable() {
                            int progress=-1;
                            @Override
                            public void run() {
                                // progressMax1 is the EMI percentage, so this thread drives the
                                // first bar and its label.
                                while (progress<progressMax1) {

                                    progress= progressMax1;
                                    try {
                                        Thread.sleep(8);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    handler.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            // Reads the field when the posted runnable runs, and
                                            // by then the loop has set it to the target.
                                            progressBar.setProgress(progress);
                                            textView.setText(progress   + "%");


                                        }
                                    });
                                }
                            }
                        }).start();

                        new Thread(new Runnable() {
                            int progress1=-1;
                            @Override
                            public void run() {
                                // progressMax is the interest percentage, shown on the second bar
                                // and its label.
                                while (progress1<progressMax) {

                                    progress1= progressMax;
                                    try {
                                        Thread.sleep(8);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    handler.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            progressBar1.setProgress(progress1);
                                            textView1.setText(progress1   + "%");


                                        }
                                    });
                                }
                            }
                        }).start();

                    }
                    else if(monthly.isChecked()){
                        months = y;
                        // The same two animations as in the yearly branch; only the months value
                        // differs.
                        new Thread(new Runnable() {
                            int progress=-1;
                            @Override
                            public void run() {
                                while (progress<progressMax1) {

                                    progress= progressMax1;
                                    try {
                                        Thread.sleep(8);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    handler.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            progressBar.setProgress(progress);
                                            textView.setText(progress   + "%");


                                        }
                                    });
                                }
                            }
                        }).start();

                        new Thread(new Runnable() {
                            int progress1=-1;
                            @Override
                            public void run() {
                                while (progress1<progressMax) {

                                    progress1= progressMax;
                                    try {
                                        Thread.sleep(8);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    handler.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            progressBar1.setProgress(progress1);
                                            textView1.setText(progress1   + "%");


                                        }
                                    });
                                }
                            }
                        }).start();

                    }

                }


            }
        });
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass runs onPause, and in onDestroy it is destroyed
        // before the superclass runs.
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the ad after the activity is back in the foreground.
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
        super.onDestroy();
    }
}
