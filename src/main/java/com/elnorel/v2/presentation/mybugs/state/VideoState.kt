/*
 * Wraps a single video view state, which starts out as Playing.
 */
package com.elnorel.v2.presentation.mybugs.state

data class VideoState(
    val mVideoState: VideoViewState = VideoViewState.Playing
)
