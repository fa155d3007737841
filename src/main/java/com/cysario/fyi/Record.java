/*
 * Reads and writes username/score rows in three score tables that share one schema; the 2 and 3
 * variants of each method use abbreviations_reg2 and medcalc in place of abbreviations_reg. An
 * instance carries one row's id, username and score. setSQLiteDatabase must be called first, since
 * every other data method uses that connection. save inserts when id is zero or less and otherwise
 * updates the row with that id, load fills the fields from the row matching id, and retrieveAll
 * returns up to fifteen rows, highest score first.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Record implements ActiveRecord {

	private int id;
	/**
	 * score is kept as text though the columns are declared integer; SQLite's integer affinity
	 * stores numeric text such as 95 as a number.
	 */
	private String username,score;
	/**
	 * Nothing in this class runs these CREATE statements, so the tables must exist before load,
	 * save or retrieveAll is called.
	 */
	public static final String SQL_CREATE_TABLE2 = "CREATE TABLE abbreviations_reg2 "
           + " (_id integer primary key autoincrement, "
           + "username text not null, score integer not null); ";
	public static final String SQL_TABLE_NAME2 = "abbreviations_reg2";
	public static final String COL_USERNAME2 = "username";
	public static final String COL_SCORE2 = "score";
	public static final String COL_ROW_ID2 = "_id";	
	
	public static final String SQL_CREATE_TABLE = "CREATE TABLE abbreviations_reg "
            + " (_id integer primary key autoincrement, "
            + "username text not null, score integer not null); ";
	public static final String SQL_TABLE_NAME = "abbreviations_reg";
	public static final String COL_USERNAME = "username";
	public static final String COL_SCORE = "score";
	public static final String COL_ROW_ID = "_id";
	
	
	//MEDICAL CALCULATIONS REGISTRATIONS TABLE
	
	public static final String SQL_CREATE_TABLE3 = "CREATE TABLE medcalc "
            + " (_id integer primary key autoincrement, "
            + "username text not null, score integer not null); ";
	public static final String SQL_TABLE_NAME3 = "medcalc";
	public static final String COL_USERNAME3 = "username";
	public static final String COL_SCORE3 = "score";
	public static final String COL_ROW_ID3 = "_id";
	
	
	
	
	
	
	
	
	/**
	 * Connection used by every query, insert, update and delete here; null until setSQLiteDatabase
	 * is called.
	 */
	private SQLiteDatabase sqliteDatabase;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	

	

	

	

	

	

	/**
	 * Selects the row whose _id equals id and copies its columns into this object; with no match
	 * moveToFirst returns false and the getInt read throws, and startManagingCursor ties the
	 * cursor's lifetime to the activity.
	 */
	public void load(Activity activity) {
		Cursor cursor = sqliteDatabase.query(true, SQL_TABLE_NAME,
			new String[] { COL_ROW_ID, COL_USERNAME,COL_SCORE },
			COL_ROW_ID + "=" + id, null, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			activity.startManagingCursor(cursor);
			setId(cursor.getInt(cursor.getColumnIndex(COL_ROW_ID)));
			setScore(cursor.getString(cursor.getColumnIndex(COL_SCORE)));
			setUsername(cursor.getString(cursor.getColumnIndex(COL_USERNAME)));

		}
	}
	
	public void load2(Activity activity) {
		Cursor cursor = sqliteDatabase.query(true, SQL_TABLE_NAME2,
			new String[] { COL_ROW_ID2, COL_USERNAME2,COL_SCORE2 },
			COL_ROW_ID2 + "=" + id, null, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			activity.startManagingCursor(cursor);
			setId(cursor.getInt(cursor.getColumnIndex(COL_ROW_ID2)));
			setScore(cursor.getString(cursor.getColumnIndex(COL_SCORE2)));
			setUsername(cursor.getString(cursor.getColumnIndex(COL_USERNAME2)));

		}
	}

	public void load3(Activity activity) {
		Cursor cursor = sqliteDatabase.query(true, SQL_TABLE_NAME3,
			new String[] { COL_ROW_ID3, COL_USERNAME3,COL_SCORE3 },
			COL_ROW_ID3 + "=" + id, null, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			activity.startManagingCursor(cursor);
			setId(cursor.getInt(cursor.getColumnIndex(COL_ROW_ID3)));
			setScore(cursor.getString(cursor.getColumnIndex(COL_SCORE3)));
			setUsername(cursor.getString(cursor.getColumnIndex(COL_USERNAME3)));

		}
	}

	/**
	 * Top fifteen rows by score, highest first; because scores are stored as integers, 100 sorts
	 * above 95, where text order would put 95 first.
	 */
	public Cursor retrieveAll(){
		return sqliteDatabase.query(SQL_TABLE_NAME,
			new String[] { COL_ROW_ID, COL_USERNAME,COL_SCORE},
			null,null,
			null, null, "score DESC", "15");
	}

	public Cursor retrieveAll2(){
		return sqliteDatabase.query(SQL_TABLE_NAME2,
			new String[] { COL_ROW_ID2, COL_USERNAME2,COL_SCORE2},
			null,null,
			null, null, "score DESC", "15");
	}
	
	public Cursor retrieveAll3(){
		return sqliteDatabase.query(SQL_TABLE_NAME3,
			new String[] { COL_ROW_ID3, COL_USERNAME3,COL_SCORE3},
			null,null,
			null, null, "score DESC", "15");
	}

	/**
	 * Returns the new row id, or -1 on failure, after an insert, and the number of rows changed
	 * after an update; the insert result isn't stored in id, so a second save on the same object
	 * inserts another row.
	 */
	public long save(){
		ContentValues values = new ContentValues();
		long result;
		if (id <= 0) {
			
			values.put(COL_USERNAME, this.username);
			values.put(COL_SCORE, this.score);
			
			result = sqliteDatabase.insert(SQL_TABLE_NAME, null, values);
		} else {
			values.put(COL_USERNAME, this.username);
			values.put(COL_SCORE, this.score);
			
			result = sqliteDatabase.update(SQL_TABLE_NAME, values, COL_ROW_ID + "=" + id, null);
		}
		return result;
	}
	
	/**
	 * Same steps as save but on abbreviations_reg2; the 2 constants hold the same column names.
	 */
	public long save2(){
		ContentValues values = new ContentValues();
		long result;
		if (id <= 0) {
			
			values.put(COL_USERNAME2, this.username);
			values.put(COL_SCORE2, this.score);
			
			result = sqliteDatabase.insert(SQL_TABLE_NAME2, null, values);
		} else {
			values.put(COL_USERNAME2, this.username);
			values.put(COL_SCORE2, this.score);
			
			result = sqliteDatabase.update(SQL_TABLE_NAME2, values, COL_ROW_ID2 + "=" + id, null);
		}
		return result;
	}

	public long save3(){
		ContentValues values = new ContentValues();
		long result;
		if (id <= 0) {
			
			values.put(COL_USERNAME3, this.username);
			values.put(COL_SCORE3, this.score);
			
			result = sqliteDatabase.insert(SQL_TABLE_NAME3, null, values);
		} else {
			values.put(COL_USERNAME3, this.username);
			values.put(COL_SCORE3, this.score);
			
			result = sqliteDatabase.update(SQL_TABLE_NAME3, values, COL_ROW_ID3 + "=" + id, null);
		}
		return result;
	}
	
	

	/**
	 * Deletes only from abbreviations_reg; returns true when at least one row with this id was
	 * removed.
	 */
	public boolean delete(){
		return sqliteDatabase.delete(SQL_TABLE_NAME, COL_ROW_ID + "=" + id, null) > 0;
	}

	public void setSQLiteDatabase(SQLiteDatabase sqliteDatabase){
		this.sqliteDatabase = sqliteDatabase;
	}


}
