/*
 * Returns the activity's ViewModelStore each time it is invoked, for view-model lookup.
 */
package app.com.brd.ui.activities.featureScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FeatureScreenActivityViewModelsDefault2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
