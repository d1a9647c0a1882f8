package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import app.com.brd.testing.readGraph
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import com.veldarex.billsandpayments.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Adding an education fee payee as the app reaches it: the fee list's and the fee categories' add actions open the
 * add screen, whose review action opens the review, whose "pay now" action opens the new payee's details.
 * (The screens stop in the header's hidden language check under test, and their view models read hidden keys.)
 */
@RunWith(RobolectricTestRunner::class)
class AddFeePaymentFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun bothAddActionsOpenTheAddScreenWhichLeadsToTheReviewAndOnToThePayeeDetails() {
        val main = readGraph(R.xml.main_activity_navigation)
        val fees = main.findNode(R.id.payment_fee_and_voucher_graph) as NavGraph
        fun NavDestination.next(action: Int) = fees.findNode(getAction(action)!!.destinationId) as FragmentNavigator.Destination

        val fromList = fees.findNode(R.id.feeAndVoucherList)!!.next(R.id.action_feeAndVoucherList_to_addFeePaymentFragment2)
        val fromCategories = fees.findNode(R.id.feeAndVoucherPaymentFragment)!!
            .next(R.id.action_feeAndVoucherPaymentFragment_to_addFeePaymentFragment)
        assertEquals(AddFeePaymentFragment::class.java.name, fromList.className)
        assertEquals(fromList.id, fromCategories.id)

        val review = fromList.next(R.id.action_addEducationPaymentFragment_to_reviewAddEduPaymentFragment)
        val payee = review.next(R.id.action_reviewFeePayment_to_feePayeeDetailsFragment)
        assertEquals(listOf("ReviewAddEduPaymentFragment", "FeePayeeDetailsFragment"),
            listOf(review, payee).map { it.className.substringAfterLast('.') })
    }
}
