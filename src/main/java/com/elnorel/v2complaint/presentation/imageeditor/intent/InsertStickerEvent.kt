/*
 * Events naming which sticker to insert: the Empty case, a text sticker, a blur sticker whose size
 * defaults to zero, or a shape sticker with its draw pattern.
 */
package com.elnorel.v2complaint.presentation.imageeditor.intent

import com.elnorel.v2complaint.presentation.imageeditor.model.Shape
import com.elnorel.v2complaint.presentation.imageeditor.model.ShapeDrawType

sealed class InsertStickerEvent {
    object Empty : InsertStickerEvent()
    object TextSticker : InsertStickerEvent()
    data class BlurSticker(val size:Int = 0):InsertStickerEvent()
    data class ShapeSticker(val type: Shape, val pattern: ShapeDrawType):InsertStickerEvent()
}
