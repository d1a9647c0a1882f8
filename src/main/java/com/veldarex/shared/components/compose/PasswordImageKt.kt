/*
 * Draws a round, tinted password-visibility icon that switches between two drawables when the
 * visible flag changes, crossfading between them. Two previews render both states side by side.
 */
package com.veldarex.shared.components.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.veldarex.shared.R
import com.veldarex.shared.extensions.compose.sdp

/**
 * Modifier order sets the layout: a 32.sdp circle is filled with the concrete colour, and 9.sdp
 * padding leaves 32 − 2×9 = 14.sdp for the black-tinted icon.
 */
@Composable
fun PasswordImage(visible: Boolean, modifier: Modifier = Modifier) {
    // During a transition, Crossfade draws the outgoing and incoming content together. Each
    // content lambda picks its drawable from its own state value, not from the outer visible.
    Crossfade(visible, label = "") {
        // A true value selects ic_password_hide, and false selects ic_password_show.
        if (it) {
            R.drawable.ic_password_hide
        } else {
            R.drawable.ic_password_show
        }.let { img ->
            Image(
                painterResource(img),
                contentDescription = "",
                modifier = modifier
                    .background(colorResource(R.color.concrete), CircleShape)
                    .size(32.sdp)
                    .padding(9.sdp),
                colorFilter = ColorFilter.tint(
                    color = colorResource(R.color.black),
                )
            )
        }
    }
}

@Preview
@Composable
private fun PasswordImageLightPreview() {
    // Places the true and false states left to right, 32.sdp apart.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PasswordImage(true)
        RowSpacer(32.sdp)
        PasswordImage(false)
    }
}

@Preview
@Composable
private fun PasswordImageDarkPreview() {
    // Lays out the same row as the light preview.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PasswordImage(true)
        RowSpacer(32.sdp)
        PasswordImage(false)
    }
}
