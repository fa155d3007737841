/*
 * Plain holder for one feed entry's four strings, filled once by the constructor and read directly
 * through package-visible fields.
 */
package com.cysario.fyi;

/**
 * One feed entry. date is null when the item has no pubDate.
 */
public class RSS_FeedModel {

    String title;
    String link;
    String description;
    String date;

    public RSS_FeedModel(String title, String link, String description, String date) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.date = date;
    }
}
