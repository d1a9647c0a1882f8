// Stand-in for the Fenvovio face-recognition SDK's camera screen (device camera with ML Kit face/object detection,
// which the mirror does not serve; not part of this build). FaceRecognizerTester starts it by explicit intent. The
// members below are the ones the SDK's own per-lambda and capture files (MainActivityGetAnalyzer*, InitRecognizer*,
// OnCapture21) read or call.
package com.fenvovio.facialrecognitionlitesdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.fenvovio.facialrecognitionlitesdk.models.FaceNet;
import com.fenvovio.facialrecognitionlitesdk.utils.DetectionUtils;

/** No face capture runs in this build: the screen reports "cancelled" to its starter and closes, sending no result. */
public class MainActivity extends Activity {
    public FaceNet recognizer;
    public float[] sourceEmbeddings;
    public CameraManager cameraManager;
    public ProgressBar progressBar;
    public Button scanButton;
    public TextView label;
    public boolean skipProcessing;
    public boolean capturing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    /** The analyzer's verdict on a frame; no camera runs here, so no frame arrives and nothing is shown. */
    public void onFacialResult(DetectionUtils.DetectionResult result) {
    }

    /** Frames are analysed only while no capture is under way. */
    public boolean canProcess() {
        return !capturing;
    }

    /** The blur threshold that DetectionUtils.getFaceDetectionResult takes by default. */
    public int getBlurVarianceThreshold() {
        return 100;
    }
}
