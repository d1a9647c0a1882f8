/*
 * Builds a new EditorToolsAdapter on every call, with no instance kept or reused.
 */
package com.dev.ccm.presentation.ui.imageeditor

import com.dev.ccm.data.adapter.EditorToolsAdapter

internal object ToolsAdapterProvider : () -> EditorToolsAdapter {
    override fun invoke(): EditorToolsAdapter {
        return EditorToolsAdapter()
    }
}
