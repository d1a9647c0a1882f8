package app.com.brd.utils.extensions

import androidx.fragment.app.Fragment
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
