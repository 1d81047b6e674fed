package com.Branovik;

import org.json.JSONObject;

/**
 * One item of the content feed: a video, wallpaper or GIF with its thumbnail.
 */
public class MessageDetails {

    String title, time, Date;
    private String video_url, image_url;

    MessageDetails(JSONObject item) {
        title = item.optString("title");
        time = item.optString("time");
        Date = item.optString("date");
        video_url = item.optString("video_url");
        image_url = item.optString("image_url");
    }

    public String getTitle() {
        return title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
