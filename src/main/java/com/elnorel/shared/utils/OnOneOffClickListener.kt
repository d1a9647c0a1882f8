package com.elnorel.shared.utils

import android.os.SystemClock
import android.view.View

class OnOneOffClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit,
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(view: View?) {
        // Ignore clicks that arrive within the interval of the previous accepted one
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Only accepted clicks restart the interval. elapsedRealtime is monotonic, so changing the
        // wall clock does not affect throttling.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick.invoke(view!!)
    }
}
