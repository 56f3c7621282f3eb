package com.brirafen.admin.db.bean;

/**
 * A large customer of the station as the sync data lists it (Id, Name, Phone).
 */
public class StationBigCustomer {

    private long Id;
    private String Name;
    private String Phone;

    public long getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }
}
