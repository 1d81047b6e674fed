/*
 * Lists gif items on a full-screen screen built on the navigation drawer, with a banner ad at the
 * bottom. onCreate sets up the drawer and toolbar, takes the items from splash.getList3() and
 * loads the banner. With a network it binds the items to CustomAdapter and opens
 * Show_gif_and_download for a tapped row; without one it starts internetCheck instead. The
 * activity, its click handler and its adapter all read the same details3 list, and the lifecycle
 * callbacks forward pause, resume and destroy to the banner.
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

public class Gif_activity_class extends Navigation_drawer{

    public static String PACKAGE_NAME;
    CustomAdapter adapter;
    ListView simpleList;
    /**
     * Assigned only in onCreate, so the adapter and the click handler keep reading the same list
     * object afterwards.
     */
    private ArrayList<MessageDetails> details3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Call_drawer runs first, so the inflated activity_gif_class content is attached to the
        // drawer before any views are looked up by id.
        Call_drawer();

        // Fetching the list and loading the banner share one try, so an exception in getList3 also
        // skips the banner.
        try {
             details3 = splash.getList3();

            //Ad view
            BannerAd_Bottom();

        }catch(Exception ex)
        {
        }


        // Without a connection the list is never bound. internetCheck is started on top of this
        // activity, which stays in the back stack.
        if (isNetworkAvailable()) {
            simpleList = findViewById(R.id.MessageList);

            adapter = new CustomAdapter(details3, Gif_activity_class.this);
            simpleList.setAdapter(adapter);

            simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final android.view.View view,
                                        int position, long id) {
                    // position comes from the ListView and indexes details3 directly, matching
                    // getItemId, which returns the position unchanged.
                    final MessageDetails msg = details3.get(position);
                    Intent intent = new Intent(Gif_activity_class.this, Show_gif_and_download.class);
                    intent.putExtra("url",msg.getVideo_url());
                    intent.putExtra("title",msg.getTitle());
                    intent.putExtra("img_url",msg.getImage_url());

                   // load the animation
                    simpleList.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.onvlk));
                    // overridePendingTransition is called right after startActivity, so this
                    // launch uses the slide pair instead of the default animation.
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
     * Makes the toolbar the action bar, inflates activity_gif_class without a parent and adds it
     * as child 0 of the DrawerLayout, which treats its first child as the main content. The toggle
     * links the toolbar's navigation button to the drawer, and syncState matches its icon to the
     * drawer's current state.
     */
    public void Call_drawer() {
        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mActionBarToolbar);

        final DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        LayoutInflater inflater =
                (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.activity_gif_class, null, false);
        mDrawer.addView(myView, 0);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mActionBarToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mDrawer.addDrawerListener(toggle);
        toggle.syncState();



    }

    /**
     * Delegates to the static check in internetCheck, passing this activity as the context.
     */
    private boolean isNetworkAvailable() {
        return internetCheck.isNetworkAvailable(this);
    }


    //Our Customized Adapter
    public class CustomAdapter extends BaseAdapter {

        private ArrayList<MessageDetails> _data;
        Context _c;

        /**
         * Stores the given list itself, not a copy; getCount, getItem and getView all read from
         * it.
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
            // convertView is a recycled row when the ListView offers one. list_item_custom_images3
            // is inflated, with no parent, only when it is null.
            if (v == null) {

                LayoutInflater inflater = (LayoutInflater) _c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.list_item_custom_images3, null);
            }


            ImageView icon = v.findViewById(R.id.icon);
            TextView title = v.findViewById(R.id.From);
            TextView Date= v.findViewById(R.id.publish);
            TextView time = v.findViewById(R.id.tv_time);
            ImageView thumbnail=v.findViewById(R.id.leftLayout);

            // The thumbnail URL is read from details3 while the text comes from _data; they are
            // one list because onCreate passes details3 to this adapter. Picasso replaces any
            // earlier request on a recycled ImageView with this one.
            Picasso.with(Gif_activity_class.this.getApplicationContext())
                    .load(details3.get(position).getImage_url())
                    .into(thumbnail);

            MessageDetails msg = _data.get(position);
            title.setText(msg.title);
            time.setText(msg.time);
            // Prefixes the stored text, so a Date of X shows as "Published on X".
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
                // Reveals the banner once an ad loads; a banner that is not GONE is left
                // unchanged.
                if (adViewBottom.getVisibility() == View.GONE)
                    adViewBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPause() {
        // adViewBottom is null if BannerAd_Bottom never reached its lookup, hence the null checks.
        // The ad pauses before the superclass does and resumes after it.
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
        // The ad view is destroyed before the superclass tears the activity down.
        if (adViewBottom != null) {adViewBottom.destroy();}
        super.onDestroy();

    }

    //on Back presses schedule
    @Override
    public void onBackPressed() {
        // Back only finishes this activity, returning to the screen beneath it in the task.
        finish();
    }
}
