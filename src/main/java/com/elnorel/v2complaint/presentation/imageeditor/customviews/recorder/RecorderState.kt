/*
 * Lists the three recorder states: recording, paused or stopped.
 */
package com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder

enum class RecorderState {
    RECORDING,
    PAUSE,
    STOP
}
