package app.com.brd.ui.account.graph

import android.os.Looper
import app.com.brd.data.models.accountsmodels.AccountStatement
import com.veldarex.network.utils.Result
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.com.brd.ui.account.graph.TransactionGraphViewModel.TransactionGraphEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The transaction graph's month: the statement's debits and credits of the last four weeks, one bar a week; and what
 * the graph says when the statement has nothing or is not had. (The day and the week stop on hidden number and
 * date patterns: the axis marks' at `DailyGraphDataTask.kt:77`, the days' labels at `WeeklyGraphData.kt:151`.)
 */
@RunWith(RobolectricTestRunner::class)
class TransactionGraphViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun daysAgo(days: Int) =
        SimpleDateFormat("dd MMM yyyy", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time)

    @Test
    fun monthShowsEachWeeksTotals() {
        val list = listOf(
            AccountStatement.TransactionDetail(daysAgo(1), "", "500", "", null),
            AccountStatement.TransactionDetail(daysAgo(2), "", "", "2000", null),
            AccountStatement.TransactionDetail(daysAgo(10), "", "300", "", null),
            AccountStatement.TransactionDetail(daysAgo(60), "", "900", "", null)
        )
        val statement = AccountStatement("00", "", null, null, AccountStatement.OutDTDataset2(list))
        val repo = Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, m, _ ->
            check(m.name == "getAccountStatementV2") { "unexpected call ${m.name}" }
            Result.Success(statement)
        } as AccountsRepo
        val vm = TransactionGraphViewModel(repo)
        vm.getMonthlyGraphData()
        shadowOf(Looper.getMainLooper()).idle()
        val month = vm.monthlyGraphData.value!!
        assertEquals(listOf(300.0, 500.0), month.info.map { it.totalDebit }.filter { it > 0 })
        assertEquals(800.0, month.debits, 0.0)
        assertEquals(2000.0, month.credits, 0.0)
        assertEquals(true, month.info.last().let { it.creditHeight > it.debitHeight })
    }

    // An empty statement says that no transaction was found, with the server's word; a refusal or a failed call
    // shows its message instead.
    @Test
    fun anEmptyRefusedOrFailedStatementIsSaid() {
        val answers = listOf(
            Result.Success(AccountStatement("00", "No transactions", null, null, AccountStatement.OutDTDataset2(emptyList()))),
            Result.Success(AccountStatement("05", "Statement not available", null, null, null)),
            Result.Error("No connection")
        ).iterator()
        val repo = Proxy.newProxyInstance(AccountsRepo::class.java.classLoader, arrayOf(AccountsRepo::class.java)) { _, _, _ ->
            answers.next()
        } as AccountsRepo
        val vm = TransactionGraphViewModel(repo)
        val said = (1..3).map {
            vm.getMonthlyGraphData()
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { withTimeout(2_000) { vm.transactionGraphEvents.first() } }
        }
        assertEquals(listOf(
            TransactionGraphEvent.NoTransactionFound("No transactions"),
            TransactionGraphEvent.ShowErrorMessage("Statement not available"),
            TransactionGraphEvent.ShowErrorMessage("No connection")
        ), said)
    }
}
