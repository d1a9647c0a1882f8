/*
 * Returns a new EditorToolsAdapter on every call, as a no-argument function object.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.adapter.EditorToolsAdapter

internal object ToolsAdapterFactory : () -> EditorToolsAdapter {
    override fun invoke() = EditorToolsAdapter()
}
