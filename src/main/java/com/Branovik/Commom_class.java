package com.Branovik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.Branovik.NavigationDrawerManager.Navigation_drawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Commom_class {

    String sharePath,songName;

    Commom_class()
    {
    }
    /**
     * value selects the folder: 0 is Videos, 2 is Wallpapers, and anything else is Quotes. For
     * example, value 1 with "a.jpg" gives <external>/BranoVik/Quotes//a.jpg.
     */
    public void shareVideoWhatsApp(final Context context, String SongName, int value)
    {
        setSharePath(SongName, value);

        final Uri FileUri = Uri.fromFile(new File(sharePath));

        // Intent whatsapp share
        final Intent videoshare = new Intent(Intent.ACTION_SEND);
        videoshare.setType("*/*");
        // This limits the share to the WhatsApp package. If nothing there handles the intent,
        // startActivity throws ActivityNotFoundException, and it is not caught here.
        videoshare.setPackage("com.whatsapp");
        videoshare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        videoshare.putExtra(Intent.EXTRA_STREAM, FileUri);
        // String concatenation turns a null PACKAGE_NAME into the text "null".
        videoshare.putExtra(Intent.EXTRA_TEXT,"Daily Upload Latest BranoVik/ in This App. https://play.google.com/store/apps/details?id="+Navigation_drawer.PACKAGE_NAME);
        context.startActivity(videoshare);

    }

    /** Sets sharePath to the file that shareVideoWhatsApp shares and download saves. */
    void setSharePath(String SongName, int value)
    {
        this.songName= SongName;
        if(value==0){
            sharePath = Environment.getExternalStorageDirectory().getPath() + "/BranoVik/Videos//" + songName;
        }
        else if(value==2){
            sharePath = Environment.getExternalStorageDirectory().getPath() + "/BranoVik/Wallpapers//" + songName;
        }
        else {
            sharePath = Environment.getExternalStorageDirectory().getPath() + "/BranoVik/Quotes//" + songName;
        }
    }

    /** The Download and Share buttons of the three media screens, for the file at url. */
    public void setButtons(final Activity activity, final String url, final int value)
    {
        activity.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(activity, url, value, false);
            }
        });
        activity.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(activity, url, value, true);
            }
        });
    }

    /**
     * Saves url, off the main thread, as the file named by its last path segment that
     * shareVideoWhatsApp shares for value. With share, that file is then shared, at once when it
     * is saved already.
     */
    public void download(final Activity activity, final String url, final int value, final boolean share)
    {
        if (!new CheckForSDCard().isSDCardPresent()) {
            Toast.makeText(activity, "No SD card to save to", Toast.LENGTH_SHORT).show();
            return;
        }
        final String name = Uri.parse(url).getLastPathSegment();
        setSharePath(name, value);
        final File file = new File(sharePath);
        if (share && file.exists()) {
            shareVideoWhatsApp(activity, name, value);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = true;
                try {
                    file.getParentFile().mkdirs();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        fetch(url, out);
                    } finally {
                        out.close();
                    }
                } catch (IOException ex) {
                    file.delete();
                    saved = false;
                }
                final boolean done = saved;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, done ? "Saved to " + file : "Download failed", Toast.LENGTH_SHORT).show();
                        if (done && share) shareVideoWhatsApp(activity, name, value);
                    }
                });
            }
        }).start();
    }

    /** Writes the body of an HTTP GET of url to out. */
    static void fetch(String url, OutputStream out) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }
}
