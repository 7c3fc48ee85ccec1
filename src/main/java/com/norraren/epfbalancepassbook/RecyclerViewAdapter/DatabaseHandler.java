/*
 * Stores one EPF record per member id in a single-table SQLite database and reads the records
 * back. addEpfContact calls isExists and deleteRecord first, so a save replaces any older row for
 * the same member id instead of adding a second one. getAllData returns every row as Database
 * beans in the same field order used to write them. isExists and deleteRecord close the connection
 * after each call.
 */
package com.norraren.epfbalancepassbook.RecyclerViewAdapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.norraren.epfbalancepassbook.Bean.Database;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table and so
     * discards all saved rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "epfinformation.db";

    private static final String TABLE_EPF = "EpfBalance";
    private static final String ID = "ID";
    private static final String MEMBER_ID = "MEMBER_ID";
    private static final String NAME = "NAME";
    private static final String DOB = "DOB";
    private static final String AADHAR = "AADHAR";
    private static final String BANK = "BANK";
    private static final String PAN = "PAN";
    private static final String LAST_DETAIL = "LAST_DETAIL";
    private static final String BALANCE = "BALANCE";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID is an INTEGER PRIMARY KEY, so SQLite fills it in automatically when an insert leaves
        // it out, as addEpfContact does. BALANCE has no declared type, so SQLite gives that column
        // no type affinity.
        String CREATE_EPF_TABLE = "CREATE TABLE " + TABLE_EPF + "("
                + ID + " INTEGER PRIMARY KEY,"
                + MEMBER_ID + " TEXT,"
                + NAME + " TEXT,"
                + DOB + " TEXT,"
                + AADHAR + " TEXT,"
                + BANK + " TEXT,"
                + PAN + " TEXT,"
                + LAST_DETAIL + " TEXT,"
                + BALANCE + ")";

        db.execSQL(CREATE_EPF_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is rebuilt empty rather than migrated, and old data is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EPF);
        onCreate(db);
    }

    /**
     * Matches the argument against the MEMBER_ID column and returns true when at least one row has it.
     * Closes the cursor and the database on both paths.
     */
    public boolean isExists(String memberId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = MEMBER_ID + "=?";
        String[] selectionArgs = {memberId};
        // Only the ID column is projected because the caller needs just the row count.
        Cursor cursor = db.query(TABLE_EPF, new String[]{ID}, selection, selectionArgs, null, null, null, null);
        boolean exists = (cursor != null && cursor.getCount() > 0);
        cursor.close();
        if (exists) {
            db.close();
            return true;
        } else {
            db.close();
            return false;
        }

    }

    public boolean deleteRecord(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Rows are matched on MEMBER_ID, not on ID, so every row with that member id is removed.
        // The result is true only when at least one row was deleted.
        int ok = db.delete(TABLE_EPF, MEMBER_ID + " = ?", new String[]{id});
        db.close();
        return ok > 0;
    }

    public boolean addEpfContact(Database epf) {

        // Deleting before inserting keeps at most one row per member id. For example, saving
        // member "A" twice leaves one row that holds the second save's values, with a new
        // auto-assigned ID.
        if (isExists(epf.getMemberid())) {
            deleteRecord(epf.getMemberid());
        }

        ContentValues values = new ContentValues();
        values.put(MEMBER_ID, epf.getMemberid());
        values.put(NAME, epf.getName());
        values.put(DOB, epf.getDob());
        values.put(AADHAR, epf.getAadhar());
        values.put(BANK, epf.getBank());
        values.put(PAN, epf.getPan());
        values.put(LAST_DETAIL, epf.getLast());
        values.put(BALANCE, epf.getBalance());

        SQLiteDatabase db = this.getWritableDatabase();
        // insert returns -1 on failure, which is the only case where this method returns false.
        long rows = db.insert(TABLE_EPF, null, values);

        return rows != -1;
    }


    public ArrayList<Database> getAllData() {
        ArrayList<Database> arrayList = new ArrayList<>();
        // getWritableDatabase also allows reading, and it opens or creates the database the same
        // way a read-only call would.
        SQLiteDatabase db = this.getWritableDatabase();
        String[] columns = {
                ID,
                MEMBER_ID,
                NAME,
                DOB,
                AADHAR,
                BANK,
                PAN,
                LAST_DETAIL,
                BALANCE
        };


        // With no selection and no sort order, every row is returned in no guaranteed order.
        Cursor cursor = db.query(
                TABLE_EPF,
                columns, //columns
                null, //selection
                null, // arguments
                null,//group by
                null,//having
                null//sort order
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                Log.d("gggggggggg", "fdfd");

                String memberid, name, dob, aadhar, bank, pan, last, balance;


                // The indexes follow the columns array above. Index 0 is ID and is skipped,
                // because the Database bean has no place for it.
                memberid = cursor.getString(1);
                name = cursor.getString(2);
                dob = cursor.getString(3);
                aadhar = cursor.getString(4);
                bank = cursor.getString(5);
                pan = cursor.getString(6);
                last = cursor.getString(7);
                balance = cursor.getString(8);

                arrayList.add(new Database(memberid, name, dob, aadhar, bank, pan, last, balance));
            }
            cursor.close();

        }

        return arrayList;
    }
}
