/*
 * Adapts a receiver lambda into a lifecycle Observer that runs the lambda on each changed value,
 * with equality defined by the wrapped lambda.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.reviewadd

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<P0>(private val function: P0.() -> Unit) : Observer<P0>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: P0) {
            function(value)
        }

        /**
         * Matches only objects that are both Observer and FunctionAdapter wrapping an equal
         * lambda; hashCode hashes that same lambda to stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
