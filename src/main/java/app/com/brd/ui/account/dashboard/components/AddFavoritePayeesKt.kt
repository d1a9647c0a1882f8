/*
 * Draws an "add favourites" tile: a white circle holding a black-tinted add icon, layered over a
 * scaled glow image, with a text label below. It holds no state and takes no click handler, so a
 * caller adds tap handling or sizing through the modifier, which is applied only to the outer
 * column.
 */
package app.com.brd.ui.account.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import app.com.brd.R
import com.veldarex.shared.components.compose.ColumnSpacer
import com.veldarex.shared.components.compose.UBLText
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.ui.theme.aspiraDemiTextStyle

@Composable
fun AddFavoritePayees(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixes the layout footprint at 90.sdp; children inside are centred and drawn in order, so
        // later ones sit on top.
        Box(
            modifier = Modifier.size(size = 90.sdp),
            contentAlignment = Alignment.Center
        ) {
            // Scaling by 1.6 enlarges only the drawing, not the measured size, so the glow spills
            // past the 90.sdp box without pushing neighbours away.
            Image(
                painter = painterResource(
                    id = R.drawable.ic_dashboard_glow_blur
                ),
                contentDescription = null,
                modifier = Modifier
                    .scale(1.6f)
            )
            // A 70.sdp circle centred in the 90.sdp box leaves a 10.sdp ring on each side where
            // the glow shows through.
            Box(
                modifier = Modifier
                    .size(70.sdp)
                    .background(
                        color = Color.White,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The tint replaces the drawable's own colours with black.
                Image(
                    painter = painterResource(id = R.drawable.icon_button_add),
                    "",
                    colorFilter = ColorFilter.tint(color = Color.Black)
                )
            }
        }
        ColumnSpacer(14.sdp)
        // Line height equal to the font size keeps the label's box no taller than one 12.ssp line.
        UBLText(
            text = stringResource(id = R.string.add_favourites),
            style = aspiraDemiTextStyle.copy(
                color = colorResource(id = R.color.nevada),
                fontSize = 12.ssp,
                lineHeight = 12.ssp
            )
        )
    }
}

/**
 * Both previews render the tile with the default modifier.
 */
@Preview
@Composable
private fun AddFavoritePreview() {
    AddFavoritePayees()
}

@Preview
@Composable
private fun AddFavoritePreviewDark() {
    AddFavoritePayees()
}
