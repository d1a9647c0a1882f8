/*
 * Applies text sticker events to the fragment's image editor view. An Alignment event sets the
 * text alignment, and a TextSize event sets the text size carried by the event.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.intent.TextStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TextStickerCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<TextStickerEvent> {

    override suspend fun emit(event: TextStickerEvent) {
        when (event) {
            is TextStickerEvent.Alignment -> fragment.binding.imageEditorView.setTextAlignment(event.alignment)
            is TextStickerEvent.TextSize -> fragment.binding.imageEditorView.setTextSize(event.textSize)
        }
    }
}
