/*
 * Constants naming a database and its version, a CREATE statement for table b_TB, and the column
 * names _id, date and content.
 */
package com.cysario.fyi;

public class DBUpdates {

    static final String DB_NAME = "b_DB";

    static final int DB_VERSION = 49;

    static final String CREATE_TB = "CREATE TABLE b_TB(id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "name TEXT NOT NULL,"
            + "position TEXT NOT NULL);";

    //TABLE AND COLUMN

    static final String ROW_ID = "_id";
    static final String DATE = "date";
    static final String CONTENT = "content";

}
