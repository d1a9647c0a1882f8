package app.com.brd.ui.activities

import android.app.Activity
import android.content.Intent
import app.com.brd.utils.TNCModel

// Entries of the terms screen that the NPC and term-deposit reviews open: as for the payment screens, no page
// is named for them, so the page stays empty and Continue accepts.

/** Opens the conventional certificate's terms. */
fun TermsAndConditionActivity.Companion.startForNpcConv(activity: Activity) {
    activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java).putExtra(TNC_MODEL, TNCModel(canChangeLanguage = false)))
}

/** Opens the Islamic certificate's terms. */
fun TermsAndConditionActivity.Companion.startForNpcIslamic(activity: Activity) {
    activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java).putExtra(TNC_MODEL, TNCModel(canChangeLanguage = false)))
}

/** Opens the term deposit's terms. */
fun TermsAndConditionActivity.Companion.startForTDR(activity: Activity) {
    activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java).putExtra(TNC_MODEL, TNCModel(canChangeLanguage = false)))
}

/** Opens the wealth management (UBL Funds) terms. */
fun TermsAndConditionActivity.Companion.startForWealthManagement(activity: Activity) {
    activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java).putExtra(TNC_MODEL, TNCModel(canChangeLanguage = false)))
}
