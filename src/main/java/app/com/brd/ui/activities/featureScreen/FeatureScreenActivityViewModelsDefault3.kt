/*
 * Returns CreationExtras from the optional producer, falling back to the activity's default
 * extras.
 */
package app.com.brd.ui.activities.featureScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FeatureScreenActivityViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null extrasProducer short-circuits through the elvis operator and returns the
        // activity's default extras directly.
        var result: CreationExtras = extrasProducer?.invoke() ?: return activity.defaultViewModelCreationExtras
        return result ?: activity.defaultViewModelCreationExtras
    }
}
