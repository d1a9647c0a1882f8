package app.com.brd.ui.activities

import android.app.Activity
import android.content.Intent
import app.com.brd.utils.TNCModel

// Entries of the terms screen that the payment screens open: the screen with a model whose
// pages are given nowhere (no asset is named), so the page stays empty and Continue accepts.

/** Opens the bancassurance plan's terms; [title] is not shown, as the terms screen reads no title. */
fun TermsAndConditionActivity.Companion.startForBancAssurance(activity: Activity, title: String) {
    activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java).putExtra(TNC_MODEL, TNCModel(canChangeLanguage = false)))
}

/** Opens the repatriation terms. */
fun TermsAndConditionActivity.Companion.startForRepatriation(activity: Activity) {
    activity.startActivity(Intent(activity, TermsAndConditionActivity::class.java).putExtra(TNC_MODEL, TNCModel(canChangeLanguage = false)))
}
