package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.com.brd.R
import com.google.android.material.card.MaterialCardView
import com.veldarex.shared.data.model.p2m.P2MRequestHistory.RTPHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The history of requests to pay: a row per request, whom it was to, the amount, and its status as a colour. */
@RunWith(RobolectricTestRunner::class)
class RequestHistoryAdapterTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val tapped = mutableListOf<RTPHistory>()
    private val adapter = RequestHistoryAdapter { tapped += it }
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun request(status: String) =
        RTPHistory("0011", "ALI KHAN", "0022", "SARA  traders", "12500.5", "", "", "", status, "1")

    private fun rowFor(item: RTPHistory) =
        adapter.onCreateViewHolder(FrameLayout(context), 0).also { it.bind(item) }.itemView

    private fun statusColour(status: String) =
        rowFor(request(status)).findViewById<MaterialCardView>(R.id.cardView).cardBackgroundColor.defaultColor

    @Test
    fun aRowShowsWhomTheRequestWasToItsAmountAndATapHandsItOn() {
        val paid = request("Paid")
        val row = rowFor(paid)
        assertEquals("Sara Traders", row.findViewById<TextView>(R.id.companyName).text.toString())
        assertEquals("12,500.50", row.findViewById<TextView>(R.id.amount).text.toString())
        row.findViewById<android.view.View>(R.id.card).performClick()
        assertEquals(1, tapped.size)
        assertSame(paid, tapped[0])
    }

    // Paid green, cancelled yellow, failed, expired and any status the app doesn't know red.
    @Test
    fun theStatusColourFollowsTheRequestStatus() {
        fun colour(id: Int) = ContextCompat.getColor(context, id)
        assertEquals(colour(R.color.mountain_meadow), statusColour("PAID"))
        assertEquals(colour(R.color.pending_yellow), statusColour("cancelled"))
        assertEquals(colour(R.color.coral), statusColour("FAILED"))
        assertEquals(colour(R.color.coral), statusColour("EXPIRED"))
        assertEquals(colour(R.color.coral), statusColour("PENDING"))
    }
}
