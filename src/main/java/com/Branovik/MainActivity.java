/*
 * Lists video items on a full-screen screen built on the navigation drawer, with a banner ad at
 * the bottom. onCreate installs the drawer and toolbar, takes the items from splash.getList() and
 * loads the banner. With a network it binds the items to CustomAdapter and, on a tap, opens
 * youtube_player with the item's url and title; without one it starts internetCheck. The click
 * handler and adapter read the same details list, and the banner's pause, resume and destroy track
 * the activity lifecycle.
 */
package com.Branovik;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Branovik.NavigationDrawerManager.Navigation_drawer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainActivity extends Navigation_drawer {

    CustomAdapter adapter;// create a instance of YourCustomAdapter
    ListView simpleList;
    /**
     * Set only in onCreate, so the adapter and the click handler keep reading this same list.
     */
    ArrayList<MessageDetails> details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // activity_main is inflated into the drawer here, before the list and banner views are
        // found by id.
        Call_drawer();


        // The list fetch and the banner load share one try, so an exception from getList also
        // skips the banner.
        try {
             details = splash.getList();

            //Ad view
            BannerAd_Bottom();

        }catch(Exception ex)
        {
        }


        // If the network check fails, the list is never bound and internetCheck is launched over
        // this activity, which stays in the back stack.
        if (isNetworkAvailable()) {
            simpleList = findViewById(R.id.MessageList);

            adapter = new CustomAdapter(details, MainActivity.this);
            simpleList.setAdapter(adapter);

            simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final android.view.View view,
                                        int position, long id) {
                    // position from the ListView indexes details directly, the same list the
                    // adapter draws.
                    final MessageDetails msg = details.get(position);
                    // Unlike the image and gif screens, only url and title are passed; no img_url
                    // extra is added.
                    Intent intent = new Intent(MainActivity.this, youtube_player.class);
                    intent.putExtra("url",msg.getVideo_url());
                    intent.putExtra("title",msg.getTitle());

                    // load the animation
                    simpleList.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.onvlk));
                    // overridePendingTransition follows startActivity at once, so this launch
                    // slides in instead of using the default animation.
                    startActivity(intent);
                    //Apply animation to open new activity
                    overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                }
            });
            registerForContextMenu(simpleList);
        }
        else{
            Intent i = new Intent(this, internetCheck.class);
            startActivity(i);
            //Apply animation to open new activity
            overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        }

    }

    /**
     * Reports whether a package with the given name is installed. getPackageInfo throws
     * NameNotFoundException when the package is absent, which becomes false; any successful lookup
     * gives true.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = this.getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Makes the toolbar the action bar and inserts the inflated activity_main as child 0 of the
     * DrawerLayout, which takes its first child as the main content. The toggle connects the
     * toolbar's navigation button to the drawer, and syncState aligns the icon with the drawer's
     * current state.
     */
    public void Call_drawer() {
        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);

        final DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater =
                (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.activity_main, null, false);
        mDrawer.addView(myView, 0);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mActionBarToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mDrawer.addDrawerListener(toggle);
        toggle.syncState();



    }

    /**
     * Hands the check to internetCheck's static method, using this activity as the context.
     */
    private boolean isNetworkAvailable() {
        return internetCheck.isNetworkAvailable(this);
    }


    //Our Customized Adapter
    public class CustomAdapter extends BaseAdapter {

        private ArrayList<MessageDetails> _data;
        Context _c;

        /**
         * Holds the caller's list by reference; getCount, getItem and getView read it directly.
         */
        CustomAdapter(ArrayList<MessageDetails> items, Context context) {
            _data = items;
            _c = context;
        }
        @Override
        public int getCount() {
            return _data.size();
        }

        @Override
        public Object getItem(int position) {
            return _data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // A recycled row arrives as convertView. list_item_message2 is inflated, with no
            // parent, only when none is offered.
            if (v == null) {

                LayoutInflater inflater = (LayoutInflater) _c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.list_item_message2, null);
            }


            ImageView icon = v.findViewById(R.id.icon);
            TextView title = v.findViewById(R.id.From);
            TextView Date= v.findViewById(R.id.publish);
            TextView time = v.findViewById(R.id.tv_time);
            ImageView thumbnail=v.findViewById(R.id.leftLayout);

            // The thumbnail URL comes from details and the text from _data; they agree because
            // onCreate passes details to this adapter. Picasso swaps out any pending load on a
            // recycled ImageView for this one.
            Picasso.with(MainActivity.this.getApplicationContext())
                    .load(details.get(position).getImage_url())
                    .into(thumbnail);

            MessageDetails msg = _data.get(position);
            title.setText(msg.title);
            time.setText(msg.time);
            // The stored date text is prefixed, so a Date of X reads "Published on X".
            Date.setText("Published on "+msg.Date);
            return v;
        }
    }


    //Ad view
    AdRequest adRequest;
    public static String PACKAGE_NAME;

    private AdView adViewBottom;

    //Banner Ad_bottom metod
    private void BannerAd_Bottom() {
        // banner ad init (BOTTOM)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adRequest = new AdRequest.Builder().build();

        adViewBottom = findViewById(R.id.banner_addView_bottom);
        adViewBottom.loadAd(adRequest);

        adViewBottom.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Turns the banner visible on a loaded ad only if it is GONE; any other visibility
                // is kept.
                if (adViewBottom.getVisibility() == View.GONE)
                    adViewBottom.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public void onPause() {
        // adViewBottom is null when BannerAd_Bottom never reached its lookup, hence the checks.
        // The ad pauses before the superclass and resumes after it.
        if (adViewBottom != null) {adViewBottom.pause();}
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adViewBottom != null) {adViewBottom.resume();}
    }
    @Override
    public void onDestroy() {
        // The ad is destroyed before the superclass finishes tearing down the activity.
        if (adViewBottom != null) {adViewBottom.destroy();}
        super.onDestroy();

    }

    //on Back presses schedule
    @Override
    public void onBackPressed() {
            // Back only finishes this activity, revealing the screen beneath it in the task.
            finish();
    }

}
