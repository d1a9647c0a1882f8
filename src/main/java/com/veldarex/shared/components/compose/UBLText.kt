/*
 * Forwards each argument unchanged to Material 3 Text. Callers that need another look pass their
 * own style, and the other defaults set no alignment, clip on overflow and impose no line limit.
 */
package com.veldarex.shared.components.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.veldarex.shared.ui.theme.aspiraTextStyle

/** The app's text: [Text] in the app's type style unless [style] says otherwise. */
@Composable
fun UBLText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = aspiraTextStyle,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) {
    // Text requires minLines to be at least 1 and maxLines to be no smaller than minLines.
    Text(
        text = text,
        modifier = modifier,
        style = style,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines
    )
}
