/*
 * Gives every View read-only extension properties that wrap it in a new AnimModel with one fixed
 * ComponentAnimation and no views list. Each read creates a fresh instance, but two instances made
 * for the same view and type compare equal.
 */
@file:JvmName("AnimModelKt")

package com.veldarex.shared.animation

import android.view.View

val View.toCardAnim: AnimModel
    get() = AnimModel(view = this, animType = ComponentAnimation.CARD)

val View.toBottomButtonAnim: AnimModel
    get() = AnimModel(view = this, animType = ComponentAnimation.BOTTOM_BUTTON)

val View.toHeadingAnim: AnimModel
    get() = AnimModel(view = this, animType = ComponentAnimation.HEADING)

val View.toSubHeadingAnim: AnimModel
    get() = AnimModel(view = this, animType = ComponentAnimation.SUB_HEADING)

val View.toTextFieldAnim: AnimModel
    get() = AnimModel(view = this, animType = ComponentAnimation.TEXT_FIELD)

val View.toBottomButtonDisabledAnim: AnimModel
    get() = AnimModel(view = this, animType = ComponentAnimation.BOTTOM_BUTTON_DISABLED)

val View.toGenericButtonAnim: AnimModel
    get() = AnimModel(view = this, animType = ComponentAnimation.GEN_BUTTON)
