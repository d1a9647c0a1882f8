// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard.model.AtmCard
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that takes a list of AtmCard and passes it to the fragment's card adapter.
 */
internal class SASelectDebitCardFragmentAddObservers41(
    private val fragment: SASelectDebitCardFragment,
    completion: Continuation<Any?>?
):
    SuspendLambda(2, completion), Function2<List<AtmCard>, Continuation<Unit>, Any?> {

    /**
     * Stored untyped by create and cast back to the list in invokeSuspend.
     */
    private var pendingList: Any? = null

    override fun create(value: Any?, completion: Continuation<*>):
          Continuation<Unit> {
        val continuation = SASelectDebitCardFragmentAddObservers41(fragment, completion as Continuation<Any?>)
        continuation.pendingList = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(cards: List<AtmCard>, continuation: Continuation<Unit>): Any? {
        // A new instance per call keeps each list separate from other calls.
        return (create(cards, continuation) as SASelectDebitCardFragmentAddObservers41).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the adapter is touched.
        result.getOrThrow()
        val list = pendingList as List<AtmCard>
        // Whatever the adapter already shows is replaced by this list, even an empty one.
        fragment.atmCardsAdapter.submitList(list)
        return Unit
    }
}
