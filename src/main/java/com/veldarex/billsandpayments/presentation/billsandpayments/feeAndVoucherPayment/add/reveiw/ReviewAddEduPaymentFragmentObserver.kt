/*
 * Adapts a Kotlin function into an Observer, forwarding each changed value unchanged to the
 * wrapped function.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ReviewAddEduPaymentFragmentObserver(private val function0: Function1<@JvmSuppressWildcards Any?, @JvmSuppressWildcards Unit>):
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(element: Any?) = function0.invoke(element)

        /**
         * Equality and hashCode both rest on the wrapped function, so a new adapter built around
         * the same function compares equal to an earlier one.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode() = getFunctionDelegate().hashCode()

        override fun getFunctionDelegate(): Function<*> = function0
    }
