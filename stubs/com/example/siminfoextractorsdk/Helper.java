// Stand-in for the SIM-info SDK's Helper, which this build does not hold; written from SimInfoExtractor, its only caller.
package com.example.siminfoextractorsdk;

import android.content.Context;
import android.os.Build;
import android.telephony.euicc.EuiccManager;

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

    /** The SDK's roaming rule is given nowhere: roaming is taken as allowed. */
    static boolean isRoamingAllowed() {
        return true;
    }
}
