package app.com.brd.ui.account.dashboard.voicerecong.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A "download statement" voice command: the month and year the statement is asked for.
 */
@Parcelize
data class VoiceDownloadStatementModel(
    val month: String,
    val year: String
) : Parcelable
