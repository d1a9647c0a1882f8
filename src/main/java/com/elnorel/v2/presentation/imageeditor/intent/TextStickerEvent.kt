/*
 * Sealed events that change a text sticker's alignment or its integer text size.
 */
package com.elnorel.v2.presentation.imageeditor.intent

import com.elnorel.v2.presentation.imageeditor.model.TextAlignment

sealed class TextStickerEvent {
    data class Alignment(val alignment: TextAlignment) : TextStickerEvent()
    data class TextSize(val textSize: Int) : TextStickerEvent()
}
