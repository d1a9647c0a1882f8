// Stand-in for the SIM-info SDK's FallbackOneHandler, which this build does not hold; written from SimInfoExtractor, its
// only caller. It dials the operator's code (from FallbackOneCode) as a USSD request on the SIM's own subscription and
// hands on the first number in the operator's answer.
package com.example.siminfoextractorsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FallbackOneHandler {
    private static final Pattern NUMBER = Pattern.compile("\\+?\\d{10,13}");

    private FallbackOneHandler() {}

    @SuppressLint("MissingPermission")
    static void processFallbackOne(Activity activity, Context context, String requestCode, DeviceInfo info,
                                   FallbackOneResponseCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callback.onFailure("USSD requests need Android 8.0");
            return;
        }
        if (!PermissionManager.hasCallPhonePermission(context, activity)) {
            callback.onFailure("Call phone permission denied");
            return;
        }
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .createForSubscriptionId(info.subId);
        callback.onStatus("Requesting " + requestCode);
        telephonyManager.sendUssdRequest(requestCode, new TelephonyManager.UssdResponseCallback() {
            @Override
            public void onReceiveUssdResponse(TelephonyManager manager, String request, CharSequence response) {
                Matcher matcher = NUMBER.matcher(response);
                if (matcher.find()) {
                    callback.onSuccess(matcher.group());
                } else {
                    callback.onFailure(response.toString());
                }
            }

            @Override
            public void onReceiveUssdResponseFailed(TelephonyManager manager, String request, int failureCode) {
                callback.onFailure("USSD request failed: " + failureCode);
            }
        }, new Handler(Looper.getMainLooper()));
    }

    interface FallbackOneResponseCallback {
        void onSuccess(String phoneNumber);

        void onFailure(String error);

        void onStatus(String status);
    }
}
