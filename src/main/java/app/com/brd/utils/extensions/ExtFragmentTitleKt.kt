package app.com.brd.utils.extensions

import androidx.fragment.app.Fragment
import com.veldarex.shared.extensions.heading

/**
 * Shows [title] in the host activity's header.
 */
fun Fragment.setTitle(title: String) {
    heading.text = title
}
