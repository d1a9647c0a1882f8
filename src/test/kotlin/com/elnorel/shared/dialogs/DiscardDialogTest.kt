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

/** The bottom sheet that asks before a report in progress is discarded. */
@RunWith(RobolectricTestRunner::class)
class DiscardDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun rotatingWithTheDialogShownDoesNotCrashAndTheCopyWithoutCallbacksCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup()
        DiscardDialog.createDialog("Discard", "Discard this report?", "Yes", {}, "Cancel", {})
            .show(controller.get().supportFragmentManager, "TAG")
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(controller.get().supportFragmentManager.findFragmentByTag("TAG"))
    }
}
