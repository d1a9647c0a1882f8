package app.com.brd.utils.extensions

import android.content.Context
import android.content.Intent

/** Opens the phone's dialer (the physical card request's helpline dialog; no caller hands it a number). */
fun Context.launchDialer() {
    startActivity(Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
