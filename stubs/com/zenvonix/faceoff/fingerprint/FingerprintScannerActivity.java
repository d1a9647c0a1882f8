// Stand-in for the Zenvonix/Faceoff fingerprint scanner screen (vendor SDK, camera-based capture; not part of this build).
package com.zenvonix.faceoff.fingerprint;

import android.app.Activity;
import android.os.Bundle;

/** The scanner needs the vendor's native capture library: it reports "could not initialize" to the caller and closes. */
public class FingerprintScannerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(FingerprintResponse.Response.INITIALIZATION_EXCEPTION.getResponseCode());
        finish();
    }
}
