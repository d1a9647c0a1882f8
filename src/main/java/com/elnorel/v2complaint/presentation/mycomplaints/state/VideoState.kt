/*
 * Holds the current video playback state, which starts as Playing.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

data class VideoState(
    val mVideoState: VideoViewState = VideoViewState.Playing
)
