package app.com.brd.ui.account.graph

/**
 * One period's graph: the axis (ten marks, [listMarksX]) and a bar per day, week or month ([listInfo]). Written from
 * DailyGraphDataTask and weeklyGraphDataTask, which build it, and TransactionsGraphFragment, which reads it under
 * shorter names (`info`, `debits`, `credits`, `sectionsData`).
 */
data class GraphData(
    val maxValue: Double,
    val maxY: Double,
    val equalDistance: Double,
    val totalDebit: Double,
    val totalCredit: Double,
    val listMarksX: List<Double>,
    val listInfo: List<Info>
) {
    val info: List<Info> get() = listInfo
    val debits: Double get() = totalDebit
    val credits: Double get() = totalCredit
    val sectionsData: List<Double> get() = listMarksX

    /** One bar: its totals, the axis mark each total reaches and the height in pixels each bar is drawn at. */
    class Info(
        val totalDebit: Double,
        val totalCredit: Double,
        val debitMax: Boolean,
        val date: String,
        maxXDebitMarkIndex: Int = -1,
        maxXCreditMarkIndex: Int = -1,
        actualDueDPToDraw: Int = 0,
        actualCreditDPToDraw: Int = 0
    ) {
        var debitIndex = maxXDebitMarkIndex
        var creditIndex = maxXCreditMarkIndex
        var debitHeight = actualDueDPToDraw
        var creditHeight = actualCreditDPToDraw
        val isDebitMax: Boolean get() = debitMax
    }
}
