// Stand-in for the vendored HBRecorder screen-recorder library (not served by a registry): the listener its callers implement.
package com.elnorel.shared.utils.recorder.video

interface HBRecorderListener {
    fun HBRecorderOnStart()
    fun HBRecorderOnComplete()
    fun HBRecorderOnError(errorCode: Int, reason: String?)
    fun onTick(seconds: Int)
}
