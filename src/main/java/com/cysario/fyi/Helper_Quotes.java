/*
 * Holds one quote with its author and id; only the quote and the author have getters.
 */
package com.cysario.fyi;

public class Helper_Quotes
{
    private String main_quote;
    private String main_author;
    private int id;

    /**
     * The arguments come in the order id, quote, author, which differs from the field order.
     */
    public Helper_Quotes(int id, String main_quote, String main_author)
    {
        super();
        this.main_quote = main_quote;
        this.main_author = main_author;
        this.id = id;
    }

    public String getMain_quote()
    {
        return main_quote;
    }

    public String getMain_author()
    {
        return main_author;
    }
}
