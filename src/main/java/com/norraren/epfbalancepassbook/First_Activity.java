/*
 * Builds the home menu and opens a screen for each menu row. getSections makes two titled groups
 * of items, and SectionAdapter flattens them into header and item rows. RecyclerTouchListener
 * reports each tap by adapter position, and onClick maps that position to the activity it starts.
 * The mapping uses position numbers, not the items themselves. So adding, removing or reordering
 * items in getSections shifts the positions, and the switch must be changed to match.
 */
package com.norraren.epfbalancepassbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.norraren.epfbalancepassbook.Bean.ItemObject;
import com.norraren.epfbalancepassbook.RecyclerViewAdapter.RecyclerTouchListener;
import com.norraren.epfbalancepassbook.rec.ada.SectionAdapter;
import com.norraren.epfbalancepassbook.rec.ada.SectionHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen: a sectioned menu whose items start the app's screens.
 */
public class First_Activity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView rView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        rView = (RecyclerView) findViewById(R.id.recycler_view);
        // A vertical LinearLayoutManager lays rows out in adapter order, so the flattened position
        // of a row is also its place from the top of the list.
        rView.setLayoutManager(new LinearLayoutManager(this));
        rView.setAdapter(new SectionAdapter(getSections()));
        // The listener sits on the whole RecyclerView, so taps on header rows reach onClick as
        // well as taps on item rows.
        rView.addOnItemTouchListener(new RecyclerTouchListener(this, rView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions count the header rows too: 0 and 3 are headers and start nothing. Each
                // case must match the row order in getSections.
                switch (position) {
                    // By the order in getSections, position 1 is Claim Status, 2 is Download EPF
                    // Forms, 4 is EMI Calculator, 5 is FAQ and 6 is Saved EPF Details.
                    case 1:
                        startActivity(new Intent(First_Activity.this, Activate_Uan_WebView.class));
                        break;
                    case 2:
                        startActivity(new Intent(First_Activity.this, DownloadPfForam.class));
                        break;
                    case 4:
                        startActivity(new Intent(First_Activity.this, Emi_Activity_Main.class));
                        break;
                    case 5:
                        startActivity(new Intent(First_Activity.this, FAQActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(First_Activity.this, HistoryActivity.class));
                        break;
                }
            }

            // Long presses are delivered here but start nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * Rows follow this order. The first header takes position 0 and its two items take 1 and 2.
     * The second header takes 3 and its three items take 4, 5 and 6, which gives seven rows in
     * all.
     */
    private List<SectionHeader> getSections() {
        List<SectionHeader> sections = new ArrayList<>();
        sections.add(new SectionHeader(Arrays.asList(
                new ItemObject("Claim Status", R.drawable.claim),
                new ItemObject("Download EPF Forms", R.drawable.pdf)), "EPF Services"));
        sections.add(new SectionHeader(Arrays.asList(
                new ItemObject("EMI Calculator", R.drawable.emi),
                new ItemObject("FAQ", R.drawable.faq),
                new ItemObject("Saved EPF Details", R.drawable.saved)), "Tools"));
        return sections;
    }
}
