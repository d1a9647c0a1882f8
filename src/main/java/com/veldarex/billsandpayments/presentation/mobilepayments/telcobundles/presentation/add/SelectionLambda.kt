/*
 * Adapts a position callback into a call to handleSelection with the held fragment and item list.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import java.util.ArrayList

class SelectionLambda(
    private val fragment: AddMobileBundlePayeeFragment,
    private val items: ArrayList<*>
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        handleSelection(fragment, items, position)
    }
}
