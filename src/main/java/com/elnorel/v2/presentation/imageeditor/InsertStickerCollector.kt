/*
 * Turns each insert-sticker event into a call that adds a text, shape or blur sticker to the
 * editor view.
 */
package com.elnorel.v2.presentation.imageeditor

import com.elnorel.v2.presentation.imageeditor.intent.InsertStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class InsertStickerCollector(
  private val fragment: ImageEditorFragment
) : FlowCollector<InsertStickerEvent> {
  override suspend fun emit(value: InsertStickerEvent) {
    when (value) {
      is InsertStickerEvent.TextSticker -> {
        fragment.binding.imageEditorView.addTextSticker()
      }

      is InsertStickerEvent.ShapeSticker -> {
        fragment.binding.imageEditorView.addShapeSticker()
      }

      is InsertStickerEvent.BlurSticker -> {
        fragment.binding.imageEditorView.addBlurSticker()
      }

      // Empty adds nothing, so it leaves the canvas untouched.
      InsertStickerEvent.Empty -> Unit
    }
  }
}
