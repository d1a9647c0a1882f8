/*
 * Applies each blur sticker event to the fragment's image editor view, setting the editor's blur
 * radius from a BlurSize event's size.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.intent.BlurStickerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BlurStickerCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<BlurStickerEvent> {

    override suspend fun emit(event: BlurStickerEvent) {
        when (event) {
            is BlurStickerEvent.BlurSize -> fragment.binding.imageEditorView.setBlurRadius(event.size)
        }
    }
}
