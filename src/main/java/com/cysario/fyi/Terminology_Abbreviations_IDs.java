/*
 * Holds one abbreviation's term and definition as read-only strings; the constructor's id argument
 * is not stored, so only the two strings are exposed through getters.
 */
package com.cysario.fyi;

public class Terminology_Abbreviations_IDs {
    private String abbreviations_def;
    private String abbreviations_term;
    private int id;

    /**
     * Takes term before def. Callers must pass them in that order.
     */
    public Terminology_Abbreviations_IDs(int id, String abbreviations_term, String abbreviations_def){
        this.abbreviations_def = abbreviations_def;
        this.abbreviations_term = abbreviations_term;
    }

    public String getAbbreviations_def(){
        return abbreviations_def;
    }

    public String getAbbreviations_term(){
        return abbreviations_term;
    }
}
