/*
 * Records one sticker-related editor step, tagged as either a holder or a sticker, with the
 * affected object attached.
 */
package com.elnorel.v2.presentation.imageeditor.model

import com.elnorel.v2.presentation.imageeditor.customviews.Holder

data class StickerOperation(
  val type: StickerType,
  var stickerItem: StickerItem? = null,
  var holder: Holder? = null
) : EditorOperation {

  sealed class StickerType {
    object Holder : StickerType()
    object Sticker : StickerType()
  }
}
