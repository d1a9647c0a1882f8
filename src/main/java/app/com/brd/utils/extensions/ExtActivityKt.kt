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
