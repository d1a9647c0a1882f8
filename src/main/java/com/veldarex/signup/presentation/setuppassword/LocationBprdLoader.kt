package com.veldarex.signup.presentation.setuppassword

import kotlinx.coroutines.CoroutineScope

internal class LocationBprdLoader(
    private val fragment: SignUpECSetUpPasswordFragment,
) {
    // Coroutine body run in the given scope: hides the fragment's loader.
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.hideLoader()
    }
}
