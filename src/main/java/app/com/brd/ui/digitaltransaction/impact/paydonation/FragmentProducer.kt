/*
 * Returns the same Fragment instance on every call, as a zero-argument producer.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
