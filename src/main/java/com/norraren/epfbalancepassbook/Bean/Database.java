/*
 * Holds one saved set of EPF details as eight strings that are set once in the constructor and
 * only read afterwards. HistoryActivity builds one from its text fields and hands it to
 * DatabaseHandler, and DatabaseHandler.getAllData returns stored rows as a list of these objects.
 */
package com.norraren.epfbalancepassbook.Bean;

/**
 * One saved row of EPF details, all values kept as the strings they were typed as.
 */
public class Database {

    private String memberid, name, dob, aadhar, bank, pan, last, balance;

    /**
     * Callers pass the eight values by position, so the argument order must match the field order.
     * Swapping two strings still compiles but stores each value under the other's name.
     */
    public Database(String memberid, String name, String dob, String aadhar, String bank, String pan,
                    String last, String balance) {
        this.memberid = memberid;
        this.name = name;
        this.dob = dob;
        this.aadhar = aadhar;
        this.bank = bank;
        this.pan = pan;
        this.last = last;
        this.balance = balance;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getBank() {
        return bank;
    }

    public String getPan() {
        return pan;
    }

    public String getLast() {
        return last;
    }

    public String getBalance() {
        return balance;
    }
}
