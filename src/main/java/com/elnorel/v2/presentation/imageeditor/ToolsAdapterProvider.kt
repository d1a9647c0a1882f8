/*
 * Factory for the editor tools adapter; each call returns a new EditorToolsAdapter.
 */
package com.elnorel.v2.presentation.imageeditor

import com.elnorel.v2.presentation.imageeditor.adapter.EditorToolsAdapter

internal object ToolsAdapterProvider : () -> EditorToolsAdapter {
  override fun invoke(): EditorToolsAdapter = EditorToolsAdapter()
}
