/*
 * Provides a three-argument function reference that inflates the payment success dialog binding,
 * with the reference name and signature produced by PaymentStringDecoder when the object is first
 * initialised.
 */
package com.veldarex.shared.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.shared.databinding.FragmentTwaPaymentSuccessDialogBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal object PaymentSuccessBindingInflater :
	FunctionReferenceImpl(
		3,
		FragmentTwaPaymentSuccessDialogBinding::class.java,
		PaymentStringDecoder.baseString(),
		PaymentStringDecoder.secondString(),
		0,
	),
	Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
	/**
	 * Passes all three arguments unchanged to the binding class's static inflate.
	 */
	override fun invoke(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		attachToParent: Boolean
	): FragmentTwaPaymentSuccessDialogBinding =
		FragmentTwaPaymentSuccessDialogBinding.inflate(inflater, parent, attachToParent)
}
