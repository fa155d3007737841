/*
 * Read-only query layer over the bundled reference database that DBHelper puts in place. Each getX
 * method returns a Cursor over one whole table, and each filteredX method narrows the same table
 * to rows that start with the text the user typed. openDB must run before any query, because every
 * method reads the db field it sets; close releases that connection through the helper. Nothing
 * here closes the returned cursors, so callers own them. getMiniDrugs also reads a sort choice
 * held statically in Resources_Mini_Drugs and keeps it in the order field.
 */
package com.cysario.fyi;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DBAdapter {

    /**
     * Passed on to DBHelper; no query uses it directly.
     */
    Context c;
    /**
     * Built in the constructor, and building a DBHelper already copies the database file into
     * place.
     */
    DBHelper helper;
    /**
     * Null until openDB succeeds; every query method dereferences it.
     */
    SQLiteDatabase db;

    // column suffix used to sort the mini-drugs list
    String order;

    public DBAdapter(Context c) {
        this.c = c;
        helper = new DBHelper(this.c);
    }

    /**
     * Returns this so calls can chain, as in new DBAdapter(c).openDB(). An SQLException is only
     * printed, which leaves db null or on its earlier value.
     */
    public DBAdapter openDB() {
        try {
            db = helper.getReadableDatabase();

            // Keeps this connection out of write-ahead-log mode. An SQLException thrown here is
            // caught below like an open failure.
            db.disableWriteAheadLogging();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this;

    }

    public void close() {
        try {
            // Closing the helper also closes the connection it handed out, so db must not be used
            // again until openDB runs.
            helper.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    //Q: Start Quotes
    public Cursor getQuotes() {
        // These names must match the table schema exactly, or the query throws at run time.
        String columns[] = new String[] { "_id", "quote", "author" };
        Log.e("MNR", "dbadapter: "+db);
        // Selection, arguments, grouping, having and order are all null, so the whole table comes
        // back in no guaranteed order.
        return db.query(
                "positive_quotes",columns,
                null,
                null,
                null,
                null,
                null
        );

    }

    //Q: Start Updates
    public Cursor getUpdates() {
        String columns[] = new String[] { "_id", "date", "content" };
        Log.e("MNR", "dbadapter: " + db);
        return db.query(
                "updates", columns,
                null,
                null,
                null,
                null,
                null
        );

    }

    //Q: Start Abbreviations
    public Cursor getAbbreviations() {

        String columns[] = new String[] { "_id", "abbreviation_term", "abbreviation_def" };

        // Sorted by term, so the full list reads alphabetically.
        return db.query(
                "abbreviation", columns,
                null,
                null,
                null,
                null,
                "abbreviation_term ASC"
        );

    }
    //Q: Filtered Abbreviations
    public Cursor filteredAbbreviations(String query) {
        String columns[] = new String[] { "_id", "abbreviation_term", "abbreviation_def" };
        // A null or empty query falls back to the whole table. Any other text returns the rows
        // whose term starts with it.
        if (query!=null && query.length()>0) {
            String query_SQL = "SELECT * FROM abbreviation WHERE abbreviation_term LIKE ?";
            Log.d("CYSARIO", "sql: " + query_SQL);
            // Example: the query "bp" binds "bp%", which matches terms starting with bp. SQLite's
            // LIKE ignores ASCII case, so "BP" matches too. Because the text is bound as a
            // parameter, quotes in it are not read as SQL. SELECT * returns every column, not only
            // those listed in columns, and the rows are unsorted.
            return db.rawQuery(query_SQL, new String[] { query + "%" });
        } else return db.query("abbreviation", columns, null,null,null,null,null);
    }

    //Q: Start Terminology
    public Cursor getTerminology() {

        String columns[] = new String[] { "glossary_order", "glossary_sort", "glossary_term", "glossary_def" };

        // Rows are ordered by glossary_sort, not by the displayed glossary_term.
        return db.query(
                "glossary", columns,
                null,
                null,
                null,
                null,
                "glossary_sort ASC"
        );

    }
    //Q: Filtered Terminology
    public Cursor filteredTerminology(String query) {
        String columns[] = new String[] { "glossary_order", "glossary_sort", "glossary_term", "glossary_def" };
        if (query!=null && query.length()>0) {
            // Matches on glossary_term, while the unfiltered list sorts on glossary_sort.
            String query_SQL = "SELECT * FROM glossary WHERE glossary_term LIKE ?";
            Log.d("CYSARIO", "sql: " + query_SQL);
            return db.rawQuery(query_SQL, new String[] { query + "%" });
        } else return db.query("glossary", columns, null,null,null,null,null);
    }

    //Q: Start Prefix
    public Cursor getPrefix() {

        String columns[] = new String[] { "prefix_sort", "prefix_order", "prefix_def", "prefix_term" };

        return db.query(
                "prefix", columns,
                null,
                null,
                null,
                null,
                "prefix_sort ASC"
        );

    }
    //Q: Filtered Prefix
    public Cursor filteredPrefix(String query) {
        String columns[] = new String[] { "prefix_sort", "prefix_order", "prefix_def", "prefix_term" };
        if (query!=null && query.length()>0) {
            String query_SQL = "SELECT * FROM prefix WHERE prefix_term LIKE ?";
            Log.d("CYSARIO", "sql: " + query_SQL);
            return db.rawQuery(query_SQL, new String[] { query + "%" });
        } else return db.query("prefix", columns, null,null,null,null,null);
    }

    //Q: Start Suffix
    public Cursor getSuffix() {

        String columns[] = new String[] { "suffix_order", "suffix_sort", "suffix_term", "suffix_def" };

        return db.query(
                "suffix", columns,
                null,
                null,
                null,
                null,
                "suffix_sort ASC"
        );

    }
    //Q: Filtered Suffix
    public Cursor filteredSuffix(String query) {
        String columns[] = new String[] { "suffix_order", "suffix_sort", "suffix_term", "suffix_def" };
        if (query!=null && query.length()>0) {
            // Unlike the other filters, this one matches suffix_sort and puts "-" in front of the
            // search text.
            String query_SQL = "SELECT * FROM suffix WHERE suffix_sort LIKE ?";
            Log.d("CYSARIO", "sql: " + query_SQL);
            // Example: typing "itis" binds "-itis%", which matches a suffix_sort of "-itis".
            // Typing "-itis" binds "--itis%" instead.
            return db.rawQuery(query_SQL, new String[] { "-" + query + "%" });
        } else return db.query("suffix", columns, null,null,null,null,null);
    }

    //Q: Start Don't Crush


    public Cursor getDontCrush() {

        // Selects _key, not _id, as the row identifier.
        String columns[] = new String[] { "_key", "drugname", "drugingredient", "drugform", "drugcomments" };

        return db.query(
                "dontcrush", columns,
                null,
                null,
                null,
                null,
                "drugname ASC"
        );

    }
    //Q: Filtered Don't Crush
    public Cursor filteredDontCrush(String query) {
        String columns[] = new String[] { "_key", "drugname", "drugingredient", "drugform", "drugcomments" };
        if (query!=null && query.length()>0) {
            String query_SQL = "SELECT * FROM dontcrush WHERE drugname LIKE ?";
            Log.d("CYSARIO", "sql: " + query_SQL);
            return db.rawQuery(query_SQL, new String[] { query + "%" });
        } else return db.query("dontcrush", columns, null,null,null,null,null);
    }

    //Q: Start Laboratory Values
    public Cursor getLabValues() {

        String columns[] = new String[] { "lab_order", "lab_sort", "lab_type", "lab_value" };

        return db.query(
                "lab", columns,
                null,
                null,
                null,
                null,
                "lab_sort ASC"
        );

    }
    //Q: Filtered Laboratory Values
    public Cursor filteredLabValues(String query) {
        String columns[] = new String[] { "lab_order", "lab_sort", "lab_type", "lab_value" };
        if (query!=null && query.length()>0) {
            // The search runs against lab_sort, the same column that orders the full list.
            String query_SQL = "SELECT * FROM lab WHERE lab_sort LIKE ?";
            Log.d("CYSARIO", "sql: " + query_SQL);
            return db.rawQuery(query_SQL, new String[] { query + "%" });
        } else return db.query("lab", columns, null,null,null,null,null);
    }

    //Q: Start Video Skills
    public Cursor getVideos() {

        String columns[] = new String[] { "_id", "name", "link" };

        return db.query(
                "video_skills", columns,
                null,
                null,
                null,
                null,
                null
        );

    }
    //END Video Skills

    //START Mnemonics

    public Cursor getMnemonics() {
        String columns[] = new String[] { "id", "name", "desc", "extra" };
        // No direction is given, so rows are ordered by extra ascending.
        return db.query(
                "mnemonics",columns,
                null,
                null,
                null,
                null,
                "extra"
        );

    }

    //END Mnemonics

    //START Care Plans MDX
    public Cursor getCarePlansMdx() {
        String columns[] = new String[] { "id", "diagnosis", "description", "nursingdx", "related_to", "evidence", "desired_outcomes", "misc", "interventions", "rationales" };
        return db.query(
                "cp_med_diag",columns,
                null,
                null,
                null,
                null,
                "diagnosis ASC"
        );

    }

    //END Care Plans MDX

    //START MedCalc
    public Cursor getMedCalc() {
        String columns[] = new String[] { "medcalc_order", "medcalc_sort", "medcalc_question", "medcalc_answer", "medcalc_solution" };
        // Ordered by medcalc_order, not by medcalc_sort.
        return db.query(
                "medcalc",columns,
                null,
                null,
                null,
                null,
                "medcalc_order ASC"
        );

    }

    //END MedCalc

    //START Mini-Drugs
    public Cursor getMiniDrugs() {
        String columns[] = new String[] { "_id", "drug_brand", "drug_generic", "drug_use", "drug_class", "link" };

        //Check preference for list of mini-drugs sorted by generic or brand name
        String sortby = Resources_Mini_Drugs.sortby;
        // Example: sortby "generic" sets order to "generic", so the query sorts by drug_generic. A
        // value that matches neither word leaves order as the previous call set it. sortby must be
        // non-null, since equals is called on it.
        if (sortby.equals ("brand")) {
            order = "brand";
        } else if (sortby.equals("generic")) {
            order = "generic";
        }

        // The orderBy string is built by concatenation. It stays within the two drug_ columns only
        // because order is set from fixed words.
        return db.query(
                "mini_drugs",columns,
                null,
                null,
                null,
                null,
                "drug_" + order
        );

    }

    //Filtered Mini Drugs Brand
    public Cursor filteredMiniDrugsBrand(String query) {
        String columns[] = new String[] { "_id", "drug_brand", "drug_generic", "drug_use", "drug_class", "link" };
        // The brand and generic searches differ only in the column they match. The empty-query
        // fallback ignores the sort setting and returns the rows unsorted.
        if (query!=null && query.length()>0) {
            String query_SQL = "SELECT * FROM mini_drugs WHERE drug_brand LIKE ?";
            Log.d("CYSARIO", "sql: " + query_SQL);
            return db.rawQuery(query_SQL, new String[] { query + "%" });
        } else return db.query("mini_drugs", columns, null,null,null,null,null);
    }

    //Filtered Mini Drugs Generic
    public Cursor filteredMiniDrugsGeneric(String query) {
        String columns[] = new String[] { "_id", "drug_brand", "drug_generic", "drug_use", "drug_class", "link" };
        if (query!=null && query.length()>0) {
            String query_SQL = "SELECT * FROM mini_drugs WHERE drug_generic LIKE ?";
            Log.d("CYSARIO", "sql: " + query_SQL);
            return db.rawQuery(query_SQL, new String[] { query + "%" });
        } else return db.query("mini_drugs", columns, null,null,null,null,null);
    }

}
//END Mini-Drugs
