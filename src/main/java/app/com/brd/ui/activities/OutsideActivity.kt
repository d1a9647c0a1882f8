package app.com.brd.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import app.com.brd.databinding.ActivityOutsideBinding
import com.veldarex.shared.sharedviewmodels.outside.forgotpassword.ForgotPasswordEvents
import com.veldarex.shared.sharedviewmodels.outside.forgotpassword.ForgotPasswordSharedViewModel
import com.veldarex.shared.sharedviewmodels.outside.signup.SignUpEvents
import com.veldarex.shared.sharedviewmodels.outside.signup.SignUpSharedViewModel
import kotlinx.coroutines.launch

/**
 * The host of the screens reached from the login screen without signing in: its NavHost holds the
 * outside navigation graph.
 */
class OutsideActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOutsideBinding

    /** The view models that sign-up's and forgot password's steps share (their `activityViewModels()`). */
    private val signUpSharedViewModel: SignUpSharedViewModel by viewModels()
    private val forgotPasswordSharedViewModel: ForgotPasswordSharedViewModel by viewModels()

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
        lifecycleScope.launch {
            signUpSharedViewModel.event.collect { event ->
                when (event) {
                    SignUpEvents.NavigateToBaseActivity -> navigateToBaseActivity()
                    SignUpEvents.NavigateToMainActivity -> navigateToMainActivity()
                    // No file shows how the privacy policy opens.
                    SignUpEvents.NavigateToPrivacyPolicy -> Unit
                }
            }
        }
        lifecycleScope.launch {
            forgotPasswordSharedViewModel.event.collect { event ->
                when (event) {
                    ForgotPasswordEvents.NavigateToBase -> navigateToBaseActivity()
                    ForgotPasswordEvents.NavigateToMainActivity -> navigateToMainActivity()
                }
            }
        }
    }

    /** Back to the login host, as the outside screens' own collectors go there. */
    private fun navigateToBaseActivity() = finish().also { BaseActivity.start(this) }

    /** On to the signed-in host, as the outside congratulation screens start it. */
    private fun navigateToMainActivity() {
        finish()
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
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
