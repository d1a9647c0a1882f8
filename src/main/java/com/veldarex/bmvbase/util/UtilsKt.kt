/*
 * Builds a receipt view from a GenerateReceiptDialogFragment.Model, with an optional time line.
 * When no time string is given, the current time is formatted with a pattern that decodeString
 * rebuilds at runtime. decodeString turns each input char into a long through a reflectively
 * resolved method, masks it and narrows it back to a char. It shares one PairHolder across its two
 * loops, and advance is what moves the holder's index forward in each of them.
 */
@file:JvmName("UtilsKt")

package com.veldarex.bmvbase.util

import android.view.View
import androidx.fragment.app.Fragment
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.bmvbase.R
import com.veldarex.bmvbase.databinding.DownloadReceiptBmvBinding
import com.veldarex.bmvbase.dialogs.GenerateReceiptDialogFragment
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.Utils
import java.lang.reflect.Method

/**
 * Combined by XOR with a second constant in decodeString to form the mask applied to every decoded
 * value.
 */
private const val CIPHER_KEY = -4612719814016607494L

/**
 * Returns the root view without a parent, because inflate gets a null root; the caller must attach
 * or render it.
 */
fun getDownloadReceipt(
    model: GenerateReceiptDialogFragment.Model,
    fragment: Fragment,
    time: String? = null,
    showTime: Boolean = true
): View {
    val v = fragment.layoutInflater.inflate(R.layout.download_receipt_bmv, null, false)
    val inflatedView = DownloadReceiptBmvBinding.bind(v)
    // Hides the custom section and forces the four value fields visible before they are filled.
    inflatedView.layoutCustom.gone()
    inflatedView.tvNameValue.visible()
    inflatedView.tvCnicValue.visible()
    inflatedView.tvMobileNumberValue.visible()
    inflatedView.tvReferenceNumValue.visible()
    inflatedView.tvNameValue.text = model.name
    inflatedView.tvCnicValue.text = model.cnic
    inflatedView.tvMobileNumberValue.text = model.mobNum
    inflatedView.tvReferenceNumValue.text = model.refNum
    // When showTime is false, tvTime is hidden and time is ignored; otherwise a non-null time is
    // used as is.
    if (showTime) {
        inflatedView.tvTime.text = time ?: Utils.formatDate(
            System.currentTimeMillis(),
            decodeString(
                8951,
                charArrayOf('\uce75', '\uec82', '\u8bc9', '\ua695', '\u45ac', '\u60ee', '\u1fb6')
            ).intern()
        )
    } else {
        inflatedView.tvTime.gone()
    }
    inflatedView.tvDate.text = model.date
    return v
}

// Decodes an obfuscated string through reflectively resolved helper methods.
private fun decodeString(key: Int, chars: CharArray): String {
    try {
        val holder = PairHolder()
        holder.key = key
        val values = LongArray(chars.size)
        holder.index = 0
        while (holder.index < chars.size) {
            // The index is read into a local before the invoke, so the slot written is the one
            // this pass started at.
            val index = holder.index
            // Takes the cached Method when there is one, otherwise resolves it; a null result
            // fails at the cast.
            val decodeMethod = (MethodLookup.getCached(-80743950)
                ?: MethodLookup.resolve(
                    36, 6, 36910.toChar(), 1162056812, false, "q",
                    arrayOf(Int::class.java, Any::class.java, Any::class.java)
                )) as Method
            val value = decodeMethod.invoke(null, chars[holder.index].code, holder, holder) as Long
            // Only the low 16 bits of the masked long survive the toInt().toChar() narrowing
            // below.
            values[index] = value xor (0x2513b1a0286094e7L xor CIPHER_KEY)
            advance(holder)
        }
        val result = CharArray(chars.size)
        holder.index = 0
        while (holder.index < chars.size) {
            result[holder.index] = values[holder.index].toInt().toChar()
            advance(holder)
        }
        return String(result)
    } catch (e: Throwable) {
        // Reflective invoke wraps failures, so the underlying cause is rethrown when present.
        throw e.cause ?: e
    }
}

/**
 * Invokes a resolved static step method on the holder; neither loop in decodeString ends unless
 * this moves the index.
 */
private fun advance(holder: PairHolder) {
    val stepMethod = (MethodLookup.getCached(2115236661)
        ?: MethodLookup.resolve(
            30, 6, 0.toChar(), -1065380181, false, "s",
            arrayOf(Any::class.java, Any::class.java)
        )) as Method
    stepMethod.invoke(null, holder, holder)
}
