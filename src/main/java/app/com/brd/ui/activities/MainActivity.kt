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
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/**
 * The signed-in host: the main navigation graph in its NavHost, the header and the bottom navigation.
 * Started by the login screen once the user is signed in.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    val viewModel: MainActivityViewModel by viewModels()
    val mainActivitySharedViewModel: MainActivitySharedViewModel by viewModels()
    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(MainActivityDestinationListener(this))

        @Suppress("UNCHECKED_CAST")
        val sharedEventHandler = MainActivityOnCreate5_1(
            this, Continuation<Any?>(EmptyCoroutineContext) {}
        ) as suspend (MainActivitySharedViewModel.Event) -> Unit
        lifecycleScope.launch {
            mainActivitySharedViewModel.mainActivityEvents.collect { event -> sharedEventHandler(event) }
        }
        lifecycleScope.launch { collectBaseEvents() }
    }

    /**
     * Marks the bottom item at [item] (the ordinal of a BottomMenu) as selected; any other index clears the selection.
     */
    fun setBottomNavSelection(item: Int) {
        listOf(binding.bnAccounts, binding.bnPayments, binding.bnServices).forEachIndexed { index, bottomItem ->
            bottomItem.setAsSelected(index == item)
        }
    }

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
