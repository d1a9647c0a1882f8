/*
 * Adapts setContactFromList to an Int callback, forwarding the held fragment and events with each
 * value received.
 */
package com.veldarex.payanyone.presentation.enter_account_number

class ObserverLambda2(
    val fragment: EnterAccountNumberFragment,
    val events: EnterAccountNumberViewModel.Events
) :
    Function1<Int, Unit> {

    override operator fun invoke(p: Int) {
        setContactFromList(
            fragment,
            events, p
        )
    }
}
