package com.Branovik;

/**
 * The wallpaper screen for a GIF: it saves and shares under value 1, which Commom_class files
 * under Quotes.
 */
public class Show_gif_and_download extends Show_image {

    public Show_gif_and_download() {
        value = 1;
    }
}
