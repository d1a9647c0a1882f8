/*
 * Asks the server for the default account's statement over one period and turns it into a
 * `GraphData` for that period's LiveData. Each public getter passes a `DateOrder` to
 * `getAccountStatement`. That method picks the builder: the daily and weekly tasks receive this
 * view model, while the four-week and twelve-month graphs are built here. `periodGraphData` writes
 * `equalDistance`, which `getRemainingDPs` then reads, so heights are computed only after the axis
 * is set. Problems reach the screen as `TransactionGraphEvent`s on a rendezvous channel.
 */
package app.com.brd.ui.account.graph

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.App
import app.com.brd.data.models.accountsmodels.AccountStatement
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The default account's debits and credits as bars: today (DailyGraphDataTask), the last seven days
 * (weeklyGraphDataTask), the last four weeks and the last twelve months. The statement is asked for as
 * AccountStatementViewModel asks for it. The axis has ten marks; a bar's height is its share of the section it ends in,
 * each section [SECTION_DP] tall (a guess: no size is given, README).
 */
class TransactionGraphViewModel(private val repo: AccountsRepo = AccountsRepoImpl()) : BaseViewModel() {

    /**
     * This single format both writes the request's dates and reads each transaction's date: day,
     * short English month name and four-digit year.
     */
    val parser = SimpleDateFormat("dd MMM yyyy", Locale.US)
    /**
     * This is the share of the largest total added above it as headroom on the axis.
     */
    val tenPercent = 0.1
    var isDebitMax = false
    /**
     * `periodGraphData` sets this to a tenth of the axis top. While it is 0.0, `getRemainingDPs`
     * returns 0.
     */
    var equalDistance = 0.0

    /**
     * These are internal so the daily and weekly tasks in this module can post into them.
     */
    internal val _graphDataForSingleDay = MutableLiveData<GraphData?>()
    val graphDataForSingleDay: LiveData<GraphData?> = _graphDataForSingleDay
    internal val _weeklyGraphData = MutableLiveData<GraphData?>()
    val weeklyGraphData: LiveData<GraphData?> = _weeklyGraphData
    private val _monthlyGraphData = MutableLiveData<GraphData?>()
    val monthlyGraphData: LiveData<GraphData?> = _monthlyGraphData
    private val _yearlyGraphData = MutableLiveData<GraphData?>()
    val yearlyGraphData: LiveData<GraphData?> = _yearlyGraphData

    val tabPosition = MutableStateFlow(0)

    private val transactionGraphChannel = Channel<TransactionGraphEvent>()
    val transactionGraphEvents: Flow<TransactionGraphEvent> = transactionGraphChannel.receiveAsFlow()

    /**
     * This is read on each use. For example, a density of 2.0 gives 20 × 2.0 = 40 px per section.
     */
    private val sectionPx: Double get() = SECTION_DP * App.context.resources.displayMetrics.density

    fun getDailyGraphData(): Job = getAccountStatement(DateOrder.DAY)

    fun getWeeklyGraphData(): Job = getAccountStatement(DateOrder.WEEK)

    fun getMonthlyGraphData(): Job = getAccountStatement(DateOrder.MONTH)

    /**
     * The request runs from `span` units of the order's field before today up to today. For
     * example, WEEK goes back 7 days and YEAR goes back 12 months.
     */
    fun getAccountStatement(dateOrder: DateOrder): Job = vmScopeLaunch {
        showLoader()
        val result = with(DefaultAccount) {
            repo.getAccountStatementV2(
                defaultAccountId, defaultAccountCurrency, getPreviousDate(-dateOrder.span, dateOrder), getPreviousDate(0, DateOrder.DAY),
                accountType, branchCode, accountNumberDefault, ""
            )
        }
        // The loader is hidden before the result is looked at, whatever the outcome.
        hideLoader()
        when (result) {
            is Result.Success -> if (result.data.response.isSuccessful()) {
                val list = result.data.outDTDataset2?.list.orEmpty()
                // An empty list still goes on to build the graph. The four-week and twelve-month
                // graphs then have zero bars, an axis whose marks are all 0.0, and heights of 0.
                if (list.isEmpty()) {
                    transactionGraphChannel.send(TransactionGraphEvent.NoTransactionFound(result.data.strReturnMessage.orEmpty()))
                }
                when (dateOrder) {
                    DateOrder.DAY -> DailyGraphDataTask(list, this@TransactionGraphViewModel).run()
                    // `weeklyGraphDataTask` is given the list and seven days, and what it returns
                    // is invoked with this view model.
                    DateOrder.WEEK -> weeklyGraphDataTask(list, dateOrder.span)(this)
                    // `postValue` hands the graph to the main thread. If several graphs are posted
                    // before observers run, they see only the last one.
                    DateOrder.MONTH -> _monthlyGraphData.postValue(periodGraphData(list, dateOrder))
                    DateOrder.YEAR -> _yearlyGraphData.postValue(periodGraphData(list, dateOrder))
                }
            } else {
                transactionGraphChannel.send(TransactionGraphEvent.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
            }
            is Result.Error -> transactionGraphChannel.send(TransactionGraphEvent.ShowErrorMessage(result.error))
        }
    }

    /** The date [offset] units of [order] from today, in the statement's form. */
    fun getPreviousDate(offset: Int, order: DateOrder): String =
        parser.format(Calendar.getInstance().apply { add(order.field, offset) }.time)

    /** The pixels left above the axis mark [xMaxValue] that [xValue] reaches. */
    fun getRemainingDPs(xValue: Double, xMaxValue: Double): Int =
        if (equalDistance == 0.0) 0 else ((xValue - xMaxValue) / equalDistance * sectionPx).roundToInt()

    /** The bar's height: the sections below its mark [xIndex] and the part of the next one; nothing for no amount. */
    fun getActualDPToDraw(xIndex: Int, remainingDPs: Int, transactionAmount: Double): Int =
        if (transactionAmount <= 0.0) 0 else (xIndex * sectionPx).roundToInt() + remainingDPs

    // The four weeks or twelve months as bars, most recent last, on the weekly graph's axis rule.
    private fun periodGraphData(list: List<AccountStatement.TransactionDetail>, order: DateOrder): GraphData {
        // The four-week graph buckets by week and is labelled by day and month; the twelve-month
        // graph buckets by month and is labelled by month.
        val unit = if (order == DateOrder.MONTH) Calendar.WEEK_OF_YEAR else Calendar.MONTH
        val label = SimpleDateFormat(if (order == DateOrder.MONTH) "dd MMM" else "MMM", Locale.US)
        // `back` counts down, so the oldest window comes first. Each window runs from just after
        // one unit before its end up to its end. For MONTH, `back` = 3 covers four weeks ago to
        // three weeks ago.
        val infos = (order.span - 1 downTo 0).map { back ->
            val end = Calendar.getInstance().apply { add(unit, -back) }
            val start = (end.clone() as Calendar).apply { add(unit, -1) }
            val inPeriod = list.filter { detail ->
                val date = detail.date?.let { runCatching { parser.parse(it) }.getOrNull() }
                date != null && date.after(start.time) && !date.after(end.time)
            }
            // Amounts that do not parse count as 0.0.
            val debit = inPeriod.sumOf { it.debit?.toDoubleOrNull() ?: 0.0 }
            val credit = inPeriod.sumOf { it.credit?.toDoubleOrNull() ?: 0.0 }
            // `debitMax` is true only when debits are strictly greater; equal totals give false.
            GraphData.Info(debit, credit, debit > credit, label.format(end.time))
        }
        val maxDebit = infos.maxOf { it.totalDebit }
        val maxCredit = infos.maxOf { it.totalCredit }
        // For example, a largest debit of 900 and a largest credit of 1000 give a headroom of 100,
        // a top of 1100 and an `equalDistance` of 110. The marks are then 0, 110, … 880, and the
        // last mark is 1000.
        val headroom = tenPercent * maxOf(maxDebit, maxCredit)
        val top = headroom + maxOf(maxDebit, maxCredit)
        equalDistance = top / 10.0
        val marks = (0 until 10).map { if (it == 9) top - headroom else it * equalDistance }
        for (info in infos) {
            // Each total takes the index of the highest mark not above it. For example, 250 takes
            // 220 at index 2, and the largest total takes the last mark, index 9.
            info.debitIndex = marks.indexOf(marks.filter { it <= info.totalDebit }.maxOrNull())
            info.creditIndex = marks.indexOf(marks.filter { it <= info.totalCredit }.maxOrNull())
            info.debitHeight = getActualDPToDraw(info.debitIndex, getRemainingDPs(info.totalDebit, marks[info.debitIndex]), info.totalDebit)
            info.creditHeight = getActualDPToDraw(info.creditIndex, getRemainingDPs(info.totalCredit, marks[info.creditIndex]), info.totalCredit)
        }
        // The headroom is passed as `maxValue` and the axis top as `maxY`.
        return GraphData(headroom, top, equalDistance, infos.sumOf { it.totalDebit }, infos.sumOf { it.totalCredit }, marks, infos)
    }

    /**
     * `field` and `span` set how far back the statement request starts.
     */
    enum class DateOrder(val field: Int, val span: Int) {
        DAY(Calendar.DAY_OF_YEAR, 1),
        WEEK(Calendar.DAY_OF_YEAR, 7),
        MONTH(Calendar.WEEK_OF_YEAR, 4),
        YEAR(Calendar.MONTH, 12)
    }

    sealed class TransactionGraphEvent {
        data class NoTransactionFound(val msg: String) : TransactionGraphEvent()
        data class ShowErrorMessage(val msg: String) : TransactionGraphEvent()
    }

    companion object {
        const val SECTION_DP = 20.0
    }
}
