/*
 * Draws a rounded search bar that holds its own text and reports every edit to the caller through
 * onValueChange. A search icon, a stretching text area and an optional clear button sit in one
 * row. Tapping the row or the text area moves focus to the field through one shared
 * FocusRequester. A grey placeholder shows only while the text is empty, and the clear button
 * shows only while it is not.
 */
package com.veldarex.shared.components.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import com.veldarex.shared.R
import com.veldarex.shared.extensions.clickable
import com.veldarex.shared.extensions.compose.sdp
import com.veldarex.shared.extensions.compose.ssp
import com.veldarex.shared.ui.theme.aspiraTextStyle

@Composable
public fun SearchBar(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {


    // Text starts empty and lives only here, so the caller cannot preset it and only observes
    // changes through onValueChange.
    var valueText by remember { mutableStateOf("") }

    // Remembering the requester keeps the same instance across recompositions, which the two click
    // handlers and the field's focusRequester modifier all share.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }

    Row(
        modifier = modifier

            // Tapping anywhere on the bar focuses the text field
            .clickable {
                // The field's focusRequester modifier below attaches this requester, so a tap on
                // the icon area still puts the cursor in the field.
                focusRequester.value.requestFocus()
            }
            .height(34.sdp)
            .background(colorResource(R.color.mischka), CircleShape)
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        UBLImage(
            res = R.drawable.ic_icon_search,
            modifier = Modifier
                .padding(10.sdp)
                .size(14.sdp),
            tint = ColorFilter.tint(colorResource(R.color.woodsmoke))
        )
        // The weight gives this box all the width left after the fixed-size icon and clear button,
        // so only the text area stretches.
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable {
                    focusRequester.value.requestFocus()
                },
            contentAlignment = Alignment.CenterStart
        ) {
            // The placeholder and the field overlap at CenterStart in the box. The placeholder is
            // drawn first, so typed text sits on top, and it vanishes after the first character.
            if (valueText.isEmpty()) {
                UBLText(
                    text = stringResource(R.string.search),
                    modifier = Modifier
                        .padding(horizontal = 1.sdp)
                        .fillMaxWidth(),
                    style = aspiraTextStyle.copy(
                        color = colorResource(R.color.oslo_grey), fontSize = 16.ssp, lineHeight = 16.ssp
                    )
                )
            }
            // The state is updated before the caller is told, so the caller receives exactly the
            // text the field will show next.
            UBLTextField(
                value = valueText,
                onValueChange = {
                    valueText = it
                    onValueChange(valueText)
                },
                modifier = Modifier
                    .focusRequester(focusRequester.value)
                    .fillMaxWidth(),

                style = aspiraTextStyle.copy(
                    color = colorResource(R.color.woodsmoke), fontSize = 14.ssp, lineHeight = 14.ssp
                ),

                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                ),
                singleLine = true,
            )
        }
        // Clearing empties the state and still calls onValueChange, so the caller sees the reset
        // like any other edit.
        if (valueText.isNotEmpty()) {
            UBLImage(
                modifier = Modifier
                    .clickable {
                        valueText = ""
                        onValueChange(valueText)
                    }
                    .padding(9.sdp)
                    .size(20.sdp),
                res = R.drawable.ic_glyph_search_cancel
            )
        }
    }
}

/**
 * The callback is a no-op, so typing in the preview only changes the local text.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Composable
private fun SearchViewLightPreview() {
    SearchBar({

    })
}


/**
 * This is the same bar rendered with the night UI mode set.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun SearchViewDarkPreview() {
    SearchBar({

    })
}
