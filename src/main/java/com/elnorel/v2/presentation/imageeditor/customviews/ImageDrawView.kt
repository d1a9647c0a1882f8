package com.elnorel.v2.presentation.imageeditor.customviews

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image layer of [EditorView]: the edited picture, scaled to the card.
 */
class ImageDrawView(context: Context) : AppCompatImageView(context)
