package com.Branovik.NavigationDrawerManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Branovik.Gif_activity_class;
import com.Branovik.Images_activity;
import com.Branovik.MainActivity;
import com.Branovik.R;

/**
 * Base of the three list screens: a Toolbar above the DrawerLayout, whose drawer lists the
 * sections. Each screen adds its own content to the DrawerLayout and ties the toolbar's toggle to
 * it.
 */
public class Navigation_drawer extends AppCompatActivity {

    /** The app's package name, which Commom_class puts in the WhatsApp share text. */
    public static String PACKAGE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);
        PACKAGE_NAME = getApplicationContext().getPackageName();

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ListView sections = findViewById(R.id.drawer_list);
        sections.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In the order of the sections array: Videos, Wallpapers, GIFs.
                Class<?>[] screens = {MainActivity.class, Images_activity.class, Gif_activity_class.class};
                drawer.closeDrawers();
                startActivity(new Intent(Navigation_drawer.this, screens[position]));
            }
        });
    }
}
