/*
 * Shows saved Database records in a ListView row layout with eight text fields, a delete button
 * and a share button. The adapter keeps the same list it passes to ArrayAdapter, so removing an
 * entry here also changes what the base class sees. Deleting removes every stored row with that
 * member id through DatabaseHandler, then drops the entry from the list and calls
 * notifyDataSetChanged to redraw. Sharing formats all eight fields as plain text and opens the
 * system chooser.
 */
package com.norraren.epfbalancepassbook.RecyclerViewAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norraren.epfbalancepassbook.Bean.Database;
import com.norraren.epfbalancepassbook.R;

import java.util.ArrayList;

public class HistoryListAdapter extends ArrayAdapter<Database> {

ArrayList<Database> arrayList;

    Database beans;
    private Context context;

    /**
     * One DatabaseHandler per adapter, used only by the delete buttons.
     */
    DatabaseHandler db;


    public HistoryListAdapter(Context context, ArrayList<Database> value) {
        super(context, R.layout.list_history, value);

        this.arrayList = value;
        this.context = context;

        db = new DatabaseHandler(context);

    }

    @Override
    public int getCount() {
        // Counts the shared list directly, so a removal in the delete listener is reflected at
        // once.
        return arrayList.size();
    }

    @Override
    public Database getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row view is reused as is. Its text fields and listeners are always
        // overwritten below, so no content from an earlier row stays visible.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.list_history, null, true);
        }


        final Database database = getItem(position);





        TextView memberid = (TextView) convertView.findViewById(R.id.memberh);
        TextView name = (TextView) convertView.findViewById(R.id.nameh);
        TextView dob = (TextView) convertView.findViewById(R.id.dobh);
        TextView aadhar = (TextView) convertView.findViewById(R.id.aadharh);
        TextView bank = (TextView) convertView.findViewById(R.id.bankh);
        TextView pan = (TextView) convertView.findViewById(R.id.panh);
        TextView last = (TextView) convertView.findViewById(R.id.detailh);
        TextView balance = (TextView) convertView.findViewById(R.id.balanceh);
        Button deletedb = (Button)convertView.findViewById(R.id.deletedb);
        Button share = (Button)convertView.findViewById(R.id.share);


        memberid.setText(database.getMemberid());
        name.setText(database.getName());
        dob.setText(database.getDob());
        aadhar.setText(database.getAadhar());
        bank.setText(database.getBank());
        pan.setText(database.getPan());
        last.setText(database.getLast());
        balance.setText(database.getBalance());

        // The listener captures the position at bind time. notifyDataSetChanged makes the list
        // call getView again, so the remaining rows get listeners with their new positions.
        deletedb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database row is removed first, by member id, then the in-memory entry at the
                // same position. Both must be updated, or the record would reappear the next time
                // the list is loaded from the database.
                db.deleteRecord(arrayList.get(position).getMemberid());
                arrayList.remove(position);
                Toast.makeText(getContext(),"You Have Delete the Data!",Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Builds one text message with a label for each field, placed on separate lines
                // after the member id.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Memberid :- "+ database.getMemberid()+"\n name :-" + database.getName()+"\n dob. :- "+database.getDob()+"\n Aadhar. :-"+database.getAadhar()+"\n Bank :- "+database.getBank()+"\n Pan. :- "+database.getPan()+"\n Last Detail. :- "+database.getLast()+"\n Balance. :- "+database.getBalance());
                sendIntent.setType("text/plain");
                // createChooser lets the user pick the receiving app each time, instead of sending
                // straight to a remembered default.
                context.startActivity(Intent.createChooser(sendIntent, "Share Epf Details"));

            }
        });


        return convertView;
    }


}
