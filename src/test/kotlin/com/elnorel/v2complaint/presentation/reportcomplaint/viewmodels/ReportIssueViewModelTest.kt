/*
 * Tests ReportIssueViewModel with the extension flag set and the session's partial lists cleared.
 * Once built, the view model fetches complaint titles, tags, statuses and assignees through
 * LoadPartialsUseCase and stores them in BugReportingAndComplaintSession. A second view model
 * finds them there and does not fetch again. The same test selects tool 1, picks two images and
 * checks the attach tool's count and which tool is selected. Server counts the fetches. Its submit
 * and repro calls answer Invalid because this test never reaches them, and until polls the main
 * looper between checks.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.viewmodels

import android.os.Looper
import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.shared.data.model.AttachmentFile
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.data.model.ComplaintReportModel
import com.elnorel.v2complaint.data.model.ComplaintReproRequest
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo
import com.elnorel.v2complaint.domain.repo.ISubmitComplaintReproRepo
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReportUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReproStepsUseCase
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent
import com.elnorel.v2complaint.presentation.reportcomplaint.model.AttachTool
import java.io.File
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The complaint form: the titles, tags, statuses and assignees it offers are fetched once, and picked images are counted on the attachments tool. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueViewModelTest {

    /**
     * Stops the global Koin context after each test.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    // The complaint form runs as the extension; leave the flag as other tests expect it.
    @After
    fun leaveExtension() {
        BugReportingAndComplaintSession.clearSession()
        // The test sets this flag to true before building the view model; it goes back to false
        // here.
        APIHelper.isExtension = false
    }

    /** Answers as the partials endpoint would, and counts the fetches. */
    private class Server : IComplaintReportRepo, ISubmitComplaintReproRepo {
        /**
         * Counts every call to fetchLoadPartials, across all view models that share this server.
         */
        var fetches = 0
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> {
            fetches++
            return Resource.Valid(
                LoadPartialsResponse(
                    assignees = listOf(LoadPartialsResponse.AssingneeDto("a-1", "Sana Malik")),
                    tags = listOf(LoadPartialsResponse.TagDto("t-1", "Cards")),
                    resolutionStatus = listOf(LoadPartialsResponse.ResolutionStatusDto("s-1", "Open")),
                    complaintTitles = listOf(LoadPartialsResponse.ComplaintTitleDto("ct-1", "Card kept by ATM"), LoadPartialsResponse.ComplaintTitleDto("ct-2", "Wrong debit")),
                )
            )
        }
        /**
         * Invalid: submitting is outside this test.
         */
        override suspend fun submitComplaint(bugReportData: ComplaintReportModel, multipartAttachments: List<MultipartBody.Part>): Resource<ComplaintReportResponse> = Resource.Invalid()
        override suspend fun invoke(request: ComplaintReproRequest, multipartAttachments: List<MultipartBody.Part>): Resource<BugReportReproResponse> = Resource.Invalid()
    }

    private fun viewModel(server: Server): ReportIssueViewModel {
        val context = RuntimeEnvironment.getApplication()
        val db = FusionDatabase.createDatabase(context)
        // Unlike the other complaint tests, the real RoomRepoImpl is used here with no query
        // replaced.
        val room = RoomRepoImpl(db.sessionDao(), db.eventDao())
        val auth = AuthHelper(context)
        return ReportIssueViewModel(LoadPartialsUseCase(server), SubmitComplaintReportUseCase(server, room, auth, context), SubmitComplaintReproStepsUseCase(context, room, server), auth)
    }

    // Intents are taken on the main looper: run it until the check holds.
    private fun until(check: () -> Boolean) {
        // Up to 500 checks with a 10 ms sleep each, about five seconds, before failing.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        // fail throws AssertionError, so a condition never reached fails the test.
        fail("not reached")
    }

    @Test
    fun partialsAreFetchedOnceAndPickedImagesAreCountedOnTheAttachmentsTool() {
        // Set before the view model is built, so it is in place for the fetch that follows
        // construction.
        APIHelper.isExtension = true
        BugReportingAndComplaintSession.clearSession()
        // Both are cleared, so lists left by another test in the session cannot stop the fetch.
        BugReportingAndComplaintSession.clearPartials()
        val server = Server()
        val vm = viewModel(server)
        // Waits until the fetched titles have been stored in the session.
        until { BugReportingAndComplaintSession.hasComplaintTitles() }
        // Kuids are checked in order: titles, tags, statuses, assignees. Each matches the fake's
        // lists one to one.
        assertEquals(
            listOf(listOf("ct-1", "ct-2"), listOf("t-1"), listOf("s-1"), listOf("a-1")),
            BugReportingAndComplaintSession.run { listOf(mComplaintTitles.map { it.kuid }, mTags.map { it.kuid }, mStatuses.map { it.kuid }, mAssignees.map { it.kuid }) },
        )

        // Selects the tool at index 1; the next wait expects the attachments tool there.
        vm.onIntent(ReportIssueIntent.OnToolSelected(1))
        until { vm.state.value.toolData is AttachTool }
        val dir = RuntimeEnvironment.getApplication().cacheDir
        // The two files are never written; only their paths are passed as picked images.
        vm.onIntent(ReportIssueIntent.OnImagePicked(listOf(AttachmentFile(File(dir, "a.webp")), AttachmentFile(File(dir, "b.webp")))))
        // Two picked files give an image count of 2.
        until { (vm.state.value.toolData as? AttachTool)?.imageCount == 2 }
        // Two tools, and only the one at index 1, the selected attachments tool, is marked.
        assertEquals(listOf(false, true), vm.state.value.tools!!.map { it.isSelected })

        // A second form finds the lists in the session and fetches nothing.
        viewModel(server)
        // Waits 100 ms so that a fetch started by the second view model would have time to be
        // counted.
        Thread.sleep(100)
        // Still the first fetch only.
        assertEquals(1, server.fetches)
    }
}
