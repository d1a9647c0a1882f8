/*
 * Shows cheque history inside a host activity that must implement ChangeTabListener. The root view
 * is handed to the host when created, and the host's previous view is restored when it is
 * destroyed. The shared view model loads history once per created view and refreshes cheque status
 * on every resume. The last scroll position is kept in previousScrollPosition, which the snap
 * listener callback and the companion function both write.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import app.com.brd.databinding.FragmentChequeHistoryBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

class ChequeHistoryFragment : Fragment() {

    /**
     * Scoped to the activity, so the same instance and its data outlive this fragment's view.
     */
    private val viewModel by activityViewModels<AccountViewModel>()

    private var _binding: FragmentChequeHistoryBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val callback = SnapScrollListener(intervalScroll = 10){
        previousScrollPosition = it
    }

    private var changeTabListener: ChangeTabListener? = null

    private var previousScrollPosition:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast: a host that does not implement ChangeTabListener fails here with
        // ClassCastException.
        changeTabListener = activity as ChangeTabListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChequeHistoryBinding.inflate(inflater, container, false)
        changeTabListener?.changeView(binding.root, SwipeListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack.
        viewModel.getChequeHistory()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getChequeStatus()
    }

    override fun onDestroyView() {
        // Runs while the binding is still set, before the view model's page info is cleared.
        changeTabListener?.returnOldView()
        viewModel.clearPageInfo()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        // Stores the scroll position reported by the snap scroll listener
        @JvmStatic
        fun onScrollPositionChanged(fragment: ChequeHistoryFragment, position: Int): Unit {
            fragment.previousScrollPosition = position
        }
    }
}
