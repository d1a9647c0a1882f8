/*
 * Creates a fresh SizeButtonAdapter each time it is invoked as a function.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.adapter.SizeButtonAdapter

internal object TextSizeAdapterFactory : () -> SizeButtonAdapter {
    override fun invoke() = SizeButtonAdapter()
}
