/*
 * Handles taps in the personal details screen and stores a nickname preference. The non-empty
 * click handlers each record an analytics event and then ask the view model to act: send an OTP
 * for a new mobile number or email, or update the mailing address. saveNickName decodes its
 * preference key into a one-slot array and then writes the value under that key.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.view.Gravity
import android.view.View
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.getPreference
import com.veldarex.shared.extensions.putAny

class PersonalDetailsFragment :
    BaseFragmentWithVm<PersonalDetailsViewModel>(),
    View.OnClickListener {

    private fun onClickLambda19() {
    }

    private fun onClickLambda20(view: View) {
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_NEXT_BTN_ON_ALERT)
        // Sends the view model's current updatedMobileNum value, so that value must be set before
        // this alert is confirmed.
        getViewModel.generateOTPForMobile(getViewModel.updatedMobileNum.value)
    }

    private fun onClickLambda21() {
    }

    private fun onClickLambda22(view: View) {
    }

    private fun onClickLambda23() {
    }

    private fun onClickLambda24(view: View) {
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_NEXT_BTN_ON_ALERT_EMAIL)
        getViewModel.generateOTPForEmail(getViewModel.updatedEmailAddress.value)
    }

    private fun onClickLambda25() {
    }

    private fun onClickLambda26(view: View) {
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_NEXT_BUTTON_ON_ALERT_ADDRESS)
        // The address comes from the text currently shown in tvCurrAddress, not from a view model
        // field.
        getViewModel.updateMailingAddress(binding.tvCurrAddress.text.toString())
    }

    private fun onClickLambda27() {
    }

    internal fun saveNickName(value: String?) {
        // The preference key is stored encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        // decodeString returns nothing; it writes its result into decoded[0], which the preference
        // write below reads.
        decodeString(
            Gravity.getAbsoluteGravity(0, 0),
            charArrayOf(
                '\ub16f', '\u91d1', '\ub15b', '\u827c', '\u98b2', '\ubf44', '\u071d', '\ufe7a', '\uf2ac',
                '\uc819', '\u3cde'
            ),
            decoded
        )
        // Expects decodeString to have placed a String in decoded[0]; intern returns the canonical
        // instance of that key.
        getPreference().putAny(
            (decoded[0] as String).intern(),
            value
        )
    }
}
