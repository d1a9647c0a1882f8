/*
 * Records a sticker or holder action; type says which, and the matching nullable reference can be
 * set afterward.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

import com.dev.ccm.presentation.ui.imageeditor.customviews.Holder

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
