/*
 * Contract for a focusable sticker; removeFocus animates unless passed false.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

interface StickerItem {
    var hasFocus: Boolean

    fun setShouldReceiveFocus(value: Boolean)

    fun removeFocus(animate: Boolean = true)
}
