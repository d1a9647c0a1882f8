/*
 * Wraps Compose's Spacer as fixed-height gaps for columns, fixed-width gaps for rows, and weighted
 * spacers that take a share of a Column's or Row's leftover space.
 */
package com.veldarex.shared.components.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun ColumnSpacer(
  height: Dp,
) {
  Spacer(Modifier.height(height))
}

@Composable
fun RowSpacer(
  width: Dp,
) {
  Spacer(Modifier.width(width))
}

/**
 * The weight must be positive; with the default 1f beside one other weight-1 child, each gets half
 * the leftover space.
 */
@Composable
fun ColumnScope.WeightSpacer(
  weight: Float = 1f,
  fill: Boolean = true,
) {
  Spacer(Modifier.weight(weight, fill))
}

@Composable
fun RowScope.WeightSpacer(
  weight: Float = 1f,
  fill: Boolean = true,
) {
  Spacer(Modifier.weight(weight, fill))
}
