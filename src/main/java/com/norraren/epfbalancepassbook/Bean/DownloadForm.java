package com.norraren.epfbalancepassbook.Bean;

/**
 * One downloadable form: its title and the drawable id shown beside it.
 */
public class DownloadForm {

    private String type;
    private int photo;

    public DownloadForm(String type, int photo) {
        this.type = type;
        this.photo = photo;
    }

    public String gettype() {
        return type;
    }

    public int getPhoto() {
        return photo;
    }
}
