/*
 * Supplies the main activity's ViewModel factory by asking the shared bug report dependency
 * manager for one each time it is invoked.
 */
package com.elnorel.v2complaint.presentation.activity

import androidx.lifecycle.ViewModelProvider
import com.elnorel.di.BugReportDependencyManager

internal object MainActivityViewModelFactoryProvider : () -> ViewModelProvider.Factory  {
    override fun invoke(): ViewModelProvider.Factory {
        return BugReportDependencyManager.bugReportDependencyManager.MainActivityViewModelFactory()
    }
}
