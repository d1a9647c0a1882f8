/*
 * Wraps a VerifyCNICFragment as a suspend function that takes a CoroutineScope and calls the
 * fragment's hideLoader when invoked.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import kotlinx.coroutines.CoroutineScope

internal class VerifyCNICFragmentGetLocation3(
    private val fragment: VerifyCNICFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.hideLoader()
    }
}
