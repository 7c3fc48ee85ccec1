/*
 * Shows a FAQ screen built from cards that expand and collapse. onCreate sets the layout, wires
 * the toolbar's back arrow to open First_Activity, then for each card looks up the card, its
 * answer TextView and its arrow ImageView. It attaches a click listener that toggles the answer's
 * visibility and turns the arrow by 180 degrees. The cards share no state, so each one's answer
 * and arrow change only through its own listener, and they may be set up in any order.
 */
package com.norraren.epfbalancepassbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * All view fields stay null until onCreate assigns them; the click listeners read them later
 * through the activity instance rather than through captured locals.
 */
public class FAQActivity extends AppCompatActivity {
    /**
     * Each card has a TextView holding the answer and an ImageView used as the expand arrow;
     * fields are grouped per card in the order card, text, image.
     */
    CardView memberApproach,uan,getUan;
    TextView memberApproachTV,uanTV,getUanTV;
    ImageView memberApproachimg,uanIV,getUanIV;

    /**
     * The three-letter misspelling in the card names is only in these CardView fields, while their
     * TextView and ImageView partners use the single-a spelling.
     */
    CardView whatAaadhaar,featuresAaadhaar,compulsoryAaadhaar;
    TextView whatAadhaarTV,featuresAadhaarTV,compulsoryAadhaarTV;
    ImageView whatAadhaarIV,featuresAadhaarIV,compulsoryAadhaarIV;

    CardView infoAaadhaar,validAaadhaar,registerAaadhaar,claimSubmit;
    TextView infoAadhaarTV,validAadhaarTV,registerAadhaarTV,claimSubmitTV;
    ImageView infoAadhaarIV,validAadhaarIV,registerAadhaarIV,claimSubmitIV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.activity_faq);
        //toolbar
        final Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbarfaq);
        // The title is cleared before the toolbar becomes the support action bar and set again
        // afterward, so the text that shows once setup is done is "faq".
        topToolBar.setTitle("");
        setSupportActionBar(topToolBar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        topToolBar.setTitle("faq");
        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the back arrow starts First_Activity with a new Intent rather than
                // calling finish() or onBackPressed(), so this activity is not closed by this
                // call.
                startActivity(new Intent(FAQActivity.this,First_Activity.class));
            }
        });

        // Each id must name a view of the cast type in activity_faq, or the cast throws; a missing
        // id gives null and the setOnClickListener call fails.
        whatAaadhaar = (CardView) findViewById(R.id.cv_what_aadhaar);
        whatAadhaarTV = (TextView) findViewById(R.id.tv_what_aadhaar);
        whatAadhaarIV = (ImageView) findViewById(R.id.iv_what_aadhaar);
        whatAaadhaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as collapsed: a text that is VISIBLE or INVISIBLE is hidden on
                // tap, and a hidden one becomes VISIBLE.
                if (whatAadhaarTV.getVisibility() == View.GONE) {
                    whatAadhaarTV.setVisibility(View.VISIBLE);
                }else {
                    whatAadhaarTV.setVisibility(View.GONE);
                }
                // The arrow is not set from the visibility. It gains 180 degrees on every tap,
                // giving 0, 180, 360 and so on, so it flips each time. It matches the text only if
                // the layout starts it in the pose that fits the text's first state.
                whatAadhaarIV.setRotation(whatAadhaarIV.getRotation() + 180);

            }
        });
        // Same toggle-and-rotate pattern as the card above, applied to the features card's own
        // three views.
        featuresAaadhaar = (CardView) findViewById(R.id.cv_features_aadhaar);
        featuresAadhaarTV = (TextView) findViewById(R.id.tv_features_aadhaar);
        featuresAadhaarIV = (ImageView) findViewById(R.id.iv_features_aadhaar);
        featuresAaadhaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (featuresAadhaarTV.getVisibility() == View.GONE) {
                    featuresAadhaarTV.setVisibility(View.VISIBLE);
                }else {
                    featuresAadhaarTV.setVisibility(View.GONE);
                }
                featuresAadhaarIV.setRotation(featuresAadhaarIV.getRotation() + 180);

            }
        });
        // Repeats the pattern for the compulsory card; its listener touches no other card's views.
        compulsoryAaadhaar = (CardView) findViewById(R.id.cv_compulsory_aadhaar);
        compulsoryAadhaarTV = (TextView) findViewById(R.id.tv_compulsory_aadhaar);
        compulsoryAadhaarIV = (ImageView) findViewById(R.id.iv_compulsory_aadhaar);
        compulsoryAaadhaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compulsoryAadhaarTV.getVisibility() == View.GONE) {
                    compulsoryAadhaarTV.setVisibility(View.VISIBLE);
                }else {
                    compulsoryAadhaarTV.setVisibility(View.GONE);
                }
                compulsoryAadhaarIV.setRotation(compulsoryAadhaarIV.getRotation() + 180);

            }
        });
        // Info card; identical toggle logic with its own text and arrow.
        infoAaadhaar = (CardView) findViewById(R.id.cv_info_aadhaar);
        infoAadhaarTV = (TextView) findViewById(R.id.tv_info_aadhaar);
        infoAadhaarIV = (ImageView) findViewById(R.id.iv_info_aadhaar);
        infoAaadhaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoAadhaarTV.getVisibility() == View.GONE) {
                    infoAadhaarTV.setVisibility(View.VISIBLE);
                }else {
                    infoAadhaarTV.setVisibility(View.GONE);
                }
                infoAadhaarIV.setRotation(infoAadhaarIV.getRotation() + 180);

            }
        });
        // Valid card; identical toggle logic with its own text and arrow.
        validAaadhaar = (CardView) findViewById(R.id.cv_valid_aadhaar);
        validAadhaarTV = (TextView) findViewById(R.id.tv_valid_aadhaar);
        validAadhaarIV = (ImageView) findViewById(R.id.iv_valid_aadhaar);
        validAaadhaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validAadhaarTV.getVisibility() == View.GONE) {
                    validAadhaarTV.setVisibility(View.VISIBLE);
                }else {
                    validAadhaarTV.setVisibility(View.GONE);
                }
                validAadhaarIV.setRotation(validAadhaarIV.getRotation() + 180);

            }
        });
        registerAaadhaar = (CardView) findViewById(R.id.cv_register_aadhaar);
        registerAadhaarTV = (TextView) findViewById(R.id.tv_register_aadhaar);
        registerAadhaarIV = (ImageView) findViewById(R.id.iv_register_aadhaar);
        // Register card; tapping it shows or hides only its answer text and turns only its arrow.
        registerAaadhaar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerAadhaarTV.getVisibility() == View.GONE) {
                    registerAadhaarTV.setVisibility(View.VISIBLE);
                }else {
                    registerAadhaarTV.setVisibility(View.GONE);
                }
                registerAadhaarIV.setRotation(registerAadhaarIV.getRotation() + 180);

            }
        });
        // The claim-submit card follows the same rule, though its names carry no aadhaar suffix.
        claimSubmit = (CardView) findViewById(R.id.cv_claim_submit);
        claimSubmitTV = (TextView) findViewById(R.id.tv_claim_submit);
        claimSubmitIV = (ImageView) findViewById(R.id.iv_claim_submit);
        claimSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (claimSubmitTV.getVisibility() == View.GONE) {
                    claimSubmitTV.setVisibility(View.VISIBLE);
                }else {
                    claimSubmitTV.setVisibility(View.GONE);
                }
                claimSubmitIV.setRotation(claimSubmitIV.getRotation() + 180);

            }
        });

        memberApproach = (CardView) findViewById(R.id.cv_member_approach);
        // The text and image ids here use the shortened mem_approach form, unlike the card id
        // cv_member_approach, so all three names must stay matched to activity_faq.
        memberApproachTV = (TextView) findViewById(R.id.tv_mem_approach);
        memberApproachimg = (ImageView) findViewById(R.id.iv_mem_approach);
        memberApproach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberApproachTV.getVisibility() == View.GONE) {
                    memberApproachTV.setVisibility(View.VISIBLE);
                }else {
                    memberApproachTV.setVisibility(View.GONE);
                }
                // The arrow for this card is held in memberApproachimg rather than a field ending
                // in IV.
                memberApproachimg.setRotation(memberApproachimg.getRotation() + 180);

            }
        });

        // UAN card; the same visibility toggle and 180-degree arrow turn.
        uan = (CardView) findViewById(R.id.cv_uan);
        uanTV = (TextView) findViewById(R.id.tv_uan);
        uanIV = (ImageView) findViewById(R.id.iv_uan);
        uan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uanTV.getVisibility() == View.GONE) {
                    uanTV.setVisibility(View.VISIBLE);
                }else {
                    uanTV.setVisibility(View.GONE);
                }
                uanIV.setRotation(uanIV.getRotation() + 180);

            }
        });

        // Last card. Its ids use getuan without an underscore, and its listener completes the set
        // of independent expand/collapse handlers.
        getUan = (CardView) findViewById(R.id.cv_getuan);
        getUanTV = (TextView) findViewById(R.id.tv_getuan);
        getUanIV = (ImageView) findViewById(R.id.iv_getuan);
        getUan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUanTV.getVisibility() == View.GONE) {
                    getUanTV.setVisibility(View.VISIBLE);
                }else {
                    getUanTV.setVisibility(View.GONE);
                }
                getUanIV.setRotation(getUanIV.getRotation() + 180);

            }
        });
    }
}
