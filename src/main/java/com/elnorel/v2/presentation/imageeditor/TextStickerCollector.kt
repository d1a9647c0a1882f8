/*
 * Applies text sticker events to the editor view, where Alignment sets the text alignment and
 * TextSize sets the text size, keeping no state between events.
 */
package com.elnorel.v2.presentation.imageeditor

import com.elnorel.v2.presentation.imageeditor.intent.TextStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TextStickerCollector(
  private val fragment: ImageEditorFragment
) : FlowCollector<TextStickerEvent> {
  override suspend fun emit(value: TextStickerEvent) {
    when (value) {
      is TextStickerEvent.Alignment -> {
        fragment.binding.imageEditorView.setTextAlignment(value.alignment)
      }

      is TextStickerEvent.TextSize -> {
        fragment.binding.imageEditorView.setTextSize(value.textSize)
      }
    }
  }
}
