/*
 * Contract for a record that can be loaded, saved, listed and deleted through a SQLiteDatabase
 * handed in by setSQLiteDatabase, with numbered load, save and retrieveAll variants next to the
 * plain ones.
 */
package com.cysario.fyi;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public interface ActiveRecord {
	
	public boolean delete() ;
	public long save() ;
	public long save2() ;
	public long save3() ;
	public void setSQLiteDatabase(SQLiteDatabase sqliteDatabase) ;
	public void load(Activity activity) ;
	public void load2(Activity activity) ;
	public void load3(Activity activity) ;
	public Cursor retrieveAll() ;
    public Cursor retrieveAll2() ;
    public Cursor retrieveAll3() ;  

}
