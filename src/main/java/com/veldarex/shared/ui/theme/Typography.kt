/*
 * Builds composable text styles that share one base setup and differ only by font. Each property
 * getter rebuilds the base on every read, so it must be called from composition, where the colour
 * resource is resolved.
 */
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

    // Line height equals font size and font padding is turned off, so no extra platform padding is
    // added above or below the text.
    return TextStyle(fontFamily = FontFamily(Font(R.font.aspira_regular)), color = colorResource(id = R.color.black), fontSize = 16.ssp, fontWeight = FontWeight.Normal, lineHeight = 16.ssp, platformStyle = PlatformTextStyle(includeFontPadding = false))
}

val aspiraTextStyle: TextStyle
    @Composable
    get() {
        val x= getAspiraBaseTextStyle()

        return x
    }

val aspiraDemiTextStyle: TextStyle
    @Composable
    get() {
        // copy keeps the size, colour and line height from the base and replaces only the font
        // family.
        return getAspiraBaseTextStyle().copy(fontFamily = FontFamily(Font(R.font.aspira_demi)))
    }

val aspiraMediumTextStyle: TextStyle
    @Composable
    get() {
        val x = getAspiraBaseTextStyle().copy(fontFamily = FontFamily(Font(R.font.aspira_medium)))
        return x
    }

val aspiraBoldTextStyle: TextStyle
    @Composable
    get() {
        return getAspiraBaseTextStyle()
            .copy(fontFamily = FontFamily(Font(R.font.aspira_bold)))
    }
