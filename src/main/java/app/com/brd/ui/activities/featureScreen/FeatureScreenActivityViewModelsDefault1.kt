/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, for lazy view-model
 * creation.
 */
package app.com.brd.ui.activities.featureScreen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FeatureScreenActivityViewModelsDefault1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
