/*
 * Carries one prefix or suffix entry as a term and a definition string; the constructor takes def
 * before term, and its id argument is not stored.
 */
package com.cysario.fyi;

public class Terminology_PrefixSuffix_IDs {
    private String term;
    private String def;
    private int id;

    public Terminology_PrefixSuffix_IDs(int id, String def, String term){
        this.def = def;
        this.term = term;
    }

    public String getDef(){
        return def;
    }

    public String getTerm(){
        return term;
    }
}
