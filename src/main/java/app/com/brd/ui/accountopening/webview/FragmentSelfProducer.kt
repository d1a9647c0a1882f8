/*
 * Returns the same wrapped fragment on every call, as a producer function.
 */
package app.com.brd.ui.accountopening.webview

import androidx.fragment.app.Fragment

class FragmentSelfProducer(private val fragment: Fragment) : () -> Fragment{
    override fun invoke() = fragment
}
