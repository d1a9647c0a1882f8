/*
 * Wraps FragmentActivateCardBinding.inflate as a three-argument function object, with its
 * reference name and signature taken from ActivateCardNames and mod-128 counters that gate
 * exception branches.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.FragmentActivateCardBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object ActivateCardBindingInflater : FunctionReferenceImpl(
    3,
    FragmentActivateCardBinding::class.java,
    ActivateCardNames.name,
    ActivateCardNames.signature,
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    private var flowCounter: Int = 0
    private var flowIndex: Int = 1
    private var initCounter: Int = 0
    private var initStep: Int = 1

    /**
     * With initStep 1, step is 34, which is even, so initCounter becomes 34 and no exception is
     * thrown.
     */
    init {
        val step = initStep + 33
        initCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * flowIndex starts at 1 and is always reset to an odd value, so first and flowCounter are even
     * and second is odd. For example, 1+101=102, then 102+13=115, and the binding is returned.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentActivateCardBinding {
        val first = flowIndex + 101
        flowCounter = first % 128
        if (first % 2 != 0) {
            FragmentActivateCardBinding.inflate(p1, p2, p3)
            throw NullPointerException()
        }
        val binding = FragmentActivateCardBinding.inflate(p1, p2, p3)
        val second = flowCounter + 13
        flowIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }
}
