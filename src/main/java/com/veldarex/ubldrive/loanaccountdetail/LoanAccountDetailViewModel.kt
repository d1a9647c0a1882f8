/*
 * Holds one loan record for the detail screen. The record is read once from the SavedStateHandle
 * at construction and exposed as LiveData. The lookup key is not a literal: init builds it with
 * decodeString, which rewrites a char array through two methods fetched by reflection from
 * MethodLookup, and buildName can supply a method name for that lookup. Companion counters change
 * on each loan read and on each decode step, but none of them feeds a returned value.
 */
package com.veldarex.ubldrive.loanaccountdetail

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

class LoanAccountDetailViewModel (savedStateHandle: SavedStateHandle) : BaseViewModel(){

    val loan: LiveData<CallAutoLoanInquiryModel.DataTable>
        get() {
            // Reading loan advances accessCounter and accessCounterMirror modulo 128 as a side
            // effect, and the getter returns the backing field every time; for example, starting
            // from 0 and 1, the mirror becomes 13 and the counter becomes 26.
            val read = accessCounter + 13
            accessCounterMirror = read % 128
            val loan = field
            val next = accessCounterMirror + 13
            accessCounter = next % 128
            return loan
        }

    init {
        val data = MutableLiveData<CallAutoLoanInquiryModel.DataTable>()
        // Any scroll delay under 65536 shifts to 0, so length is 1.
        val length = 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val chars = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decodeString(length, chars, result)
        // The key is interned before the lookup; if nothing is stored under it, the LiveData
        // starts out null.
        data.value = savedStateHandle[(result[0] as String).intern()]
        loan = data
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 117
        private var decodeCounter = 0
        private var decodeCounterSeed = 1
        private var accessCounter = 0
        private var accessCounterMirror = 1
        private var decodeKey = -917113563040515033L

        // Decodes an encoded string and stores it in result[0].
        private fun decodeString(length: Int, chars: CharArray, result: Array<Any?>) {
            val permuter = CharPermuter()
            // The chars are first rearranged by CharPermuter.permute under decodeKey XORed with a
            // constant; the first four resulting chars serve only as mixing input.
            val decoded = CharPermuter.permute(decodeKey xor -0x25bb913bc27165a8L, chars, length)
            permuter.index = 4
            // Nothing in the loop body moves permuter.index except possibly the reflected call at
            // its end, so the loop ends only if that call advances it.
            while (permuter.index < decoded.size) {
                val step = decodeCounterSeed + 61
                decodeCounter = step % 128
                // offset is the position in the output; for example, index 6 gives offset 2 and
                // mixes decoded[6] with decoded[2].
                permuter.offset = permuter.index - 4
                val index = permuter.index
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = decodeKey
                val charValue: Char
                try {
                    // The method comes from MethodLookup's cache by id and is resolved from the
                    // computed arguments only when the cache returns null.
                    var mixMethod = MethodLookup.cached(-212998403)
                    if (mixMethod == null) {
                        val first = Color.blue(0) + 106
                        val second = 6 - KeyEvent.keyCodeFromString("")
                        val marker = (53784 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val zero: Byte = 0
                        mixMethod = MethodLookup.resolve(
                            first, second, marker, 1294041955, false,
                            buildName(zero.toShort(), zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    charValue = (mixMethod as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    var advanceMethod = MethodLookup.cached(1863778244)
                    if (advanceMethod == null) {
                        val first = KeyEvent.keyCodeFromString("") + 60
                        val minVolume = AudioTrack.getMinVolume()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        advanceMethod = MethodLookup.resolve(
                            first,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 43248).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = decodeCounterSeed + 125
                decodeCounter = nextStep % 128
            }
            // The result holds only the chars after the first four.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        private fun buildName(s: Short, s1: Short, s2: Short): String {
            var value = s * 3 + 67
            // length is 1 - 4*s2, so a zero s2 writes one byte and returns before source is read,
            // and a positive s2 makes ByteArray throw.
            val length = 1 - s2 * 4
            val source: ByteArray? = NAME_BYTES
            var pos = s1 * 2 + 4
            val out = ByteArray(length)
            var index: Int
            if (source == null) {
                val previous = pos
                pos++
                value = previous + length
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                if (next == length) {
                    // Each byte becomes the char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the running sum of the starting value and the source bytes
                // read so far.
                val b = source!![pos]
                pos++
                value += b
                index = next
            }
        }
    }

}
