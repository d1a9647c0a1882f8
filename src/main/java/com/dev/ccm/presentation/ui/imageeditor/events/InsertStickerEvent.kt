/*
 * Sealed events for what to insert: a shape with its draw pattern, a text sticker, a blur of a
 * given size, or nothing.
 */
package com.dev.ccm.presentation.ui.imageeditor.events

import com.dev.ccm.presentation.ui.imageeditor.model.Shape
import com.dev.ccm.presentation.ui.imageeditor.model.ShapeDrawType

sealed class InsertStickerEvent {
    data class ShapeSticker(val type: Shape, val pattern: ShapeDrawType) : InsertStickerEvent()
    object TextSticker : InsertStickerEvent()
    data class BlurSticker(val size: Int = 0) : InsertStickerEvent()
    object Empty : InsertStickerEvent()
}
