package com.elnorel.shared.data.model

/**
 * A voice note recorded for a report: its file, its length in seconds, and whether it is the one
 * chosen in the list.
 */
data class RecordedVoice(
    val filePath: String,
    val time: Int,
    var isSelected: Boolean = false
) {
    /** Removes the recorded file from the session folder. */
    fun delete() = java.io.File(filePath).delete()
}
