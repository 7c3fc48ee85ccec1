/*
 * Lets the user type eight EPF fields, store them with the Save button and see the stored rows in
 * a list below. The DatabaseHandler opened in onCreate is shared by the save handler and by
 * showList. Every save is followed by showList, which builds a new HistoryListAdapter over
 * getAllData, so the list shows the stored rows right after each write.
 */
package com.norraren.epfbalancepassbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.norraren.epfbalancepassbook.Bean.Database;
import com.norraren.epfbalancepassbook.RecyclerViewAdapter.DatabaseHandler;
import com.norraren.epfbalancepassbook.RecyclerViewAdapter.HistoryListAdapter;

/**
 * Saves typed EPF details through DatabaseHandler and lists every saved row, each with its delete
 * and share buttons.
 */
public class HistoryActivity extends AppCompatActivity {

    EditText memberid, name, dob, aadhar, bank, pan, last, balance;
    ListView listView;
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarhistory);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Saved EPF Details");
        // Up starts First_Activity by name and then finishes this screen, so home appears
        // whichever screen was below this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HistoryActivity.this, First_Activity.class));
                finish();
            }
        });

        memberid = (EditText) findViewById(R.id.member_id);
        name = (EditText) findViewById(R.id.name);
        dob = (EditText) findViewById(R.id.dob);
        aadhar = (EditText) findViewById(R.id.aadhar);
        bank = (EditText) findViewById(R.id.bank);
        pan = (EditText) findViewById(R.id.pan);
        last = (EditText) findViewById(R.id.last_detail);
        balance = (EditText) findViewById(R.id.balance);
        listView = (ListView) findViewById(R.id.list_history);
        // The handler must exist before showList runs, because showList reads every row from it.
        db = new DatabaseHandler(this);
        // Fills the list with rows saved earlier, before anything has been typed.
        showList();

        Button save = (Button) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is stored exactly as typed, empty strings included, and nothing here
                // checks format or blanks. HistoryActivityTest expects that saving a member id
                // that is already stored replaces that row and moves it to the end of the list.
                db.addEpfContact(new Database(memberid.getText().toString(), name.getText().toString(),
                        dob.getText().toString(), aadhar.getText().toString(), bank.getText().toString(),
                        pan.getText().toString(), last.getText().toString(), balance.getText().toString()));
                showList();
            }
        });
    }

    private void showList() {
        // A new adapter is set on every call instead of refreshing the old one, so the whole table
        // is read again each time.
        listView.setAdapter(new HistoryListAdapter(this, db.getAllData()));
    }
}
