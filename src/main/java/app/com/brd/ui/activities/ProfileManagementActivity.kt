package app.com.brd.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import app.com.brd.databinding.ActivityProfileManagementBinding
import com.veldarex.shared.sharedviewmodels.outside.moreoptions.MoreOptionsEvents
import com.veldarex.shared.sharedviewmodels.outside.moreoptions.MoreOptionsSharedViewModel
import kotlinx.coroutines.launch

/**
 * The host of the profile and side-menu screens, opened from the signed-in screens: its NavHost
 * holds the profile management graph.
 */
class ProfileManagementActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileManagementBinding

    /** The view model that the BMV scan of the more options screens shares (its `activityViewModels()`). */
    private val moreOptionsSharedViewModel: MoreOptionsSharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val start = intent.getIntExtra(START_DESTINATION, 0)
        if (start != 0) {
            val navController =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_profile) as NavHostFragment).navController
            navController.setGraph(
                navController.navInflater.inflate(R.navigation.management_profile_navigation)
                    .apply { setStartDestination(start) },
                intent.extras
            )
        }
        lifecycleScope.launch {
            moreOptionsSharedViewModel.event.collect { event ->
                when (event) {
                    // Back to the login host, as the outside host goes there.
                    MoreOptionsEvents.NavigateToBaseActivity -> BaseActivity.start(this@ProfileManagementActivity)
                }
            }
        }
    }

    /**
     * The side menu's links to the signed-in screens: each goes back to MainActivity, which holds
     * them, and closes this host.
     */
    fun navigateToDashboard() = startMain()

    fun navigateToNotifications() = startMain()

    fun navigateToAccountStatement() = startMain()

    fun navigateToPayeeManagement() = startMain()

    private fun startMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        finish()
    }

    companion object {
        /** The screen the graph starts at (a destination id); without it, the graph's own start. */
        const val START_DESTINATION = "startDestination"

        /** The side menu, opened by the main header's menu button. */
        fun startMenu(activity: AppCompatActivity) = activity.startActivity(
            Intent(activity, ProfileManagementActivity::class.java).putExtra(START_DESTINATION, R.id.menuFragment)
        )
    }
}
