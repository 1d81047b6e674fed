package com.Branovik;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.Branovik.NavigationDrawerManager.Navigation_drawer;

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
        this.songName= SongName;
        int type=value;
        if(type==0){
            sharePath = Environment.getExternalStorageDirectory().getPath() + "/BranoVik/Videos//" + songName;
        }
        else if(type==2){
            sharePath = Environment.getExternalStorageDirectory().getPath() + "/BranoVik/Wallpapers//" + songName;
        }
        else {
            sharePath = Environment.getExternalStorageDirectory().getPath() + "/BranoVik/Quotes//" + songName;
        }

        final Uri FileUri = Uri.parse(sharePath);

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
}
