/*
 * Loads the content feed on a background thread into three static lists (videos, wallpapers and
 * GIFs), which the list screens read through the getters. The lists are filled only by loadFeed,
 * so Button_navigate is started only after it returns. When offline, splash opens internetCheck
 * and starts no thread.
 */
package com.Branovik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Launcher activity. Loads the content feed off the main thread into the videos, wallpapers and
 * GIFs lists, then opens Button_navigate. Without a connection it opens internetCheck instead.
 */
public class splash extends AppCompatActivity {

    /**
     * loadFeed replaces these lists rather than filling them in place, so a caller that kept an
     * older list keeps the older contents.
     */
    private static ArrayList<MessageDetails> list = new ArrayList<>(), list2 = new ArrayList<>(),
            list3 = new ArrayList<>();

    public static ArrayList<MessageDetails> getList() {
        return list;
    }

    public static ArrayList<MessageDetails> getList2() {
        return list2;
    }

    public static ArrayList<MessageDetails> getList3() {
        return list3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (!internetCheck.isNetworkAvailable(this)) {
            startActivity(new Intent(this, internetCheck.class));
            finish();
            // Returning here keeps the feed thread from starting once the activity is finishing.
            return;
        }
        final String url = getString(R.string.feed_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFeed(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(splash.this, Button_navigate.class));
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Reads {"videos":[...],"wallpapers":[...],"gifs":[...]} from url. A feed that fails to load
     * leaves the three lists empty.
     */
    private static void loadFeed(String url) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            Commom_class.fetch(url, body);
            JSONObject feed = new JSONObject(body.toString("UTF-8"));
            list = items(feed.optJSONArray("videos"));
            list2 = items(feed.optJSONArray("wallpapers"));
            list3 = items(feed.optJSONArray("gifs"));
        } catch (Exception ex) {
            list = new ArrayList<>();
            list2 = new ArrayList<>();
            list3 = new ArrayList<>();
        }
    }

    private static ArrayList<MessageDetails> items(JSONArray array) throws Exception {
        ArrayList<MessageDetails> items = new ArrayList<>();
        // A missing key gives a null array and so an empty list; for example, a feed with only
        // "videos" leaves the wallpapers and GIFs lists empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new MessageDetails(array.getJSONObject(i)));
        }
        return items;
    }
}
