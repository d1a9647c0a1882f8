/*
 * Gives the SDK's voice recorder a name in this package and passes amplitude loading straight
 * through to the SDK's loadAmps.
 */
package com.dev.ccm.presentation.ui.voice.customviews.recorder

import com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.loadAmps as loadWaveAmps

/** This package's name for the SDK's [com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.VoiceRecorder]. */
class VoiceRecorder : com.elnorel.v2complaint.presentation.imageeditor.customviews.recorder.VoiceRecorder()

suspend fun loadAmps(path: String): Pair<MutableList<Int>, Float> = loadWaveAmps(path)
