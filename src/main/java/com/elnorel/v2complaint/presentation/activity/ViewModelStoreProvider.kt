/*
 * Supplies the activity's ViewModelStore as a no-argument function, reading it only when invoked.
 */
package com.elnorel.v2complaint.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider (private val activity: ComponentActivity) : () -> ViewModelStore  {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
