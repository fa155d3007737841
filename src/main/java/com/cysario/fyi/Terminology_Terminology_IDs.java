/*
 * Holds the term and definition text of one glossary entry, for the list rows and the detail
 * dialog.
 */
package com.cysario.fyi;

public class Terminology_Terminology_IDs {

    private String glossary_term;
    private String glossary_def;
    private int glossary_order;


    /**
     * Arguments come in the order: order, term, definition.
     */
    public Terminology_Terminology_IDs(int glossary_order, String glossary_term, String glossary_def) {
        this.glossary_def = glossary_def;
        this.glossary_term = glossary_term;
    }

    public String getGlossary_def() {
        return glossary_def;
    }

    public String getGlossary_term() {
        return glossary_term;
    }
}
