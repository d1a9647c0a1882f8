/*
 * Turns insert sticker events into calls that add a text, shape or blur sticker to the fragment's
 * image editor view.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.intent.InsertStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class InsertStickerCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<InsertStickerEvent> {

    override suspend fun emit(event: InsertStickerEvent) {
        when (event) {
            is InsertStickerEvent.TextSticker -> fragment.binding.imageEditorView.addTextSticker()
            is InsertStickerEvent.ShapeSticker -> fragment.binding.imageEditorView.addShapeSticker()
            is InsertStickerEvent.BlurSticker -> fragment.binding.imageEditorView.addBlurSticker()
            // Empty is a no-op and adds no sticker.
            InsertStickerEvent.Empty -> Unit
        }
    }
}
