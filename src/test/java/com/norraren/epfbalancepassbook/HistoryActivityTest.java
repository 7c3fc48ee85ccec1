/*
 * Exercises the saved-details screen from start to finish: saving rows, saving a member id a
 * second time, deleting a row and sharing one. save fills the eight fields from a comma-separated
 * string and presses Save. rows reads each list row back into the same comma-separated form, so
 * expected rows compare as plain strings. Each step depends on the stored state left by the step
 * before it.
 */
package com.norraren.epfbalancepassbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norraren.epfbalancepassbook.Bean.Database;
import com.norraren.epfbalancepassbook.RecyclerViewAdapter.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The h1600dp qualifier gives a screen tall enough for every row to be laid out, which rows needs
 * when it compares getCount with getChildCount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HistoryActivityTest extends AppTest {

    /**
     * FIELDS and VALUES are parallel arrays. Index i pairs an input field with the list text
     * showing the same value, from member id through to balance.
     */
    private static final int[] FIELDS = {R.id.member_id, R.id.name, R.id.dob, R.id.aadhar, R.id.bank, R.id.pan,
            R.id.last_detail, R.id.balance};
    private static final int[] VALUES = {R.id.memberh, R.id.nameh, R.id.dobh, R.id.aadharh, R.id.bankh, R.id.panh,
            R.id.detailh, R.id.balanceh};

    @Test
    public void saveResaveDeleteAndShare() {
        HistoryActivity screen = openFromHome(6, HistoryActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.list_history);
        save(screen, "101,Asha,01-01-1990,1111,SBI,PAN1,May,5000");
        save(screen, "202,Ravi,02-02-1991,2222,HDFC,PAN2,June,7000");
        assertEquals(Arrays.asList("101,Asha,01-01-1990,1111,SBI,PAN1,May,5000",
                "202,Ravi,02-02-1991,2222,HDFC,PAN2,June,7000"), rows(list));

        // Saving member id 101 again replaces its earlier row instead of adding a third, and the
        // new row comes last.
        save(screen, "101,Asha,01-01-1990,1111,SBI,PAN1,July,9000");
        assertEquals(Arrays.asList("202,Ravi,02-02-1991,2222,HDFC,PAN2,June,7000",
                "101,Asha,01-01-1990,1111,SBI,PAN1,July,9000"), rows(list));

        // Row 0 now belongs to member 202, so its delete button removes that member.
        list.getChildAt(0).findViewById(R.id.deletedb).performClick();
        idle();
        assertEquals(Arrays.asList("101,Asha,01-01-1990,1111,SBI,PAN1,July,9000"), rows(list));
        // A fresh DatabaseHandler reads the table itself, which confirms the delete reached
        // storage and not only the list.
        List<Database> stored = new DatabaseHandler(screen).getAllData();
        assertEquals(1, stored.size());
        assertEquals("101", stored.get(0).getMemberid());

        // Share opens a chooser, and the intent inside it carries the row's fields as one block of
        // text.
        list.getChildAt(0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Epf Details", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Memberid :- 101\n name :-Asha\n dob. :- 01-01-1990\n Aadhar. :-1111\n Bank :- SBI\n Pan. :- PAN1"
                + "\n Last Detail. :- July\n Balance. :- 9000", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void save(HistoryActivity screen, String values) {
        // Values are split on commas, so a test value cannot contain a comma and each string must
        // have exactly eight parts.
        String[] value = values.split(",");
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(value[i]);
        }
        screen.findViewById(R.id.save).performClick();
        idle();
    }

    private static List<String> rows(ListView list) {
        // Fails if any row is off screen, because only laid-out children can be read.
        assertEquals(list.getCount(), list.getChildCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int id : VALUES) {
                // A comma goes before every value except the first, giving strings such as
                // 101,Asha,01-01-1990,1111,SBI,PAN1,May,5000.
                text.append(text.length() == 0 ? "" : ",").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
