package app.com.brd.utils.extensions

import android.content.Context
import android.content.Intent
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/** The dimension [id] of this fragment's resources, in pixels. */
fun Fragment.getDimen(@DimenRes id: Int): Float = resources.getDimension(id)

/** Offers [text] to the apps that take shared text, under the chooser's [title]. */
fun Context.shareText(text: String, title: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(send, title))
}
