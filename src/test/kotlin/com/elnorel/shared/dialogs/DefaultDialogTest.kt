package com.elnorel.shared.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bug-report feature's bottom sheet with a title, a description and its buttons. */
@RunWith(RobolectricTestRunner::class)
class DefaultDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun rotatingWithTheDialogShownDoesNotCrashAndTheCopyWithoutCallbacksCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup()
        DefaultDialog.showErrorDialog(controller.get(), desc = "Upload failed", primaryActionText = "OK")
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("TAG"))
    }
}
