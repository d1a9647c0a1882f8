package com.veldarex.shared.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.veldarex.shared.R
import com.veldarex.shared.extensions.compose.ssp

// Base style the variants below derive from; only the font family differs between them.
@Composable
private fun getAspiraBaseTextStyle() : TextStyle {

    return TextStyle(fontFamily = FontFamily(Font(R.font.aspira_regular)), color = colorResource(id = R.color.black), fontSize = 16.ssp, fontWeight = FontWeight.Normal, lineHeight = 16.ssp, platformStyle = PlatformTextStyle(includeFontPadding = false))
}

@Composable
fun getAspiraTextStyle(): TextStyle {
    val x= getAspiraBaseTextStyle()

    return x
}

@Composable
fun getAspiraDemiTextStyle(): TextStyle {
    return getAspiraBaseTextStyle().copy(fontFamily = FontFamily(Font(R.font.aspira_demi)))
}

@Composable
fun getAspiraMediumTextStyle(): TextStyle {
    val x = getAspiraBaseTextStyle().copy(fontFamily = FontFamily(Font(R.font.aspira_medium)))
    return x
}

@Composable
fun getAspiraBoldTextStyle(): TextStyle {
    return getAspiraBaseTextStyle()
        .copy(fontFamily = FontFamily(Font(R.font.aspira_bold)))
}
