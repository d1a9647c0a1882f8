package com.veldarex.forgotpassword.presentation.recovercredentialsbmv

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] for a view model scoped to the host activity of [fragment].
 *
 * The extras of [extrasProducer] are used when it returns any, otherwise the
 * default extras of the host activity.
 */
class RcbmvActivityExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment
) : () -> CreationExtras {
	/**
	 * Returns the producer's extras, or the host activity's default extras.
	 */
	override fun invoke(): CreationExtras =
		extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
