package app.com.brd.ui.sidemenu.profile

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import com.veldarex.shared.dialogs.DialogBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The profile picture's sources, as the profile screen asks for them (`DialogBox.getSelectPictureSourceDialog`): a
 * choice closes the sheet and hands back only its own action; with a picture set, its removal is offered. (The
 * profile screen stops at its device id, `BaseFragmentWithVm.kt:60`, and shows the sheet with an extension that decodes
 * a hidden tag first, `ExtMiscKt.kt:264`; the test shows it with no tag.)
 */
@RunWith(RobolectricTestRunner::class)
class SelectPictureSourceDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val chosen = mutableListOf<String>()

    private fun show(isPictureSelected: Boolean): SelectPictureSourceDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val sheet = DialogBox.getSelectPictureSourceDialog(
            isPictureSelected, "Change profile picture",
            { chosen += "gallery" }, { chosen += "delete" }, { chosen += "camera" }, { chosen += "cancel" }
        )
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun SelectPictureSourceDialog.texts(): List<String> = (requireView() as ViewGroup).let { root ->
        (0 until root.childCount).map { (root.getChildAt(it) as TextView).text.toString() }
    }

    private fun SelectPictureSourceDialog.choice(label: Int): Button {
        val text = RuntimeEnvironment.getApplication().getString(label)
        val root = requireView() as ViewGroup
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<Button>().single { it.text == text }
    }

    @Test
    fun withAPictureSetTheRemovalIsOfferedAndAChoiceHandsBackItsAction() {
        val sheet = show(isPictureSelected = true)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(
            listOf("Change profile picture", app.getString(R.string.select_from_gallery), app.getString(R.string.take_a_photo),
                app.getString(R.string.remove_picture), app.getString(R.string.cancel)),
            sheet.texts()
        )
        sheet.choice(R.string.remove_picture).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("delete"), chosen)
        assertFalse(sheet.isAdded)
    }
}
