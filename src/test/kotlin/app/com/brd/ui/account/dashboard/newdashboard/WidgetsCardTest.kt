/*
 * Renders WidgetsCard alone in a ComposeView inside a Robolectric activity, then walks its Compose
 * semantics tree to find clickable nodes by their visible text and run their click actions. The
 * intents the card hands to onIntent are collected in order, so a test can check which tap asked
 * for which screen.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard's widgets card: the favourite payees (or "add favourites") above three shortcuts. */
@RunWith(RobolectricTestRunner::class)
class WidgetsCardTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Filled by the card's onIntent callback, one entry per tap.
     */
    private val asked = mutableListOf<UiIntent>()
    private lateinit var activity: AppCompatActivity

    // The card as the dashboard sets it into its ComposeView; its first argument is what enables the taps.
    private fun card(enabled: Boolean): SemanticsNode {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // With no favourite payees the card offers its add-favourites entry, which the first test
        // taps.
        val view = ComposeView(activity).apply { setContent { WidgetsCard(enabled, emptyList(), onIntent = { asked += it }) } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView's first child is its Compose root, and its semantics owner gives the
        // tree that the helpers below search.
        return (view.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Keeps nodes that carry a click action and a text equal to the resolved string. A node
     * without OnClick, or whose text differs, is left out.
     */
    private fun SemanticsNode.tappable(label: Int): List<SemanticsNode> = all().filter { node ->
        SemanticsActions.OnClick in node.config &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(label) }
    }

    private fun SemanticsNode.tap(label: Int) {
        // single() fails the test if the label matches no tappable node or more than one. Idling
        // afterwards lets the tap's work finish.
        tappable(label).single().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachShortcutAsksForItsOwnScreen() {
        val root = card(enabled = true)
        root.tap(R.string.bill_payments_)
        root.tap(R.string.pay_anyone_)
        root.tap(R.string.mobile_payment_)
        root.tap(R.string.add_favourites)
        assertEquals(listOf(UiIntent.OnBillPaymentsClick, UiIntent.OnPayAnyoneClick, UiIntent.OnMobilePaymentsClick,
            UiIntent.OnAddFavoriteClick), asked)
    }

    @Test
    fun aDisabledCardOffersNoTaps() {
        val root = card(enabled = false)
        listOf(R.string.pay_anyone_, R.string.bill_payments_, R.string.mobile_payment_, R.string.add_favourites)
            .forEach { assertTrue(root.tappable(it).isEmpty()) }
    }
}
