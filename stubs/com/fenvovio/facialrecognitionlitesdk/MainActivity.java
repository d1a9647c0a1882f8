// Stand-in for the Fenvovio face-recognition SDK's camera screen (device camera with ML Kit face/object detection,
// which the mirror does not serve; not part of this build). FaceRecognizerTester starts it by explicit intent.
package com.fenvovio.facialrecognitionlitesdk;

import android.app.Activity;
import android.os.Bundle;

/** No face capture runs in this build: the screen reports "cancelled" to its starter and closes, sending no result. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
