/*
 * Supplies rows of saved car locations to a ListView. The constructor opens its own database
 * handle, copies every FindCar row into tag_list with the highest id first, and then closes the
 * handle. The list is therefore a snapshot: later database changes appear only after a new adapter
 * is built. getView inflates custom_adapter only for views that are not being recycled and caches
 * their text views in a ViewHolder stored as the view's tag.
 */
package com.zenratia.findmycar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

class CarLocationListAdapter extends BaseAdapter {
	
	
	Context context1;
	private LayoutInflater mInflater;
	private ArrayList<CarLocation> tag_list;
	private CarLocationDatabase dba;
	LatLng currentLatLng;

	public CarLocationListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		tag_list = new ArrayList<CarLocation>();
		dba = new CarLocationDatabase(context);
		dba.DB_Open();
		tag_list = dba.getAllTagList();
		dba.DB_Close();

	}

	@Override
	public int getCount() {
		return tag_list.size();
	}

	@Override
	public long getItemId(int position) {
		// This returns the list position, not the row's _id; callers needing the key must read _id
		// from getItem.
		return position;
	}

	@Override
	public CarLocation getItem(int i) {
		return tag_list.get(i);
	}

	public ArrayList<CarLocation> all_tag() {
		// This returns the adapter's own list object, so a caller indexing it uses the same
		// positions as the rows shown.
		return tag_list;
	}

	public class ViewHolder {
		TextView id, tag, date, lat, longi;
		ImageView img;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.custom_adapter, null);
			holder = new ViewHolder();
			holder.tag = (TextView) convertView.findViewById(R.id.TagText1);
			holder.date = (TextView) convertView.findViewById(R.id.DateText1);
			holder.lat = (TextView) convertView.findViewById(R.id.latText1);
			holder.longi = (TextView) convertView.findViewById(R.id.lonText1);

		} else {
			// A recycled view already carries the holder that was stored as its tag, so the
			// lookups are skipped.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.date.setText(tag_list.get(position).date);
		holder.tag.setText(tag_list.get(position).tag);
		// The latitude text field shows tag_name, and the longitude field below shows lock.
		holder.lat.setText(tag_list.get(position).tag_name);
		holder.longi.setText(tag_list.get(position).lock);
		// Associate the holder with the view so it can be reused when scrolling
		convertView.setTag(holder);
		return convertView;
	}
}
