/*
 * Builds the NavDirections that the car-loan list screen navigates with. Callers get them only
 * from the companion factories, because the constructor and both action classes are private. Each
 * action pairs a navigation-graph action id with the argument Bundle its destination reads.
 */
package com.veldarex.ubldrive.loanslist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GetCarAutoLoanListModel
import com.veldarex.ubldrive.R
import com.veldarex.ubldrive.autoloansuccess.AutoLoanRequestSuccessFragmentArgs

/**
 * Where the car-loan list leads: a request's details, and the request-received screen after a new
 * request. The success screen's arguments are bundled by its own Args class.
 */
class AutoLoanListFragmentDirections private constructor() {

    private data class ActionAutoLoanListFragmentToAutoLoanDetailsFragment3(
        val loan: GetCarAutoLoanListModel.DataTable
    ) : NavDirections {
        override val actionId: Int = R.id.action_autoLoanListFragment_to_autoLoanDetailsFragment3

        /**
         * A new Bundle is built on each read. The key "loan" must match the name the details
         * destination reads, and putParcelable compiles only because DataTable is Parcelable.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("loan", loan) }
    }

    private data class ActionAutoLoanListFragmentToAutoLoanRequestSuccessFragment(
        val details: GenerateCarAutoLoanSRModel,
        val isFromInside: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_autoLoanListFragment_to_autoLoanRequestSuccessFragment

        /**
         * Delegates to the success screen's Args class, so the keys stay the ones that
         * fromSavedStateHandle reads back in AutoLoanRequestSuccessViewModel.
         */
        override val arguments: Bundle
            get() = AutoLoanRequestSuccessFragmentArgs(details, isFromInside).toBundle()
    }

    companion object {
        fun actionAutoLoanListFragmentToAutoLoanDetailsFragment3(
            loan: GetCarAutoLoanListModel.DataTable
        ): NavDirections = ActionAutoLoanListFragmentToAutoLoanDetailsFragment3(loan)

        /**
         * isFromInside reaches the success screen's view model as _isFromInside, and it is false
         * when the caller omits it.
         */
        fun actionAutoLoanListFragmentToAutoLoanRequestSuccessFragment(
            details: GenerateCarAutoLoanSRModel,
            isFromInside: Boolean = false
        ): NavDirections = ActionAutoLoanListFragmentToAutoLoanRequestSuccessFragment(details, isFromInside)
    }
}
