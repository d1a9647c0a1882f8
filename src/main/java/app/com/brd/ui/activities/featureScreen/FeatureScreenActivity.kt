/*
 * Hosts the onboarding tour and passes each event of the shared onboarding view model to an
 * observer. When startNextActivity is called, it opens the terms screen and closes this activity,
 * so back does not return to the tour.
 */
package app.com.brd.ui.activities.featureScreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.com.brd.databinding.ActivityFeatureScreenBinding
import app.com.brd.ui.activities.TermsAndConditionActivity
import com.veldarex.shared.sharedviewmodels.outside.onboarding.OnboardingSharedViewModel
import kotlinx.coroutines.launch

/**
 * The launcher: hosts the onboarding tour of com.veldarex.onboarding, then hands on to the terms screen.
 */
class FeatureScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFeatureScreenBinding

    private val viewModel: OnboardingSharedViewModel by ViewModelLazy(
        OnboardingSharedViewModel::class,
        FeatureScreenActivityViewModelsDefault2(this),
        FeatureScreenActivityViewModelsDefault1(this),
        FeatureScreenActivityViewModelsDefault3(null, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeatureScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val observer = FeatureScreenActivityInitObserver(this)
        lifecycleScope.launch {
            // Collection runs only while the activity is started and begins again when it returns,
            // so events are not handled while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect { observer(it) }
            }
        }
    }

    fun startNextActivity() {
        // The terms screen starts before this one finishes.
        TermsAndConditionActivity.start(this)
        finish()
    }
}
