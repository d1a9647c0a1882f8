package app.com.brd.utils.extensions

import androidx.fragment.app.Fragment
import com.veldarex.shared.extensions.showTitleSubtitle

// Fragment helpers that the payment screens call (part "payments").

/** Shows [title] as the screen's heading, with no subtitle. */
fun Fragment.setTitle(title: String) = showTitleSubtitle(title)
