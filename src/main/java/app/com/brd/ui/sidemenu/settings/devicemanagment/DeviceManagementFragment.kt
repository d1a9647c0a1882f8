/*
 * Shows a list of device-related setting entries, each an icon, label and click callback held in
 * DeviceManagementModel and handed to DeviceManagementAdapter for the recycler view. onViewCreated
 * binds the view, gives the adapter the fragment's list, plays the entry animation and then fills
 * the list. Each entry's callback calls navigate, which runs buildOutAnimation and moves along one
 * of the DeviceManagementFragmentDirections actions only after the animation finishes. Back press
 * takes the same exit path before navigateBack. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment

import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentDeviceManagementNewBinding

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle

class DeviceManagementFragment: BaseFragment(R.layout.fragment_device_management_new) {

    private var _binding: FragmentDeviceManagementNewBinding? = null
    /**
     * Throws NullPointerException when read before onViewCreated or after onDestroyView, so
     * callers such as buildOutAnimation must run while the view exists.
     */
    private val binding: FragmentDeviceManagementNewBinding get() = _binding!!

    /**
     * Held on the fragment rather than the view, so it outlives a view rebuild when the fragment
     * comes back from the back stack.
     */
    private val deviceManagementList: MutableList<DeviceManagementModel> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDeviceManagementNewBinding.bind(view)

        val title = getString(R.string.device_management_text)
        showTitleAndSubtitle(title)
        val adapter = DeviceManagementAdapter()
        binding.recyclerView.adapter = adapter
        adapter.submitList(deviceManagementList)

        // Animates in the same heading and recycler view pair that buildOutAnimation later
        // animates out.
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD)
        )
        getDeviceManagementItems()
        // Back press plays the exit animation before leaving the screen
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep a destroyed view while it sits on the
        // back stack.
        _binding = null
    }

    private fun getDeviceManagementItems() {
        // Fills the list only the first time; on a rebuilt view the four entries are already
        // present, and without this check the list would grow from four to eight.
        if (deviceManagementList.isEmpty()) {
            deviceManagementList.add(
                DeviceManagementModel(
                    R.drawable.ic_watch,
                    getString(R.string.my_watch_text)
                ) {
                    // Each click callback goes through navigate, so the exit animation completes
                    // before the destination changes.
                    navigate(DeviceManagementFragmentDirections.actionInternetBankingFragmentToWatchPreferencesDisplayFragment2())
                })
            deviceManagementList.add(
                DeviceManagementModel(
                    R.drawable.ic_internet_banking,
                    getString(R.string.internet_banking)
                ) {
                    navigate(DeviceManagementFragmentDirections.actionInternetBankingFragmentToInternetBankingFragment2())
                })
            deviceManagementList.add(
                DeviceManagementModel(
                    R.drawable.ic_icon_verify_account,
                    getString(R.string.touch_id_text)
                ) {
                    navigate(DeviceManagementFragmentDirections.actionInternetBankingFragmentToTouchIdSettingFragment())
                })
            deviceManagementList.add(
                DeviceManagementModel(
                    R.drawable.ic_whatsapp_banking,
                    getString(R.string.whatsapp_banking)
                ) {
                    navigate(DeviceManagementFragmentDirections.actionInternetBankingFragmentToWhatsAppBankingFragment())
                })
        }
    }

    private fun navigate(navDirection: NavDirections) {
        // Navigation waits for the animation's completion callback; an action id that the current
        // destination cannot resolve makes navigate throw.
        buildOutAnimation(true) {
            findNavController().navigate(navDirection)
        }
    }

    /**
     * Passes onComplete on as onFinished, so callers continue only once buildOut reports
     * completion; animate is forwarded unchanged.
     */
    override fun buildOutAnimation(animate: Boolean, onComplete: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onComplete
        )
    }
}
