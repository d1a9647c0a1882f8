// Stand-in for the biometrics SDK's camera preview surface (vendor code; not in the tree, no registry serves it): it shows the
// camera's preview on its surface while the surface exists.
package com.drateria.sdk.fourf.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class Camera1PreviewView extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;

    public Camera1PreviewView(Context context, Camera camera, FourFCamera1 owner) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}
}
