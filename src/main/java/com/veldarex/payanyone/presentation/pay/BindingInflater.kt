/*
 * Wraps PaFragmentPayAnyonePayBinding.inflate as a generic three-argument function, so code that
 * holds only a Function3 can inflate the pay screen binding from an inflater, an optional parent
 * and an attach flag. Both strings handed to the reference's constructor come from Tables, so
 * Tables must initialize and decode without error before this object can load.
 */
package com.veldarex.payanyone.presentation.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.payanyone.databinding.PaFragmentPayAnyonePayBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [PaFragmentPayAnyonePayBinding.inflate]; its name and signature are decoded when it is loaded. */
internal object BindingInflater : FunctionReferenceImpl(
	3,
	PaFragmentPayAnyonePayBinding::class.java,
	Tables.firstName(),
	Tables.secondName(),
	0,
), Function3<Any?, Any?, Any?, Any?> {
	private var guardCounterA = 0
	private var guardCounterB = 1
	private var tempA = 0
	private var tempB = 1

	init {
		tempB = (tempA + 73) % 128
	}

	fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): PaFragmentPayAnyonePayBinding {
		guardCounterB = (guardCounterA + 9) % 128
		val binding = PaFragmentPayAnyonePayBinding.inflate(inflater, group, attachToParent)
		guardCounterB = (guardCounterA + 79) % 128
		return binding
	}

	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		val step = guardCounterB + 13
		guardCounterA = step % 128
		// The casts throw if the arguments are not a LayoutInflater, a ViewGroup or null, and a
		// non-null Boolean.
		val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
		if (step % 2 != 0) {
			8 / 0
		}
		guardCounterB = (guardCounterA + 47) % 128
		return binding
	}
}
