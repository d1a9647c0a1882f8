/*
 * Applies blur sticker events to the editor view; only BlurSize has an effect, and its size
 * becomes the blur radius.
 */
package com.elnorel.v2.presentation.imageeditor

import com.elnorel.v2.presentation.imageeditor.intent.BlurStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BlurStickerCollector(
  private val fragment: ImageEditorFragment
) : FlowCollector<BlurStickerEvent> {
  override suspend fun emit(value: BlurStickerEvent) {
    if (value is BlurStickerEvent.BlurSize) {
      fragment.binding.imageEditorView.setBlurRadius(value.size)
    }
  }
}
