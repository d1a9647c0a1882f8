/*
 * Returns the captured fragment unchanged on every call, as a producer of that fragment.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(
    @JvmField public val `$receiver`: Fragment,
) : Function0<Fragment> {
    public override operator fun invoke(): Fragment {
        return this.`$receiver`
    }
}
