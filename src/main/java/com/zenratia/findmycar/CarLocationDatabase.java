/*
 * Stores and reads saved locations in two SQLite tables, FindCar and OtherLoc, through a helper
 * that opens the MYCARLOCATION database. Each insert, update, query, list and delete method has a
 * twin ending in 1 that targets OtherLoc and its suffixed columns. Inserts and updates stamp the
 * row with the current time in milliseconds. The list readers turn that stamp into a locale
 * date-time string while building CarLocation or OtherLocation objects, highest id first.
 */
package com.zenratia.findmycar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Wraps the FindCar and OtherLoc tables; db stays null until DB_Open runs, so call it before any
 * other method.
 */
public class CarLocationDatabase 
{
	private final Context context;
	private SQLiteDatabase db;
	private final CarLocationDataBaseHelper dbhelper;

	public CarLocationDatabase(Context c) 
	{
		context = c;
		dbhelper = new CarLocationDataBaseHelper(context, DataBaseInfo.DATABASE,null, DataBaseInfo.DATABASE_VERSION);
	}

	public void DB_Close() 
	{
		db.close();
	}

	/**
	 * If the read-only fallback also fails, its SQLiteException propagates to the caller.
	 */
	public void DB_Open() throws SQLiteException 
	{
		try	
		{
			db = dbhelper.getWritableDatabase();
		} 
		catch (SQLiteException ex) 
		{
			Log.v("Open database exception caught", ex.getMessage());
			// A writable open can fail, for example on a full disk; the read-only handle still
			// serves queries, but inserts, updates and deletes on it will fail.
			db = dbhelper.getReadableDatabase();
		}
	}

	public long Insert(String tag, String tag_name, String tag_lock) 
	{
		long rowId;

		try	
		{
			ContentValues insert_constant = new ContentValues();

			insert_constant.put(DataBaseInfo.TAG, tag);
			insert_constant.put(DataBaseInfo.TAG_NAME, tag_name);
			insert_constant.put(DataBaseInfo.TAG_LOCK, tag_lock);
			// The time is stored as a long, so getAllTagList can read it back with getLong and
			// format it.
			insert_constant.put(DataBaseInfo.DATE, System.currentTimeMillis());

			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails without
			// throwing.
			rowId = db.insert(DataBaseInfo.TABLE_NAME, null,insert_constant);
		}	
		catch (SQLiteException e)	
		{
			Log.v("Veritabanina ekleme isleminde hata tespit edildi !",e.getMessage());
			// Using -1 here matches insert's own failure value, so callers test a single value.
			rowId = -1;
		}

		return rowId;
	}
	
	/**
	 * Same as Insert, but writes the suffixed columns of the OtherLoc table.
	 */
	public long Insert1(String tag, String tag_name, String tag_lock) 
	{
		long rowId1;

		try	
		{
			ContentValues insert_constant1 = new ContentValues();

			insert_constant1.put(DataBaseInfo.TAG1, tag);
			insert_constant1.put(DataBaseInfo.TAG_NAME1, tag_name);
			insert_constant1.put(DataBaseInfo.TAG_LOCK1, tag_lock);
			insert_constant1.put(DataBaseInfo.DATE1, System.currentTimeMillis());

			rowId1 = db.insert(DataBaseInfo.TABLE_NAME1, null,insert_constant1);
		}	
		catch (SQLiteException e)	
		{
			Log.v("Veritabanina ekleme isleminde hata tespit edildi !",e.getMessage());
			rowId1 = -1;
		}

		return rowId1;	
		
	}
	
	public void Update_tag(int id, String tag, String tag_name, String tag_lock) 
	{
		ContentValues guncelDegerler = new ContentValues();
		// The id is bound to the "=?" placeholder as a string; if no row has that key, nothing
		// changes and the affected-row count is discarded.
		String[] idArray = new String[]{String.valueOf(id)};

		guncelDegerler.put(DataBaseInfo.TAG, tag);
		guncelDegerler.put(DataBaseInfo.TAG_NAME, tag_name);
		guncelDegerler.put(DataBaseInfo.TAG_LOCK, tag_lock);
		// Updating also refreshes the date, so an edited row shows the time of its last edit, not
		// its creation.
		guncelDegerler.put(DataBaseInfo.DATE, System.currentTimeMillis());
		
		// Unlike Insert, an SQLiteException from update is not caught and reaches the caller.
		db.update(DataBaseInfo.TABLE_NAME,guncelDegerler,DataBaseInfo.KEY_ID + "=?",idArray);		
	}
	
	public void Update_tag1(int id1, String tag, String tag_name, String tag_lock) 
	{
		ContentValues guncelDegerler1 = new ContentValues();
		String[] idArray = new String[]{String.valueOf(id1)};

		guncelDegerler1.put(DataBaseInfo.TAG1, tag);
		guncelDegerler1.put(DataBaseInfo.TAG_NAME1, tag_name);
		guncelDegerler1.put(DataBaseInfo.TAG_LOCK1, tag_lock);
		guncelDegerler1.put(DataBaseInfo.DATE1, System.currentTimeMillis());
		
		db.update(DataBaseInfo.TABLE_NAME1,guncelDegerler1,DataBaseInfo.KEY_ID1 + "=?",idArray);		
	}
	
	public Cursor getAllTagCursor() 
	{
		// A null projection and null selection return every column of every row, ordered by _id
		// descending; the caller owns the cursor and must close it.
		Cursor c = db.query(
				DataBaseInfo.TABLE_NAME,
				null,
				null,
				null, null, null,
				DataBaseInfo.KEY_ID + " desc");
		

		return c;		
	}
	
	public Cursor getAllTagCursor1() 
	{
		Cursor c1 = db.query(
				DataBaseInfo.TABLE_NAME1,
				null,
				null,
				null, null, null,
				DataBaseInfo.KEY_ID1 + " desc");
		

		return c1;		
	}
	
	public ArrayList<CarLocation> getAllTagList() 
	{
		ArrayList<CarLocation> notlar = new ArrayList<CarLocation>();
		String konu;
		String icerik;
		String lock;
		int id1;

		Cursor c = getAllTagCursor();

		// On an empty table moveToFirst returns false, the loop is skipped and an empty list is
		// returned.
		if (c.moveToFirst()) 
		{
			do 
			{
				id1 = c.getInt(c.getColumnIndex(DataBaseInfo.KEY_ID));
				konu = c.getString(c.getColumnIndex(DataBaseInfo.TAG));
				icerik = c.getString(c.getColumnIndex(DataBaseInfo.TAG_NAME));
				lock = c.getString(c.getColumnIndex(DataBaseInfo.TAG_LOCK));
				// A DateFormat is built for every row, using the default locale's date and time
				// styles.
				DateFormat dateFormat = DateFormat.getDateTimeInstance();

				// The literal "date" is the same column name as DataBaseInfo.DATE; for example, a
				// stored 0 formats as the epoch in the device time zone.
				String tarih = dateFormat.format(new Date(c.getLong(c
						.getColumnIndex("date"))));

				CarLocation gecici = new CarLocation(id1, konu, icerik, lock,
						tarih);

				notlar.add(gecici);

			} while (c.moveToNext());

		}
		// Closing the cursor releases its rows but leaves db open for further calls.
		c.close();
		return notlar;
	}
	
	public ArrayList<OtherLocation> getAllTagList1() 
	{
		ArrayList<OtherLocation> notlar1 = new ArrayList<OtherLocation>();
		String konu1;
		String icerik1;
		String lock1;
		int id11;

		Cursor c1 = getAllTagCursor1();

		if (c1.moveToFirst()) 
		{
			do 
			{
				id11 = c1.getInt(c1.getColumnIndex(DataBaseInfo.KEY_ID1));
				konu1 = c1.getString(c1.getColumnIndex(DataBaseInfo.TAG1));
				icerik1 = c1.getString(c1.getColumnIndex(DataBaseInfo.TAG_NAME1));
				lock1 = c1.getString(c1.getColumnIndex(DataBaseInfo.TAG_LOCK1));
				DateFormat dateFormat1 = DateFormat.getDateTimeInstance();
				
				String tarih1 = dateFormat1.format(new Date(c1.getLong(c1
						.getColumnIndex("date1"))));

				OtherLocation gecici1 = new OtherLocation(id11, konu1, icerik1, lock1,
						tarih1);

				notlar1.add(gecici1);

			} while (c1.moveToNext());

		}
		c1.close();
		return notlar1;
	}
	
	public void Delete_tag(int id) 
	{
		// Because id is an int, the clause is always a numeric comparison, for example id 7 gives
		// "_id=7".
		db.delete(DataBaseInfo.TABLE_NAME, "_id=" + id, null);
	}
	
	public void Delete_tag1(int id1) 
	{
		// The literal "_id1" matches DataBaseInfo.KEY_ID1, the OtherLoc key column.
		db.delete(DataBaseInfo.TABLE_NAME1, "_id1=" + id1, null);
	}
}
