package com.elnorel.v2complaint.presentation.imageeditor.customviews.wave.utils

/**
 * Possible gravity values of a wave.
 */
enum class WaveGravity{
    /**
     * Only three values exist, so a when over them can cover each one.
     */
    TOP,CENTER,BOTTOM
}
