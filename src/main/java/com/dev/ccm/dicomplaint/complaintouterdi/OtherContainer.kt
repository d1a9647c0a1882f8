/*
 * Creates one AuthHelper and one PrefsHelper from the context at construction, for callers to
 * share.
 */
package com.dev.ccm.dicomplaint.complaintouterdi

import android.content.Context

import com.elnorel.cache.PrefsHelper
import com.elnorel.shared.session.AuthHelper

class OtherContainer(context: Context) {
    val authHelper = AuthHelper(context)
    val prefsHelper = PrefsHelper(context)
}
