package app.com.brd.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import app.com.brd.databinding.ActivityMainBinding
import app.com.brd.ui.account.dashboard.DashboardViewModel
import app.com.brd.ui.activities.bottommenu.BottomMenuUtils
import app.com.brd.ui.localsearch.LocalSearchDialogFragment
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The signed-in host: the main navigation graph in its NavHost, the header and the bottom navigation.
 * Started by the login screen once the user is signed in.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    val viewModel: MainActivityViewModel by viewModels()
    val mainActivitySharedViewModel: MainActivitySharedViewModel by viewModels()

    /** The dashboard's view model, shared with the dashboard screens (their `activityViewModel()`). */
    val dashboardViewModel: DashboardViewModel by koinViewModel()
    lateinit var mBottomMenuUtils: BottomMenuUtils

    /** The bottom menu, read by its `@BindingAdapter`. */
    val bottomUtils: BottomMenuUtils? get() = if (::mBottomMenuUtils.isInitialized) mBottomMenuUtils else null
    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(MainActivityDestinationListener(this))

        mBottomMenuUtils = BottomMenuUtils(this, binding, navController, navHostFragment, viewModel)
        binding.componentTopHeader.profileMenu.setSingleClickListener { ProfileManagementActivity.startMenu(this) }
        binding.componentTopHeader.search.setSingleClickListener {
            LocalSearchDialogFragment().show(supportFragmentManager, null)
        }

        lifecycleScope.launch { MainActivityEventCollector(this@MainActivity).invokeSuspend() }
        lifecycleScope.launch { MainActivityOnCreateCollector(this@MainActivity).collectEvents() }
        lifecycleScope.launch { MainActivityCollector(this@MainActivity).collectEvents() }
        lifecycleScope.launch { collectBaseEvents() }
        viewModel.getFavourites()
    }

    /**
     * Marks the bottom item at [item] (the ordinal of a BottomMenu) as selected; any other index clears the selection.
     */
    fun setBottomNavSelection(item: Int) {
        bottomUtils?.setBottomNavSelection(item)
    }

    fun refreshBottomMenu() = mBottomMenuUtils.refresh()

    fun onWHTStatementClick() = viewModel.onWHTStatementClick()

    fun showP2MPendingRequestsIndicator(show: Boolean) {
        viewModel.updatePaymentRequest(show)
    }

    companion object {
        /** On each new screen the bottom navigation shows the section that the screens last selected. */
        fun handleDestinationChanged(
            activity: MainActivity,
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            activity.mainActivitySharedViewModel.bottomNavSelection?.let { menu ->
                activity.setBottomNavSelection(menu.ordinal)
            }
        }
    }
}
