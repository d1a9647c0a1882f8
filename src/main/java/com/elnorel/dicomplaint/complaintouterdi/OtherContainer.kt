/*
 * Creates one AuthHelper, PrefsHelper and DateFormatUseCase eagerly on construction, so everyone
 * reading these fields shares the same instances.
 */
package com.elnorel.dicomplaint.complaintouterdi

import android.content.Context

import com.elnorel.cache.PrefsHelper
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.usecase.DateFormatUseCase

class OtherContainer(context: Context) {
    val authHelper = AuthHelper(context)
    val prefsHelper = PrefsHelper(context)


    val dateFormatUseCase = DateFormatUseCase()
}
