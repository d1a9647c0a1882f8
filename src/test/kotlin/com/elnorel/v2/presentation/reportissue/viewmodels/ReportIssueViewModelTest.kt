/*
 * Robolectric tests of ReportIssueViewModel on its own, built with real use cases over an
 * in-memory Endpoints that records every bug and repro-step call. Before each test the
 * process-wide session is emptied and seeded with one tag, one assignee and one status; after each
 * test it is emptied again and Koin is stopped. A test puts files into the session, sends intents
 * through after(), which polls the main looper until a condition holds, then checks the state, the
 * session and what Endpoints received. Flow events such as edited picker positions and toasts are
 * gathered by collectors on Dispatchers.Unconfined.
 */
package com.elnorel.v2.presentation.reportissue.viewmodels

import android.os.Looper
import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.roomdb.tables.Event
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.data.model.BugReportResponse
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.data.model.BugReportModel
import com.elnorel.v2.data.model.BugReproRequest
import com.elnorel.v2.data.model.LoadPartialsResponse
import com.elnorel.v2.domain.repo.IBugReportRepo
import com.elnorel.v2.domain.repo.ISubmitBugReproRepo
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReportUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReproStepsUseCase
import com.elnorel.v2.presentation.reportissue.intent.ReportEvent
import com.elnorel.v2.presentation.reportissue.intent.ReportIssueIntent
import com.elnorel.v2.presentation.reportissue.model.AttachTool
import com.elnorel.v2.presentation.reportissue.model.VoiceTool
import com.elnorel.v2.presentation.reportissue.state.VoiceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The bug report screen: its attachments and voice notes kept in the session, and the report filed with them. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueViewModelTest {

    /**
     * Koin's global context outlives a single test, so it is stopped after each one.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The application is fetched on every use rather than kept in a field, so each read reaches
     * the application Robolectric currently provides.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val session = BugReportingAndComplaintSession

    @Before
    fun freshSession() {
        // isExtension is a global flag and is set to false before each test.
        APIHelper.isExtension = false
        // The same emptying runs before each test as after it, so a test never starts with
        // another's attachments or notes.
        emptySession()
        // Tags, assignees and statuses are already loaded, so the screen does not fetch them again.
        session.addTags(listOf(Tag(kuid = "t-1", name = "UI")))
        session.addAssignees(listOf(Assignee(kuid = "a-1", name = "Sana Malik")))
        session.addStatuses(listOf(Status(kuid = "st-1", name = "To Do")))
    }

    // The session is process-wide: leave no attachments or voice notes to the reports of other tests.
    @After
    fun emptySession() {
        session.clearSession()
        session.getAllAttachments().clear()
    }

    /** Answers as the bug endpoints would, and keeps what they were sent. */
    private class Endpoints : IBugReportRepo, ISubmitBugReproRepo {
        /**
         * Each submitBug call is kept with its multipart parts, so the parts' names and order can
         * be checked.
         */
        val bugs = mutableListOf<Pair<BugReportModel, List<MultipartBody.Part>>>()
        /**
         * This holds the bugKuid of each repro-step submission, which links it to the bug that
         * submitBug answered with.
         */
        val stepsFor = mutableListOf<String>()
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> = Resource.Invalid()
        override suspend fun submitBug(model: BugReportModel, parts: List<MultipartBody.Part>): Resource<BugReportResponse> {
            bugs += model to parts
            return Resource.Valid(BugReportResponse(true, BugReportResponse.BugData("b-9")))
        }
        override suspend fun invoke(reproStep: BugReproRequest, bugReproPartList: List<MultipartBody.Part>): Resource<BugReportReproResponse> {
            stepsFor += reproStep.bugKuid
            return Resource.Valid(BugReportReproResponse("1", "Bug received"))
        }
    }

    /**
     * Each test builds its own view model and database; the two AuthHelper instances share one
     * application context.
     */
    private fun viewModel(endpoints: Endpoints): ReportIssueViewModel {
        val db = FusionDatabase.createDatabase(context)
        // The event query of EventDao_Impl reads a hidden column name (not in this build): the session log is read as empty here.
        val room = object : IRoomRepo by RoomRepoImpl(db.sessionDao(), db.eventDao()) {
            override suspend fun getEventsBySessionId(sessionId: String): List<Event> = emptyList()
        }
        return ReportIssueViewModel(
            LoadPartialsUseCase(endpoints),
            SubmitBugReportUseCase(endpoints, room, AuthHelper(context), context),
            SubmitBugReproStepsUseCase(context, room, endpoints),
            AuthHelper(context),
        )
    }

    // Intents are queued from the IO dispatcher and handled on the main looper: send one and run both until it shows.
    private fun <T : Any> ReportIssueViewModel.after(intent: ReportIssueIntent, until: () -> T?): T {
        // onIntent returns before the intent is handled, so the condition is polled afterwards.
        onIntent(intent)
        // There are 500 rounds of idling and 10 ms sleeps, about five seconds, before the test
        // fails with the intent named in the message.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            until()?.let { return it }
            Thread.sleep(10)
        }
        error("$intent showed nothing")
    }

    /**
     * This writes a file whose contents are its own name, so every attachment or note is non-empty
     * and really on disk.
     */
    private fun file(name: String) = File(context.filesDir, name).apply { writeText(name) }
    /**
     * This reads the form field name from a part's Content-Disposition header; for example,
     * form-data; name="screenShots"; filename="shot.webp" yields screenShots.
     */
    private fun partName(part: MultipartBody.Part) = part.headers!!["Content-Disposition"]!!.substringAfter("name=\"").substringBefore('"')

    @Test
    fun bugIsFiledWithTheScreenshotThePickedImageAndTheVoiceNote() {
        session.addScreenShot(file("shot.webp").path)
        // This is a voice note of time 7, the field the voice test later reads as time.
        session.recorded = listOf(RecordedVoice(file("note.m4a").path, 7))
        val endpoints = Endpoints()
        val vm = viewModel(endpoints)

        // The count reaches 2 once the picked image sits beside the screenshot.
        vm.after(ReportIssueIntent.OnImagePicked(listOf(AttachmentFile(file("picked.png"))))) { session.allAttachmentCount().takeIf { it == 2 } }
        // The wait stops on Failed as well as Success, so a failed submit shows up as an assertion
        // mismatch instead of a timeout.
        val event = vm.after(ReportIssueIntent.SubmitBugReport("Transfer button frozen", "Tapping Send does nothing")) {
            vm.state.value.dialogState.takeIf { it is ReportEvent.Success || it is ReportEvent.Failed }
        }

        assertEquals(ReportEvent.Success("Bug received"), event)
        val (bug, parts) = endpoints.bugs.single()
        // No assignee was picked, so the filed bug carries "0" as its assignee kuid.
        assertEquals(listOf("Transfer button frozen", "Tapping Send does nothing", "0"), listOf(bug.bugTitle, bug.bugDescription, bug.assigneeKuid))
        // The screenshot and the picked image both go out as screenShots parts, and the voice note
        // goes last as voiceNote.
        assertEquals(listOf("screenShots", "screenShots", "voiceNote"), parts.map(::partName))
        // The repro steps are sent once, for the kuid that submitBug answered with.
        assertEquals(listOf("b-9"), endpoints.stepsFor)
    }

    @Test
    fun pickerPositionsSkipTheScreenshotWhenImagesAreRemovedOrEdited() {
        val shot = file("shot.webp")
        session.addScreenShot(shot.path)
        // The session holds the screenshot, a.png and b.png, in that order.
        session.addImages(listOf(AttachmentFile(file("a.png")), AttachmentFile(file("b.png"))))
        val vm = viewModel(Endpoints())
        val edited = mutableListOf<Int>()
        // The collector adds every index that imageEditEvent emits to edited.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.imageEditEvent.collect { edited += it } }

        // The attach tool counts the picked images only.
        assertEquals(AttachTool(2, false), vm.after(ReportIssueIntent.OnToolSelected(0)) { vm.state.value.toolData })
        // Picker position 0 is the first picked image; the screenshot stays.
        assertEquals(1, vm.after(ReportIssueIntent.OnImageDeleted(0)) { (vm.state.value.toolData as AttachTool).imageCount.takeIf { it == 1 } })
        // Only a.png went; the screenshot keeps its first place.
        assertEquals(listOf("shot.webp", "b.png"), session.getAllAttachments().map { it.file.name })

        val b2 = file("b2.png")
        // After the delete, b.png is picker position 0 because the screenshot is not counted, so
        // editing it emits 0.
        assertEquals(listOf(0), vm.after(ReportIssueIntent.OnImageEdited(File(context.filesDir, "b.png").path, b2.path)) { edited.takeIf { it.isNotEmpty() } })
        // The edited file takes b.png's place in the attachments, after the screenshot.
        assertEquals(listOf(shot, b2), session.getAllAttachments().map { it.file })

        // Tapping the selected tool again closes it.
        vm.after(ReportIssueIntent.OnToolSelected(0)) { vm.state.value.takeIf { it.toolData == null } }
    }

    @Test
    fun atMostThreeVoiceNotesAndDeleteRemovesOnlyTheSelectedOne() {
        // The notes get times 1, 2 and 3, so deletions can be followed by their times.
        val notes = listOf("n1.m4a", "n2.m4a", "n3.m4a").mapIndexed { i, name -> RecordedVoice(file(name).path, i + 1) }
        session.recorded = notes
        val vm = viewModel(Endpoints())
        val toasts = mutableListOf<String>()
        // The collector adds every toast message to toasts.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.toastEvent.collect { toasts += it } }
        // This gives null while the selected tool is not the voice tool, which keeps the waits
        // below polling.
        fun voice() = vm.state.value.toolData as? VoiceTool

        // Tool 1 is the voice tool.
        vm.after(ReportIssueIntent.OnToolSelected(1)) { voice() }
        // With three notes already recorded, starting another is refused with a toast.
        assertEquals(listOf("Max limit reached"), vm.after(ReportIssueIntent.OnStartRecording) { toasts.takeIf { it.isNotEmpty() } })

        // One note is selected at a time.
        vm.after(ReportIssueIntent.OnRecordingToggle(0)) { voice()?.takeIf { it.selectedItemIndex() == 0 } }
        val picked = vm.after(ReportIssueIntent.OnRecordingToggle(1)) { voice()?.takeIf { it.selectedItemIndex() == 1 } }
        // Toggling note 1 deselects note 0, so only the middle note is selected.
        assertEquals(listOf(false, true, false), picked.recorded.map { it.isSelected })

        // Deleting removes the selected note, the one with time 2.
        val left = vm.after(ReportIssueIntent.OnDeleteRecording) { voice()?.takeIf { it.state == VoiceState.Deleted } }
        assertEquals(listOf(1, 3), left.recorded.map { it.time })
        // The session's notes follow the state, so a later report would not carry the deleted
        // note.
        assertEquals(listOf(1, 3), session.recorded.map { it.time })
        // The deleted note's file is removed from disk as well.
        assertFalse(File(notes[1].filePath).exists())
        // Below three notes, a new recording starts.
        vm.after(ReportIssueIntent.OnStartRecording) { voice()?.takeIf { it.state == VoiceState.Recording } }
    }
}
