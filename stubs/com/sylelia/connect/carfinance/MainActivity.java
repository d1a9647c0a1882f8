// Stand-in for the Sylelia "carfinance" React Native mini-app screen (vendor JS bundle and its native modules, e.g.
// react-native-reanimated, are not part of this build). Peekaboo starts it by explicit intent.
package com.sylelia.connect.carfinance;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;

/** The mini-app's JS bundle is not in this build: the screen reports "cancelled" to its starter and closes. */
public class MainActivity extends Activity {
    /** The mini-app's React Native host, which ReactInstanceManagerPackage hands out: none is built here. */
    public static ReactInstanceManager reactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
