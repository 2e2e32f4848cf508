package com.obdanor.stockbook;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Open helper for the stockBook database, whose tables come from a prebuilt copy in assets, not
 * from onCreate.
 */
public class MyClass extends SQLiteOpenHelper {
	public static String dbName= "stockBook";//Declaring Global variable of Database Name
	public static int dbVersion = 1;
	/**
	 * Static and empty until StartWork sets it; ExistDatabase and CopyDatabase both build paths
	 * from it, so StartWork must run first.
	 */
	public static String dbPath="";
	Context myContext;
	public MyClass(Context context) {
		super(context,dbName,null,dbVersion);
		myContext=context;
	}
	/**
	 * Left empty because the schema comes from the assets copy; a database created without that
	 * copy has no tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {

	}

	/**
	 * With onUpgrade empty, raising dbVersion changes no tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

	}
	//This function returns whether the Database exists in Internal Storage.....

	private boolean ExistDatabase(){
		File dbFile = new File(dbPath+dbName);
		return dbFile.exists();
	}

	/**
	 * Any failure is swallowed, leaving the blank file that StartWork created.
	 */
	private  void CopyDatabase(){                  /*This function copies the source database from assets
		 over the blank db in Internal Storage.*/
		// The asset file must be named exactly dbName.
		try(InputStream mInput = myContext.getAssets().open(dbName);
			OutputStream mOutput = new FileOutputStream(dbPath+dbName)){
			byte[] mBuffer = new byte[1024];
			int mLength = 0;

			while ((mLength=mInput.read(mBuffer))>0){
				mOutput.write(mBuffer,0,mLength);
			}

			mOutput.flush();
			mOutput.close();
			mInput.close();
		}
		catch (Exception ex){}
	}

	public void StartWork(){
		// The app data directory plus databases/, the folder SQLiteOpenHelper uses for its files.
		dbPath=myContext.getFilesDir().getParent()+"/databases/";
		if(!ExistDatabase()) {
			// Opening first creates the databases folder and an empty file, so FileOutputStream
			// has a folder to write into. That connection is closed before the copy overwrites the
			// file, so the next getWritableDatabase opens the copied database.
			this.getWritableDatabase();
			this.close();
			CopyDatabase();
		}
	}

	public static int getDatabaseVersion(){
		return dbVersion;
	}

	/**
	 * Copies the database file byte for byte to outFileName, overwriting any existing file there.
	 */
	public void backup(String outFileName){
		//database path
		final String inFileName = myContext.getDatabasePath(dbName).toString();

		//copy the database file
		File dbFile = new File(inFileName);
		//open the backup file as the output stream
		try(FileInputStream fis = new FileInputStream(dbFile);
			OutputStream output = new FileOutputStream(outFileName)){

			//transfer byte to inputFile to outputFile
			byte[] buffer = new byte[1024];
			int length;
			while ((length = fis.read(buffer)) >0){
				output.write(buffer,0,length);
			}

			//close streams
			output.flush();
			output.close();
			fis.close();

			// Toast needs a thread with a Looper, so call backup and the import methods from the
			// UI thread.
			Toast.makeText(myContext,"Backup Completed",Toast.LENGTH_SHORT).show();

		}catch(Exception error){
			Toast.makeText(myContext,"Unable to backup database. Retry",Toast.LENGTH_SHORT).show();
			error.printStackTrace();

		}
	}


	/**
	 * Replaces the database file in place with the contents of inFileName.
	 */
	public void importDB(String inFileName){
		final String outFileName = myContext.getDatabasePath(dbName).toString();
		File dbFile = new File(inFileName);
		try(FileInputStream fis = new FileInputStream(dbFile);
			OutputStream output = new FileOutputStream(outFileName)){

			byte[] buffer = new byte[1024];
			int length;
			while ((length = fis.read(buffer)) >0){
				output.write(buffer,0,length);
			}

			//close stream
			output.flush();
			output.close();
			fis.close();
			Toast.makeText(myContext,"Import Completed",Toast.LENGTH_SHORT).show();

		}
		catch(Exception error){
			Toast.makeText(myContext,"Unable to import database. Retry",Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		}
	}

	public void importDBDrive(File inFile){
		final String outFileName = myContext.getDatabasePath(dbName).toString();
		try(FileInputStream fis = new FileInputStream(inFile);
			OutputStream output = new FileOutputStream(outFileName)){

			byte[] buffer = new byte[1024];
			int length;
			while ((length = fis.read(buffer)) >0){
				output.write(buffer,0,length);
			}

			//close stream
			output.flush();
			output.close();
			fis.close();
			Toast.makeText(myContext,"Import Completed",Toast.LENGTH_SHORT).show();

		}
		catch(Exception error){
			Toast.makeText(myContext,"Unable to import database. Retry",Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		}
	}

}
