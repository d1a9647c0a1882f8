/*
 * Supplies an activity's default ViewModel factory as a no-argument function, reading it from the
 * activity only when invoked.
 */
package com.elnorel.v2complaint.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider (private val activity: ComponentActivity) : () -> ViewModelProvider.Factory  {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
