/*
 * Gives read-only access to a quiz database file with four question sets, each made of a question
 * table holding text, correct answer and rationale, plus an answer table keyed by quiz_id.
 * createDataBase copies a source file onto DB_PATH/DB_NAME. Every query method opens that same
 * path itself, so the copy must have happened before the first query. Each query opens its own
 * read-only connection into the shared myData field, runs one statement, moves to the first row
 * and closes the connection before returning the cursor. openDataBase and close manage a separate
 * long-lived connection in myDataBase.
 */
package com.cysario.fyi;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {
	/**
	 * Joined with DB_NAME, this gives the one file path used everywhere below:
	 * /data/data/com.cysario.fyi/database/quiz.
	 */
	private static String DB_PATH = "/data/data/com.cysario.fyi/database/";

	private static String DB_NAME = "quiz";
	private static String Table_name="Quiz";
	private static String Table_name2="Respiratory";
	private static String Table_name3="Hematology";
	private static String Table_name4="Safety";
	/**
	 * Connection opened by openDataBase and kept until close(); the query methods open their own
	 * instead.
	 */
	private SQLiteDatabase myDataBase;
	/**
	 * Overwritten by each query method with a fresh connection that the method closes before
	 * returning, so after a query returns it holds a closed connection.
	 */
	private SQLiteDatabase myData; 
	private final Context myContext;
	
	public DataBaseHelper(Context context) {
		// Version 1 with no cursor factory; because onCreate and onUpgrade are empty, the helper
		// itself never builds or changes tables.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}
	
  // The bundled quiz file is copied over the database whether or not one already exists.
  public void createDataBase() throws IOException {
		// The probe opens and closes any existing file read-only once; whatever it returns, both
		// branches below run the same copy, which overwrites the target.
		boolean dbExist = checkDataBase();
		if (dbExist) {
		
			CopyFiles();
		} else {
			this.CopyFiles();

		}

	}
  /**
   * Copies the source file byte for byte onto DB_PATH/DB_NAME, making the parent folder first; an
   * IOException comes back as an unchecked RuntimeException, so createDataBase's declared
   * IOException is never thrown from here.
   */
  private void CopyFiles(){
		try {
				FileInputStream is = new FileInputStream("/data/data/com.cysario.fyi/quiz.mn");
				File outfile = new File(DB_PATH, DB_NAME);
				// mkdirs returns false when the folder already exists and that result is ignored;
				// createNewFile does nothing for an existing file, and the output stream then
				// truncates it.
				outfile.getParentFile().mkdirs();
				outfile.createNewFile();
				FileOutputStream out = new FileOutputStream(outfile);
				int numread;
				// Copied in 128-byte chunks: a 300-byte file takes writes of 128, 128 and 44
				// bytes, and read returns -1 at the end to stop the loop.
				byte buf[] = new byte[128];
				while ((numread = is.read(buf)) > 0) {
					out.write(buf, 0, numread);
				}
				
			is.close();
			out.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

	}


	/**
	 * Reports whether the target path opens as a SQLite database; a missing or unreadable file
	 * raises SQLiteException, which is caught with no action, so checkDB stays null and false is
	 * returned.
	 */
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;

		try {

			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			

		}

		// Only whether the open succeeded matters, so the probe connection is closed straight
		// away.
		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null;
	}



	/**
	 * Copies an asset named quiz from the app's assets onto the same target in 1024-byte chunks,
	 * flushing before closing.
	 */
	private void copyDataBase() throws IOException {

    	InputStream myInput = myContext.getAssets().open(DB_NAME);
    	
		String outFileName = DB_PATH + DB_NAME;

		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;

		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);

		}

		myOutput.flush();

		myOutput.close();

		myInput.close();

	}

	/**
	 * Opens the target read-only into myDataBase and throws SQLException if it isn't a readable
	 * database; the connection stays open until close().
	 */
	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {

		// Closes the openDataBase connection first, then lets the helper close any connection it
		// opened itself; the null check covers the case where openDataBase never ran.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * No tables are created here; every table the queries read must already be in the copied file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	/**
	 * Pattern shared by every query below: open a new read-only connection into myData, run one
	 * statement, position on the first row, close the connection and return the cursor; on an
	 * empty result moveToFirst returns false and the caller has to check before reading a column.
	 */
	public Cursor getQuiz_Content(int quizid) 

    {

        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        // quizid is joined into a quoted literal, so quizid 7 gives where quiz_id='7'.
        Cursor cur = myData.rawQuery("select quiz_text from Quiz where quiz_id='"+quizid+"'", null);
        cur.moveToFirst();
        myData.close();
        return cur;
   
      

    }
	
	/**
	 * Returns every question row with id, text, correct answer and rationale, in no stated order
	 * since there is no ORDER BY.
	 */
	public Cursor getQuiz_List() 

    {

        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        // SQLite table names ignore case, so quiz here and Quiz in the other queries name the same
        // table.
        Cursor cur = myData.rawQuery("select quiz_id,quiz_text,correct_answer,rational " +
        		"from quiz", null);
        cur.moveToFirst();
        int c=cur.getCount();
        myData.close();
        return cur;
   
      

    }
	
	/**
	 * Answers come from the separate answer table and may match several rows for one quiz_id; the
	 * cursor starts on the first of them.
	 */
	public Cursor getAns(int quizid) 

    {

        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = myData.rawQuery("select answers from answer where quiz_id='"+quizid+"'", null);
        cur.moveToFirst();
        myData.close();
        return cur;
   
      

    }
	
	/**
	 * Same column as getQuiz_List's correct_answer, narrowed to one quiz_id.
	 */
	public Cursor getAns2(int quizid) 

    {

        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = myData.rawQuery("select correct_answer from Quiz where quiz_id='"+quizid+"'", null);
        cur.moveToFirst();
        myData.close();
        return cur;
   
      

    }
	/**
	 * Rational here and rational in getQuiz_List are the same column, since SQLite column names
	 * ignore case.
	 */
	public Cursor getRational(int quizid) 

    {

        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = myData.rawQuery("select Rational from Quiz where quiz_id='"+quizid+"'", null);
        cur.moveToFirst();
        myData.close();
        return cur;
   
      

    }
	
	/**
	 * Unfiltered answers across all quizzes, in whatever order SQLite returns them.
	 */
	public Cursor getAnsList() 

    {

        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = myData.rawQuery("select answers from answer", null);
        cur.moveToFirst();
        myData.close();
        return cur;
   
      

    }
	
	/**
	 * One correct answer per question row; Correct_Answer matches correct_answer under the same
	 * case rule.
	 */
	public Cursor getCorrAns() 

    {

        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = myData.rawQuery("select Correct_Answer from Quiz", null);
        cur.moveToFirst();
        myData.close();
        return cur;
   
      

    }
	
	
	
	//Respiratory
	
	
	
public Cursor getRespQuiz_Content(int quizid) 

    {

        // The Respiratory set repeats the main set's seven queries against respiratory_quiz and
        // respiratory_answer, with the same open, query, move-to-first and close steps.
        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = myData.rawQuery("select quiz_text from respiratory_quiz where quiz_id='"+quizid+"'", null);
        cur.moveToFirst();
        myData.close();
        return cur;
   
      

    }

public Cursor getRespQuiz_List() 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      // Same four columns as getQuiz_List, so callers can read either list by the same column
      // names.
      Cursor cur = myData.rawQuery("select quiz_id,quiz_text,correct_answer,rational " +
      		"from respiratory_quiz", null);
      cur.moveToFirst();
      int c=cur.getCount();
      myData.close();
      return cur;
 
    

  }

public Cursor getRespAns(int quizid) 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      // quizid is quoted into the literal as in getQuiz_Content, e.g. 12 becomes quiz_id='12'.
      Cursor cur = myData.rawQuery("select answers from respiratory_answer where quiz_id='"+quizid+"'", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }

public Cursor getRespAns2(int quizid) 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select correct_answer from respiratory_quiz where quiz_id='"+quizid+"'", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }
public Cursor getRespRational(int quizid) 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      // Respiratory_Quiz matches respiratory_quiz because SQLite ignores case in table names.
      Cursor cur = myData.rawQuery("select Rational from Respiratory_Quiz where quiz_id='"+quizid+"'", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }

public Cursor getRespAnsList() 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select answers from respiratory_answer", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }

public Cursor getRespCorrAns() 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select Correct_Answer from Respiratory_Quiz", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }



//Hematology

	
	
public Cursor getHemeQuiz_Content(int quizid) 

    {

        // Hematology queries mirror the Respiratory ones, using hematology_quiz and
        // hematology_answer.
        String myPath = DB_PATH + DB_NAME;
        myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cur = myData.rawQuery("select quiz_text from hematology_quiz where quiz_id='"+quizid+"'", null);
        cur.moveToFirst();
        myData.close();
        return cur;
   
      

    }

public Cursor getHemeQuiz_List() 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select quiz_id,quiz_text,correct_answer,rational " +
      		"from hematology_quiz", null);
      cur.moveToFirst();
      int c=cur.getCount();
      myData.close();
      return cur;
 
    

  }

/**
 * Answer rows for one question with the cursor on the first; an unknown quizid yields an empty
 * cursor, not an error.
 */
public Cursor getHemeAns(int quizid) 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select answers from hematology_answer where quiz_id='"+quizid+"'", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }

public Cursor getHemeAns2(int quizid) 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select correct_answer from hematology_quiz where quiz_id='"+quizid+"'", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }
public Cursor getHemeRational(int quizid) 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select Rational from hematology_quiz where quiz_id='"+quizid+"'", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }

public Cursor getHemeAnsList() 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select answers from hematology_answer", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }

/**
 * Correct answer column for every hematology question, with no filter or ordering.
 */
public Cursor getHemeCorrAns() 

  {

      String myPath = DB_PATH + DB_NAME;
      myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
      Cursor cur = myData.rawQuery("select Correct_Answer from hematology_quiz", null);
      cur.moveToFirst();
      myData.close();
      return cur;
 
    

  }


/**
 * Safety queries follow the same seven-method pattern on safety_quiz and safety_answer; each call
 * still opens and closes its own connection.
 */
public Cursor getSafetyQuiz_Content(int quizid) 

{

    String myPath = DB_PATH + DB_NAME;
    myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    Cursor cur = myData.rawQuery("select quiz_text from safety_quiz where quiz_id='"+quizid+"'", null);
    cur.moveToFirst();
    myData.close();
    return cur;
 
  

}

/**
 * The row count is read into c after moveToFirst; the returned cursor is positioned on the first
 * row.
 */
public Cursor getSafetyQuiz_List() 

{

  String myPath = DB_PATH + DB_NAME;
  myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
  Cursor cur = myData.rawQuery("select quiz_id,quiz_text,correct_answer,rational " +
  		"from safety_quiz", null);
  cur.moveToFirst();
  int c=cur.getCount();
  myData.close();
  return cur;



}

public Cursor getSafetyAns(int quizid) 

{

  String myPath = DB_PATH + DB_NAME;
  myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
  Cursor cur = myData.rawQuery("select answers from safety_answer where quiz_id='"+quizid+"'", null);
  cur.moveToFirst();
  myData.close();
  return cur;



}

/**
 * Single correct_answer for one safety question; with an id that has no row the cursor is empty.
 */
public Cursor getSafetyAns2(int quizid) 

{

  String myPath = DB_PATH + DB_NAME;
  myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
  Cursor cur = myData.rawQuery("select correct_answer from safety_quiz where quiz_id='"+quizid+"'", null);
  cur.moveToFirst();
  myData.close();
  return cur;



}
public Cursor getSafetyRational(int quizid) 

{

  String myPath = DB_PATH + DB_NAME;
  myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
  Cursor cur = myData.rawQuery("select Rational from safety_quiz where quiz_id='"+quizid+"'", null);
  cur.moveToFirst();
  myData.close();
  return cur;



}

/**
 * Every safety answer row with no filter, positioned on the first.
 */
public Cursor getSafetyAnsList() 

{

  String myPath = DB_PATH + DB_NAME;
  myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
  Cursor cur = myData.rawQuery("select answers from safety_answer", null);
  cur.moveToFirst();
  myData.close();
  return cur;



}

public Cursor getSafetyCorrAns() 

{

  String myPath = DB_PATH + DB_NAME;
  myData = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
  // Like every other query here, this leaves myData closed once it returns.
  Cursor cur = myData.rawQuery("select Correct_Answer from safety_quiz", null);
  cur.moveToFirst();
  myData.close();
  return cur;



}





}
