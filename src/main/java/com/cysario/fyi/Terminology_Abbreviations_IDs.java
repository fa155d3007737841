package com.cysario.fyi;

public class Terminology_Abbreviations_IDs {
    private String abbreviations_term;
    private String abbreviations_def;
    private int id;

    /**
     * Takes def before term. Callers must pass them in that order.
     */
    public Terminology_Abbreviations_IDs(int id, String abbreviations_def, String abbreviations_term){
        this.abbreviations_term = abbreviations_term;
        this.abbreviations_def = abbreviations_def;
    }

    public String getAbbreviations_term(){
        return abbreviations_term;
    }

    public String getAbbreviations_def(){
        return abbreviations_def;
    }
}
