/*
 * Shows a success screen, reached from the BMV scan screen, with a single Done button. Tapping
 * Done logs an analytics event and then calls BaseActivity.start with the application context. The
 * back button takes the same route but logs nothing. onViewCreated hides the header and title and
 * removes the learn-more text.
 */
package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import android.os.Bundle
import android.view.View

import app.com.brd.App
import app.com.brd.R
import app.com.brd.databinding.CongratulationsFragmentBinding
import app.com.brd.ui.activities.BaseActivity
import com.veldarex.shared.extensions.hideTitleSubtitle

import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentBP
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideTopHeader
import com.veldarex.shared.extensions.setSingleClickListener

class CongratulationsFragment :
    BaseFragmentBP<CongratulationsFragmentBinding>(CongratulationsFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopHeader()
        hideTitleSubtitle()
        // Relabels the shared continue component so it reads Done on this screen.
        binding.componentContinue.btnContinue.text = getString(R.string.done)
        binding.componentContinue.btnContinue.setSingleClickListener {
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_DONE_ON_CONGRATULATIONS)
            BaseActivity.start(App.context)
        }
        binding.tvLearnMore.gone()
    }

    /**
     * Overrides back navigation so it never returns to the scan screen.
     */
    override fun onBackPressed() {
        BaseActivity.start(App.context)
    }
}
