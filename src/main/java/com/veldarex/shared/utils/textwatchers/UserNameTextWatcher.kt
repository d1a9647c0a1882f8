/*
 * Filters a username as it is typed. afterTextChanged keeps only characters found in allowedChars,
 * drops leading whitespace, applies a regex replacement, caps the length, may rewrite the ending,
 * and writes the result back only if it differs. The allowed set, pattern, replacement and suffix
 * are all built at runtime by decodeString. decodeString copies a slice of the shared charTable,
 * maps characters through methods fetched from MethodLookup, then optionally rotates, reverses and
 * shifts them. unpackString builds one of the arguments passed to MethodLookup.resolve.
 */
package com.veldarex.shared.utils.textwatchers

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * maxLength defaults to 25 characters; allowedChars is built once per instance, when the
 * constructor runs, and is interned.
 */
class UserNameTextWatcher(
    private val maxLength: Int = 25,
    private val allowedChars: String = run {
        /**
         * decodeString returns nothing; it writes its result into slot 0 of this one-element
         * array, so the cast below depends on that write having happened.
         */
        val out = arrayOfNulls<Any>(1)
        decodeString(
            intArrayOf(),
            byteArrayOf(
                0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1
            ),
            false,
            out
        )
        (out[0] as String).intern()
    }
) : TextWatcher {
    // Guards against re-entry, because editable.replace makes Android call afterTextChanged again
    // on this same watcher.
    private var isUpdating = false

    override fun afterTextChanged(editable: Editable?) {

        //If text is not updating and editable isnt null
        if (!isUpdating && editable != null) {
            // Set before any edit so that the nested callback fired by replace falls through the
            // check above without filtering a second time.
            isUpdating = true

            //Keep only the allowed characters
            //Remove whitespace before characters
            val filtered = editable
                .toString()
                .filter { allowedChars.contains(it) }
                .trimStart()

            // The pattern is decoded and compiled into a Regex on every keystroke, not cached.
            val patternOut = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), byteArrayOf(), false, patternOut)
            val regex = (patternOut[0] as String).intern().toRegex()
            val replacementOut = arrayOfNulls<Any>(1)
            // The replacement uses the reversal flag, so its characters come out in reverse order
            // of the decoded slice.
            decodeString(intArrayOf(), byteArrayOf(0), true, replacementOut)
            // Every match in the filtered text is replaced, and the length cap below is applied
            // afterwards, so replacements that lengthen the text are still cut to maxLength.
            var newText = regex.replace(filtered, (replacementOut[0] as String).intern())

            //If the text is more than max length
            if (newText.length > maxLength) {
                //Cut the text down to the max length
                newText = newText.substring(0, maxLength)
            }

            //If the text ends with the decoded suffix, trim the trailing whitespace and append the decoded text once
            val suffixOut = arrayOfNulls<Any>(1)
            // A null mask skips the per-character chained mapping, so only the table mapping,
            // rotation, reversal and shift shape this suffix.
            decodeString(intArrayOf(), null, true, suffixOut)
            // This check runs after truncation, so it sees the text as cut to maxLength.
            if ( newText.endsWith((suffixOut[0] as String).intern()) ) {
                val appendedOut = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), byteArrayOf(0), true, appendedOut)
                // The appended text is added after the length cap, so the result can exceed
                // maxLength. For example, 25 characters ending in the suffix become the trimmed
                // text plus the appended length.
                newText = newText.trimEnd().toString() + (appendedOut[0] as String).intern()
            }

            //If the new text is exactly as the old text. do nothing.
            if (!(newText == editable.toString())) {
                //if not, replace the content of the editable
                editable.replace(0, editable.length, newText)
            }

            // Cleared only after replace has returned, so the nested callback has already been
            // skipped.
            isUpdating = false
        }
    }

    // Left empty because all filtering happens in afterTextChanged, once the edit is complete.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    companion object {
        /**
         * Shared by every decodeString call; when it is non-null, the whole table is remapped on
         * each call.
         */
        private var charTable: CharArray? = charArrayOf()
        private val lookupTable = byteArrayOf()
        /**
         * Only the low three bits are used below: 90 and 7 gives 2, so b is 2 and b1 is 0.
         */
        private const val seed = 90

        // Decodes an encrypted string from charTable and stores it in os[0]
        private fun decodeString(is0: IntArray, bs: ByteArray?, z: Boolean, os: Array<Any?>) {
            // Used as the loop index; it is also passed to a reflected method that advances it.
            val holder = IntHolder()
            // is0 packs four values in order: the start offset in the table, the slice length, the
            // shift and the rotation.
            val offset = is0[0]
            val length = is0[1]
            val shift = is0[2]
            val rotation = is0[3]
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    mapped[i] = try {
                        // Methods are looked up by an integer key and resolved only on a cache
                        // miss.
                        var method = MethodLookup.getCached(848394456)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                77 - TextUtils.lastIndexOf("", '0', 0, 0),
                                Color.argb(0, 0, 0, 0) + 6,
                                (10755 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                -1929568954,
                                false,
                                unpackString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause of a reflective invocation failure, so callers see
                        // the underlying exception rather than the reflection wrapper.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at offset; for example, offset 3 and length 4 take
            // table indices 3 to 6.
            System.arraycopy(table, offset, chars, 0, length)
            // A mask byte of 1 picks one mapping method; any other value picks the other. Both
            // methods receive the current character and the previously decoded one.
            if (bs != null) {
                val decoded = CharArray(length)
                holder.value = 0
                // Starts at the zero character, so the first position is mapped against code 0.
                var previous = '\u0000'
                while (holder.value < length) {
                    if (bs[holder.value] == 1.toByte()) {
                        val position = holder.value
                        val current = chars[holder.value]
                        decoded[position] = try {
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val b = (seed and 7).toByte()
                                val b1 = (b - 2).toByte()
                                method = MethodLookup.resolve(
                                    484 - View.MeasureSpec.getSize(0),
                                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                                    (33512 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    1810480782,
                                    false,
                                    unpackString(b.toShort(), b1, b1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = holder.value
                        val current = chars[holder.value]
                        decoded[position] = try {
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    72 - (Process.myPid() shr 22),
                                    ExpandableListView.getPackedPositionType(0L) + 6,
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chains the decode, so each character depends on the output just produced for
                    // the position before it.
                    previous = decoded[holder.value]
                    // Moves the holder on to the next position
                    try {
                        // The loop has no increment of its own; holder is passed twice to the
                        // resolved method, and progress depends on that call changing
                        // holder.value.
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val convertedDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.resolve(
                                KeyEvent.getModifierMetaStateMask().toByte() + 461,
                                6 - (if (convertedDegrees > 0.0) 1 else if (convertedDegrees == 0.0) 0 else -1),
                                (View.MeasureSpec.getSize(0) + 54379).toChar(),
                                -1641287252,
                                false,
                                unpackString(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. For example, "abcde" with rotation 2 copies "ab" to
            // indices 3 and 4 and "cde" to indices 0 to 2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the order of these steps changes the result.
            if (z) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value = holder.value + 1
                }
                chars = reversed
            }
            // Subtracts shift from every character code; a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = (chars[holder.value].code - shift).toChar()
                    holder.value = holder.value + 1
                }
            }
            os[0] = String(chars)
        }

        /**
         * Produces b2*3+1 characters. The first is 106 - 2*s; each later value is the previous
         * value minus the next lookupTable entry, read from index 4 - 4*b onwards.
         */
        private fun unpackString(s: Short, b: Byte, b2: Byte): String {
            val last = b2 * 3
            var value = 106 - s * 2
            var index = 4 - b * 4
            val source = lookupTable
            val out = ByteArray(last + 1)
            var pos = 0
            // toByte keeps only the low 8 bits, so the running value can wrap below zero without
            // failing.
            out[pos] = value.toByte()
            while (pos != last) {
                value -= source[index]
                index++
                pos++
                out[pos] = value.toByte()
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
