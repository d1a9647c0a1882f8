/*
 * A dialog fragment that hosts the local search screen. It inflates its own binding, dismisses
 * itself on the back arrow, and passes every event from the view model's localSearchEvents to
 * LocalSearchEventCollector, which is given this fragment.
 */
package app.com.brd.ui.localsearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.com.brd.databinding.FragmentLocalSearchBinding
import app.com.brd.ui.activities.ProfileManagementActivity
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The local search: a full-screen dialog over the app whose picked results leave through the view model's events,
 * which [LocalSearchEventCollector] turns into navigation.
 */
class LocalSearchDialogFragment : DialogFragment() {
    lateinit var binding: FragmentLocalSearchBinding

    val viewModel: LocalSearchViewModel by lazy {
        // The view model is created lazily on first read, here when onViewCreated starts
        // collecting. The producer's result is cast, and the cast throws if it is some other type.
        LocalSearchViewModelProducer(this, null, LocalSearchFragmentProducer(this), null, null).invoke() as LocalSearchViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocalSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.arrowBack.setSingleClickListener { dismiss() }
        // The channel behind this flow hands each event to one collector once, so this collector
        // is where every event from the view model ends up.
        launchWhenStarted { viewModel.localSearchEvents.collect(LocalSearchEventCollector(this@LocalSearchDialogFragment)) }
    }

    fun startProfileManagementActivity() {
        startActivity(Intent(requireActivity(), ProfileManagementActivity::class.java))
    }
}
