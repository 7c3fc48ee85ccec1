package com.norraren.epfbalancepassbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import org.robolectric.Robolectric;

/** Drives the app as a user does: starts it, taps rows and the Up arrow. */
abstract class AppTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at an adapter position of a laid-out RecyclerView. */
    static void tapRow(RecyclerView list, int position) {
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Starts the app, taps the home screen's menu row at position and opens the screen it starts. */
    static <T extends Activity> T openFromHome(int position, Class<T> screen) {
        First_Activity home = Robolectric.setupActivity(First_Activity.class);
        tapRow((RecyclerView) home.findViewById(R.id.recycler_view), position);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Clicks the toolbar's Up arrow and returns the activity it starts. */
    static String clickUp(Activity screen, int toolbarId) {
        Toolbar toolbar = (Toolbar) screen.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
