/*
 * Exposes FragmentAggregatorEditBillBinding.inflate as a three-argument function object whose
 * reflective name and signature come from EditBillDecoder, so the first use of this object also
 * runs that decoder's initializer. Untyped calls enter through the Any? overload, which casts its
 * arguments and hands them to the typed overload that does the inflation; both overloads step the
 * counters shared in EditBillDecoder.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import com.veldarex.billsandpayments.databinding.FragmentAggregatorEditBillBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentAggregatorEditBillBinding.inflate]; its name and signature are decoded at runtime.
 */
internal object AggregatorEditBillInflater : FunctionReferenceImpl(
    3,
    FragmentAggregatorEditBillBinding::class.java,
    EditBillDecoder.firstName(),
    EditBillDecoder.secondName(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Sets EditBillDecoder.indexA to (indexB + 51) % 128, for example 52 while indexB is still 1.
     */
    fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAggregatorEditBillBinding {
        val counter = EditBillDecoder.indexB + 51
        EditBillDecoder.indexA = counter % 128
        val binding: FragmentAggregatorEditBillBinding
        if (counter % 2 != 0) {
            binding = FragmentAggregatorEditBillBinding.inflate(inflater, parent, attachToParent)
            67 / 0
        } else {
            binding = FragmentAggregatorEditBillBinding.inflate(inflater, parent, attachToParent)
        }
        return binding
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val before = EditBillDecoder.indexA + 83
        EditBillDecoder.indexB = before % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val after = EditBillDecoder.indexA + 99
        EditBillDecoder.indexB = after % 128
        return binding
    }
}
