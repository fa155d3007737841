/*
 * Puts a prebuilt SQLite file, lite.db, into the app's private databases folder by copying it byte
 * for byte from the lite folder on external storage, then serves it through the standard
 * SQLiteOpenHelper. The constructor does this copy every time a helper is made: it opens the
 * database once so the folder and file exist, closes it, then overwrites the file. The schema and
 * data come from that copy, so onCreate and onUpgrade do nothing. close also releases the separate
 * read-only handle that openDataBase may have opened.
 */
package com.cysario.fyi;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

    // The Android's default system path of your application database.
    String DB_PATH = null;
    private static String DB_NAME = "lite.db";



    private SQLiteDatabase myDataBase;

    /**
     * Passed to SQLiteOpenHelper. Because onUpgrade is empty, a copied file whose stored version
     * differs only has its version number rewritten.
     */
    private static final int DB_VERSION = 22;

    private boolean mNeedUpdate = false;

    public DBHelper(Context context){
        super(context, DB_NAME, null, DB_VERSION);
        // API 17 and later take the data directory from ApplicationInfo. Older versions build the
        // usual /data/data path from the package name.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else
        {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        // Opening first makes SQLiteOpenHelper create the databases folder and an empty lite.db,
        // so copyDBFile has a folder to write into.
        this.getReadableDatabase();

        try {
            // Closing before the copy drops the open handle, so the next getReadableDatabase reads
            // the newly written file. A missing source file only prints a stack trace and leaves
            // the empty or earlier database in place.
            this.close();
            this.copyDBFile();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDataBase() throws IOException{
        // Repeats the constructor's open, close and copy steps, but a failed copy comes out as an
        // Error from copyDataBase instead of being printed.
        String DBPATH = DB_PATH + DB_NAME;
        Log.v("MHSK", "DBPATH: " + DBPATH);

        this.getReadableDatabase();

        try {
            this.close();

            this.copyDataBase();

        } catch (IOException e) {

            throw new RuntimeException(e);

        }
    }


    /**
     * Copies the database file from external storage into the system folder,
     * turning a failed copy into an Error.
     * */
    private void copyDataBase() throws IOException{
        try {

            copyDBFile();

        }catch (IOException mIOException) {
            // The message is fixed, so neither the cause nor the path travels with it.
            throw new Error("MNR ErrorCopyingDataBase");
        }

    }

    private void copyDBFile() throws IOException{
        Log.e("MNR", "copy database starting");

        File sourceFile = new File(Environment.getExternalStorageDirectory() + "/lite/lite.db");
        Log.e("MNR", "initial file:" + sourceFile);

        // Writes over the live database file in place; FileOutputStream truncates it first.
        String copiedDB = DB_PATH + DB_NAME;
        try (InputStream internalFile = new FileInputStream(sourceFile);
             OutputStream mOutput = new FileOutputStream(copiedDB)) {

            Log.d("MNR: ", "OUTPUT FILE OF COPIED DB: " + copiedDB);


            byte[] mBuffer = new byte[1024];
            int mLength;
            // Copies in 1024-byte chunks, and read returns -1 at end of file, which ends the loop.
            while ((mLength = internalFile.read(mBuffer))>0){
                mOutput.write(mBuffer, 0, mLength);
            }
            mOutput.flush();

            mOutput.close();
            internalFile.close();
        }
    }



    /**
     * Opens the database read only
     * @throws SQLException
     */
    public void openDataBase() throws SQLException{

        String myPath = DB_PATH + DB_NAME;
        // This handle is separate from the one SQLiteOpenHelper manages; it is kept in myDataBase
        // so that close can release it.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

    }



    /**
     * Checks whether the database file can be opened.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){

        SQLiteDatabase checkDB = null;

        try{
            String myPath = DB_PATH + DB_NAME;

            // Opened read-write, so a file that exists but cannot be written also counts as
            // absent.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        }catch(SQLiteException e){

            //database does't exist yet.
            Log.e("MHSK", "Problem checking data base");

        }

        if(checkDB != null){

            checkDB.close();

        }

        // The handle is closed before returning, so only the boolean leaves the method.
        return (checkDB != null) ? true : false;

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {

        // Closes the openDataBase handle first, then the helper-managed connection.
        if(myDataBase != null)
            myDataBase.close();

        super.close();

    }

    public Cursor getDataSpecific(final String id) {


        // The id is bound as a parameter, so this returns only the rows whose id column equals it,
        // highest id first.
        return this.getReadableDatabase().rawQuery("select * from 'positive_quotes' WHERE id = ? order by id desc", new String[] { id });

    }

}
