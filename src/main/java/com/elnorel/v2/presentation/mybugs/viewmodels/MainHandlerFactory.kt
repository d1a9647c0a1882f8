/*
 * Builds a Handler on the main looper, so posted work runs on the main thread.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import android.os.Handler
import android.os.Looper

private object MainHandlerFactory: () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
