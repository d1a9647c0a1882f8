/*
 * Carries the blur size chosen for a blur sticker as a sealed event.
 */
package com.dev.ccm.presentation.ui.imageeditor.events

sealed class BlurStickerEvent {
    data class BlurSize(val size: Int) : BlurStickerEvent()
}
