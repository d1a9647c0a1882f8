/*
 * Creates one AuthHelper, PrefsHelper and DateFormatUseCase per container, shared by every
 * consumer given this container.
 */
package com.elnorel.di.bugreportingouterdi

import android.content.Context
import com.elnorel.cache.PrefsHelper
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.usecase.DateFormatUseCase

class OtherContainer(context: Context) {

    val authHelper: AuthHelper = AuthHelper(context)

    val prefsHelper: PrefsHelper = PrefsHelper(context)

    val dateFormatUseCase = DateFormatUseCase()

}
