/*
 * Lazily obtains the CameraX ProcessCameraProvider for the application and exposes it as LiveData,
 * so observers receive the provider once its asynchronous initialisation completes. The first read
 * of processCameraProvider creates the LiveData and starts the request, and later reads return
 * that same instance.
 */
package com.elnorel.v2.presentation.reportissue.viewmodels

import android.app.Application
import android.util.Log

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.ExecutionException

class QRScannerViewModel(application: Application) : AndroidViewModel(application) {

    companion object{
        private const val TAG = "CameraXViewModel"
    }

    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() {
            // Because of this null check, the provider request starts only on the first read for
            // each ViewModel. The getter has no locking.
            if (cameraProviderLiveData == null) {
                cameraProviderLiveData = MutableLiveData()
                val cameraProviderFuture = ProcessCameraProvider.getInstance(getApplication<Application>())

                cameraProviderFuture.addListener(
                    {
                        try {
                            // The listener runs on the main executor, so setting value directly is
                            // allowed. If get() fails, the LiveData stays empty and observers
                            // never receive a provider.
                            cameraProviderLiveData!!.value = cameraProviderFuture.get()
                        } catch (e: ExecutionException) {
                            Log.e(TAG, "Unhandled exception", e)
                        } catch (e: InterruptedException) {
                            Log.e(TAG, "Unhandled exception", e)
                        }
                    }, ContextCompat.getMainExecutor(getApplication<Application>())
                )
            }
            return cameraProviderLiveData!!
        }

}
