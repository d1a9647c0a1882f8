package app.com.brd.ui.components.pin

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * What the PIN screen shows: its heading, the line under it ([hint], read by the screen as [msg]),
 * the icon, whether the typed PIN can be shown, and whether back and the bottom links are offered.
 */
@Parcelize
data class PINModel(
    val title: String? = null,
    val hint: String = "",
    val pinHeading: String = "",
    @DrawableRes val icon: Int = 0,
    val showPIN: Boolean = false,
    val backAllowed: Boolean = false,
    val shouldShowBottomLinks: Boolean = false
) : Parcelable {
    val msg: String get() = hint
}
