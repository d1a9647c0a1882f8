// Stand-in for play-services-vision's CameraSource (library not served by a registry; no camera device here): it keeps its started state and sends no frames.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
    private final Detector<?> detector;
    private boolean autoFocusEnabled;
    private SurfaceHolder holder;

    private CameraSource(Detector<?> detector, boolean autoFocusEnabled) {
        this.detector = detector;
        this.autoFocusEnabled = autoFocusEnabled;
    }

    /**
     * Unlike play-services-vision, which opens the camera, previews on the holder and feeds frames
     * to the detector, this stub only keeps the holder.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        this.holder = holder;
        return this;
    }

    public void stop() {
        holder = null;
    }

    public void release() {
        stop();
    }

    public static class Builder {
        private final Detector<?> detector;
        private boolean autoFocusEnabled;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            this.autoFocusEnabled = autoFocusEnabled;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, autoFocusEnabled);
        }
    }
}
