/*
 * Stores saved places in two tables of one SQLite database, FindCar and OtherLoc, through matching
 * insert, update, read and delete methods. The OtherLoc versions use the same column names with a
 * 1 suffix. Callers open the connection with DB_Open, call the table methods against the shared db
 * field, then call DB_Close. Each row holds three caller strings plus a time in epoch
 * milliseconds. The list readers turn rows into CarLocation or OtherLocation objects, with that
 * time formatted as text and the newest id first.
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
 * Wraps the FindCar and OtherLoc tables; DB_Open() must run before any other method, since db is
 * only assigned there.
 */
public class OtherLocationDataBase {

	private final Context context;
	private final CarLocationDataBaseHelper dbhelper;
	private SQLiteDatabase db;
	
	
	public OtherLocationDataBase(Context C) 
    {
		this.context = C;            
        // The helper is bound to a database named MYOTHERLOCATION, but no connection exists until
        // DB_Open asks the helper for one.
        dbhelper = new CarLocationDataBaseHelper(context, "MYOTHERLOCATION",null,DataBaseInfo.DATABASE_VERSION1);
    }
	

	
    public void DB_Close() 
    {
    	// Throws NullPointerException if DB_Open() was never called.
    	db.close();
    }
    
    
	/**
	 * A SQLiteException from the writable attempt is only logged and not rethrown, so the caller
	 * may end up holding a read-only handle.
	 */
	public void DB_Open() throws SQLiteException 
    {	
		try 
		{
			db = dbhelper.getWritableDatabase();
		}
		
		catch (SQLiteException expt) 
		{
			Log.v("Open database exception caught", expt.getMessage());
			db = dbhelper.getReadableDatabase();
		}
	}
	
	
	//[FindCar]TABLOSUNA Veri Ekleme Islemleri
	public long Insert(String tag,String tag_name,String tag_lock)
    {
        long rowId;

        try {
            ContentValues insert_constant = new ContentValues();
            insert_constant.put("tag", tag);
            insert_constant.put("tag_name", tag_name);
            insert_constant.put("tag_lock", tag_lock);
            // Stamps the row with the current epoch milliseconds, which getAllTagList later turns
            // into display text.
            insert_constant.put("date", System.currentTimeMillis());

            // SQLiteDatabase.insert returns the new row id, or -1 when it fails without throwing,
            // so callers see -1 on both failure paths.
            rowId = db.insert("FindCar", null, insert_constant);

        }catch (SQLiteException e){
            rowId = -1;
            Log.v("Veritabanina ekleme isleminde hata tespit edildi !", e.getMessage());
        }

        return rowId;


    }


	
	//[OtherLoc]TABLOSUNA Veri Ekleme Islemleri
	public long Insert1(String tag,String tag_name,String tag_lock)
    {

        long rowId;

        try {

            ContentValues insert_constant1 = new ContentValues();
            insert_constant1.put("tag1", tag);
            insert_constant1.put("tag_name1", tag_name);
            insert_constant1.put("tag_lock1", tag_lock);
            insert_constant1.put("date1", System.currentTimeMillis());
            rowId= db.insert("OtherLoc", null, insert_constant1);

        }catch (SQLiteException e){
            rowId = -1;
            Log.v("Veritabanina ekleme isleminde hata tespit edildi !", e.getMessage());
        }

        return rowId;

    }
	
	
	//GÜNCELLEME
	public void Update_tag(int id,String tag,String tag_name,String tag_lock)
    {
        ContentValues guncelDegerler=new ContentValues();
        String[] idArray = {String.valueOf(id)};
        guncelDegerler.put("tag",tag);
        guncelDegerler.put("tag_name",tag_name);
        guncelDegerler.put("tag_lock", tag_lock);
        // Every update overwrites date, so an edited row shows its edit time rather than its
        // creation time. An id that matches no row changes nothing.
        guncelDegerler.put("date", System.currentTimeMillis());

        db.update("FindCar", guncelDegerler, "_id=?", idArray);

    }


	//GÜNCELLEME
	public void Update_tag1(int id1,String tag,String tag_name,String tag_lock)
    {
        ContentValues guncelDegerler1=new ContentValues();
        String[] idArray = {String.valueOf(id1)};
        guncelDegerler1.put("tag1",tag);
        guncelDegerler1.put("tag_name1",tag_name);
        guncelDegerler1.put("tag_lock1", tag_lock);
        guncelDegerler1.put("date1", System.currentTimeMillis());

        // OtherLoc rows are keyed by _id1, not _id.
        db.update("OtherLoc", guncelDegerler1, "_id1=?", idArray);

    }
	
	
	
	public Cursor getAllTagCursor1() 
    {
        // Passing null for the columns selects all of them. The caller owns the returned cursor
        // and must close it, as getAllTagList1 does.
        final Cursor c = db.query("OtherLoc", null,
                null, null, null, null, "_id1 desc");
        return c;
    }


	
	
	// Reads every FindCar row, newest id first
    public ArrayList<CarLocation> getAllTagList(){

    ArrayList<CarLocation> notlar = new ArrayList<CarLocation>();

    Cursor c;
	c = db.query("FindCar", null, null, null, null, null, "_id desc");
    // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
    // returned.
    if (c.moveToFirst()) {
            do {
            	int id1 = c.getInt(c.getColumnIndex("_id"));
            	
                String konu = c.getString(c.getColumnIndex("tag"));
                String icerik = c.getString(c.getColumnIndex("tag_name"));
                String lock = c.getString(c.getColumnIndex("tag_lock"));
                // The format follows the device's default locale and time zone, so the same stored
                // millis can render differently on different devices.
                DateFormat formatter = DateFormat.getDateTimeInstance();
                String tarih = formatter.format(new Date(c.getLong(c.getColumnIndex("date"))));
                CarLocation gecici=new CarLocation(id1, konu, icerik, lock, tarih);
 
                notlar.add(gecici);
            } while (c.moveToNext());
    }
    c.close();
 
    return notlar;
}
    
    
    
  //[OtherLoc] Tablosundaki tüm verileri cekiyoruz...
    public ArrayList<OtherLocation> getAllTagList1(){

    ArrayList<OtherLocation> notlar1 = new ArrayList<OtherLocation>();

    Cursor c1;	
    c1 = getAllTagCursor1();
    // As in getAllTagList, an empty OtherLoc table leaves the loop unentered and returns an empty
    // list.
    if (c1.moveToFirst()) {
            do {
            	
            	int id11 = c1.getInt(c1.getColumnIndex("_id1"));
            	
            	String konu1 = c1.getString(c1.getColumnIndex("tag1"));
                String icerik1 = c1.getString(c1.getColumnIndex("tag_name1"));
                String lock1 = c1.getString(c1.getColumnIndex("tag_lock1"));
                DateFormat formatter1 = DateFormat.getDateTimeInstance();
                String tarih1 = formatter1.format(new Date(c1.getLong(c1.getColumnIndex("date1"))));
                OtherLocation gecici1=new OtherLocation(id11, konu1, icerik1, lock1, tarih1);
 
                notlar1.add(gecici1);
            } while (c1.moveToNext());
    }
    c1.close();
 
    return notlar1;
    }
    
    
    public void Delete_tag(int id)
    {
    	// The where clause is built from an int, so it matches at most the one row with that exact
    	// _id.
    	db.delete("FindCar", "_id" + "=" + id, null);
    }
    
    public void Delete_tag1(int id1)
    {
    	db.delete("OtherLoc", "_id1" + "=" + id1, null);
    }
}
