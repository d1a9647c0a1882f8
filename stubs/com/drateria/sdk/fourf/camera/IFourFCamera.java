// Stand-in for the biometrics SDK's 4F camera interface (vendor code; not in the tree, no registry serves it): the members that
// FourFCamera1 implements.
package com.drateria.sdk.fourf.camera;

import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

public interface IFourFCamera {
    void setPreviewHolder(AspectRatioSafeFrameLayout frame);

    void openCamera();

    void completeInit();

    int getRotation();

    void startPreviewFrames();

    void stopPreviewFrames();

    void closeCamera();

    void setExposureRegion(float x, float y, float width, float height);

    float getFov();

    int[] getPreviewResolutionList();

    int[] getFullResolutionList();

    void setPreviewResolution(int width, int height);

    void setFullResolution(int width, int height);

    void takePicture();

    void takePictureFixedFocus(float lockDistanceMeters);

    void requestPreviewAtDistance(float distance);

    void requestFrameFixedFocus(float forDistance);

    float getMinimumFocusDistance();

    boolean getDistanceFromFocusAccurate();

    boolean getDistanceFromFocusCapable();

    boolean getManualFocusCapable();

    boolean getAutoFocusReliable();
}
