@file:JvmName("UtilsKt")

package com.veldarex.shared.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.veldarex.network.NetworkBuilder
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.visible

/**
 * Run [action] after [delayMillis] time on UI thread
 */
fun postDelayed(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
}

/**
 * Check if environment is test
 */
fun isTestServer() = NetworkBuilder.isTestServer()

/**
 * Make [views] gone
 */
fun goneViews(vararg views: View) = views.forEach { it.gone() }

/**
 * Make [views] visible
 */
fun visibleViews(vararg views: View) = views.forEach { it.visible() }

/**
 * Make [views] invisible
 */
fun invisibleViews(vararg views: View) = views.forEach { it.invisible() }

/**
 * Create and return [SpannableString] of [text] colored with [colorId] from the first occurrence of [highlightText] to the end
 * @param text full text
 * @param highlightText highlighted text
 * @param colorId color which will be applied from [highlightText] on
 */
fun Context.getTextWithColoredHighlight(text: String, highlightText: String, @ColorRes colorId: Int): SpannableString {
    return SpannableString(text).apply {
        val highlightStart = text.indexOf(highlightText)
        if (highlightStart != -1) {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@getTextWithColoredHighlight, colorId))
            setSpan(colorSpan, highlightStart, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
