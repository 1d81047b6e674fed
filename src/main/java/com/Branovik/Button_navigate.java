/*
 * Shows a full-screen menu of three image buttons, each opening its own screen, with a banner ad
 * at the bottom. onCreate sets the window flags and layout, then viewMethod looks up the buttons,
 * loads the banner and gives all three buttons one shared click listener. The ad view is kept in a
 * field so the lifecycle callbacks can pause, resume and destroy it.
 */
package com.Branovik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Button_navigate extends AppCompatActivity {



    ImageView videos,images,gif;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Remove notification bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setContentView comes after requestWindowFeature, because the platform rejects window
        // features requested after content has been added.
        setContentView(R.layout.activity_button_navigate);
        viewMethod();
    }



    private void viewMethod()
    {
        videos=findViewById(R.id.videos_button);
        images=findViewById(R.id.images_button);
        gif=findViewById(R.id.gif_button);

        // The banner load and the listener setup share one try, so an exception from
        // BannerAd_Bottom also leaves the buttons without click handling.
        try{
            //Ad view
            BannerAd_Bottom();

            videos.setOnClickListener(imgClk);
            images.setOnClickListener(imgClk);
            gif.setOnClickListener(imgClk);
        }
        catch(Exception ex)
        {
        }

    }


    /**
     * One listener serves all three buttons. The switch picks the target screen by the tapped
     * view's id, and any other id starts nothing. This activity is not finished, so Back returns
     * here.
     */
    public View.OnClickListener imgClk=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // load the animation
            v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.onvlk));

            Intent intent;

            switch (v.getId())
            {

                case R.id.videos_button:
                    intent = new Intent(Button_navigate.this, MainActivity.class);
                    startActivity(intent);
                    break;
                case R.id.images_button:
                    intent = new Intent(Button_navigate.this, Images_activity.class);
                    startActivity(intent);

                    break;
                case R.id.gif_button:
                    intent = new Intent(Button_navigate.this, Gif_activity_class.class);
                    startActivity(intent);

                    break;

            }
        }
    };

    private void BannerAd_Bottom() {
        // banner ad init (BOTTOM)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adRequest = new AdRequest.Builder().build();

        adViewBottom = findViewById(R.id.banner_addView_bottom);
        adViewBottom.loadAd(adRequest);

        adViewBottom.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Makes the banner visible once an ad has loaded. A banner that is not GONE is
                // left as it is.
                if (adViewBottom.getVisibility() == View.GONE)
                    adViewBottom.setVisibility(View.VISIBLE);
            }
        });

    }

    // Banner ad
    AdRequest adRequest;
    private AdView adViewBottom;
    @Override
    public void onPause() {
        // adViewBottom stays null until BannerAd_Bottom reaches its lookup, hence the null checks.
        // The ad is paused before the activity pauses and resumed after it resumes.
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
        if (adViewBottom != null) {adViewBottom.destroy();}
        super.onDestroy();
    }
}
