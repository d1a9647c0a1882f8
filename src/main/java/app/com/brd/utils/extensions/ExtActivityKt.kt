package app.com.brd.utils.extensions

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.lifecycle.lifecycleScope

fun LifecycleOwner.navigate(
    controller: NavController,
    destination: Int,
    popBackStack: Boolean = true,
    popUpToInclusiveId: Int = destination,
    bundle: Bundle? = null
) {
    lifecycleScope.launchWhenStarted {
        try {
            if (popBackStack) {
                controller.popBackStack(popUpToInclusiveId, true)
            }
            controller.navigate(destination, bundle)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

/** Colours the status bar with the colour resource [color]. */
fun android.app.Activity.setStatusBarColor(@androidx.annotation.ColorRes color: Int) {
    window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, color)
}

/** Opens the system settings page of this app (where the user grants a refused permission). */
fun android.app.Activity.openAppSystemSettings() {
    startActivity(
        android.content.Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.fromParts("package", packageName, null)
        )
    )
}

/** [dp] density-independent pixels in pixels on this context's screen. */
fun android.content.Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
