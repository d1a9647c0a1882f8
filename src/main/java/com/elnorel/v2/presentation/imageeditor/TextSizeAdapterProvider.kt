/*
 * Factory for the text size adapter; each call returns a new SizeButtonAdapter.
 */
package com.elnorel.v2.presentation.imageeditor

import com.elnorel.v2.presentation.imageeditor.adapter.SizeButtonAdapter

internal object TextSizeAdapterProvider : () -> SizeButtonAdapter {
  override fun invoke(): SizeButtonAdapter = SizeButtonAdapter()
}
