/*
 * Keeps one process-wide set of bug-report dependencies and builds view model factories from them.
 * init must run before anything reads bugReportDependencyManager; until then the lateinit property
 * throws UninitializedPropertyAccessException. Each inner factory closes over the manager's fields
 * plus any per-screen arguments, and its create goes through createAs, so it builds only the one
 * view model class it is written for. The base bug-report view model works differently: it is
 * built once, lazily, and the same instance is returned on every call.
 */
package com.elnorel.di

import com.elnorel.v2.presentation.mybugs.viewmodels.VideoPreviewViewModel
import com.elnorel.v2.presentation.reportissue.viewmodels.QRScannerViewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnorel.cache.PrefsHelper
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.activityviewmodels.MainActivityViewModel
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.shared.viewmodels.BaseBugReportViewModel
import com.elnorel.v2.domain.usecase.BugDetailsUseCase
import com.elnorel.v2.domain.usecase.CommentsUseCase
import com.elnorel.v2.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.domain.usecase.MyBugsSearchUseCase
import com.elnorel.v2.domain.usecase.MyBugsUseCase
import com.elnorel.v2.domain.usecase.PostCommentUseCase
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2.domain.usecase.SignInUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReportUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReproStepsUseCase
import com.elnorel.v2.domain.usecase.SurveyFeedbackSubmitUseCase
import com.elnorel.v2.presentation.bugreportdisplay.BugReportDisplayViewModel
import com.elnorel.v2.presentation.bugreportdisplay.viewmodels.ProfileViewModel
import com.elnorel.v2.presentation.imageeditor.ImageEditorViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.AssigneeSelectionViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.CommentsViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.MyBugDetailsViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.MyBugsViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.ScreenshotPreviewViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.StatusSelectionViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.TagSelectionViewModel
import com.elnorel.v2.presentation.mybugs.viewmodels.VoiceViewViewModel
import com.elnorel.v2.presentation.ratingengine.RatingViewModel
import com.elnorel.v2.presentation.reportissue.viewmodels.ReportIssueViewModel
import com.elnorel.v2.presentation.signin.viewmodels.SignInViewModel
import com.elnorel.v2.presentation.survey.FiSurveyViewModel

/**
 * Holds what the bug-report screens need, set once by init, and hands each screen a factory for
 * its view model.
 */
class BugReportDependencyManager private constructor(
    private val application: Application,
    private val prefsHelper: PrefsHelper,
    private val authHelper: AuthHelper,
    private val commentsUseCase: CommentsUseCase,
    private val postCommentUseCase: PostCommentUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val ratingEngineSubmitUseCase: RatingEngineSubmitUseCase,
    private val bugDetailsUseCase: BugDetailsUseCase,
    private val myBugsUseCase: MyBugsUseCase,
    private val myBugsSearchUseCase: MyBugsSearchUseCase,
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val signInUseCase: SignInUseCase,
    private val submitBugReportUseCase: SubmitBugReportUseCase,
    private val submitBugReproStepsUseCase: SubmitBugReproStepsUseCase,
    private val sharedRepository: SharedRepository,
    private val dateFormatUseCase: DateFormatUseCase,
    private val surveyFeedbackSubmitUseCase: SurveyFeedbackSubmitUseCase
) {

    companion object {
        /**
         * Replaced on every init; factories made earlier are inner classes and keep a reference to
         * the manager they came from.
         */
        lateinit var bugReportDependencyManager: BugReportDependencyManager

        /**
         * Internal, so only code in this module can set up the manager.
         */
        internal fun init(
            application: Application,
            prefsHelper: PrefsHelper,
            authHelper: AuthHelper,
            commentsUseCase: CommentsUseCase,
            postCommentUseCase: PostCommentUseCase,
            deleteCommentUseCase: DeleteCommentUseCase,
            ratingEngineSubmitUseCase: RatingEngineSubmitUseCase,
            bugDetailsUseCase: BugDetailsUseCase,
            myBugsUseCase: MyBugsUseCase,
            myBugsSearchUseCase: MyBugsSearchUseCase,
            loadPartialsUseCase: LoadPartialsUseCase,
            signInUseCase: SignInUseCase,
            submitBugReportUseCase: SubmitBugReportUseCase,
            submitBugReproStepsUseCase: SubmitBugReproStepsUseCase,
            sharedRepository: SharedRepository,
            dateFormatUseCase: DateFormatUseCase,
            surveyFeedbackSubmitUseCase: SurveyFeedbackSubmitUseCase
        ) {
            bugReportDependencyManager = BugReportDependencyManager(
                application, prefsHelper, authHelper, commentsUseCase, postCommentUseCase,
                deleteCommentUseCase, ratingEngineSubmitUseCase, bugDetailsUseCase, myBugsUseCase,
                myBugsSearchUseCase, loadPartialsUseCase, signInUseCase, submitBugReportUseCase,
                submitBugReproStepsUseCase, sharedRepository, dateFormatUseCase, surveyFeedbackSubmitUseCase
            )
        }
    }

    /**
     * Read-only access to the private date-format use case.
     */
    val dataFormatUseCase: DateFormatUseCase
        get() = dateFormatUseCase

    /**
     * Built on the first getBaseBugReportViewModel call and shared afterwards; it is created
     * directly rather than through a ViewModelProvider, so no ViewModelStore clears it and it
     * lives as long as this manager.
     */
    private val baseViewModel by lazy { BaseBugReportViewModel(sharedRepository) }

    fun getBaseBugReportViewModel(): BaseBugReportViewModel = baseViewModel

    /**
     * Builds the view model the creator gives when asked for exactly that class.
     */
    private fun <T : ViewModel, V : ViewModel> Class<T>.createAs(vmClass: Class<V>, creator: () -> V): T {
        // isAssignableFrom passes when the built class is the requested class or a subclass of it.
        // So asking the image-editor factory for ViewModel::class passes, since
        // ImageEditorViewModel is a ViewModel, while asking it for an unrelated view model class
        // throws.
        if (isAssignableFrom(vmClass)) {
            // After that check V is T or a subtype of it, so this cast cannot fail.
            @Suppress("UNCHECKED_CAST")
            return creator() as T
        }
        // The message names the requested class, not the class this factory builds.
        throw IllegalArgumentException("Unknown ViewModel class: $name")
    }

    /**
     * A ViewModelProvider calls create only when its store has no view model for the key, so an
     * existing instance is reused without building a new one.
     */
    inner class MainActivityViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(MainActivityViewModel::class.java) { MainActivityViewModel(authHelper) }
    }

    inner class BugReportDisplayViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(BugReportDisplayViewModel::class.java) { BugReportDisplayViewModel(authHelper) }
    }

    inner class ProfileViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ProfileViewModel::class.java) { ProfileViewModel(authHelper) }
    }

    /** Only valid once the handshake has loaded a survey into APIHelper.surveyFeedback. */
    inner class FiSurveyViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(FiSurveyViewModel::class.java) {
                // The survey is read when create runs, not when the factory is built.
                FiSurveyViewModel(surveyFeedbackSubmitUseCase, APIHelper.surveyFeedback!!)
            }
    }

    inner class SignInViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(SignInViewModel::class.java) { SignInViewModel(authHelper, signInUseCase) }
    }

    inner class RatingViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(RatingViewModel::class.java) { RatingViewModel(ratingEngineSubmitUseCase, prefsHelper) }
    }

    /**
     * imagePath is fixed for each factory; if the store already holds an ImageEditorViewModel,
     * that instance comes back and the new path is never used.
     */
    inner class ImageEditorViewModelFactory(private val imagePath: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ImageEditorViewModel::class.java) { ImageEditorViewModel(imagePath) }
    }

    /**
     * The bug passed in is captured by the factory and handed to the view model's constructor
     * together with the comment use cases.
     */
    inner class CommentsViewModelFactory(private val myBug: MyBug) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(CommentsViewModel::class.java) {
                CommentsViewModel(authHelper, commentsUseCase, deleteCommentUseCase, postCommentUseCase, myBug)
            }
    }

    inner class AssigneeSelectionViewModelFactory(
        private val actionText: String,
        private val actionHint: String,
        private val singleSelection: Boolean,
        private val selectedFilter: SelectedFilter?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(AssigneeSelectionViewModel::class.java) {
                // The arguments go to the constructor in a different order from the factory's:
                // selectedFilter first, singleSelection last.
                AssigneeSelectionViewModel(selectedFilter, actionText, actionHint, singleSelection)
            }
    }

    inner class ScreenshotPreviewViewModelFactory(private val attachment: AttachmentDto) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ScreenshotPreviewViewModel::class.java) { ScreenshotPreviewViewModel(attachment) }
    }

    inner class MyBugDetailsViewModelFactory(private val myBug: MyBug) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(MyBugDetailsViewModel::class.java) {
                MyBugDetailsViewModel(myBug, bugDetailsUseCase, authHelper)
            }
    }

    inner class TagSelectionViewModelFactory(
        private val actionText: String,
        private val actionHint: String,
        private val selectedFilter: SelectedFilter?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(TagSelectionViewModel::class.java) {
                // As above, selectedFilter comes first in the constructor, followed by the action
                // text and hint.
                TagSelectionViewModel(selectedFilter, actionText, actionHint)
            }
    }

    inner class VoiceViewViewModelFactory(private val voiceUrl: String) : ViewModelProvider.Factory {
        /**
         * The view model receives the Application, not an Activity context.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(VoiceViewViewModel::class.java) { VoiceViewViewModel(voiceUrl, application) }
    }

    inner class StatusSelectionViewModelFactory(
        private val selectedFilter: SelectedFilter?,
        private val actionHint: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(StatusSelectionViewModel::class.java) {
                StatusSelectionViewModel(selectedFilter, actionHint)
            }
    }

    inner class ReportIssueViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ReportIssueViewModel::class.java) {
                // The one factory that joins partial loading with both submit use cases.
                ReportIssueViewModel(loadPartialsUseCase, submitBugReportUseCase, submitBugReproStepsUseCase, authHelper)
            }
    }

    inner class VideoPreviewViewModelFactory(private val attachment: AttachmentDto) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(VideoPreviewViewModel::class.java) { VideoPreviewViewModel(attachment) }
    }

    inner class QRScannerViewModelFactory : ViewModelProvider.Factory {
        /**
         * Also receives the Application as its context.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(QRScannerViewModel::class.java) { QRScannerViewModel(application) }
    }

    inner class MyBugsViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(MyBugsViewModel::class.java) {
                // Shares loadPartialsUseCase with the report-issue factory, so both screens use
                // the same instance.
                MyBugsViewModel(myBugsUseCase, myBugsSearchUseCase, loadPartialsUseCase, authHelper)
            }
    }
}
