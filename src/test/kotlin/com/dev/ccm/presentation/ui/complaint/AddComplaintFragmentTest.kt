package com.dev.ccm.presentation.ui.complaint

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.dev.ccm.R
import com.dev.ccm.dicomplaint.ComplaintReportDependencyManager
import com.dev.ccm.domain.usecase.SubmitComplaintReportUseCase
import com.dev.ccm.domain.usecase.SubmitComplaintReproStepsUseCase
import com.dev.ccm.presentation.ui.activites.MainActivityCCM
import com.dev.ccm.presentation.ui.voice.voicefragment.ComplaintDescriptionVoiceFragment
import com.elnorel.cache.PrefsHelper
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import java.io.File
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The CCM complaint form: Next waits for a title, a picture and the account number, then goes on to the description. */
@RunWith(RobolectricTestRunner::class)
class AddComplaintFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @After
    fun clearComplaint() {
        BugReportingAndComplaintSession.clearSession()
        BugReportingAndComplaintSession.complaintHostAccountNumber = ""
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

    @Test
    fun nextNeedsTitlePictureAndAccountThenOpensTheDescription() {
        val app = RuntimeEnvironment.getApplication()
        val room = unused<IRoomRepo>()
        ComplaintReportDependencyManager.init(
            app, PrefsHelper(app), AuthHelper(app),
            SubmitComplaintReportUseCase(unused(), room, AuthHelper(app), app), SubmitComplaintReproStepsUseCase(app, room, unused()),
        )
        // The screenshot taken as the complaint screen opens.
        BugReportingAndComplaintSession.addScreenShot(File(app.cacheDir, "shot.webp").apply { writeBytes(ByteArray(8)) }.path)
        val activity = Robolectric.buildActivity(MainActivityCCM::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.findViewById<View>(R.id.btnNext)

        activity.findViewById<EditText>(R.id.etIssueTitle).setText("Card kept by ATM")
        assertEquals(false, next.isEnabled)
        activity.findViewById<EditText>(R.id.etAccount).setText("PK0012345")
        assertEquals(true, next.isEnabled)
        assertEquals(listOf("Card kept by ATM", "PK0012345"), listOf(BugReportingAndComplaintSession.title, BugReportingAndComplaintSession.complaintHostAccountNumber))

        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ComplaintDescriptionVoiceFragment::class.java, activity.supportFragmentManager.fragments.last()::class.java)
    }
}
