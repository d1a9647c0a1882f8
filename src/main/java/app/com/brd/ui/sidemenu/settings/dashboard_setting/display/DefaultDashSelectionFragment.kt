/*
 * Builds a two-row settings list whose taps go through the view model instead of navigating
 * directly. Each row's lambda calls onListItemClick with its position, the view model sends an
 * event on its channel, and the collector started here turns that event into a navigation action.
 * Back press navigates back.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting.display

import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentDefaultDashSelectionBinding
import app.com.brd.ui.sidemenu.settings.display.SettingsItemAdapter
import app.com.brd.ui.sidemenu.settings.display.SettingsModel
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Settings, dashboard: the list of dashboard settings. The first item leads to the default dashboard's choice, the
 * second to the dashboard glow; the view model's events take the tap to the screen.
 */
class DefaultDashSelectionFragment :
    BaseFragmentVBDIBP<FragmentDefaultDashSelectionBinding, DefaultDashboardSelectionVM>(FragmentDefaultDashSelectionBinding::inflate) {

    override val viewModel: DefaultDashboardSelectionVM by viewModel()

    override fun onViewReady() {
        showTitleAndSubtitle(getString(R.string.dashboard))
        // The index passed to onListItemClick must match the view model's when: 0 opens the
        // default dashboard choice and 1 the glow. Any other index would also open the glow.
        val items = listOf(
            SettingsModel(R.drawable.ic_dashboard_setting, getString(R.string.choose_your_default_dashboard)) { viewModel.onListItemClick(0) },
            SettingsModel(R.drawable.ic_dashboard_glow_blur, getString(R.string.dashboard_glow)) { viewModel.onListItemClick(1) }
        )
        binding.rvCategoriesDashboard.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // A new adapter is made on each onViewReady, and submitList hands it the two fixed
            // items.
            adapter = SettingsItemAdapter().apply { submitList(items) }
        }
        // Collected while started. The view model's send waits until collection resumes, and each
        // event reaches only one collector.
        launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    DefaultDashboardSelectionVM.Events.NavigateToDefaultDashboard ->
                        navigate(DefaultDashSelectionFragmentDirections.actionDefaultDashSelectionToDefaultDashboardFragment())
                    DefaultDashboardSelectionVM.Events.NavigateToDashboardGlow ->
                        navigate(DefaultDashSelectionFragmentDirections.actionDefaultDashSelectionToDashboardSettingFragment())
                }
            }
        }
    }

    override fun onBackPress() = navigateBack()
}
