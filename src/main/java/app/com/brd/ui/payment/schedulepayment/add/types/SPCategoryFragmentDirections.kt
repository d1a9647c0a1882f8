/*
 * Builds the typed NavDirections from the category step to the registered companies step. The
 * public factory returns a private data class, so callers see only NavDirections.
 */
package app.com.brd.ui.payment.schedulepayment.add.types

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.schedulepayment.add.companies.RegisteredCompaniesFragmentArgs
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent

class SPCategoryFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal ScheduleContent compare equal; arguments builds a
     * new Bundle on every read.
     */
    private data class ActionSPCategoryFragmentToRegisteredCompaniesFragment(val scheduleContent: ScheduleContent) : NavDirections {
        override val actionId: Int = R.id.action_SPCategoryFragment_to_registeredCompaniesFragment

        // The destination's own Args write the argument under its key.
        override val arguments: Bundle
            get() = RegisteredCompaniesFragmentArgs(scheduleContent).toBundle()
    }

    companion object {
        fun actionSPCategoryFragmentToRegisteredCompaniesFragment(scheduleContent: ScheduleContent): NavDirections =
            ActionSPCategoryFragmentToRegisteredCompaniesFragment(scheduleContent)
    }
}
