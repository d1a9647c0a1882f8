package app.com.brd.ui.activities

import android.app.Activity
import android.content.Intent
import app.com.brd.utils.TNCModel

// Entry of the terms screen that the digital cheque deposit's review opens: as for the
// NPC and payment screens, no page is named for it, so the page stays empty and Continue accepts.

/** Opens the digital cheque deposit's terms. */
fun TermsAndConditionActivity.Companion.startForDigitalCheque(activity: Activity) {
    activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java).putExtra(TNC_MODEL, TNCModel(canChangeLanguage = false)))
}
