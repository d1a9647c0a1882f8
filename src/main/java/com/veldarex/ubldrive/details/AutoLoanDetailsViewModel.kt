/*
 * Holds the loan record that the details screen shows. The init block reads it once from
 * SavedStateHandle, using a key that decode builds from a seed and an encoded char array. decode
 * makes two passes over a shared PairHolder. The first pass turns each char into a masked Long
 * through a reflectively resolved method, and the second pass turns each Long back into a char. In
 * both passes a second resolved method is called on the holder after each element.
 */
package com.veldarex.ubldrive.details

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GetCarAutoLoanListModel
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

class AutoLoanDetailsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Private mutable holder, exposed below only as read-only LiveData.
     */
    private val loanLiveData = MutableLiveData<GetCarAutoLoanListModel.DataTable>()

    val loan: LiveData<GetCarAutoLoanListModel.DataTable>
        get() = loanLiveData

    init {
        // If the handle has no entry for the key, SavedStateHandle returns null and that null
        // becomes the LiveData value.
        loanLiveData.value =
            savedStateHandle[decode(Gravity.getAbsoluteGravity(0, 0) + 5381,
                charArrayOf('\u637a', '\u767e', '\u4960', '\u5c70', '\u3763', '\u0a6b', '\u1d73')).intern()]
    }

    companion object {
        /**
         * Combined by XOR with a fixed constant for every element; no code here reassigns it.
         */
        private var keyMask = 6366258513784666105L

        // Rebuilds a string from its encoded characters through reflectively resolved helpers.
        private fun decode(seed: Int, encoded: CharArray): String {
            try {
                // The holder carries the seed and the loop index, and it is passed to every
                // reflective call.
                val holder = PairHolder()
                holder.seed = seed
                val length = encoded.size
                val values = LongArray(length)
                holder.index = 0
                // Nothing in this loop changes holder.index except the step call, so the loop ends
                // only if that call moves the index forward.
                while (holder.index < encoded.size) {
                    val position = holder.index
                    val current = encoded[holder.index]
                    // Uses the cached Method when there is one, and otherwise resolves it from the
                    // given descriptors.
                    val mixMethod = MethodLookup.getCached(-80743950)
                        ?: MethodLookup.resolve(
                            View.getDefaultSize(0, 0) + 36,
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (36910 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            1162056812,
                            false,
                            "q",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    // The method is static (null receiver), and it takes the char code and the
                    // holder twice. Its result must be a Long or the cast throws.
                    val mixed = (mixMethod as Method).invoke(null, current.code, holder, holder) as Long
                    values[position] = mixed xor (keyMask xor 0x2513b1a0286094e7L)
                    val stepMethod = MethodLookup.getCached(2115236661)
                        ?: MethodLookup.resolve(
                            Color.blue(0) + 30,
                            Color.alpha(0) + 6,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (stepMethod as Method).invoke(null, holder, holder)
                }

                val decoded = CharArray(length)
                // The index is reset because the first pass left it at the end of the array.
                holder.index = 0
                while (holder.index < encoded.size) {
                    // toChar on an Int keeps the low 16 bits, so 0x10041 becomes 0x0041.
                    decoded[holder.index] = values[holder.index].toInt().toChar()
                    val stepMethod = MethodLookup.getCached(2115236661)
                        ?: MethodLookup.resolve(
                            View.getDefaultSize(0, 0) + 30,
                            Color.argb(0, 0, 0, 0) + 6,
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (stepMethod as Method).invoke(null, holder, holder)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Exceptions raised inside Method.invoke arrive wrapped, so the underlying cause
                // is rethrown when there is one.
                throw e.cause ?: e
            }
        }
    }
}
