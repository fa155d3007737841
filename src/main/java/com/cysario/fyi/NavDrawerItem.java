/*
 * A drawer entry pairing a title with an icon resource id, with no setters; the one-argument
 * constructor leaves the icon at -1, which NavDrawerListAdapter treats as no icon.
 */
package com.cysario.fyi;

/**
 * One entry of the navigation drawer: its title and icon resource id (-1 when it has none).
 */
public class NavDrawerItem {

    private String title;
    private int icon = -1;

    public NavDrawerItem(String title) {
        this.title = title;
    }

    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
