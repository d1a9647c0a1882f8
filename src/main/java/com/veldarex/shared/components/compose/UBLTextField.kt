/*
 * Forwards its arguments to BasicTextField, with the app's text style as the default. The field is
 * controlled: it shows only value and reports edits through onValueChange.
 */
package com.veldarex.shared.components.compose

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.veldarex.shared.ui.theme.aspiraTextStyle

/** A plain text field in the app's type style. */
@Composable
fun UBLTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = aspiraTextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false
) {
    // Typed text appears only if the caller passes the new string back as value.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = style,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine
    )
}
