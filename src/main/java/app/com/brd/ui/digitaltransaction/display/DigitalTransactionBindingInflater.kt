/*
 * Supplies a three-argument function that inflates the fragment's view binding, set up as a
 * function reference to the binding class whose name and signature strings come from
 * DigitalTransactionDecoder.getMemberNames().
 */
package app.com.brd.ui.digitaltransaction.display

import android.view.LayoutInflater
import android.view.ViewGroup

import app.com.brd.databinding.FragmentDigitalTransactionBinding

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

private typealias Bindings = FragmentDigitalTransactionBinding

internal object DigitalTransactionBindingInflater : FunctionReferenceImpl(
    3,
    Bindings::class.java,
    DigitalTransactionDecoder.getMemberNames().first,
    DigitalTransactionDecoder.getMemberNames().second,
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Passes the container and attach flag straight to the binding's inflate, and narrows the
     * interface's Any? result to the binding type.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): Bindings {
        return Bindings.inflate(inflater, container, attachToParent)
    }
}
