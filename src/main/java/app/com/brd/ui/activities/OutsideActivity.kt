package app.com.brd.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import app.com.brd.databinding.ActivityOutsideBinding

/**
 * The host of the screens reached from the login screen without signing in: its NavHost holds the
 * outside navigation graph.
 */
class OutsideActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOutsideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutsideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The graph is set here, not by the layout, so that the given start is the first screen built.
        val start = intent.getIntExtra(START_DESTINATION, 0)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.outside_activity_navigation).apply { if (start != 0) setStartDestination(start) },
            intent.extras
        )
    }

    companion object {
        /** The screen the graph starts at (a destination id); without it, the graph's own start. */
        const val START_DESTINATION = "startDestination"

        /** Sign-up from its first step, opened by the login screen's sign-up link. */
        fun startSignUp(activity: Activity) = activity.startActivity(
            Intent(activity, OutsideActivity::class.java).putExtra(START_DESTINATION, R.id.signUpECInputCNICFragment)
        )
    }
}
