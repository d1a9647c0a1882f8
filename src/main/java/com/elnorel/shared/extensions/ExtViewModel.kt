/*
 * Launches a suspend action on the IO dispatcher within viewModelScope, so it is cancelled once
 * the ViewModel is cleared.
 */
package com.elnorel.shared.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ViewModel.fiVmScopeLaunch(action: suspend () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) { action() }
}
