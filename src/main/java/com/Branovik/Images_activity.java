/*
 * Shows image items in a grid on a full-screen screen built on the navigation drawer, with a
 * bottom banner ad. onCreate installs the drawer and toolbar, takes the items from
 * splash.getList2() and loads the banner. With a network it binds the items to CustomAdapter and
 * opens Show_image for a tapped cell; without one it starts internetCheck instead. The click
 * handler and the adapter read the same details2 list, and the banner's pause, resume and destroy
 * follow the activity lifecycle.
 */
package com.Branovik;

import android.content.Context;
import android.content.Intent;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Branovik.NavigationDrawerManager.Navigation_drawer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Images_activity extends Navigation_drawer {

    public static String PACKAGE_NAME;
    CustomAdapter adapter;
    GridView simpleList;
    /**
     * Assigned only in onCreate, so the grid's adapter and its click handler keep sharing this one
     * list.
     */
    private ArrayList<MessageDetails> details2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The drawer content, activity_images_activity, is attached here before the grid and
        // banner are looked up by id.
        Call_drawer();


        // Both calls share one try, so an exception while getting the list also skips loading the
        // banner.
        try {
             details2 = splash.getList2();

            //Ad view
            BannerAd_Bottom();

        }catch(Exception ex)
        {
        }

        // With no connection the grid is left unbound and internetCheck opens above this activity,
        // which is not finished.
        if (isNetworkAvailable()) {
            simpleList = findViewById(R.id.MessageList);

            adapter = new CustomAdapter(details2, Images_activity.this);
            simpleList.setAdapter(adapter);

            simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final android.view.View view,
                                        int position, long id) {
                    // The grid position indexes details2, the same list the adapter draws, so the
                    // tapped cell and its item agree.
                    final MessageDetails msg = details2.get(position);
                    Intent intent = new Intent(Images_activity.this, Show_image.class);
                    intent.putExtra("url",msg.getVideo_url());
                    intent.putExtra("title",msg.getTitle());
                    intent.putExtra("img_url",msg.getImage_url());

                   // load the animation
                    simpleList.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.onvlk));
                    // Right after startActivity, overridePendingTransition swaps the default
                    // animation for the slide_in and slide_out pair.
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
     * Sets the toolbar as the action bar and puts the inflated activity_images_activity at index 0
     * of the DrawerLayout, the slot it reads as main content. The toggle ties the toolbar button
     * to the drawer, and syncState sets the icon to the drawer's present state.
     */
    public void Call_drawer() {
        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);

        final DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater =
                (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.activity_images_activity, null, false);
        mDrawer.addView(myView, 0);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mActionBarToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mDrawer.addDrawerListener(toggle);
        toggle.syncState();



    }

    /**
     * Defers to internetCheck's static check with this activity as context.
     */
    private boolean isNetworkAvailable() {
        return internetCheck.isNetworkAvailable(this);
    }


    //Our Customized Adapter
    public class CustomAdapter extends BaseAdapter {

        private ArrayList<MessageDetails> _data;
        Context _c;

        /**
         * Keeps a reference to the caller's list; every count and lookup below goes through it.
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
            // The grid hands back a recycled cell when it has one; list_item_custom_images is
            // inflated, with no parent, only when none is offered.
            if (v == null) {

                LayoutInflater inflater = (LayoutInflater) _c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.list_item_custom_images, null);
            }


            ImageView icon = v.findViewById(R.id.icon);
            TextView title = v.findViewById(R.id.From);
            TextView Date= v.findViewById(R.id.publish);
            TextView time = v.findViewById(R.id.tv_time);
            ImageView thumbnail=v.findViewById(R.id.leftLayout);

            // The image URL comes from details2 and the text from _data; these match because
            // onCreate builds the adapter with details2. For a recycled cell, Picasso's new
            // request takes over from any earlier one on the same ImageView.
            Picasso.with(Images_activity.this.getApplicationContext())
                    .load(details2.get(position).getImage_url())
                    .into(thumbnail);

            MessageDetails msg = _data.get(position);
            title.setText(msg.title);
            time.setText(msg.time);
            // The date text is shown after a fixed prefix, so a Date of X appears as "Published on
            // X".
            Date.setText("Published on "+msg.Date);
            return v;
        }
    }


    //Ad view
    AdRequest adRequest;
    private AdView adViewBottom;

    //Banner Ad_bottom metod
    private void BannerAd_Bottom() {
        // banner ad init (BOTTOM)
        MobileAds.initialize(this, "ca-app-pub-3940256099942544~3347511713");
        adRequest = new AdRequest.Builder().build();

        adViewBottom = findViewById(R.id.banner_addView_bottom);
        adViewBottom.loadAd(adRequest);

        adViewBottom.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // The banner is switched to visible on the first loaded ad if it was GONE;
                // otherwise its visibility is kept.
                if (adViewBottom.getVisibility() == View.GONE)
                    adViewBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPause() {
        // The null checks cover the case where BannerAd_Bottom never assigned adViewBottom. The ad
        // pauses ahead of the superclass and resumes after it.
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
        // The ad is destroyed first, while the activity is still intact.
        if (adViewBottom != null) {adViewBottom.destroy();}
        super.onDestroy();

    }

    //on Back presses schedule
    @Override
    public void onBackPressed() {
        // Back finishes this screen and shows whichever activity lies beneath it.
        finish();
    }
}
