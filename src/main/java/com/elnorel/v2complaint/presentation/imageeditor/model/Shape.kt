/*
 * Lists the two shape kinds, with ordinals following declaration order.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

enum class Shape {
    Rectangular,
    Circlular
}
