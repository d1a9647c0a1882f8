/*
 * Creates one AuthHelper and one PrefsHelper from the given Context, plus a context-free
 * DateFormatUseCase, once per container instance.
 */
package com.elnorel.di.modules

import android.content.Context

import com.elnorel.cache.PrefsHelper
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.usecase.DateFormatUseCase

/**
 * Miscellaneous helper objects and utilities.
 */
class OtherContainer(context: Context) {
    val authHelper = AuthHelper(context)
    val prefsHelper = PrefsHelper(context)
    val dateFormatUseCase = DateFormatUseCase()
}
