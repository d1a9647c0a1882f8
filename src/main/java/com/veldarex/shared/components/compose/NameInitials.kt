/*
 * Draws a name's initials, at most two, centred inside a filled circle. NameInitials builds a
 * fixed-size circular background, takes the first two characters from the name's initials()
 * extension, and hands them to UBLText with a recoloured, resized copy of the given style. The two
 * previews render it with one shared sample name.
 */
package com.veldarex.shared.components.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.veldarex.shared.R
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.ui.theme.aspiraTextStyle

private const val PREVIEW_NAME = "Alex Sample"

@Composable
public fun NameInitials(
  name: String,
  modifier: Modifier = Modifier,
  color: Color = colorResource(R.color.Tertiary_012),
  style: TextStyle = aspiraTextStyle
) {
  // Size and background come before the padding, so the circle stays 34.sdp. The padding only
  // shifts the text inside it, and 12 on top against 10 below sets it slightly low.
  val initialsModifier = modifier
    .size(34.sdp)
    .background(color, CircleShape)
    .wrapContentHeight()
    .padding(
      top = 12.sdp,
      bottom = 10.sdp
    )
  // At most two initials are shown inside the circle
  val initialsText = name.initials().take(2)
  // The text colour is always woodsmoke, whatever colour the passed style has. A line height equal
  // to the font size keeps the line box tight within the circle.
  val initialsStyle = style.copy(
    color = colorResource(R.color.woodsmoke),
    fontSize = 12.ssp,
    lineHeight = 12.ssp,
  )
  UBLText(
    modifier = initialsModifier,
    text = initialsText,
    textAlign = TextAlign.Center,
    style = initialsStyle,
  )
}

@Suppress("unused")
@Preview
@Composable
private fun NameInitialsLightPreview() {
  NameInitials(
    name = PREVIEW_NAME,
  )
}

@Suppress("unused")
@Preview
@Composable
private fun NameInitialsDarkPreview() {
  NameInitials(
    name = PREVIEW_NAME,
  )
}
