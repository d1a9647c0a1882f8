/*
 * Hosts the smart-account flow and animates the boxes behind its screens. In onCreate, two
 * coroutines start in lifecycleScope: one collects the view model's statesFlow with
 * AddObserversCollector, and the other lets AnimationStateObserver observe. Both are given this
 * activity and can call its public animation methods. prepareScreenForDashboard ends the box stage
 * by hiding the boxes and showing the dashboard views.
 */
package app.com.brd.ui.smartaccount

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.com.brd.databinding.ActivitySmartAccountBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.launch

/**
 * The host of the smart-account screens: its NavHost holds the smart-account graph. The view model's
 * states move the boxes behind the screens (the small box, the large box) and finally lay the screen
 * out as the dashboard.
 */
class SmartAccountActivity : AppCompatActivity() {

    lateinit var binding: ActivitySmartAccountBinding
    val mViewModel: SmartAccountActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both coroutines run until the activity is destroyed, when lifecycleScope is cancelled.
        lifecycleScope.launch { mViewModel.statesFlow.collect(AddObserversCollector(this@SmartAccountActivity)) }
        lifecycleScope.launch { AnimationStateObserver(this@SmartAccountActivity).observe(this) }
    }

    fun startSmallBoxAnimation(show: Boolean) {
        binding.box6.animate().alpha(if (show) 1f else 0f).setDuration(BOX_ANIMATION_DURATION).start()
    }

    fun startLargeBoxAnimation(show: Boolean) {
        // Unlike the other boxes, this one attaches LargeBoxStartListener with the same show flag
        // and this activity.
        binding.box7.animate().alpha(if (show) 1f else 0f).setDuration(BOX_ANIMATION_DURATION)
            .setListener(LargeBoxStartListener(show, this)).start()
    }

    fun fadeInLargeBox() {
        binding.box8.animate().alpha(1f).setDuration(BOX_ANIMATION_DURATION).start()
    }

    /**
     * Hides all three boxes, whatever their alpha, and shows the greeting, user name, balance
     * toggle and bottom navigation.
     */
    fun prepareScreenForDashboard() {
        binding.box6.gone()
        binding.box7.gone()
        binding.box8.gone()
        binding.greetingText.visible()
        binding.username.visible()
        binding.showHideBalance.visible()
        binding.bottomNavigation.visible()
    }

    private companion object {
        /**
         * Every box fade lasts 300 ms.
         */
        const val BOX_ANIMATION_DURATION = 300L
    }
}
