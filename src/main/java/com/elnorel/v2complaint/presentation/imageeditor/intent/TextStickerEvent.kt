/*
 * Events for a text sticker, carrying either a new alignment or a new integer text size.
 */
package com.elnorel.v2complaint.presentation.imageeditor.intent

import com.elnorel.v2complaint.presentation.imageeditor.model.TextAlignment

sealed class TextStickerEvent {
    data class Alignment(val alignment: TextAlignment) : TextStickerEvent()
    data class TextSize(val textSize: Int) : TextStickerEvent()
}
