/*
 * Updates the debit-card selection screen from a Boolean flag. It resets the subheading text, then
 * shows or hides the option chooser and the name-length limit label, so both views follow the same
 * flag on each call.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import app.com.brd.databinding.FragmentSaSelectDebitCardBinding
import app.com.brd.ui.smartaccount.components.SingleButtonOptionChooserComponent

import com.veldarex.shared.extensions.visibility

private var stateIndexA: Int = 0
private var stateIndexB: Int = 1

/**
 * Implements the suspending (Boolean) -> Unit function type, so an instance can be passed wherever
 * such a suspending callback is accepted.
 */
internal class NameLimitVisibilityObserver(
    private val fragment: SASelectDebitCardFragment,
    private val component: SingleButtonOptionChooserComponent
) : suspend (Boolean) -> Unit {

    override suspend operator fun invoke(isBinc: Boolean) {
        val i1 = stateIndexB + 19
        stateIndexA = i1 % 128
        if (i1 % 2 != 0) {
            val i2 = 79 / 0
        }
        // The subheading is set on every call, whatever the flag's value.
        fragment.binding.tvSubHeading.text =
            "Choose the type of card. The name on your card will be as per your CNIC"
        component.visibility(isBinc)
        val tvNameMaxLimit = fragment.binding.tvNameMaxLimit
        tvNameMaxLimit.visibility(isBinc)
        val i2 = stateIndexB + 51
        stateIndexA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }
}
