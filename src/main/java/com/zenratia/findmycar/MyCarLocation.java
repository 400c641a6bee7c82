/*
 * Shows the saved car locations as a list, lets the user open one on the map or delete it, and
 * routes every exit through an interstitial ad. Tapping a row copies its name, latitude and
 * longitude into static PPNHelper fields before MyMapDisplayActivity is started. is_back records
 * the destination of the pending navigation. ShowInterstialAd either shows a loaded ad, whose
 * close callback then navigates, or navigates at once. The list and the dba handle are rebuilt in
 * onCreate and again in every onResume.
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

public class MyCarLocation extends Activity {

    private ListView listView;
    private TextView noNotes;
    private CarLocationListAdapter adapter;
    private ArrayList<CarLocation> tag_list;
    private CarLocationDatabase dba;
    AlertDialog alertDialog;
    Animation push_animation;
    ImageView back_btn;
    /**
     * True means leave this screen and false means open the map; it is set just before each
     * ShowInterstialAd call because onAdClosed reads it later.
     */
    boolean is_back = true;
    TextView title;
    AdRequest banner_adRequest, interstial_adRequest;
    AdView admob_banner_view;
    /**
     * This stays null if LoadAd throws before creating it, and ShowInterstialAd handles that case.
     */
    InterstitialAd admob_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycar);

        push_animation = AnimationUtils.loadAnimation(this, R.anim.button_push);

        // Load banner and interstitial ads
        LoadAd();

        listView = (ListView) findViewById(R.id.noteList);
        noNotes = (TextView) findViewById(R.id.noNotes);
        title = (TextView) findViewById(R.id.title_txt);
        back_btn = (ImageView) findViewById(R.id.backBtn);
        title.setText("Car Location");

        // This must run before the size check below, because tag_list is null until myadapter
        // assigns it.
        myadapter();

        // The empty-state label is set only here; a reload in onResume does not change it.
        if (tag_list.size() == 0)
        {
            noNotes.setVisibility(View.VISIBLE);
        } 
        else 
        {
            noNotes.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
            {
                view.startAnimation(push_animation);

                // The position indexes the adapter's own list, so it names the tapped row.
                PPNHelper.locationName = tag_list.get(position).tag;
                PPNHelper.latitude = tag_list.get(position).tag_name;
                PPNHelper.longitude = tag_list.get(position).lock;

                is_back = false;

                ShowInterstialAd();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) 
            {
                view.startAnimation(push_animation);
                DeleteDialogConfirm(position);
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                return true;
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                v.startAnimation(push_animation);

                is_back = true;
                ShowInterstialAd();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the list is built twice on first start;
        // later resumes pick up changes made on other screens.
        myadapter();
    }

    @Override
    protected void onDestroy() {
        // This closes the handle that myadapter opened for the delete dialog.
        dba.DB_Close();
        super.onDestroy();
    }

    public void adapter() {
        adapter = new CarLocationListAdapter(getApplicationContext());
        listView.setAdapter(adapter);
    }

    public void DeleteDialogConfirm(final int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("are you sure you want to delete Location.?");

        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The row is deleted by its database _id, not its position. Relaunching
                        // the same intent then rebuilds both the list and the empty-state label.
                        dba.Delete_tag(tag_list.get(pos)._id);
                        Intent intent = getIntent();
                        MyCarLocation.this.finish();
                        startActivity(intent);
                    }
                });

        alertDialogBuilder.setNegativeButton("cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        alertDialog.dismiss();
                    }
                });

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * dba stays open for the delete dialog until the next reload or destroy, while the adapter
     * loads and closes its own copy; tag_list points at the adapter's list so positions match the
     * rows shown.
     */
    private void myadapter() {
        // The previous handle is closed before it is replaced, so repeated resumes do not keep old
        // connections open.
        if (dba != null) dba.DB_Close();
        dba = new CarLocationDatabase(this);

        dba.DB_Open();

        adapter = new CarLocationListAdapter(this);

        listView.setAdapter(adapter);

        tag_list = adapter.all_tag();
    }

    // ad set and load
    private void LoadAd()
    {
        try
        {
            // start load banner here
            admob_banner_view = (AdView) findViewById(R.id.banner_ad);
            banner_adRequest = new AdRequest.Builder().build();
            admob_banner_view.loadAd(banner_adRequest);
            // interstitial shown before navigating away
            admob_interstitial = new InterstitialAd(this);
            // The ad unit id comes from the shared PPNHelper constants.
            admob_interstitial.setAdUnitId(PPNHelper.admob_interstial_ad_unit);
            interstial_adRequest = new AdRequest.Builder().build();
            // cache load for interstial
            admob_interstitial.loadAd(interstial_adRequest);

            admob_interstitial.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdLoaded() {}

                        @Override
                        public void onAdFailedToLoad(int errorCode) {}

                        @Override
                        public void onAdClosed()
                        {
                            // Navigation waits for the ad to close; for example, after a row tap
                            // is_back is false, so closing the ad opens the map.
                            super.onAdClosed();

                            if (is_back)
                                BackScreen();
                            else
                                MyMapDisplayScreen();
                        }
                    });
        }
        catch (Exception ex)
        {
            // Any failure during ad setup is only printed. The interstitial may then be null or
            // never load, and ShowInterstialAd falls through to direct navigation.
            ex.printStackTrace();
        }
    }

    /**
     * For example, pressing back with no ad loaded calls BackScreen immediately, and tapping a row
     * in the same state opens the map at once.
     */
    private void ShowInterstialAd()
    {
        // Display interstitial before navigating
        if (admob_interstitial != null)
        {
            // check ads loaded or not
            if (admob_interstitial.isLoaded())
                admob_interstitial.show();
            else
            {
                // interstitial not ready, navigate directly
                if (is_back)
                    BackScreen();
                else
                    MyMapDisplayScreen();
            }
        }
        else
        {
            // no interstitial, navigate directly
            if (is_back)
                BackScreen();
            else
                MyMapDisplayScreen();
        }
    }

	@Override
	public void onBackPressed() {
        // The back key takes the same ad path as the back button instead of finishing directly.
        is_back = true;
        ShowInterstialAd();
    }

    protected void MyMapDisplayScreen()
    {
        // The intent carries no extras; the chosen location reaches the map screen only through
        // the PPNHelper static fields.
        Intent intent = new Intent(this, MyMapDisplayActivity.class);
        startActivity(intent);
    }

    private void BackScreen()
    {
        // Finishing returns to whichever activity lies below this one on the back stack.
        this.finish();
    }
}
