package app.com.brd.ui.payment.oftt.remittancetypemenu

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.com.brd.R
import app.com.brd.data.models.remittancemenu.RemittanceMenuModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The remittances menu: one tile per kind of remittance, its title and icon; a tap hands that kind on. */
@RunWith(RobolectricTestRunner::class)
class RemittanceTypeAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachTileShowsItsKindAndATapHandsThatKindOn() {
        val send = RemittanceMenuModel(R.drawable.ic_repatriate_funds, "Send", null)
        val receive = RemittanceMenuModel(R.drawable.ic_npc, "Receive", null)
        val tapped = mutableListOf<RemittanceMenuModel>()
        val adapter = RemittanceTypeAdapter { tapped += it }.apply { submitList(listOf(send, receive)) }
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val row = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("Receive", row.binding.txtMenuTilte.text.toString())
        assertEquals(R.drawable.ic_npc, shadowOf(row.binding.imgMenu.drawable).createdFromResId)
        row.binding.governmentPayment.performClick()
        // Compared by title: the menu item's toString decodes hidden labels.
        assertEquals(listOf("Receive"), tapped.map { it.bottomTitle })
    }
}
