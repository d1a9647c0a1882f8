package app.com.brd.utils.extensions

import androidx.fragment.app.Fragment
import app.com.brd.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

/** Tells that a feature is not offered yet, as the transaction graph's date filter does. */
fun Fragment.showComingSoonDialog() = DialogBox.ok(getString(R.string.coming_soon)).show(childFragmentManager)
