/*
 * Receives blur sticker events from a flow and forwards each new blur size to the fragment's
 * editor view as its blur radius.
 */
package com.dev.ccm.presentation.ui.imageeditor

import com.dev.ccm.presentation.ui.imageeditor.events.BlurStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BlurStickerCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<BlurStickerEvent> {

    override suspend fun emit(value: BlurStickerEvent) {
        // Only size events act; every other event type is ignored.
        if (value is BlurStickerEvent.BlurSize) {
            fragment.binding.imageEditorView.setBlurRadius(value.size)
        }
    }
}
