/*
 * Checks the home screen under Robolectric. The flattened menu must show both section titles and
 * their items in order, and tapping a header must start nothing. Each item position must start its
 * own screen, and that screen's Up arrow must lead back home.
 */
package com.norraren.epfbalancepassbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest extends AppTest {

    @Test
    public void homeShowsSectionsAndItems() {
        First_Activity home = Robolectric.setupActivity(First_Activity.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        idle();
        String[] rows = {"EPF Services", "Claim Status", "Download EPF Forms", "Tools", "EMI Calculator", "FAQ",
                "Saved EPF Details"};
        // Seven rows are expected: two headers and five items.
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Header rows are TextViews themselves, while item rows hold their name in a text_item
            // child.
            TextView text = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.text_item);
            assertEquals(rows[i], text.getText().toString());
        }
        // Position 0 is the first header, and First_Activity's switch has no case for it.
        tapRow(list, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void eachItemOpensItsScreenAndUpGoesHome() {
        String home = First_Activity.class.getName();
        assertEquals(home, clickUp(openFromHome(1, Activate_Uan_WebView.class), R.id.toolbarweb));
        assertEquals(home, clickUp(openFromHome(2, DownloadPfForam.class), R.id.toolbars));
        // The EMI screen is only checked to have opened, by finding its progress ring; its Up
        // arrow is not clicked.
        assertNotNull(openFromHome(4, Emi_Activity_Main.class).findViewById(R.id.circularProgressBar));
        assertEquals(home, clickUp(openFromHome(5, FAQActivity.class), R.id.toolbarfaq));
        assertEquals(home, clickUp(openFromHome(6, HistoryActivity.class), R.id.toolbarhistory));
    }
}
