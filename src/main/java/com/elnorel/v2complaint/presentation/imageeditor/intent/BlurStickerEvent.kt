/*
 * Event carrying the blur size chosen for a blur sticker.
 */
package com.elnorel.v2complaint.presentation.imageeditor.intent

sealed class BlurStickerEvent {
    data class BlurSize(val size:Int):BlurStickerEvent()
}
