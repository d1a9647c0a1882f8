/*
 * Fills the host activity's shared header from a fragment. It sets and shows the title, shows the
 * subtitle only when it is not blank, and hides the logout button when the layout has one. Every
 * lookup goes through requireActivity(), so the fragment must be attached.
 */
package com.veldarex.moreoptions.extensions

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.veldarex.moreoptions.R
import com.veldarex.shared.extensions.changeTextTypeFaceToBold
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setFont

fun Fragment.showTitleAndSubtitle(title: String, subtitle: String = "") {
    requireActivity().findViewById<TextView>(R.id.title).apply {
        visibility = View.VISIBLE
        text = title
        when {
            // Urdu text is bolded through the shared typeface helper rather than the bundled bold
            // font file.
            requireActivity().isUrduLanguage -> changeTextTypeFaceToBold()
            else -> setFont(R.font.aspira_bold)
        }
    }

    requireActivity().findViewById<TextView>(R.id.subtitle).apply {
        visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
        text = subtitle
    }

    // The safe call lets layouts without a logout button pass; title and subtitle have no such
    // guard.
    requireActivity().findViewById<MaterialButton>(R.id.logout)?.gone()

}
