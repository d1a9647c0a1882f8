package app.com.brd.ui.sidemenu.settings.watch.display

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentWatchPreferencesDisplayBinding
import app.com.brd.ui.sidemenu.settings.watch.activatewatch.ActivateWatchDialogFragment
import app.com.brd.utils.wear.WearUtils

import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * Device management's "my watch": the user types the six-digit PIN that the watch shows (one box a digit, shown or
 * hidden by the toggle); Done, enabled once the PIN is whole, keeps it as the watch's id and opens the activation
 * sheet, which scans the watch's code and compares it with that id.
 */
class WatchPreferencesDisplayFragment : BaseFragmentWithVm<WatchPreferencesViewModel>(
    layoutRes = R.layout.fragment_watch_preferences_display,
    viewModelClass = WatchPreferencesViewModel::class.java,
) {
    private var _binding: FragmentWatchPreferencesDisplayBinding? = null
    val binding get() = _binding!!

    private var pinShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentWatchPreferencesDisplayBinding.bind(view)
        showTitleAndSubtitle(getString(R.string.my_watch_text))
        val boxes = binding.run { listOf(e1, e2, e3, e4, e5, e6) }

        binding.hiddenEditText.doAfterTextChanged { text ->
            val pin = text?.toString().orEmpty().take(boxes.size)
            getViewModel.watchPin.value = pin
            boxes.forEachIndexed { index, box -> box.setText(pin.getOrNull(index)?.toString().orEmpty()) }
        }
        binding.togglePin.setSingleClickListener {
            pinShown = !pinShown
            val method = if (pinShown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            boxes.forEach { it.transformationMethod = method }
        }
        binding.compDone.btnContinue.setSingleClickListener {
            WearUtils.WATCH_UUID = getViewModel.watchPin.value
            ActivateWatchDialogFragment().show(childFragmentManager, null)
        }
        binding.iconClose.setSingleClickListener { findNavController().navigateUp() }
        launchWhenStarted {
            getViewModel.isValidPin.collect { binding.compDone.btnContinue.isEnabled = it }
        }
        registerBackPress { findNavController().navigateUp() }
    }
}
