/*
 * Draws a small pill-shaped bar, 35 by 4 scaled units and filled with the iron color resource,
 * along with a preview of it at default settings.
 */
package com.veldarex.shared.components.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.veldarex.shared.R
import com.veldarex.shared.extensions.compose.sdp

/**
 * The caller's modifier comes before the fixed size and fill, so padding or alignment passed in
 * sits outside the bar.
 */
@Composable
fun SheetHandle(modifier: Modifier = Modifier) {
    // CircleShape fully rounds the 4-unit height, so both ends become semicircles.
    Box(
        modifier = modifier
            .width(35.sdp)
            .height(4.sdp)
            .background(
                colorResource(R.color.iron),
                CircleShape
            )
    )
}

@Composable
@Preview
private fun SheetHandlePreview() {
    SheetHandle()
}
