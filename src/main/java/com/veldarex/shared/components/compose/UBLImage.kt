/*
 * Draws a drawable resource id through Compose's Image, loaded with painterResource; the null
 * content description keeps it out of accessibility reading.
 */
package com.veldarex.shared.components.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/** A drawable resource as a decorative image, optionally tinted. */
@Composable
fun UBLImage(
    @DrawableRes res: Int,
    modifier: Modifier = Modifier,
    tint: ColorFilter? = null
) {
    // A null tint leaves the image's colours unchanged.
    Image(
        painter = painterResource(id = res),
        contentDescription = null,
        modifier = modifier,
        colorFilter = tint
    )
}
