/*
 * Mirrors a Boolean flow onto the continue button's enabled state.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview

import app.com.brd.databinding.FragmentReviewChequeBinding
import app.com.brd.utils.extensions.isEnabled
import kotlinx.coroutines.flow.FlowCollector

/**
 * The binding is read from the fragment on every emit rather than captured once.
 */
class ReviewChequeButtonCollector(
    private val fragment: ReviewChequeFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.componentContinue.btnContinue.isEnabled(value)
    }
}
