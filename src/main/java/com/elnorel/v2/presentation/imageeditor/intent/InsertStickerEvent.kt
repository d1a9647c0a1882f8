/*
 * Sealed events naming a sticker to insert: a shape with its draw type, text, blur, or Empty.
 */
package com.elnorel.v2.presentation.imageeditor.intent

import com.elnorel.v2.presentation.imageeditor.model.Shape
import com.elnorel.v2.presentation.imageeditor.model.ShapeDrawType

sealed class InsertStickerEvent {
    data class ShapeSticker(val type: Shape, val pattern: ShapeDrawType) : InsertStickerEvent()
    object TextSticker : InsertStickerEvent()
    /**
     * Size defaults to 0 when omitted.
     */
    data class BlurSticker(val size: Int = 0) : InsertStickerEvent()
    object Empty : InsertStickerEvent()
}
