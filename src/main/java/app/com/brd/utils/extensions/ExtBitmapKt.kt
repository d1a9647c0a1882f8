/*
 * Makes a mutable ARGB_8888 copy of a bitmap.
 */
package app.com.brd.utils.extensions

import android.graphics.Bitmap

fun Bitmap.mutableCopy(): Bitmap = copy(Bitmap.Config.ARGB_8888, true)
