/*
 * Builds one instance through init that holds the complaint feature's helpers and use cases, and
 * keeps it in a static lateinit field that screens read. A screen creates one of the inner factory
 * classes from that instance and gives it to ViewModelProvider. The factory's create passes a
 * builder lambda to createAs, which checks the requested class and then builds the view model from
 * the held dependencies plus any arguments the factory was given. init must run before the field
 * is read. Because the factories are inner classes, each keeps the instance it was made from, even
 * if init later replaces the field.
 */
package com.elnorel.dicomplaint

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnorel.cache.PrefsHelper
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.v2complaint.domain.usecase.CommentsUseCase
import com.elnorel.v2complaint.domain.usecase.ComplaintDetailsUseCase
import com.elnorel.v2complaint.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsSearchUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsUseCase
import com.elnorel.v2complaint.domain.usecase.PostCommentUseCase
import com.elnorel.v2complaint.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2complaint.domain.usecase.SignInUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReportUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReproStepsUseCase
import com.elnorel.v2complaint.presentation.complaintdisplay.ComplaintReportDisplayViewModel
import com.elnorel.v2complaint.presentation.complaintdisplay.viewmodels.ProfileViewModel
import com.elnorel.v2complaint.presentation.imageeditor.ImageEditorViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.CommentsViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.ComplaintTitleSelectionViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.MyComplaintDetailsViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.MyComplaintsViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.ScreenshotPreviewViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.StatusSelectionViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.AssigneeSelectionViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.TagSelectionViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.VoiceViewViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.VideoPreviewViewModel
import com.elnorel.v2complaint.presentation.ratingengine.RatingViewModel
import com.elnorel.v2complaint.presentation.reportcomplaint.fragments.description.ComplaintViewModel
import com.elnorel.v2complaint.presentation.reportcomplaint.viewmodels.QRScannerViewModel
import com.elnorel.v2complaint.presentation.reportcomplaint.viewmodels.ReportIssueViewModel
import com.elnorel.v2complaint.presentation.signin.viewmodels.SignInViewModel

/**
 * Holds what the complaint screens need, set once by init, and hands each screen a factory for
 * its view model.
 */
class ComplaintReportDependencyManager private constructor(
    private val application: Application,
    private val prefsHelper: PrefsHelper,
    private val authHelper: AuthHelper,
    private val commentsUseCase: CommentsUseCase,
    private val postCommentUseCase: PostCommentUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val ratingEngineSubmitUseCase: RatingEngineSubmitUseCase,
    private val complaintDetailsUseCase: ComplaintDetailsUseCase,
    private val myComplaintsUseCase: MyComplaintsUseCase,
    private val myComplaintsSearchUseCase: MyComplaintsSearchUseCase,
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val signInUseCase: SignInUseCase,
    private val submitComplaintReportUseCase: SubmitComplaintReportUseCase,
    private val submitComplaintReproStepsUseCase: SubmitComplaintReproStepsUseCase,
    private val sharedRepository: SharedRepository,
    private val dateFormatUseCase: DateFormatUseCase
) {

    /**
     * Static holder, so screens can reach the instance without having it passed to them.
     */
    companion object {
        /**
         * Reading this before init has run throws UninitializedPropertyAccessException; a second
         * init call simply replaces the instance.
         */
        lateinit var complaintReportDependencyManager: ComplaintReportDependencyManager

        /**
         * Internal, so only code in this module can set the instance; every argument goes straight
         * into the constructor and nothing is checked.
         */
        internal fun init(
            application: Application,
            prefsHelper: PrefsHelper,
            authHelper: AuthHelper,
            commentsUseCase: CommentsUseCase,
            postCommentUseCase: PostCommentUseCase,
            deleteCommentUseCase: DeleteCommentUseCase,
            ratingEngineSubmitUseCase: RatingEngineSubmitUseCase,
            complaintDetailsUseCase: ComplaintDetailsUseCase,
            myComplaintsUseCase: MyComplaintsUseCase,
            myComplaintsSearchUseCase: MyComplaintsSearchUseCase,
            loadPartialsUseCase: LoadPartialsUseCase,
            signInUseCase: SignInUseCase,
            submitComplaintReportUseCase: SubmitComplaintReportUseCase,
            submitComplaintReproStepsUseCase: SubmitComplaintReproStepsUseCase,
            sharedRepository: SharedRepository,
            dateFormatUseCase: DateFormatUseCase
        ) {
            // The arguments are positional, but each of the sixteen has a distinct type, so
            // putting two in the wrong order fails to compile rather than mixing up dependencies.
            complaintReportDependencyManager = ComplaintReportDependencyManager(
                application, prefsHelper, authHelper, commentsUseCase, postCommentUseCase,
                deleteCommentUseCase, ratingEngineSubmitUseCase, complaintDetailsUseCase,
                myComplaintsUseCase, myComplaintsSearchUseCase, loadPartialsUseCase, signInUseCase,
                submitComplaintReportUseCase, submitComplaintReproStepsUseCase, sharedRepository,
                dateFormatUseCase
            )
        }
    }

    /**
     * Exposes the date formatter given to init under this property name; the getter returns that
     * same object on every read and builds nothing.
     */
    val dataFormatUseCase: DateFormatUseCase
        get() = dateFormatUseCase

    /**
     * Builds the view model the creator gives when asked for exactly that class.
     */
    private fun <T : ViewModel, V : ViewModel> Class<T>.createAs(vmClass: Class<V>, creator: () -> V): T {
        // isAssignableFrom passes when the requested class is vmClass or one of its supertypes, so
        // asking for ViewModel::class.java also gets the vmClass instance, while asking for an
        // unrelated view model class throws below.
        if (isAssignableFrom(vmClass)) {
            // The cast is not checked at runtime because T is erased; it holds because the check
            // above proved the built V is an instance of the requested class.
            @Suppress("UNCHECKED_CAST")
            return creator() as T
        }
        // The message names the requested class, not vmClass; for example, asking the profile
        // factory for CommentsViewModel reports the comments class name.
        throw IllegalArgumentException("Unknown ViewModel class: $name")
    }

    /**
     * Builds ComplaintReportDisplayViewModel, which takes only the session helper.
     */
    inner class BugReportDisplayViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ComplaintReportDisplayViewModel::class.java) { ComplaintReportDisplayViewModel(authHelper) }
    }

    /**
     * The profile view model also takes only authHelper; no use case is passed.
     */
    inner class ProfileViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ProfileViewModel::class.java) { ProfileViewModel(authHelper) }
    }

    /**
     * Takes the complaint a screen opened. ViewModelProvider calls create only when its store has
     * no view model of this class yet, so a new factory with another complaint does not replace an
     * existing details view model in the same store.
     */
    inner class MyBugDetailsViewModelFactory(private val myComplaint: MyComplaintModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(MyComplaintDetailsViewModel::class.java) {
                MyComplaintDetailsViewModel(myComplaint, complaintDetailsUseCase, authHelper)
            }
    }

    /**
     * The comments view model receives all three comment use cases this class holds, plus the
     * complaint they concern; as with the details factory, the complaint only reaches a view model
     * that create actually builds.
     */
    inner class CommentsViewModelFactory(private val myComplaint: MyComplaintModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(CommentsViewModel::class.java) {
                CommentsViewModel(authHelper, commentsUseCase, deleteCommentUseCase, postCommentUseCase, myComplaint)
            }
    }

    /**
     * The preview factories carry a single attachment and use no held dependency, yet as inner
     * classes they can only be created from an initialized instance.
     */
    inner class VideoPreviewViewModelFactory(private val attachment: AttachmentDto) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(VideoPreviewViewModel::class.java) { VideoPreviewViewModel(attachment) }
    }

    inner class ScreenshotPreviewViewModelFactory(private val attachment: AttachmentDto) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ScreenshotPreviewViewModel::class.java) { ScreenshotPreviewViewModel(attachment) }
    }

    /**
     * The list view model takes both list use cases, the partials loader and authHelper, and no
     * screen argument.
     */
    inner class MyComplaintsViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(MyComplaintsViewModel::class.java) {
                MyComplaintsViewModel(myComplaintsUseCase, myComplaintsSearchUseCase, loadPartialsUseCase, authHelper)
            }
    }

    /**
     * Holds the selector options; the view model takes selectedFilter first, in a different order
     * from this constructor.
     */
    inner class ComplaintTitleSelectionViewModelFactory(
        private val actionText: String,
        private val actionHint: String,
        private val singleSelection: Boolean,
        private val selectedFilter: SelectedFilter?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ComplaintTitleSelectionViewModel::class.java) {
                // Passed by position as selectedFilter, actionText, actionHint, singleSelection; a
                // null selectedFilter is passed through unchanged.
                ComplaintTitleSelectionViewModel(selectedFilter, actionText, actionHint, singleSelection)
            }
    }

    /**
     * Status selection takes only the current filter and a hint, with no action text or
     * single-selection flag.
     */
    inner class StatusSelectionViewModelFactory(
        private val selectedFilter: SelectedFilter?,
        private val actionHint: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(StatusSelectionViewModel::class.java) {
                StatusSelectionViewModel(selectedFilter, actionHint)
            }
    }

    /**
     * Takes the same arguments, passed in the same order, as the title selection factory.
     */
    inner class AssigneeSelectionViewModelFactory(
        private val actionText: String,
        private val actionHint: String,
        private val singleSelection: Boolean,
        private val selectedFilter: SelectedFilter?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(AssigneeSelectionViewModel::class.java) {
                AssigneeSelectionViewModel(selectedFilter, actionText, actionHint, singleSelection)
            }
    }

    /**
     * Tag selection takes no singleSelection flag.
     */
    inner class TagSelectionViewModelFactory(
        private val actionText: String,
        private val actionHint: String,
        private val selectedFilter: SelectedFilter?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(TagSelectionViewModel::class.java) {
                TagSelectionViewModel(selectedFilter, actionText, actionHint)
            }
    }

    /**
     * Passes the Application rather than an activity, so the view model holds a Context that lives
     * as long as the process and does not pin a destroyed screen.
     */
    inner class VoiceViewViewModelFactory(private val voiceUrl: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(VoiceViewViewModel::class.java) { VoiceViewViewModel(voiceUrl, application) }
    }

    inner class SignInViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(SignInViewModel::class.java) { SignInViewModel(authHelper, signInUseCase) }
    }

    /**
     * ComplaintViewModel and ReportIssueViewModel below receive the same four dependencies in the
     * same order.
     */
    inner class ComplaintViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ComplaintViewModel::class.java) {
                ComplaintViewModel(loadPartialsUseCase, submitComplaintReportUseCase, submitComplaintReproStepsUseCase, authHelper)
            }
    }

    /**
     * The QR scanner view model gets only the Application.
     */
    inner class QRScannerViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(QRScannerViewModel::class.java) { QRScannerViewModel(application) }
    }

    inner class ReportIssueViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ReportIssueViewModel::class.java) {
                ReportIssueViewModel(loadPartialsUseCase, submitComplaintReportUseCase, submitComplaintReproStepsUseCase, authHelper)
            }
    }

    /**
     * The only factory that passes prefsHelper, together with the rating submit use case.
     */
    inner class RatingViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(RatingViewModel::class.java) { RatingViewModel(ratingEngineSubmitUseCase, prefsHelper) }
    }

    /**
     * Carries the image path into the editor view model; no held dependency is used.
     */
    inner class ImageEditorViewModelFactory(private val imagePath: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.createAs(ImageEditorViewModel::class.java) { ImageEditorViewModel(imagePath) }
    }
}
