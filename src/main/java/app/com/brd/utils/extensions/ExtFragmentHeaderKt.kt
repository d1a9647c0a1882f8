package app.com.brd.utils.extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.com.brd.R
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading

/** Shows [title] in the host activity's header. */
fun Fragment.setTitle(title: String) {
    heading.text = title
}

/** Shows [subTitle] under the header's title. */
fun Fragment.setSubTitle(subTitle: String) {
    subHeading.text = subTitle
}

/** Shows the header's logout button; a tap calls [onLogoutClicked]. */
fun Fragment.showLogoutBtn(onLogoutClicked: () -> Unit) {
    requireActivity().requireViewById<View>(R.id.logout).apply {
        visibility = View.VISIBLE
        setOnClickListener { onLogoutClicked() }
    }
}
