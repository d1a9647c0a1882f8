/*
 * Runs as a two-argument suspend lambda that receives a Boolean and a continuation and passes that
 * Boolean to the enable extension on the fragment's continue button. The untyped invoke casts its
 * arguments and calls the typed invoke. The typed invoke calls create, which builds a fresh
 * instance holding the same fragment and stores the Boolean in flag. It then runs invokeSuspend on
 * that new instance with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import com.veldarex.shared.extensions.enable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Observer that enables the continue button whenever the emitted flag is true.
 */
internal class AggregatorAddBillFragmentAllObservers(
    private val fragment: AggregatorAddBillFragment,
    completion: Continuation<in AggregatorAddBillFragmentAllObservers>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Only create sets this field on the new instance, and invokeSuspend reads it from there.
     */
    private var flag: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = primaryCounter + 33
        secondaryCounter = counter % 128
        // A failed Result is rethrown here, before the button is touched.
        result.throwOnFailure()
        val isValid = flag
        // The binding is read on each run, so it must still be available when the value arrives.
        val btnContinue = fragment.binding.componentContinue.btnContinue
        btnContinue.enable(isValid)
        val next = secondaryCounter + 55
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun invoke(isValid: Boolean, continuation: Continuation<Unit>): Any? {
        val counter = secondaryCounter + 53
        primaryCounter = counter % 128
        // Each value gets its own instance, so the receiver's own flag is never read on this path.
        val result = (create(isValid, continuation) as AggregatorAddBillFragmentAllObservers).invokeSuspend(Result.success(Unit))
        val next = primaryCounter + 57
        secondaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = primaryCounter + 33
        secondaryCounter = counter % 128
        // A first argument that is not a Boolean fails this cast with ClassCastException.
        val result = invoke(p1 as Boolean, p2 as Continuation<Unit>)
        val next = secondaryCounter + 117
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The completion passed in becomes the new instance's continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val aggregatorAddBillFragmentAllObservers = AggregatorAddBillFragmentAllObservers(
            fragment,
            completion as Continuation<AggregatorAddBillFragmentAllObservers>
        )
        aggregatorAddBillFragmentAllObservers.flag = value as Boolean
        val next = secondaryCounter + 59
        primaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return aggregatorAddBillFragmentAllObservers
    }

    companion object {
        // Rolling counters whose parity is checked after each call.
        private var primaryCounter = 0
        private var secondaryCounter = 1
    }
}
