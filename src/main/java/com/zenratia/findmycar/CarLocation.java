/*
 * Holds one saved car-location row; the screens show tag as its name, tag_name as latitude text
 * and lock as longitude text.
 */
package com.zenratia.findmycar;

class CarLocation {
	public int _id;
	public String tag_name;
	public String tag;
	public String lock;
	public String date;

	public CarLocation(int id, String Tag, String TagName, String Lock, String Date) {
		this._id = id;
		this.tag = Tag;
		this.tag_name = TagName;
		this.lock = Lock;
		this.date = Date;
	}
}
