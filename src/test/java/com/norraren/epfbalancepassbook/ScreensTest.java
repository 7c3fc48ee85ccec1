/*
 * Opens each of the other menu screens from home and checks what a user sees there. This covers
 * the claim-status web page and its progress dialog, the offline warning, the forms list and the
 * downloads it queues, the EMI calculator's results and reset, and the FAQ cards. Tapping and
 * navigation come from AppTest, while assertDownload, calculate and assertResult wrap steps
 * repeated inside a single test. Robolectric shadows expose state the screens do not show
 * themselves, such as the last loaded URL, the latest dialog and queued download requests.
 */
package com.norraren.epfbalancepassbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {

    @Test
    public void claimStatusLoadsThePageAndHidesItsImages() {
        Activate_Uan_WebView screen = openFromHome(1, Activate_Uan_WebView.class);
        assertEquals("Claim Status of EPF", ((Toolbar) screen.findViewById(R.id.toolbarweb)).getTitle());
        WebView webView = (WebView) screen.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        // The page is requested as soon as the screen is set up, before any page has finished
        // loading.
        assertEquals("https://passbook.epfindia.gov.in/MemClaimStatusUAN/memberUAN", web.getLastLoadedUrl());
        // A progress dialog is expected to be showing while the page loads.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Wait....Connecting to Server", shadowOf(dialog).getMessage());

        // The page-finished callback is called by hand, because nothing is fetched in a test. The
        // screen must then close the dialog and load a javascript: URL into the same WebView.
        web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
        assertFalse(dialog.isShowing());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
    }

    @Test
    public void claimStatusOfflineOnlyWarns() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen is expected to show a toast and skip both the dialog
        // and the page load.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activate_Uan_WebView screen = openFromHome(1, Activate_Uan_WebView.class);
        assertEquals("please check Networ!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void tappingAFormRowDownloadsThatForm() {
        DownloadPfForam screen = openFromHome(2, DownloadPfForam.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_views);
        String[] titles = {"Composite Claim form with Aadhar.", "Composite Claim form Non Aadhar.",
                "Composite Claim form Death Certificate", "Form 10C.pdf", "Form 10D.pdf", "Form 19.pdf",
                "UAN-Based Form 19.pdf", "UAN-Based Form 10C.pdf", "Form 6.pdf"};
        // Nine form rows are expected, each with its title and the same pdf icon.
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // Row i is scrolled into view first, because findViewHolderForAdapterPosition returns
            // null for rows that are not laid out.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.text_items)).getText().toString());
            ImageView image = (ImageView) row.findViewById(R.id.image_items);
            // The drawable is checked by the resource it was created from, since two Drawable
            // objects are not compared by value.
            assertEquals(R.drawable.pdf, shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        list.scrollToPosition(0);
        // The saved file name can differ from the row title. Row 0, titled Composite Claim form
        // with Aadhar., saves as Claim Form with Aadhar.pdf.
        assertDownload(list, 0, "http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form_CCF_aadhar.pdf",
                "Claim Form with Aadhar.pdf");
        list.scrollToPosition(8);
        assertDownload(list, 8, "http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form6A.pdf", "Form 6.pdf");

        // A download the system refuses, e.g. for lack of storage permission, shows a failure.
        DownloadManager refusing = new DownloadManager(screen) {
            @Override
            public long enqueue(Request request) {
                throw new SecurityException("No permission to write to external storage");
            }
        };
        ((ShadowContextImpl) Shadow.extract(screen.getBaseContext())).setSystemService(Context.DOWNLOAD_SERVICE,
                refusing);
        // The refusing manager is installed on this screen's base context, so the screen's next
        // lookup of the download service gets it. Tapping row 8 then meets the SecurityException
        // and must show a failure toast instead of crashing.
        tapRow(list, 8);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
    }

    private void assertDownload(RecyclerView list, int position, String url, String file) {
        tapRow(list, position);
        DownloadManager manager = (DownloadManager) list.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow keeps every request queued so far, so the last one, at count minus one,
        // belongs to this tap.
        DownloadManager.Request request = shadowOf(manager).getRequest(shadowOf(manager).getRequestCount() - 1);
        assertEquals(url, shadowOf(request).getUri().toString());
        // The download must land in an EPF Form folder under external storage, under the given
        // file name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "EPF Form/" + file),
                new File(shadowOf(request).getDestination().getPath()));
        assertEquals("Your Form is Downloading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emiCalculatorYearlyMonthlyResetAndMissingPrincipal() throws Exception {
        Emi_Activity_Main screen = openFromHome(4, Emi_Activity_Main.class);
        RadioButton yearly = (RadioButton) screen.findViewById(R.id.radioButton);
        RadioButton monthly = (RadioButton) screen.findViewById(R.id.radioButton2);
        // Yearly is the tenure unit selected when the screen opens.
        assertTrue(yearly.isChecked());

        // Principal 100000 at rate 12 for 1 year. The same figures are expected later for 12
        // monthly periods, so a yearly tenure must be converted to twelve months.
        calculate(screen, "100000", "12", "1");
        assertResult(screen, "8884.89", "6618.64", 8, 6);

        // button2 resets the screen: both results, both rings and the principal field return to
        // empty or zero.
        screen.findViewById(R.id.button2).performClick();
        assertResult(screen, "", "", 0, 0);
        assertEquals("", ((EditText) screen.findViewById(R.id.principal)).getText().toString());

        // Choosing monthly unchecks yearly, so the two buttons behave as one radio group.
        monthly.performClick();
        assertFalse(yearly.isChecked());
        calculate(screen, "100000", "12", "12");
        assertResult(screen, "8884.89", "6618.64", 8, 6);

        screen.findViewById(R.id.button2).performClick();
        // An empty principal puts an error on its field and leaves every result empty and each
        // ring at zero.
        calculate(screen, "", "12", "12");
        assertEquals("Enter Prncipal Amount", ((EditText) screen.findViewById(R.id.principal)).getError());
        assertResult(screen, "", "", 0, 0);

        // Where the decimal separator is a comma, the results show it and the rings still follow.
        Locale locale = Locale.getDefault();
        // The default locale controls the decimal separator the screen uses. The finally block
        // puts the old locale back so later tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            calculate(screen, "100000", "12", "12");
            assertResult(screen, "8884,89", "6618,64", 8, 6);
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static void calculate(Emi_Activity_Main screen, String principal, String rate, String tenure)
            throws InterruptedException {
        int[] ids = {R.id.principal, R.id.interest, R.id.tenure};
        String[] values = {principal, rate, tenure};
        for (int i = 0; i < ids.length; i++) {
            EditText field = (EditText) screen.findViewById(ids[i]);
            field.requestFocus();
            // Robolectric's activity reports as focused only the view that the test names.
            shadowOf(screen).setCurrentFocus(field);
            field.setText(values[i]);
        }
        screen.findViewById(R.id.button).performClick();
        // The rings are set from worker threads through the main looper.
        Thread.sleep(300);
        // The sleep gives the worker threads time to post their updates, and idle then runs those
        // posted tasks on the main looper.
        idle();
    }

    private static void assertResult(Emi_Activity_Main screen, String emi, String interest, int emiPercent,
                                     int interestPercent) {
        assertEquals(emi, ((TextView) screen.findViewById(R.id.emi)).getText().toString());
        assertEquals(interest, ((TextView) screen.findViewById(R.id.total_interest)).getText().toString());
        // Each ring's progress must match its percent label, for example 8 and 8%.
        assertEquals(emiPercent, ((ProgressBar) screen.findViewById(R.id.circularProgressBar)).getProgress());
        assertEquals(emiPercent + "%", ((TextView) screen.findViewById(R.id.textView1)).getText().toString());
        assertEquals(interestPercent, ((ProgressBar) screen.findViewById(R.id.circularProgressBar1)).getProgress());
        assertEquals(interestPercent + "%", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void faqCardTogglesOnlyItsOwnAnswer() {
        FAQActivity screen = openFromHome(5, FAQActivity.class);
        // Ten cards are counted by walking the whole view tree under the content view.
        assertEquals(10, countCards(screen.findViewById(android.R.id.content)));
        View answer = screen.findViewById(R.id.tv_uan), arrow = screen.findViewById(R.id.iv_uan);
        assertEquals(View.GONE, answer.getVisibility());

        // A tap shows only this card's answer and turns its arrow by 180 degrees, while the next
        // card's answer and arrow stay as they were.
        screen.findViewById(R.id.cv_uan).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(180f, arrow.getRotation(), 0);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_getuan).getVisibility());
        assertEquals(0f, screen.findViewById(R.id.iv_getuan).getRotation(), 0);

        // A second tap hides the answer and turns the arrow a further 180 degrees to 360, not back
        // to 0, so the rotation keeps adding up with every tap.
        screen.findViewById(R.id.cv_uan).performClick();
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(360f, arrow.getRotation(), 0);
    }

    private static int countCards(View view) {
        // The walk continues into every ViewGroup, CardViews included, so a card nested inside
        // another card would also be counted.
        int count = view instanceof CardView ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countCards(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
