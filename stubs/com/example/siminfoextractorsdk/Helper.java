// Stand-in for the SIM-info SDK's Helper, which this build does not hold; written from SimInfoExtractor, its only caller.
package com.example.siminfoextractorsdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.euicc.EuiccManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

final class Helper {
    private Helper() {}

    static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    /** True when the device has an enabled eSIM (eUICC). */
    static boolean isEsim(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        EuiccManager euiccManager = (EuiccManager) context.getSystemService(Context.EUICC_SERVICE);
        return euiccManager != null && euiccManager.isEnabled();
    }

    /** True when the user allows data roaming; false where the platform can't tell (before Android 10, or without READ_PHONE_STATE). */
    static boolean isRoamingAllowed(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null && telephonyManager.isDataRoamingEnabled();
    }
}
