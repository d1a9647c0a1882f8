package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the ViewModelStoreOwner for the Koin viewModel delegate.
internal class FragmentProducer<T : Fragment>(
    private val fragment: T,
) : () -> T {
    /**
     * Returns the held fragment on every call, so each lookup sees the same owner.
     */
    override fun invoke(): T = fragment
}
