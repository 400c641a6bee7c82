/*
 * Holds one saved location row: its database id and four string fields, all set by the
 * constructor.
 */
package com.zenratia.findmycar;

public class OtherLocation {

	public String tag, tag_name,lock,date;
	public int _id;
	
	public OtherLocation(int id,String Tag, String TagName,String Lock, String Date) {
		this._id = id;
		this.tag = Tag;
		this.tag_name = TagName;
		this.lock = Lock;
		this.date = Date;
	}

	
}
