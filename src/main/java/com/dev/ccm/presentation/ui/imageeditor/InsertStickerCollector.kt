/*
 * Turns insert-sticker events into calls that add a text, shape or blur sticker to the fragment's
 * editor view.
 */
package com.dev.ccm.presentation.ui.imageeditor

import com.dev.ccm.presentation.ui.imageeditor.events.InsertStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class InsertStickerCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<InsertStickerEvent> {

    override suspend fun emit(value: InsertStickerEvent) {
        // Any other event subtype fails all three checks and does nothing.
        if (value is InsertStickerEvent.TextSticker) {
            fragment.binding.imageEditorView.addTextSticker()
        } else if (value is InsertStickerEvent.ShapeSticker) {
            fragment.binding.imageEditorView.addShapeSticker()
        } else if (value is InsertStickerEvent.BlurSticker) {
            fragment.binding.imageEditorView.addBlurSticker()
        }
    }
}
