/*
 * Holds the complaint-report dependencies in one globally reachable instance and hands them to
 * ViewModels through ViewModelProvider factories. The companion's init must run before anything
 * reads that instance or builds a factory from it. The factories are inner classes, so they read
 * the use cases of the outer instance they were created from. Each factory builds only its own
 * ViewModel type and throws IllegalArgumentException for any other class.
 */
package com.dev.ccm.dicomplaint

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dev.ccm.domain.usecase.SubmitComplaintReportUseCase
import com.dev.ccm.domain.usecase.SubmitComplaintReproStepsUseCase
import com.dev.ccm.presentation.ui.imageeditor.ImageEditorViewModel
import com.dev.ccm.presentation.ui.voice.voicefragment.ComplaintDescriptionVoiceViewModel
import com.elnorel.cache.PrefsHelper
import com.elnorel.shared.session.AuthHelper

class ComplaintReportDependencyManager(
    private val application: Application,
    private val prefsHelper: PrefsHelper,
    private val authHelper: AuthHelper,
    private val submitComplaintReportUseCase: SubmitComplaintReportUseCase,
    private val submitComplaintReproStepsUseCase: SubmitComplaintReproStepsUseCase
) {

    companion object {
        /**
         * Being lateinit, reading this before init throws UninitializedPropertyAccessException; a
         * second init call replaces the instance, and factories built earlier keep the old one.
         */
        lateinit var complaintReportDependencyManager: ComplaintReportDependencyManager

        fun init(
            application: Application,
            prefsHelper: PrefsHelper,
            authHelper: AuthHelper,
            submitComplaintReportUseCase: SubmitComplaintReportUseCase,
            submitComplaintReproStepsUseCase: SubmitComplaintReproStepsUseCase
        ) {
            complaintReportDependencyManager = ComplaintReportDependencyManager(
                application, prefsHelper, authHelper,
                submitComplaintReportUseCase, submitComplaintReproStepsUseCase
            )
        }
    }

    inner class ComplaintDescriptionVoiceViewModelTestFactory : ViewModelProvider.Factory{
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom is also true when the requested class is a supertype, so asking for
            // ViewModel itself still returns this view model.
            if(modelClass.isAssignableFrom(ComplaintDescriptionVoiceViewModel::class.java)){
                return ComplaintDescriptionVoiceViewModel(
                    submitComplaintReportUseCase, submitComplaintReproStepsUseCase
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
    /**
     * The same imagePath goes to every ImageEditorViewModel this factory creates, so an editor for
     * another image needs a new factory.
     */
    inner class ImageEditorViewModelFactory(private val imagePath: String): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if(modelClass.isAssignableFrom(ImageEditorViewModel::class.java)){
                return ImageEditorViewModel(imagePath) as T
            }
            throw IllegalArgumentException("ImageEditorViewModel is not view model")
        }
    }
}
