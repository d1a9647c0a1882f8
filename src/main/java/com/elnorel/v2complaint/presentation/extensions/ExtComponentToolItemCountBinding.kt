/*
 * Styles one count chip in the tool item binding and wires its clicks, all through its single
 * tvCount view. setIcon runs setChecked after it sets the icon, so each icon change also resets
 * the checked colours. The default makes a new icon appear unchecked.
 */
package com.elnorel.v2complaint.presentation.extensions

import androidx.annotation.DrawableRes
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiComponentToolItemCountComplaintBinding
import com.elnorel.shared.extensions.fiSetBackgroundTint
import com.elnorel.shared.extensions.fiSetTextColorCompat

fun FiComponentToolItemCountComplaintBinding.setText(value: String) {
        tvCount.text = value
    }

fun FiComponentToolItemCountComplaintBinding.setIcon(
    @DrawableRes icon: Int,
    isStartDrawable: Boolean = false
) {
    tvCount.setIconResource(icon)
    setChecked(isStartDrawable)
}

/**
 * Checked uses a Blue_100 background with white text and icon, and unchecked uses a Blue_040
 * background with Blue_100 text and icon; the two colour sets are swapped between background and
 * foreground.
 */
fun FiComponentToolItemCountComplaintBinding.setChecked(isChecked: Boolean) {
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

fun FiComponentToolItemCountComplaintBinding.onClick(onClick: () -> Unit) {
    tvCount.setOnClickListener {
        onClick.invoke()
    }
}
