package app.com.brd.ui.smartaccount.components

import androidx.annotation.DrawableRes
import app.com.brd.R
import app.com.brd.databinding.ComponentSettingUpBinding

/**
 * One row of the smart account's setting-up screen (biometric, go green, Raast): its icon and heading while it runs,
 * then the success or failure heading and sub-heading with a status mark. Written from SASettingUpFragment.
 */
class SettingUpComponent(
    private val binding: ComponentSettingUpBinding,
    @DrawableRes drawable: Int,
    headerText: String,
    private val successHeader: String,
    private val failedHeader: String,
    private val successSubHeader: String = "",
    private val failedSubHeader: String = "",
) {
    init {
        binding.ivStatus.setImageResource(drawable)
        binding.tvHeading.text = headerText
        binding.tvSubHeading.text = ""
    }

    fun updateState(state: State) {
        val success = state == State.Success
        binding.ivStatus.setImageResource(if (success) R.drawable.ic_check_green else R.drawable.ic_cross)
        binding.tvHeading.text = if (success) successHeader else failedHeader
        binding.tvSubHeading.text = if (success) successSubHeader else failedSubHeader
    }

    enum class State { Success, Failed }
}
