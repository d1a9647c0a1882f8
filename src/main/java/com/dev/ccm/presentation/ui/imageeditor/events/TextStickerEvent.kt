/*
 * Sealed events that change a text sticker's alignment or its text size.
 */
package com.dev.ccm.presentation.ui.imageeditor.events

import com.dev.ccm.presentation.ui.imageeditor.model.TextAlignment

sealed class TextStickerEvent {
    data class Alignment(val alignment: TextAlignment) : TextStickerEvent()
    data class TextSize(val textSize: Int) : TextStickerEvent()
}
