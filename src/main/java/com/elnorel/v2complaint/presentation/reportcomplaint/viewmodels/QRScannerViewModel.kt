/*
 * Supplies a CameraX ProcessCameraProvider as LiveData kept in a ViewModel. The first call creates
 * the LiveData and requests the provider asynchronously; later calls return that same LiveData, so
 * observers receive the provider once the future completes.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.viewmodels

import android.app.Application
import android.util.Log

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.ExecutionException

class QRScannerViewModel(application: Application) : AndroidViewModel(application) {
    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    fun getProcessCameraProvider(): LiveData<ProcessCameraProvider> {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = MutableLiveData()
            val cameraProviderFuture =
                ProcessCameraProvider.getInstance(getApplication<Application>())
            // The listener runs on the main executor, which is why setValue can be used; if the
            // future fails, the error is only logged and the LiveData stays without a value.
            cameraProviderFuture.addListener({
                try {
                    cameraProviderLiveData!!.setValue(cameraProviderFuture.get())
                } catch (e: ExecutionException) {
                    Log.e(TAG, "Unhandled exception", e)
                } catch (e: InterruptedException) {
                    Log.e(TAG, "Unhandled exception", e)
                }
            }, ContextCompat.getMainExecutor(getApplication<Application>()))
        }
        return cameraProviderLiveData!!
    }

    companion object {
        private const val TAG = "CameraXViewModel"
    }
}
