/*
 * Extensions that let a count-tool binding act as one control by driving its tvCount view: text
 * get and set, icon, checked colour styling and click forwarding. setIcon always reapplies the
 * checked styling after the icon, so it resets a checked item to unchecked unless true is passed.
 */
package com.elnorel.v2.presentation.extensions

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiComponentToolItemCountBinding
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetTextColorCompat

var FiComponentToolItemCountBinding.text: String
    get() {
        return tvCount.text.toString()
    }
    set(text) {
        tvCount.setText(text)
    }

fun FiComponentToolItemCountBinding.setIcon(
    iconRes: Int,
    isChecked: Boolean = false
) {
    tvCount.setIconResource(iconRes)
    setChecked(isChecked)
}

/**
 * Checked uses a Blue_100 background with white text and icon; unchecked uses a Blue_040
 * background with Blue_100 text and icon.
 */
fun FiComponentToolItemCountBinding.setChecked(isChecked: Boolean) {
    if (isChecked) {
        tvCount.fiSetBackgroundTint(R.color.Blue_100)
        tvCount.fiSetTextColorCompat(R.color.fi_white)
        tvCount.setIconTintResource(R.color.fi_white)
    } else {
        tvCount.fiSetBackgroundTint(R.color.Blue_040)
        tvCount.fiSetTextColorCompat(R.color.Blue_100)
        tvCount.setIconTintResource(R.color.Blue_100)
    }
}

fun FiComponentToolItemCountBinding.onClick(action: (() -> Unit)) {
    tvCount.setOnClickListener {
        action.invoke()
    }
}
