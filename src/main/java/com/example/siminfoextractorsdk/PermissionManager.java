/*
 * Checks and requests Android runtime permissions for phone state, phone numbers, calling and fine
 * location through static helpers, keeping no state besides PHONE_PERMISSION, which is chosen once
 * at class load. Checks compare checkSelfPermission with PERMISSION_GRANTED. Requests go through
 * ActivityCompat.requestPermissions with one of four request codes, so the Activity's
 * onRequestPermissionsResult can tell which request answered. The answer arrives later, so a
 * caller that gets false from a has-method must check again after that callback.
 */
package com.example.siminfoextractorsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManager {
    public static final int REQUEST_ALL_PHONE_PERMISSIONS = 1;
    public static final int REQUEST_READ_PHONE_STATE = 2;
    public static final int CALL_PHONE_PERMISSION_REQUEST_CODE = 3;


    /**
     * On API 30 (R) and above the check uses READ_PHONE_NUMBERS, below it READ_PHONE_STATE. The
     * field is not final, so assigning it elsewhere changes what hasReadPhoneStatePermission
     * checks.
     */
    public static String PHONE_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE;

    /**
     * Request code 4, kept distinct from codes 1 to 3 so the result callback can tell the
     * fine-location request apart.
     */
    public static final int ACCESS_FINE_LOCATION = 4;
    public static boolean hasReadPhoneStatePermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, PHONE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for all four permissions in one system dialog under REQUEST_ALL_PHONE_PERMISSIONS; the
     * grants come back per permission in the result callback.
     */
    public static void requestReadPhoneStatePermission(Activity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[] {
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_PHONE_NUMBERS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_FINE_LOCATION

                },
                REQUEST_ALL_PHONE_PERMISSIONS
        );
    }

    /**
     * Precondition: when the permission is missing, context must be an Activity, otherwise the
     * cast below throws ClassCastException; when it is granted, nothing happens.
     */
    public static void checkPhoneStatePermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_READ_PHONE_STATE
            );
        }
    }

    public static boolean hasCallPhonePermission(Context context,Activity activity) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{ android.Manifest.permission.CALL_PHONE },
                    CALL_PHONE_PERMISSION_REQUEST_CODE
            );

            // False means a request has only been started; the user's answer arrives in
            // onRequestPermissionsResult with code 3.
            return false;
        }

        return true;
    }

    public static boolean hasFineLocationPermission(Context context, Activity activity) {

        if (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_FINE_LOCATION
            );

            // Same check-then-request pattern as hasCallPhonePermission, answered under request
            // code 4.
            return false;
        }

        return true;
    }

}
