/*
 * Shows the QR settings as a two-column grid and turns the view model's navigation events into
 * screen changes. The qrSettings LiveData feeds the adapter. A tap goes through the view model,
 * which emits an Events value on its channel. addObservers maps each event to its Directions, and
 * navigateNext runs the build-out animation before navigating. A back press runs the same
 * animation and then navigates up.
 */
package app.com.brd.ui.sidemenu.settings.qrsettings

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.com.brd.R
import app.com.brd.data.adapters.GenBoxViewAdapter
import app.com.brd.databinding.FragmentQrSettingDisplayBinding
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress

/**
 * Settings, QR settings: the list of QR settings; a tap sends the item's code to the view model, whose event opens the
 * screen. Written from its binding, view model and Directions, in the shape of the side menu's settings screens.
 */
class QRSettingDisplayFragment : BaseFragmentWithVm<QRSettingDisplayViewModel>(
    R.layout.fragment_qr_setting_display,
    QRSettingDisplayViewModel::class.java
) {
    private var _binding: FragmentQrSettingDisplayBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentQrSettingDisplayBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.qr_settings_translated))
        initAdapter()
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.rvCategories, ComponentAnimation.CARD)
        )
        addObservers()
        registerBackPress {
            buildOutAnimation { findNavController().navigateUp() }
        }
    }

    private fun initAdapter() {
        val adapter = GenBoxViewAdapter()
        // Uses two columns, so each setting takes one cell of the grid.
        binding.rvCategories.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvCategories.adapter = adapter
        // Observed with the view's lifecycle. Each new list replaces the adapter's current one.
        getViewModel.qrSettings.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    private fun addObservers() {
        launchWhenStarted {
            // Each event that is emitted leads to exactly one navigation.
            getViewModel.channel.collect {
                navigateNext(
                    when (it) {
                        QRSettingDisplayViewModel.Events.NavigateToDailyQrTransLimit ->
                            QRSettingDisplayFragmentDirections.actionQRSettingDisplayFragmentToDailyQrTransLimitFragment()
                        QRSettingDisplayViewModel.Events.NavigateToCreateQrPin ->
                            QRSettingDisplayFragmentDirections.actionQRSettingDisplayFragmentToCreateQrPinFragment()
                        QRSettingDisplayViewModel.Events.NavigateToInstantQr ->
                            QRSettingDisplayFragmentDirections.actionQRSettingDisplayFragmentToInstantQrFragment()
                        QRSettingDisplayViewModel.Events.NavigateToDefaultQrAccount ->
                            QRSettingDisplayFragmentDirections.actionQRSettingDisplayFragmentToDefaultQrAccountFragment()
                    }
                )
            }
        }
    }

    /**
     * The build-out runs with animate set to true, and the navigation happens in its finish
     * callback.
     */
    private fun navigateNext(directions: NavDirections) = buildOutAnimation(true) { findNavController().navigate(directions) }

    /**
     * Animates out the heading and the grid, the same two views that buildIn animated in.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.rvCategories, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view. The binding getter throws if it is used after this.
        _binding = null
    }
}
