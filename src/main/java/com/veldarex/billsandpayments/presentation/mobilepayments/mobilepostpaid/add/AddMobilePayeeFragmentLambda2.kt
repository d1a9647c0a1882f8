/*
 * Wraps an item-click callback: each index it gets is passed, with the fragment and the list
 * captured at creation, to handleItemClick.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import java.util.ArrayList

class AddMobilePayeeFragmentLambda2(private val __target: AddMobilePayeeFragment, private val items: ArrayList<Any?>) : (Int) -> Unit {
	override fun invoke(index: Int): Unit = AddMobilePayeeFragment.handleItemClick(__target, items, index)
}
