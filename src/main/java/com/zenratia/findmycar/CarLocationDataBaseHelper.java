/*
 * Builds the SQLite schema for a database whose name, cursor factory and version the caller
 * passes. It creates two tables of the same shape, each with an autoincrement id, three text
 * columns and an integer date. On any version change both tables are dropped and rebuilt, so every
 * saved row is lost.
 */
package com.zenratia.findmycar;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the FindCar and OtherLoc tables in whichever database it is opened for.
 */
public class CarLocationDataBaseHelper extends SQLiteOpenHelper {

	public CarLocationDataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT ids start at 1 in each table and are not reused after a delete, which
		// DatabaseTest relies on when it expects ids 1 to 4.
		db.execSQL("CREATE TABLE " + DataBaseInfo.TABLE_NAME + " (" + DataBaseInfo.KEY_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + DataBaseInfo.TAG + " TEXT, " + DataBaseInfo.TAG_NAME
				+ " TEXT, " + DataBaseInfo.TAG_LOCK + " TEXT, " + DataBaseInfo.DATE + " INTEGER)");
		db.execSQL("CREATE TABLE " + DataBaseInfo.TABLE_NAME1 + " (" + DataBaseInfo.KEY_ID1
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + DataBaseInfo.TAG1 + " TEXT, " + DataBaseInfo.TAG_NAME1
				+ " TEXT, " + DataBaseInfo.TAG_LOCK1 + " TEXT, " + DataBaseInfo.DATE1 + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + DataBaseInfo.TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + DataBaseInfo.TABLE_NAME1);
		// Rebuilds through onCreate so the schema is defined in one place only.
		onCreate(db);
	}
}
