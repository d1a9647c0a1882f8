package com.veldarex.shared.dialogs.bmv

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The fingerprint-scan loading screen: it dims what lies behind it and back does not close it; only its caller does. */
@RunWith(RobolectricTestRunner::class)
class BMVLoadingDialogNewTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun backDoesNotCloseTheLoadingScreenButItsCallerDoes() {
        val activity: FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val loading = BMVLoadingDialogNew.newInstance()
        loading.show(activity.supportFragmentManager, "loading")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = loading.requireDialog()
        assertFalse(loading.isCancelable)
        assertEquals(0.8f, dialog.window!!.attributes.dimAmount, 0f)

        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)

        loading.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
