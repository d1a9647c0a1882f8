/*
 * Routes view-model events to the fragment. A resume-application event is passed on as is, and the
 * guidelines event opens that screen.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputmobile

import kotlinx.coroutines.flow.FlowCollector

class SAInputMobileFragmentEventCollector(private val saInputMobileFragment1: SAInputMobileFragment) :
        FlowCollector<SAInputMobileViewModel.Events> {
    override suspend fun emit(value: SAInputMobileViewModel.Events) {
        // Any other event type falls through and is ignored.
        when (value) {
            is SAInputMobileViewModel.Events.ResumeApplication -> {
                saInputMobileFragment1.resumeApplication(value)
            }
            is SAInputMobileViewModel.Events.NavigateToGuideLinesScreen -> {
                saInputMobileFragment1.openGuideLinesFragment()
            }
            else -> {
            }
        }
    }
}
