/*
 * Enumerates two shape kinds, with ordinal 0 for Rectangular and ordinal 1 for Circlular.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

enum class Shape {
    Rectangular,
    Circlular
}
