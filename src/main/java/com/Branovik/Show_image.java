package com.Branovik;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows the wallpaper "img_url" under its "title". Download saves "url" into BranoVik/Wallpapers
 * and Share sends it to WhatsApp.
 */
public class Show_image extends AppCompatActivity {

    /** The folder value of Commom_class.shareVideoWhatsApp. */
    int value = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        Picasso.with(getApplicationContext())
                .load(getIntent().getStringExtra("img_url"))
                .into((ImageView) findViewById(R.id.image));

        new Commom_class().setButtons(this, getIntent().getStringExtra("url"), value);
    }
}
