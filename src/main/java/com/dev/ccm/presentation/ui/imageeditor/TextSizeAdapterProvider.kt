/*
 * Builds a new SizeButtonAdapter on every call, with no instance kept or reused.
 */
package com.dev.ccm.presentation.ui.imageeditor

import com.dev.ccm.data.adapter.SizeButtonAdapter

internal object TextSizeAdapterProvider : () -> SizeButtonAdapter {
    override fun invoke(): SizeButtonAdapter {
        return SizeButtonAdapter()
    }
}
