/*
 * Lists the three states a recorder can be in: recording, paused or stopped.
 */
package com.elnorel.v2.presentation.imageeditor.customviews.recorder

enum class RecorderState {

    RECORDING, PAUSE, STOP

}
