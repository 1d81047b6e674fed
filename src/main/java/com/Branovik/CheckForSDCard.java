package com.Branovik;

import android.os.Environment;

public class CheckForSDCard {

        //Check If SD Card is present or not method
        public boolean isSDCardPresent() {
            // True only for MEDIA_MOUNTED. A read-only mount or any other state returns false.
            if (Environment.getExternalStorageState().equals(

                    Environment.MEDIA_MOUNTED)) {

                return true;

            }

            return false;

        }

    }
