package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import android.os.Handler
import android.os.Looper

/** Creates a Handler bound to the main looper. */
private object MainHandlerFactory : () -> Handler {
    /**
     * Every call builds a new Handler, and work posted through it runs on the main thread.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
