// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import app.com.brd.databinding.FragmentSaSelectDebitCardBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that takes an Int card position: create builds a fresh instance holding that
 * position, and invokeSuspend then updates the card name label and the card list for that
 * position.
 */
internal class SASelectDebitCardFragmentAddObservers31(
    private val fragment: SASelectDebitCardFragment,
    completion: Continuation<Any?>?
):
    SuspendLambda(2, completion), Function2<Int, Continuation<Unit>, Any?> {

    /**
     * Written only by create, and read once by invokeSuspend.
     */
    private var pendingValue: Int = 0

    override fun create(value: Any?, completion: Continuation<*>):
          Continuation<Unit> {
        val continuation = SASelectDebitCardFragmentAddObservers31(fragment, completion as Continuation<Any?>)
        // Any Number is accepted and narrowed, so a value of 2 is stored as 2.
        continuation.pendingValue = (value as Number).toInt()
        return continuation as Continuation<Unit>
    }

    override fun invoke(position: Int, continuation: Continuation<Unit>): Any? {
        // Each call gets its own instance, so one call's position never overwrites another's.
        return (create(position, continuation) as SASelectDebitCardFragmentAddObservers31).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before any view is touched.
        result.getOrThrow()
        val i = pendingValue
        // View.post queues the scroll on the view's message queue, so the label update below runs
        // first.
        fragment.binding.root.post {
            invokeSuspendLambda0(fragment, i)
        }
        fragment.binding.tvCardName.text = fragment.viewModel.getSelectedCardName(i)
        return Unit
    }

    private fun invokeSuspendLambda0(fragment: SASelectDebitCardFragment, i: Int) {
        fragment.binding.rvAtmCards.scrollToPosition(i)
    }
}
