package com.veldarex.shared.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import com.veldarex.shared.extensions.compose.sdp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Applies horizontal padding, 20.sdp by default.
 */
@Composable
fun Modifier.horizontalPadding(padding: Dp = 20.sdp): Modifier =
    this.padding(horizontal = padding)

/**
 * A clickable modifier with debounce and an alpha that marks the disabled state.
 *
 * When [isEnabled] is `true` the content is fully opaque and clicks are handled
 * by the debounced [clickable]; otherwise it is drawn with [disabledAlpha] and
 * does not react to clicks.
 */
@Composable
fun Modifier.clickable(
    isEnabled: Boolean = true,
    debounceWindow: Long = 700L,
    disabledAlpha: Float = 0.3f,
    onClick: () -> Unit,
): Modifier {

    val alpha by remember(isEnabled, disabledAlpha) {
        mutableFloatStateOf(if (isEnabled) 1f else disabledAlpha)
    }

    return this
        .alpha(alpha)
        .then(
            if (isEnabled) {
                Modifier.clickable(debounceWindow, onClick)
            } else {
                Modifier
            }
        )
}


/**
 * A clickable without indication that ignores further clicks for [delayMillis]
 * after each click.
 */
@Composable
fun Modifier.clickable(
    delayMillis: Long = 700L,
    onClick: () -> Unit,
): Modifier {

    val coroutineScope = rememberCoroutineScope()

    var clickEnabled by remember { mutableStateOf(true) }

    val interactionSource = remember { MutableInteractionSource() }
    return clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = remember(onClick, coroutineScope, delayMillis) {
            {
                if (clickEnabled) {
                    onClick()
                }
                clickEnabled = false
                coroutineScope.launch {
                    delay(delayMillis)
                    clickEnabled = true
                }
            }
        }
    )
}
