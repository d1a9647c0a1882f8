// Stand-in for the vendored HBRecorder screen-recorder library (not served by a registry): codec look-up.
package com.elnorel.shared.utils.recorder.video

import android.media.MediaCodecList

class HBRecorderCodecInfo {
    /** True when an encoder on this device takes the given MIME type. */
    fun isMimeTypeSupported(mimeType: String): Boolean =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
            info.isEncoder && info.supportedTypes.any { it.equals(mimeType, ignoreCase = true) }
        }
}
