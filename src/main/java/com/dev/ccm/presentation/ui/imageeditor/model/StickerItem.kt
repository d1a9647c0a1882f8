/*
 * Contract for editor stickers that can gain, lose or refuse focus.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

interface StickerItem {

     var hasFocus: Boolean

     fun removeFocus(clear: Boolean = true)

     fun setShouldReceiveFocus(shouldReceive: Boolean)

}
