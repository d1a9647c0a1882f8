/*
 * Pairs a status string with a two-string range, returning them as one nested pair.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

internal class P2MRequestHistoryViewModelFilterCombination {
    suspend operator fun invoke(
        status: String,
        range: Pair<String, String>
    ): Pair<String, Pair<String, String>> = status to range
}
