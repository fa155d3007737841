/*
 * A row of one integer id and five strings, set once by the constructor and read through getters
 * with no setters; SQL_Adapter uses the title as the row text and passes the others to dialogs or
 * the drug details screen.
 */
package com.cysario.fyi;

/**
 * One row for SQL_Adapter. The title is the row label; what the other texts hold depends on the
 * screen that builds the list.
 */
public class SQL_IDs {

    private int id;
    private String title, text, text2, text3, text4;

    public SQL_IDs(int id, String title, String text, String text2, String text3, String text4) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }
}
