/*
 * Describes a placed sticker whose focus can be read, set and removed.
 */
package com.elnorel.v2.presentation.imageeditor.model

interface StickerItem {
  var hasFocus: Boolean

  fun setShouldReceiveFocus(shouldReceiveFocus: Boolean)

  fun removeFocus(focus: Boolean = true)
}
