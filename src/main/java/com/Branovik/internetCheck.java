/*
 * Retry button checks connectivity through the static isNetworkAvailable helper, and only on a
 * live connection hands control back to splash and closes itself; otherwise it toasts and waits
 * for another tap.
 */
package com.Branovik;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

/**
 * Shown when there is no connection. Retry starts splash again, which reloads the feed, once a
 * connection is there; while still offline this screen stays.
 */
public class internetCheck extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_check);

        findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(internetCheck.this)) {
                    startActivity(new Intent(internetCheck.this, splash.class));
                    // Finishing removes this screen from the back stack, so Back from splash does
                    // not return to the offline screen.
                    finish();
                } else {
                    Toast.makeText(internetCheck.this, "Still no internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Static and given a Context, so it can run without an instance of this activity.
     */
    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo yields null when there is no default network, so the null test must
        // come first; a known but unconnected network also gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
