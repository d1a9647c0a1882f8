/*
 * Holds one remittance menu entry (drawable id, optional bottom title, optional navigation
 * direction) and gives it a toString whose labels come from the companion's decode at run time.
 * Each label is fetched by calling decode with a key, a char array and a one-slot array, which
 * decode fills with the resulting String. decode makes two passes over the char array through a
 * PairHolder: the first builds a long per character from reflectively found methods and decodeKey,
 * and the second turns those longs into chars. decodeKey, counterA and counterB are companion
 * state shared by every call, so each call's branch and final check depend on earlier calls.
 */
package app.com.brd.data.models.remittancemenu

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode and copy cover all three constructor fields. Only toString is
 * overridden here.
 */
data class RemittanceMenuModel(
    val drawableID : Int,
    val bottomTitle : String?,
    val menuClickDir: NavDirections?
) {
    // The labels are kept encoded and decoded at run time.
    override fun toString(): String {
        // decode returns nothing. It writes its String into slot 0 of this array, which is read
        // back and cast on the next line.
        val prefix = arrayOfNulls<Any>(1)
        decode(39439 - TextUtils.indexOf("", ""), charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(drawableID)
        val titleLabel = arrayOfNulls<Any>(1)
        decode(AudioTrack.getMaxVolume().compareTo(0.0F) + 50580, charArrayOf(), titleLabel)
        // A null bottomTitle or menuClickDir is appended as the text "null" by StringBuilder, so
        // toString never fails on those fields.
        builder.append((titleLabel[0] as String).intern()).append(bottomTitle)
        val directionLabel = arrayOfNulls<Any>(1)
        decode(42305 - AndroidCharacter.getMirror('0').code, charArrayOf(), directionLabel)
        builder.append((directionLabel[0] as String).intern()).append(menuClickDir)
        val suffix = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 22277, charArrayOf('\u9a55'), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        private fun setDecodeKey() {
            decodeKey = -1869438675049705829L
        }

        /**
         * Companion initializers run in textual order, so this 0L is assigned first and the init
         * block below then replaces it.
         */
        private var decodeKey = 0L

        /**
         * counterA and counterB pass values between calls. With counterB at its start value of 1,
         * the first decode computes 1 + 75 = 76, which is even, so counterA becomes 76.
         */
        private var counterA: Int = 0
        private var counterB = 1

        /**
         * Must stay below decodeKey's declaration. Above it, the 0L initializer would run
         * afterwards and overwrite the key.
         */
        init {
            setDecodeKey()
        }

        private fun decode(
            key: Int,
            keyData: CharArray,
            input: Array<Any?>
        ) {
            // holder carries the key and the running index into the reflective calls and is
            // mutated by them.
            val holder = PairHolder()
            holder.key = key
            // Both loops run once per element of keyData, so an empty array skips them.
            val length = keyData.size
            val result = LongArray(length)
            holder.index = 0
            while (holder.index < keyData.size) {
                // counterA is only reassigned at the end of decode, so every character in one call
                // gets the same step and branch. For example, counterA 76 gives step 187, counterB
                // 59 and the odd (xor) branch.
                val step = counterA + 111
                counterB = step % 128
                // The slot is captured before the calls, so result is written at the position that
                // was read even though the calls move holder.index.
                val index = holder.index
                val code = keyData[holder.index].code
                if (step % 2 == 0) {
                    val value = try {
                        // If MethodLookup.find returns null, MethodLookup.create supplies the
                        // method. It is invoked statically with the char code and holder twice,
                        // and its result is cast to Long.
                        val method = MethodLookup.find(-80743950) ?: MethodLookup.create(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 36,
                            7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            (36910 - TextUtils.getTrimmedLength("")).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                        (method as Method).invoke(null, code, holder, holder) as Long
                    } catch (th: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so the
                        // underlying cause is rethrown. If there is no cause, the Throwable itself
                        // is rethrown.
                        throw th.cause ?: th
                    }
                    // On even steps the looked-up value is OR-ed with decodeKey masked by the
                    // constant.
                    result[index] = value or (decodeKey and 0x2513b1a0286094e7L)
                    // The looked-up method moves holder.index on to the next character.
                    try {
                        val method = MethodLookup.find(2115236661) ?: MethodLookup.create(
                            TextUtils.getOffsetBefore("", 0) + 30,
                            6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                        (method as Method).invoke(null, holder, holder)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                } else {
                    val value = try {
                        val method = MethodLookup.find(-80743950) ?: MethodLookup.create(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 36,
                            View.MeasureSpec.getSize(0) + 6,
                            (36910 - TextUtils.indexOf("", "", 0)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                        (method as Method).invoke(null, code, holder, holder) as Long
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // On odd steps the looked-up value is XOR-ed with decodeKey XOR the same
                    // constant.
                    result[index] = value xor (decodeKey xor 0x2513b1a0286094e7L)
                    // The looked-up method moves holder.index on to the next character.
                    try {
                        val method = MethodLookup.find(2115236661) ?: MethodLookup.create(
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 29,
                            6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                        (method as Method).invoke(null, holder, holder)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
            }
            val resultChars = CharArray(length)

            // The first pass leaves holder.index at the end of the array, so it is reset before
            // the second pass.
            holder.index = 0
            while (holder.index < keyData.size) {
                // toInt().toChar() keeps only the low 16 bits of each long.
                resultChars[holder.index] = result[holder.index].toInt().toChar()
                try {
                    val method = MethodLookup.find(2115236661) ?: MethodLookup.create(
                        ImageFormat.getBitsPerPixel(0) + 31,
                        7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Any::class.java
                        )
                    )
                    (method as Method).invoke(null, holder, holder)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            val temp = String(resultChars)
            // From the earlier example, counterB 59 gives end 134, which is even, so counterA
            // becomes 6 and the string is stored.
            val end = counterB + 75
            counterA = end % 128
            if (end % 2 != 0) {
                // When end is odd, input[0] is never set and the exception reaches toString.
                throw ArithmeticException("/ by zero")
            }
            input[0] = temp
        }
    }
}
