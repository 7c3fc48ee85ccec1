package com.norraren.epfbalancepassbook.Bean;

/**
 * One menu item of a section on the home screen: its name and the drawable id shown beside it.
 */
public class ItemObject {

    private String name;
    private int photo;

    public ItemObject(String name, int photo) {
        this.name = name;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public int getPhoto() {
        return photo;
    }
}
