package com.cysario.fyi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * The user's tasks, in their own database file. Table todo, by column index: 0 id, 1 task,
 * 2 date (epoch milliseconds), 3 detail.
 */
public class TaskDBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "todo.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "todo";

    public TaskDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so an old id never
        // matches a newer task.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "task TEXT, date INTEGER, detail TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public Cursor getDataSpecific(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The caller owns the returned cursor and must close it.
        return db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE id = ?", new String[] { id });
    }

    /**
     * date is MM/dd/yyyy text. Returns false, storing nothing, if it does not parse.
     */
    public boolean insertTask(String task, String date, String detail) {
        ContentValues contentValues = toValues(task, date, detail);
        if (contentValues == null) return false;
        return this.getWritableDatabase().insert(TABLE_NAME, null, contentValues) != -1;
    }

    public boolean updateTask(String id, String task, String date, String detail) {
        ContentValues contentValues = toValues(task, date, detail);
        // toValues runs first, so a bad date or a null id each give false with nothing written.
        if (id == null || contentValues == null) return false;
        // The result is true only if some row matched the id; an unknown id updates nothing and
        // gives false.
        return this.getWritableDatabase().update(TABLE_NAME, contentValues, "id = ?",
                new String[] { id }) > 0;
    }

    /**
     * A null id (add mode has none) deletes nothing.
     */
    public boolean deleteTask(String id) {
        if (id == null) return false;
        return this.getWritableDatabase().delete(TABLE_NAME, "id = ?", new String[] { id }) > 0;
    }

    /**
     * Stores the date as epoch milliseconds of that day's midnight in the default time zone.
     */
    private ContentValues toValues(String task, String date, String detail) {
        ContentValues contentValues = new ContentValues();
        try {
            // The parser is lenient by default and reads only a leading date, so a month of 13
            // rolls into the next year and trailing text is ignored; a null date throws
            // NullPointerException, which is not caught here.
            contentValues.put("date", new SimpleDateFormat("MM/dd/yyyy").parse(date).getTime());
        } catch (ParseException e) {
            return null;
        }
        contentValues.put("task", task);
        contentValues.put("detail", detail);
        return contentValues;
    }
}
