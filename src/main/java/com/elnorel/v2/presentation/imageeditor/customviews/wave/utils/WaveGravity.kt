/*
 * Names three placements, top, center and bottom, as enum constants.
 */
package com.elnorel.v2.presentation.imageeditor.customviews.wave.utils

enum class WaveGravity {
    TOP,
    CENTER,
    BOTTOM
}
