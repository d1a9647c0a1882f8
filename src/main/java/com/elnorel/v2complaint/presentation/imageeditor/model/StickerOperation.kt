/*
 * Editor operation tagged Sticker or Holder, carrying a mutable stickerItem and holder, both null
 * until set.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

data class StickerOperation(
    val type: StickerType,
    var stickerItem: StickerItem? = null,
    var holder: com.elnorel.v2complaint.presentation.imageeditor.customviews.Holder? = null
) : EditorOperation {
    sealed class StickerType {
        object Sticker : StickerType()
        object Holder : StickerType()
    }
}
