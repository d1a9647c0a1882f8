package com.elnorel.v2complaint.presentation.imageeditor.customviews

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture under the editor's strokes and stickers.
 */
class ImageDrawView(context: Context) : AppCompatImageView(context)
