/*
 * Forwards text sticker events from a flow to the editor view as alignment or text size changes.
 */
package com.dev.ccm.presentation.ui.imageeditor

import com.dev.ccm.presentation.ui.imageeditor.events.TextStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TextStickerCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<TextStickerEvent> {

    override suspend fun emit(value: TextStickerEvent) {
        // Other event subtypes match neither branch and are ignored.
        if (value is TextStickerEvent.Alignment) {
            fragment.binding.imageEditorView.setTextAlignment(value.alignment)
        } else if (value is TextStickerEvent.TextSize) {
            fragment.binding.imageEditorView.setTextSize(value.textSize)
        }
    }
}
