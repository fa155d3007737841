/*
 * Plain value holder for one row; the id has no getter and is reachable only through the
 * package-visible field.
 */
package com.cysario.fyi;

/**
 * One row of the updates table: its id, the date text and the update text.
 */
public class updates {

    int id;
    String date, content;

    public updates(int id, String date, String content) {
        this.id = id;
        this.date = date;
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
