package app.com.brd.utils.extensions

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.com.brd.R

/** Hides the host's title and subtitle, which showTitleAndSubtitle shows. */
fun Fragment.hideTitleAndSubtitle() {
    requireActivity().findViewById<TextView>(R.id.title)?.visibility = View.GONE
    requireActivity().findViewById<TextView>(R.id.subtitle)?.visibility = View.GONE
}
