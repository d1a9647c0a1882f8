/*
 * Wraps the legacy android.hardware.Camera API behind IFourFCamera. It picks the first back-facing
 * camera, opens and configures it, and attaches a preview view to a weakly held frame layout.
 * Preview buffers go to FourFCameraIntegrationWrapper, and full-resolution stills are captured
 * after an autofocus pass. Most camera operations run through AndroidHelper.runWithHandlerAndWait
 * on the main looper's handler, so mCamera is created, reconfigured and released there.
 * setPreviewHolder must come before completeInit and setPreviewResolution, and
 * setPreviewResolution is the only place that allocates a callback buffer, which onPreviewFrame
 * then keeps recycling.
 */
package com.drateria.sdk.fourf.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

import com.drateria.sdk.fourf.SupportDefinition;
import com.drateria.sdk.model.help.AndroidHelper;
import com.drateria.sdk.support.ui.AspectRatioSafeFrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FourFCamera1 implements IFourFCamera, Camera.PreviewCallback {
	private static final String LOGTAG = "FourFCamera1";
	/**
	 * Fallback horizontal field of view in degrees, returned by getFov when there is no camera or
	 * the angle computation throws.
	 */
	private static final float DEFAULT_FOV = 62f;
	private int mCameraIndx;
	private Camera mCamera;
	private Context mContext;
	private Handler mainHandler;
	private int mRotation;
	/**
	 * Held weakly so this wrapper does not keep the layout alive; completeInit and
	 * setPreviewResolution check get() for null before using it.
	 */
	private WeakReference<AspectRatioSafeFrameLayout> mPreviewHolderRef;
	/**
	 * Sized in setPreviewResolution to exactly one frame of the current preview format.
	 */
	private byte[] bufferRgb;
	/**
	 * Flash mode reapplied when frames restart and after each still capture; openCamera picks it
	 * from SupportDefinition.disableTorch.
	 */
	private String mFlashMode = Camera.Parameters.FLASH_MODE_TORCH;


	/**
	 * Selects the camera index immediately, so construction throws when no back camera exists, but
	 * the camera is not opened until openCamera.
	 */
	public FourFCamera1(Context ctx) throws FourFCameraException {
		mContext = ctx;
		mainHandler = new Handler(ctx.getMainLooper());
		mCameraIndx = getBestCameraIdx();
	}


	@Override
	public void setPreviewHolder(AspectRatioSafeFrameLayout frame) {
		mPreviewHolderRef = new WeakReference<>(frame);
	}


	/**
	 * Cameras whose info query throws are skipped rather than failing the search; a device
	 * reporting zero cameras falls straight through to the exception.
	 */
	private static int getBestCameraIdx() throws FourFCameraException {
		// Try to use the rear facing camera
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int nc = Camera.getNumberOfCameras();
		for (int i = 0; i < nc; i++) {
			try {
				Camera.getCameraInfo(i, cameraInfo);
			} catch (RuntimeException e) {
				Log.w(LOGTAG, "Exception getting camera info go idx " + i);
				continue;
			}
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				return i;
			}
		}
		throw new FourFCameraException(2, "No rear facing camera found");
	}


	@Override
	public void openCamera() {
		AndroidHelper.runWithHandlerAndWait(
			() -> {
				try {
					Camera.CameraInfo info = new Camera.CameraInfo();
					Camera.getCameraInfo(mCameraIndx, info);

					mCamera = Camera.open(mCameraIndx);

					// Display orientation follows the sensor mounting angle, e.g. a sensor at 90
					// degrees gives a display orientation of 90.
					mRotation = info.orientation % 360;
					mCamera.setDisplayOrientation(mRotation);

					if (SupportDefinition.disableTorch) {
						mFlashMode = Camera.Parameters.FLASH_MODE_OFF;
					} else {
						mFlashMode = Camera.Parameters.FLASH_MODE_TORCH;
					}

					Camera.Parameters params = mCamera.getParameters();
					params.setFlashMode(mFlashMode);
					params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
					// Picture rotation is the sensor orientation minus 90, wrapped into 0..359: 90
					// gives 0, and 0 gives 270.
					params.setRotation((mRotation + 270) % 360);

					mCamera.setParameters(params);
				} catch (RuntimeException e) {
					Log.e(LOGTAG, "FourF camera1 failed to open: " + e.getLocalizedMessage());
					// If Camera.open threw, mCamera stays null, which the later null checks
					// handle.
					FourFCameraIntegrationWrapper.fatalError();
				}
			}, mainHandler
		);
	}


	@Override
	public void completeInit() {
		AndroidHelper.runWithHandlerAndWait(
			() -> {
				try {
					// Needs setPreviewHolder first; a null reference throws here and is routed to
					// fatalError.
					AspectRatioSafeFrameLayout frame = mPreviewHolderRef.get();
					if (frame != null) {
						// The view receives the open camera and this object, which implements
						// Camera.PreviewCallback.
						frame.addView(new Camera1PreviewView(mContext, mCamera, this));
					}
				} catch (RuntimeException e) {
					Log.e(LOGTAG, "FourF camera1 completeInit failed: " + e.getLocalizedMessage());
					FourFCameraIntegrationWrapper.fatalError();
				}
			}, mainHandler
		);
	}


	@Override
	public int getRotation() {
		return mRotation;
	}


	@Override
	public void startPreviewFrames() {
		AndroidHelper.runWithHandlerAndWait(
			() -> {
				try {
					// Reapplies the saved flash mode and continuous focus, undoing
					// stopPreviewFrames and the FOCUS_MODE_AUTO left behind by a capture.
					if (mCamera != null) {
						Camera.Parameters params = mCamera.getParameters();
						params.setFlashMode(mFlashMode);
						params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
						mCamera.setParameters(params);
					}
				} catch (RuntimeException e) {
					Log.e(LOGTAG, "FourF camera1 startPreviewFrames failed: " + e.getLocalizedMessage());
					FourFCameraIntegrationWrapper.fatalError();
				}
			}, mainHandler
		);
	}


	@Override
	public void stopPreviewFrames() {
		AndroidHelper.runWithHandlerAndWait(
			() -> {
				try {
					if (mCamera != null) {
						Camera.Parameters params = mCamera.getParameters();
						// Only switches the flash off; the preview itself keeps running.
						params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						mCamera.setParameters(params);
					}
				} catch (RuntimeException e) {
					Log.e(LOGTAG, "FourF camera1 stopPreviewFrames failed: " + e.getLocalizedMessage());
					FourFCameraIntegrationWrapper.fatalError();
				}
			}, mainHandler
		);
	}


	@Override
	public void closeCamera() {
		AndroidHelper.runWithHandlerAndWait(
			() -> {
				try {
					if (mCamera != null) {
						// Callbacks are cleared before stopPreview and release so no frame reaches
						// onPreviewFrame afterwards; nulling mCamera makes later calls treat the
						// camera as closed.
						mCamera.setErrorCallback(null);
						mCamera.setPreviewCallback(null);
						mCamera.setPreviewCallbackWithBuffer(null);
						mCamera.stopPreview();
						mCamera.release();
						mCamera = null;
					}
				} catch (RuntimeException e) {
					Log.e(LOGTAG, "FourF camera1 closeCamera failed: " + e.getLocalizedMessage());
					FourFCameraIntegrationWrapper.fatalError();
				}
			}, mainHandler
		);
	}


	@Override
	public void setExposureRegion(float x, float y, float width, float height) {

		// Runs on the caller's thread, and failures are only logged, never fatal.
		if (!SupportDefinition.use_metering_areas()) {
			return;
		}

		if (mCamera == null) {
			return;
		}

		try {

			Camera.Parameters params = mCamera.getParameters();
			if (Math.max(params.getMaxNumMeteringAreas(), params.getMaxNumFocusAreas()) > 0) {
				List<Camera.Area> meteringAreaList = new ArrayList<>();
				// Maps normalized 0..1 coordinates onto the camera area range -1000..1000 via
				// v*2000-1000; x=0.25, width=0.5 gives left -500 and right 500.
				Rect meteringRegion = new Rect(
					(int) (x * 2000) - 1000,
					(int) (y * 2000) - 1000,
					(int) ((x + width) * 2000) - 1000,
					(int) ((y + height) * 2000) - 1000);
				meteringAreaList.add(
					new Camera.Area(
						meteringRegion,
						1));

				// The same single area, weight 1, serves as both metering and focus area, each
				// applied only when the device supports at least one.
				if (params.getMaxNumMeteringAreas() > 0) {
					params.setMeteringAreas(meteringAreaList);
				}

				if (params.getMaxNumFocusAreas() > 0) {
					params.setFocusAreas(meteringAreaList);
				}

				mCamera.setParameters(params);

			}
		} catch (RuntimeException e) {
			Log.e(LOGTAG, "FourF camera1 setExposureRegion failed: " + e.getLocalizedMessage());
		}

	}


	/**
	 * Derives the horizontal view angle actually visible in the preview, correcting for
	 * aspect-ratio cropping and zoom; any runtime failure returns DEFAULT_FOV.
	 */
	private static float getCurrentHorizontalViewAngle(Camera cam) {
		try {
			Camera.Parameters params = cam.getParameters();

			double zoomFactor;
			//Get current zoom factor
			if (params.getZoomRatios() == null) {
				// Zoom ratios are in hundredths, so 100 means no zoom.
				zoomFactor = 100f;
			} else {
				zoomFactor = params.getZoomRatios().get(params.getZoom());
			}

			Camera.Size previewSize = params.getPreviewSize();

			//Desired aspect ratio.
			double aspectRatio = (double) previewSize.width / (double) previewSize.height;
			//Get horizontal and vertical viewing angles
			double hViewAngle = (double) params.getHorizontalViewAngle();
			double vViewAngle = (double) params.getVerticalViewAngle();

			//Make sure that hViewAngle is larger than vViewAngle. The widest landscape viewing angle is typically on the horizontal one.
			if (hViewAngle < vViewAngle) {
				double tmp = hViewAngle;
				hViewAngle = vViewAngle;
				vViewAngle = tmp;
			}

			//Calculate the angle ratio (2 relative to 1)
			double angleRatio2to1 = Math.tan(Math.toRadians(hViewAngle / 2f)) / Math.tan(Math.toRadians(vViewAngle / 2f));
			double croppedHorizontalAngle;

			// Example: h=60, v=45 gives tan30/tan22.5 = 1.394; a 640x480 preview (1.333) is
			// narrower, so the angle becomes 2*atan(1.333*tan22.5) = 57.8 degrees.
			if (angleRatio2to1 > aspectRatio) { //The new image ratio is more "square" than the original. In this case we know the horizontal viewing angle is smaller than the horizontal view angle of the original.
				double croppedVerticalAngle = Math.toRadians(vViewAngle);
				double n = 2 * Math.atan(aspectRatio * Math.tan(croppedVerticalAngle / 2));
				croppedHorizontalAngle = n;
			} else {
				// Otherwise the preview is no wider than the sensor's field, so the full
				// horizontal angle applies.
				croppedHorizontalAngle = Math.toRadians(hViewAngle);
			}

			double croppedAdjustedAngleRad = croppedHorizontalAngle;
			// Zoom shrinks the half-angle tangent; at ratio 200 the 57.8 degree example becomes
			// 2*atan(0.276) = 30.9 degrees.
			double croppedZoomedAdjustedAngle = Math.atan(Math.tan(croppedAdjustedAngleRad / 2) * 100f / zoomFactor); //Take into account the current zooming

			return (float) Math.toDegrees(2.0 * croppedZoomedAdjustedAngle);
		} catch (RuntimeException e) {
			Log.e(LOGTAG, "FourF camera1 getCurrentHorizontalViewAngle failed, using default" + e.getLocalizedMessage());
			return DEFAULT_FOV;
		}

	}


	@Override
	public float getFov() {
		if (mCamera != null) {
			return getCurrentHorizontalViewAngle(mCamera);
		} else {
			Log.e(LOGTAG, "FourF camera1 getFov null camera, using default FOV");
			return DEFAULT_FOV;
		}
	}


	@Override
	public int[] getPreviewResolutionList() {
		// Returns flattened width,height pairs, e.g. [1920, 1080, 1280, 720] for two sizes.
		List<Camera.Size> resList = mCamera.getParameters().getSupportedPreviewSizes();
		int[] sizes = new int[resList.size() * 2];
		for (int i = 0; i < resList.size(); i++) {
			Camera.Size size = resList.get(i);
			sizes[2 * i] = size.width;
			sizes[2 * i + 1] = size.height;
		}
		return sizes;
	}


	@Override
	public int[] getFullResolutionList() {
		// Same flattened width,height layout as getPreviewResolutionList, but listing
		// still-picture sizes.
		List<Camera.Size> resList = mCamera.getParameters().getSupportedPictureSizes();
		int[] sizes = new int[resList.size() * 2];
		for (int i = 0; i < resList.size(); i++) {
			Camera.Size size = resList.get(i);
			sizes[2 * i] = size.width;
			sizes[2 * i + 1] = size.height;
		}
		return sizes;
	}


	@Override
	public void setPreviewResolution(int width, int height) {
		AndroidHelper.runWithHandlerAndWait(
			() -> {
				try {
					if (mCamera != null) {
						Camera.Parameters params = mCamera.getParameters();

						params.setPreviewSize(width, height);
						AspectRatioSafeFrameLayout frame = mPreviewHolderRef.get();
						if (frame != null) {
							// The layout takes height over width, e.g. 1080/1920 = 0.5625 for a
							// 1920x1080 preview.
							frame.setAspectRatio((float) height / width);
						}
						mCamera.setParameters(params);

						double bytesPerPixel = ImageFormat.getBitsPerPixel(params.getPreviewFormat()) / 8.0;
						// For a 12-bit format such as NV21 this is 1.5 bytes per pixel, so
						// 1920x1080 needs 3,110,400 bytes.
						bufferRgb = new byte[(int) (width * height * bytesPerPixel)];
						mCamera.addCallbackBuffer(bufferRgb);
					}
				} catch (RuntimeException e) {
					Log.w(LOGTAG, "Failed to set preview resolution", e);
				}
			}, mainHandler);
	}


	@Override
	public void setFullResolution(int width, int height) {
		AndroidHelper.runWithHandlerAndWait(
			() -> {
				try {
					if (mCamera != null) {
						Camera.Parameters params = mCamera.getParameters();
						params.setPictureSize(width, height);
						mCamera.setParameters(params);
					}
				} catch (RuntimeException e) {
					Log.w(LOGTAG, "Failed to set full resolution", e);
				}
			}, mainHandler);
	}


	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		try {
			FourFCameraIntegrationWrapper.processPreviewFrame(data);
			// Handing the buffer back is what lets the next frame be delivered; the catch block
			// returns it too, so one failed frame does not stall the stream.
			mCamera.addCallbackBuffer(data);
		} catch (RuntimeException e) {
			// Failures are ignored, the next preview frame will follow
			Log.w(LOGTAG, "Failed to process preview frame", e);
			camera.addCallbackBuffer(data);
		}
	}


	@Override
	public void takePicture() {
		AndroidHelper.runWithHandlerAndWait(new Runnable() {
			@Override
			public void run() {
				handleTakePicture();
			}
		}, mainHandler);
	}


	@Override
	public void takePictureFixedFocus(final float lockDistanceMeters) {
		// Runs the same autofocus-then-capture flow as takePicture.
		AndroidHelper.runWithHandlerAndWait(new Runnable(){
			@Override
			public void run() {
				handleTakePicture();
			}
		}, mainHandler);
	}


	/**
	 * Switches to FOCUS_MODE_AUTO and starts autofocus; a successful focus triggers takePicture,
	 * and the JPEG callback forwards the image and restarts the preview.
	 */
	private void handleTakePicture() {

		if (mCamera == null) {
			Log.e(LOGTAG, "handleTakePicture, the camera is not open");
			FourFCameraIntegrationWrapper.fatalError();
			return;
		}

		final Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
			@Override
			public void onShutter() {
			}
		};
		final Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {

				try {
					FourFCameraIntegrationWrapper.sendFullFrame(data, -1);
				} catch (Exception e) {
					Log.e(LOGTAG, "Exception on submit autofocus full frame", e);
				}

				// The preview stops after a capture, so it is restarted here with the saved flash
				// mode; focus stays AUTO until startPreviewFrames.
				try {
					Camera.Parameters params = mCamera.getParameters();
					params.setFlashMode(mFlashMode);

					mCamera.setParameters(params);
					mCamera.startPreview();
				} catch (Exception e) {
					Log.e(LOGTAG, "Could not restart preview, fatal error", e);
					FourFCameraIntegrationWrapper.fatalError();
				}
			}
		};


		final Camera.AutoFocusCallback myAutoFocusCallback = new Camera.AutoFocusCallback() {
			// Guards against a repeated success callback firing a second capture; each retry
			// builds a new callback with a fresh flag.
			boolean done_autofocus = false;
			public void onAutoFocus(boolean success, Camera camera) {

				if (!done_autofocus) {
					if (success) {
						done_autofocus = true;

						try {
							mCamera.takePicture(mShutterCallback, null, mPictureCallback);
						} catch (Exception e) {
							Log.e(LOGTAG, "Exception on takePicture:", e);
							FourFCameraIntegrationWrapper.fatalError();
						}
					} else {

						// Autofocus failed, try again

						if (!mainHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								handleTakePicture();
							}
						}, 300)) {
							// post failed, just recurse
							handleTakePicture();
						}
					}
				}
			}
		};


		try {
			Camera.Parameters params = mCamera.getParameters();
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			mCamera.setParameters(params);
			mCamera.autoFocus(myAutoFocusCallback);
		} catch (Exception e) {
			Log.e(LOGTAG, "Exception on autofocus", e);
			FourFCameraIntegrationWrapper.fatalError();
		}
	}


	/**
	 * Focus-distance requests have no effect here; captures always go through autofocus instead.
	 */
	@Override
	public void requestPreviewAtDistance(float distance) {
		// No-op
	}


	@Override
	public void requestFrameFixedFocus(float forDistance) {
		// No-op
	}


	@Override
	public float getMinimumFocusDistance() {
		return -1;
	}


	@Override
	public boolean getDistanceFromFocusAccurate() {
		return false;
	}


	/**
	 * This implementation reports no distance-from-focus or manual-focus ability, matching the
	 * autofocus-only capture path.
	 */
	@Override
	public boolean getDistanceFromFocusCapable() {
		return false;
	}


	@Override
	public boolean getManualFocusCapable() {
		return false;
	}


	@Override
	public boolean getAutoFocusReliable() {
		return true;
	}
}
