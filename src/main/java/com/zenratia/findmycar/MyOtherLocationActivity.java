/*
 * Lists the saved other locations from OtherLocationDataBase and lets the user open one on the map
 * or delete one with a long press. A tap copies the entry into PPNHelper's static fields, which
 * MyMapDisplayActivity reads when it starts, and then goes through ShowInterstialAd. The is_back
 * flag is set by the tap, the back button and the back key before each such call, and it tells
 * both ShowInterstialAd and the ad's close listener whether to finish or open the map.
 */
package com.zenratia.findmycar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MyOtherLocationActivity extends Activity {

	AdRequest banner_adRequest,interstial_adRequest;
	AdView admob_banner_view;
	InterstitialAd admob_interstitial;
	private ListView listView;
	private TextView noNotes;
	TextView title;
	ImageView back_btn;
	private ArrayList<OtherLocation> tag_list;
	private OtherLocationListAdapter adapter;
	private OtherLocationDataBase dba;
	Animation push_animation;
	AlertDialog alertDialog;
	/**
	 * true means leave this screen, false means open the map; it must be set before
	 * ShowInterstialAd is called.
	 */
	boolean is_back=true;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycar);
		push_animation = AnimationUtils.loadAnimation(MyOtherLocationActivity.this,R.anim.button_push);
		LoadAd();
		listView = (ListView) findViewById(R.id.noteList);
		noNotes = (TextView) findViewById(R.id.noNotes);
		title=(TextView)findViewById(R.id.title_txt);
		back_btn=(ImageView)findViewById(R.id.backBtn);

		title.setText("Other Location");

		// Fills tag_list before the empty check below; onResume calls myadapter again right after
		// onCreate, and that call first closes the handle opened here.
		myadapter();
		if (tag_list.size() == 0) {
			noNotes.setVisibility(View.VISIBLE);
		} else {
			noNotes.setVisibility(View.GONE);
		}

		// listener for showing the location on the map
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				view.startAnimation(push_animation);
				// tag_name becomes PPNHelper.latitude and lock becomes PPNHelper.longitude;
				// MyMapDisplayActivity parses both with Double.parseDouble.
				PPNHelper.locationName=tag_list.get(position).tag;
				PPNHelper.latitude=tag_list.get(position).tag_name;
				PPNHelper.longitude=tag_list.get(position).lock;
				is_back=false;
				ShowInterstialAd();
			}
		});


		// listener for delete
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
				view.startAnimation(push_animation);
				DeleteDialogConfirm(position);
				// Returning true consumes the long press, so no ordinary item click follows it.
				return true;
			}
		});

		back_btn.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				v.startAnimation(push_animation);
				is_back=true;
				ShowInterstialAd();

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the list each time the screen comes back, such as on return from the map.
		myadapter();
	}

	@Override
	protected void onDestroy() {
		// Closes the handle left open by the last myadapter call.
		dba.DB_Close();
		super.onDestroy();
	}

	public void adapter() {
		adapter = new OtherLocationListAdapter(getApplicationContext());
		listView.setAdapter(adapter);
	}


	public void DeleteDialogConfirm(final int pos) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);	
		alertDialogBuilder.setMessage("are you sure you want to delete Location.?");
		alertDialogBuilder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				// Deletes by the row's _id, not by list position; finishing and restarting with
				// the same intent rebuilds the list and the empty-state text.
				dba.Delete_tag1(tag_list.get(pos)._id);
				Intent intent = getIntent();
				finish();
				startActivity(intent);
			}
		});
		alertDialogBuilder.setNegativeButton("cancel",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				alertDialog.dismiss();
			}
		});

		alertDialog = alertDialogBuilder.create();
		alertDialog.show();	
	}
	/**
	 * Closes the last database handle, opens a fresh one and calls DB_Open before reading, then
	 * replaces tag_list with the adapter's rows.
	 */
	private void myadapter() {
		if (dba != null) dba.DB_Close();
		dba = new OtherLocationDataBase(this);
		dba.DB_Open();
		adapter = new OtherLocationListAdapter(this);
		listView.setAdapter(adapter);
		tag_list = adapter.all_tag();
	}

	private void LoadAd(){
		try {
			admob_banner_view =(AdView)findViewById(R.id.banner_ad);
			banner_adRequest=new AdRequest.Builder().build();
			admob_banner_view.loadAd(banner_adRequest);
			admob_interstitial=new InterstitialAd(MyOtherLocationActivity.this);
			admob_interstitial.setAdUnitId(PPNHelper.admob_interstial_ad_unit);
			interstial_adRequest=new AdRequest.Builder().build();
			admob_interstitial.loadAd(interstial_adRequest);
			// Only onAdClosed acts, and it finishes the screen or opens the map according to
			// is_back.
			admob_interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					if(is_back){
						BackScreen();
					}else{
						MyMapDisplayScreen();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}


	@Override
	public void onBackPressed() {
		// The back key is routed through the ad like the back button; super is not called, so the
		// screen is left only through BackScreen.
		is_back=true;
		ShowInterstialAd();
	}

	private void ShowInterstialAd() {
		// With no ad object or an ad not yet loaded, the destination is reached at once; otherwise
		// it waits for onAdClosed.
		if(admob_interstitial!=null){
			if(admob_interstitial.isLoaded()){
				admob_interstitial.show();
			}else {
				if(is_back){
					BackScreen();
				}else{
					MyMapDisplayScreen();
				}
			}
		}else{
			if(is_back){
				BackScreen();
			}else{
				MyMapDisplayScreen();
			}
		}		
	}
	protected void MyMapDisplayScreen() {
		// This activity is not finished, so returning from the map lands back here and onResume
		// reloads the list.
		Intent objIntent = new Intent(MyOtherLocationActivity.this, MyMapDisplayActivity.class);		
		startActivity(objIntent);	
	}

	private void BackScreen(){
		finish();
	}
}
