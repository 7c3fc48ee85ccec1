/*
 * Lists nine EPF claim and withdrawal PDF forms and downloads the one a user taps through the
 * system DownloadManager. getAllItemList fills rowListItems before the adapter is built, and the
 * click handler maps each row position to a source URL and a file name. The order of the rows and
 * the order of the switch cases must therefore stay in step. downloadPDF makes a folder in
 * external storage, queues the request with a notification and reports the result in a toast. A
 * banner ad is loaded in onCreate and follows the activity's pause, resume and destroy.
 */
package com.norraren.epfbalancepassbook;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norraren.epfbalancepassbook.Bean.DownloadForm;
import com.norraren.epfbalancepassbook.RecyclerViewAdapter.DownloadFormAdapter;
import com.norraren.epfbalancepassbook.RecyclerViewAdapter.RecyclerTouchListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadPfForam extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView rView;
    DownloadFormAdapter downloadFormAdapter;
    /**
     * Source URLs for the forms, each used by exactly one position in the click switch in
     * onCreate.
     */
    String url="http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form_CCF_aadhar.pdf",urlNonAadhar="http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form_CCF_nonaadhar.pdf"
            ,urlDeath="http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form_CCF_death.pdf",url10C="http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form10C.pdf"
            ,url10D="http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form10D.pdf",urlForm19="http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form19.pdf"
            ,urlUanForm="http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/UAN-Based_Form19.pdf",urlUanBased="http://www.epfindia.gov.in/site_docs/PDFs/Downloads_PDFs/UAN-Based_Form10C.pdf"
            ,urlForm6="http://www.epfindia.com/site_docs/PDFs/Downloads_PDFs/Form6A.pdf";
    /**
     * The rows the adapter shows; getAllItemList fills it before the adapter is created.
     */
    List<DownloadForm> rowListItems=new ArrayList<>();

    private AdView mAdMobAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_pf_foram);
        mAdMobAdView = (AdView) findViewById(R.id.adViewd);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMobAdView.loadAd(adRequest);
        toolbar= (Toolbar) findViewById(R.id.toolbars);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Download EPF Forms.");
        // Up navigation opens First_Activity directly and finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DownloadPfForam.this,First_Activity.class));
                finish();
            }
        });
        rView= (RecyclerView) findViewById(R.id.recycler_views);
        // The row count never changes after setup, so the list may skip relayout when adapter
        // contents change.
        rView.setHasFixedSize(true);
        rView.setLayoutManager(new LinearLayoutManager(this));
        // Must run before the adapter is built, so the adapter sees all nine rows from its first
        // bind.
        getAllItemList();
        downloadFormAdapter=new DownloadFormAdapter(this,rowListItems);
        rView.setAdapter(downloadFormAdapter);
        /**Download the chosen form on item click*/
        rView.addOnItemTouchListener(new RecyclerTouchListener(this,rView,new RecyclerTouchListener.ClickListener(){
            @Override
            public void onClick(View view, int position) {
                // Position picks the form, for example a tap on the fourth row (position 3) queues
                // the 10C URL as "Form 10C.pdf"; a position with no case does nothing.
                switch (position){
                    case 0:
                        downloadPDF(url,"Claim Form with Aadhar.pdf");
                        break;
                    case 1:
                        downloadPDF(urlNonAadhar,"Claim Form Non Aadhar.pdf");
                        break;
                    case 2:
                        downloadPDF(urlDeath,"Death Certificate Form.pdf");
                        break;
                    case 3:
                        downloadPDF(url10C,"Form 10C.pdf");
                        break;
                    case 4:
                        downloadPDF(url10D,"Form 10D.pdf");
                        break;
                    case 5:
                        downloadPDF(urlForm19,"Form 19.pdf");
                        break;
                    case 6:
                        downloadPDF(urlUanForm,"UAN-Based Form 19C.pdf");
                        break;
                    case 7:
                        downloadPDF(urlUanBased,"UAN-Based Form 10C.pdf");
                        break;
                    case 8:
                        downloadPDF(urlForm6,"Form 6.pdf");
                        break;


                }


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void getAllItemList(){
        // Builds the nine rows in display order; each call appends to rowListItems, so calling it
        // twice would show every form twice.
        List<DownloadForm> allItems=new ArrayList<>();
        allItems.add(new DownloadForm("Composite Claim form with Aadhar.",R.drawable.pdf));
        allItems.add(new DownloadForm("Composite Claim form Non Aadhar.",R.drawable.pdf));
        allItems.add(new DownloadForm("Composite Claim form Death Certificate",R.drawable.pdf));
        allItems.add(new DownloadForm("Form 10C.pdf",R.drawable.pdf));
        allItems.add(new DownloadForm("Form 10D.pdf",R.drawable.pdf));
        allItems.add(new DownloadForm("Form 19.pdf",R.drawable.pdf));
        allItems.add(new DownloadForm("UAN-Based Form 19.pdf",R.drawable.pdf));
        allItems.add(new DownloadForm("UAN-Based Form 10C.pdf",R.drawable.pdf));
        allItems.add(new DownloadForm("Form 6.pdf",R.drawable.pdf));
        // Copies the rows one by one into the list the adapter uses.
        for(int i=0;i<allItems.size();i++){
            DownloadForm downloadForm=allItems.get(i);
            rowListItems.add(downloadForm);
        }
    }

    /**
     * Queues u for download into an "EPF Form" folder at the root of external storage. The file
     * name is downloadTitle, which already ends in ".pdf".
     */
    public void downloadPDF(String u,String downloadTitle)
    {
         try {
             // Folder path under the external storage root, ending with a separator.
             String path = Environment.getExternalStorageDirectory() + File.separator +"EPF Form"+ File.separator;
             File direct = new File(path);
             if (!direct.exists()) {
                 // mkdir creates just this one level, directly under the storage root.
                 direct.mkdir();
             }
            String urlPdf = "file://" + path + "/"+downloadTitle;
            Uri Download_Uri = Uri.parse(u);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.setDestinationUri(Uri.parse(urlPdf));
            // The system shows a notification while the download is running.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
             DownloadManager downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
            // The system download service owns the transfer from here, so it carries on after this
            // screen closes; the returned id is not kept.
            downloadManager.enqueue(request);
            // This toast only confirms that the request was queued; the outcome of the download is
            // not watched here.
            Toast.makeText(DownloadPfForam.this, "Your Form is Downloading",
                        Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
             // Any exception while building or queuing the request ends here; it is logged and the
             // user sees a failure toast.
             Log.e("Error",e.getMessage());
            Toast.makeText(DownloadPfForam.this, "Download Failed",
                    Toast.LENGTH_SHORT).show();
            }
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
        if (mAdMobAdView != null) {
            // Resumes the ad once the activity is back in the foreground.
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
