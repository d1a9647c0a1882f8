/*
 * Robolectric tests that drive the report form inside BugReportingActivity against in-memory
 * endpoints. openForm signs in a guest, puts tags, assignees, statuses and a real 4x4 PNG
 * screenshot into the process-wide session, then wires BugReportDependencyManager. Only the
 * partials, bug submit and repro-step use cases reach Endpoints; every other repository is a proxy
 * that throws when called. openForm then taps the hub's report button and returns the form once it
 * is in the container. Each test taps tools, sheets or the editor and uses waitFor to alternate
 * main-looper idling with short sleeps. The @After methods reset the session, the sign-in,
 * APIHelper.isExtension and Koin so that no test inherits another's state.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.bugreport.R
import com.elnorel.cache.PrefsHelper
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.roomdb.tables.Event
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.data.model.BugReportResponse
import com.elnorel.shared.dialogs.DefaultDialog
import com.elnorel.v2.data.model.BugReportModel
import com.elnorel.v2.data.model.BugReproRequest
import com.elnorel.v2.data.model.LoadPartialsResponse
import com.elnorel.v2.domain.repo.IBugReportRepo
import com.elnorel.v2.domain.repo.ISubmitBugReproRepo
import com.elnorel.network.utils.APIHelper
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.GuestModel
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.usecase.DateFormatUseCase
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
import com.elnorel.v2.presentation.bugreportdisplay.BugReportDisplayFragment
import com.elnorel.v2.presentation.imageeditor.ImageEditorFragment
import com.elnorel.v2.presentation.mybugs.fragments.AssigneeSelectionFragment
import com.elnorel.v2.presentation.mybugs.fragments.TagSelectionFragment
import java.io.File
import java.lang.reflect.Proxy
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bug report form from the hub: submit waits for a title and files the bug with the tags picked in the tag tool's sheet, the assign tool's sheet sets the assignee, and the edited screenshot replaces the taken one. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueFragmentTest {

    /**
     * Koin's global context outlives a single test, so it is stopped here and the next test can
     * set up its dependencies from nothing.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    // The session is process-wide: leave no report behind for other tests.
    @After
    fun clearReport() {
        BugReportingAndComplaintSession.clearSession()
        // getAllAttachments hands back a mutable list that is emptied in place, next to
        // clearSession, so no screenshot or image is carried into the next report.
        BugReportingAndComplaintSession.getAllAttachments().clear()
        BugReportingAndComplaintSession.clearPartials()
        // openForm saves a guest into preferences, which persist across tests, so the sign-in is
        // cleared here.
        AuthHelper(RuntimeEnvironment.getApplication()).clearSignIn()
        // isExtension is a global flag; it is put back to false, the value the view model test
        // also sets before each of its tests.
        APIHelper.isExtension = false
    }

    /** A repository the form never reaches. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "unused"
            "hashCode" -> 0
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    /** Answers as the bug endpoints would, and keeps the bugs it was sent. */
    private class Endpoints : IBugReportRepo, ISubmitBugReproRepo {
        /**
         * Every model passed to submitBug is kept in call order, so the first test can check with
         * single() that the form filed exactly one bug.
         */
        val bugs = mutableListOf<BugReportModel>()
        /**
         * Partials answer Invalid; the lists the form shows come from what openForm put into the
         * session.
         */
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> = Resource.Invalid()
        override suspend fun submitBug(model: BugReportModel, parts: List<MultipartBody.Part>): Resource<BugReportResponse> {
            bugs += model
            // The BugData string becomes the bug kuid that the repro-step submission is given, as
            // the view model test checks.
            return Resource.Valid(BugReportResponse(true, BugReportResponse.BugData("b-9")))
        }
        /**
         * The repro-step call always succeeds with the message "Bug received", whatever steps or
         * parts it is sent.
         */
        override suspend fun invoke(reproStep: BugReproRequest, bugReproPartList: List<MultipartBody.Part>): Resource<BugReportReproResponse> =
            Resource.Valid(BugReportReproResponse("1", "Bug received"))
    }

    // The view model handles intents off the main thread: run both until the screen shows the result.
    private fun <T : Any> waitFor(what: () -> T?): T {
        // There are 500 rounds of 10 ms sleeps, so a condition gets about five seconds plus idle
        // time before the test fails.
        repeat(500) {
            // Idling runs every task posted to the main looper, including results that background
            // work posted since the last round.
            shadowOf(Looper.getMainLooper()).idle()
            // The first non-null value ends the wait and is returned; callers turn a false Boolean
            // into null with takeIf, so that it keeps polling.
            what()?.let { return it }
            Thread.sleep(10)
        }
        // error throws IllegalStateException, which fails the test when nothing appeared in time.
        error("nothing showed")
    }

    /**
     * The list is measured and laid out at 1080x1920 on every try so that its rows get bound;
     * findViewHolderForAdapterPosition returns null until the row exists, which keeps waitFor
     * polling.
     */
    private fun RecyclerView.row(position: Int): View = waitFor {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)
    }.itemView

    /** A guest's report hub (tags, assignees and statuses already loaded, so the form does not fetch them), then its report form. */
    private fun openForm(endpoints: Endpoints = Endpoints()): ReportIssueFragment {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsHelper(app)
        val auth = AuthHelper(app)
        // The saved guest lets the reporter open on the hub under a name rather than on the
        // sign-in options.
        auth.saveGuest(GuestModel("Ali Raza", "ali@example.com"))
        // A fresh report: the session is process-wide and other tests may leave picks in it.
        BugReportingAndComplaintSession.clearSession()
        // Two tags are seeded, so the tag sheet's list is expected to hold exactly two rows, and
        // row 0 is "UI" with kuid "t-1".
        BugReportingAndComplaintSession.addTags(listOf(Tag(kuid = "t-1", name = "UI"), Tag(kuid = "t-2", name = "Login")))
        // A single assignee is seeded, so row 0 of the assign sheet is "Sana Malik" with kuid
        // "a-1".
        BugReportingAndComplaintSession.addAssignees(listOf(Assignee(kuid = "a-1", name = "Sana Malik")))
        BugReportingAndComplaintSession.addStatuses(listOf(Status(kuid = "st-1", name = "To Do")))
        val db = FusionDatabase.createDatabase(app)
        // The event query of EventDao_Impl reads a hidden column name (not in this build): the session log is read as empty here.
        val room = object : IRoomRepo by RoomRepoImpl(db.sessionDao(), db.eventDao()) {
            override suspend fun getEventsBySessionId(sessionId: String): List<Event> = emptyList()
        }
        // Real PrefsHelper and AuthHelper are passed in, while any use case built on unused()
        // fails the test with UnsupportedOperationException if the form reaches it.
        BugReportDependencyManager.init(
            app, prefs, auth, CommentsUseCase(unused()), PostCommentUseCase(unused()), DeleteCommentUseCase(unused()),
            RatingEngineSubmitUseCase(prefs, auth, unused()), BugDetailsUseCase(unused()), MyBugsUseCase(unused()), MyBugsSearchUseCase(unused()),
            LoadPartialsUseCase(endpoints), SignInUseCase(unused()), SubmitBugReportUseCase(endpoints, room, auth, app),
            SubmitBugReproStepsUseCase(app, room, endpoints), unused<SharedRepository>(), DateFormatUseCase(),
            SurveyFeedbackSubmitUseCase(app, prefs, auth, unused()),
        )
        val shot = File(app.cacheDir, "shot.png")
        // A real 4x4 PNG is written so the screenshot path points to a decodable image; the edit
        // test checks that the editor saves a non-empty picture from it.
        shot.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BugReportingAndComplaintSession.addScreenShot(shot.path)
        // setup moves the activity through create, start and resume; idling afterwards commits the
        // fragment transactions it posted, so the hub is in the container.
        val screen = Robolectric.buildActivity(BugReportingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        (screen.supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer) as BugReportDisplayFragment).binding.btnReport.performClick()
        // The swap may need more looper turns, so the form is polled for instead of being read
        // once.
        return waitFor { screen.supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer) as? ReportIssueFragment }
    }

    @Test
    fun submitWaitsForATitleAndTheBugIsFiledWithThePickedTag() {
        val endpoints = Endpoints()
        val form = openForm(endpoints)
        val screen = form.requireActivity()
        // The form starts as a bug report, not a suggestion, which is why suggestingAnImprovement
        // is 0 in the filed bug.
        assertEquals(false, BugReportingAndComplaintSession.isSuggestion)
        // Submit stays disabled while the title is empty.
        assertEquals(false, form.binding.btnSubmit.isEnabled)
        form.binding.etIssueTitle.setText("Transfer screen freezes")
        // Enabling follows the typed title through the view model, so it is polled rather than
        // read straight away.
        waitFor { form.binding.btnSubmit.isEnabled.takeIf { it } }

        // The fifth tool is the tag tool.
        form.binding.rvTools.row(4).performClick()
        // Opening the tag tool shows its add view, whose click opens TagSelectionFragment.
        waitFor { form.binding.viewTagTool.viewAddTag.takeIf { it.isShown } }.performClick()
        // The sheet is used only once it is resumed, so its binding and list exist.
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<TagSelectionFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val tags = sheet.binding.rvFilter
        // This waits until both seeded tags are in the adapter before it taps the first row.
        waitFor { tags.adapter?.itemCount?.takeIf { it == 2 } }
        tags.row(0).performClick()
        // The sheet takes each tap on its own coroutine: Apply once the pick shows, as the user does.
        @Suppress("UNCHECKED_CAST")
        waitFor { (tags.adapter as ListAdapter<Tag, *>).currentList[0].isSelected.takeIf { it } }
        sheet.binding.btnApply.performClick()

        // Apply writes the pick to session.selectedTags asynchronously, so the test waits for it
        // before asserting.
        waitFor { BugReportingAndComplaintSession.selectedTags.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("UI"), BugReportingAndComplaintSession.selectedTags.map { it.name })
        waitFor { form.binding.viewTagTool.viewSelectedTags.takeIf { it.isShown } }
        // The form's label list shows exactly the one picked tag.
        assertEquals(1, form.binding.viewTagTool.rvLabels.adapter!!.itemCount)

        form.binding.btnSubmit.performClick()
        // The DefaultDialog only appears after submitBug has answered, so by then Endpoints holds
        // the filed model.
        val done = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DefaultDialog>().firstOrNull()?.takeIf { it.isResumed } }
        val bug = endpoints.bugs.single()
        // The filed bug is compared element by element: the typed title, the kuid of the picked
        // tag and 0 for a bug rather than a suggestion.
        assertEquals(listOf("Transfer screen freezes", "t-1", 0), listOf(bug.bugTitle, bug.tagKuids, bug.suggestingAnImprovement))
        // Done on the success sheet leaves the reporter.
        done.binding.btnPrimary.performClick()
        // Primary on the success dialog finishes the activity.
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun theAssignToolsSheetSetsTheOneAssignee() {
        val form = openForm()
        val screen = form.requireActivity()
        // The fourth tool is the assign tool.
        form.binding.rvTools.row(3).performClick()
        // Opening the assign tool shows its add view, whose click opens AssigneeSelectionFragment.
        waitFor { form.binding.viewAssigneeTool.viewAddAssignee.takeIf { it.isShown } }.performClick()
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<AssigneeSelectionFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // Row 0 is the one seeded assignee.
        sheet.binding.rvFilter.row(0).performClick()
        // The sheet takes each tap on its own coroutine: Apply once the pick shows, as the user does.
        @Suppress("UNCHECKED_CAST")
        waitFor { (sheet.binding.rvFilter.adapter as ListAdapter<Assignee, *>).currentList[0].isSelected.takeIf { it } }
        sheet.binding.btnApply.performClick()

        // Apply sets session.assignee asynchronously; waitFor keeps polling while it is null.
        waitFor { BugReportingAndComplaintSession.assignee }
        assertEquals("a-1", BugReportingAndComplaintSession.assignee!!.kuid)
        waitFor { form.binding.viewAssigneeTool.viewSelectedAssignee.takeIf { it.isShown } }
        // The form's assignee view shows the picked name.
        assertEquals("Sana Malik", form.binding.viewAssigneeTool.tvName.text.toString())
    }

    @Test
    fun theEditedScreenshotReplacesTheOneInTheReport() {
        val form = openForm()
        val screen = form.requireActivity()
        // This is the path of the PNG that openForm added, before any edit.
        val taken = BugReportingAndComplaintSession.getScreenShotPath()

        // The edit button replaces the form in the container with ImageEditorFragment.
        form.binding.btnEditScreenshot.performClick()
        val editor = waitFor { (screen.supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer) as? ImageEditorFragment)?.takeIf { it.isResumed } }
        // The editor is given the current screenshot's path under the "imagePath" argument.
        assertEquals(taken, editor.requireArguments().getString("imagePath"))
        // Done makes the editor save its picture.
        editor.binding.componentTopBar.btnDone.performClick()

        // The editor saves its picture and goes back to the form, whose screenshot is now the saved one.
        waitFor { (screen.supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer) as? ReportIssueFragment)?.takeIf { BugReportingAndComplaintSession.getScreenShotPath() != taken } }
        val edited = File(BugReportingAndComplaintSession.getScreenShotPath())
        // The new screenshot is a file with content, not an empty one.
        assertEquals(true, edited.length() > 0)
    }
}
