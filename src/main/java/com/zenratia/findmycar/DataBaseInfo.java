package com.zenratia.findmycar;

/**
 * The suffixed constants belong to OtherLoc, the plain ones to FindCar.
 */
public class DataBaseInfo 
{
	public static final int DATABASE_VERSION = 1;// Veritabanının Versiyonunu belirliyoruz.Update varsa version arttırıyoruz
	public static final int DATABASE_VERSION1 = 1;// Veritabanının Versiyonunu belirliyoruz.Update varsa version arttırıyoruz
	public static final String DATABASE = "MYCARLOCATION";// Veritabanımızın İsmini belirliyoruz.
	public static final String DATABASE1 = "MYOTHERLOCATION";// Veritabanımızın İsmini belirliyoruz.
	public static final String TABLE_NAME = "FindCar";// Veritabanındaki Tablonun Adı
	public static final String TABLE_NAME1 = "OtherLoc";// Veritabanındaki Tablonun Adı
	/**
	 * Also written literally as "_id" in Delete_tag.
	 */
	public static final String KEY_ID = "_id";// Column 1
	public static final String KEY_ID1 = "_id1";// Column 1
	public static final String TAG = "tag";// Column 2
	public static final String TAG1 = "tag1";// Column 2
	public static final String TAG_NAME = "tag_name";//Column 3
	public static final String TAG_NAME1 = "tag_name1";//Column 3
	public static final String TAG_LOCK = "tag_lock";//Column 4
	public static final String TAG_LOCK1 = "tag_lock1";//Column 4
	/**
	 * Also read literally as "date" in getAllTagList, so renaming it means changing both.
	 */
	public static final String DATE = "date";//Column 5
	public static final String DATE1 = "date1";//Column 5
}
