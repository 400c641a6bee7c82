/*
 * Feeds a list view with the rows of the OtherLoc table. The constructor opens the database,
 * copies every row into tag_list and closes the database again. The adapter therefore shows a
 * snapshot that does not follow later table changes. getView binds each entry's text fields into a
 * custom_adapter row, reusing views through a ViewHolder.
 */
package com.zenratia.findmycar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class OtherLocationListAdapter extends BaseAdapter {
	 
    private LayoutInflater mInflater;
    private ArrayList<OtherLocation> tag_list;
    private OtherLocationDataBase dba;
    
    public OtherLocationListAdapter(Context context) {
 
        mInflater = LayoutInflater.from(context);
 
        tag_list=new ArrayList<OtherLocation>();
        dba=new OtherLocationDataBase(context);
        dba.DB_Open();
 
        tag_list=dba.getAllTagList1();
        dba.DB_Close();
    }
        
    @Override
    public int getCount() {
        return tag_list.size();
    }
 
    @Override
    public long getItemId(int position) {
        // Item ids are list positions, not database _id1 values, so a caller needing the row key
        // must not take it from here.
        return position;
    }
 
    @Override
    public OtherLocation getItem(int position) {
 
        return tag_list.get(position);
    }
 
    public ArrayList<OtherLocation> all_tag() {
        return tag_list;
    }
    
 
    @Override
     public View getView(int position, View convertView, ViewGroup parent) {
         
         ViewHolder holder;
         // A row view is inflated only when there is none to recycle. Otherwise the holder stored
         // in its tag skips the findViewById lookups.
         if (convertView == null) {
             convertView = mInflater.inflate(R.layout.custom_adapter, null);
             holder = new ViewHolder();
             holder.tag = (TextView) convertView.findViewById(R.id.TagText1);
             holder.date = (TextView) convertView.findViewById(R.id.DateText1);
             holder.lat = (TextView) convertView.findViewById(R.id.latText1);
             holder.longi = (TextView) convertView.findViewById(R.id.lonText1);
         } else {
             holder = (ViewHolder) convertView.getTag();
         }
         
         holder.date.setText(tag_list.get(position).date);
         holder.tag.setText(tag_list.get(position).tag);
         // The views named lat and longi display tag_name and lock respectively.
         holder.lat.setText(tag_list.get(position).tag_name);
         holder.longi.setText(tag_list.get(position).lock);
         convertView.setTag(holder);
 
         return convertView;
     }
 
     public class ViewHolder {
         TextView tag;
         TextView id;
         TextView date;
         ImageView img;
         TextView lat;
         TextView longi;
     }
}
