package app.com.brd.ui.sidemenu.settings.dashboard_setting.glow

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentDashboardSettingBinding
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.base.fragment.BaseFragmentVB
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress

/**
 * Settings, dashboard glow: a card with the glow's icon and its switch. No file shows what the switch keeps, so it
 * keeps nothing.
 */
class DashboardSettingFragment : BaseFragmentVB<FragmentDashboardSettingBinding>(FragmentDashboardSettingBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.dashboard_glow))
        binding.ivIcon.setImageResource(R.drawable.ic_dashboard_glow_blur)
        registerBackPress { navigateBack() }
    }
}
