package com.veldarex.shared.dialogs

import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet that lets the user pick one of a contact's numbers (mobile top-up, postpaid payee, pay anyone). */
@RunWith(RobolectricTestRunner::class)
class SelectPhoneNumDialogBoxTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickingANumberClosesTheSheetAndReportsItsIndexWhileCancelReportsNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val numbers = listOf("03001234567", "03217654321", "03451112223")
        val picked = mutableListOf<Int>()

        val sheet = SelectPhoneNumDialogBox.create(numbers) { picked += it }
        sheet.show(activity.supportFragmentManager, "numbers")
        idle()
        val rows = sheet.binding.recyclerView
        assertEquals(numbers, (0 until rows.childCount).map { (rows.getChildAt(it) as Button).text.toString() })
        rows.getChildAt(1).performClick()
        idle()
        assertEquals(listOf(1), picked)
        assertFalse(sheet.isAdded)

        val again = SelectPhoneNumDialogBox.create(numbers) { picked += it }
        again.show(activity.supportFragmentManager, "numbers")
        idle()
        again.binding.btnCancel.performClick()
        idle()
        assertFalse(again.isAdded)
        assertEquals(listOf(1), picked)
    }
}
