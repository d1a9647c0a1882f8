/*
 * The three modes a recorder can be in: recording, paused or stopped.
 */
package com.dev.ccm.presentation.ui.voice.customviews.recorder

enum class RecorderState {
    RECORDING,
    PAUSE,
    STOP
}
