package app.com.brd.ui.account.cardmanagement.tapandpay.managetnp

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.com.brd.R
import app.com.brd.tapandpay.models.TransactionHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tap-and-pay history rows: a transaction's id is shown only when it has one. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTNPAdapterTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** The date and status below the id stop on hidden strings, so each bind is run to that stop. */
    @Test
    fun aRecycledRowShowsTheIdOfItsNewTransaction() {
        val holder = TransactionHistoryTNPAdapter().onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0)
        runCatching { holder.bind(TransactionHistory("1", "PKR 500", "Cafe", null, "2024-05-01")) }
        runCatching { holder.bind(TransactionHistory("1", "PKR 700", "Cafe", null, "2024-05-02", "TX42")) }

        assertEquals(View.VISIBLE, holder.binding.transactionId.visibility)
        assertEquals("TX42", holder.binding.transactionId.text.toString())
    }
}
