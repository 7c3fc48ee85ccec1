/*
 * Holds five strings that are set once in the constructor and only read afterwards through
 * getters. With no setters, a Model never changes after creation and can be shared between list
 * rows without copying.
 */
package com.norraren.epfbalancepassbook.Bean;

public class Model {

    private String Mnt,Emi,Principal,Interest,Balance;

    public Model(String Mnt, String Emi, String Principal, String Interest, String Balance){
        this.Mnt = Mnt;
        this.Emi = Emi;
        this.Principal = Principal;
        this.Interest = Interest;
        this.Balance = Balance;
    }

    public String getMnt(){
        return Mnt;
    }

    public String getEmi(){
        return Emi;
    }

    public String getPrincipal(){
        return Principal;
    }

    public String getInterest(){
        return Interest;
    }

    public String getBalance(){
        return Balance;
    }

}
