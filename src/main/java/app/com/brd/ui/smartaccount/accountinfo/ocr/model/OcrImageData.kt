/*
 * Holds two nullable CNIC image values and defines value equality, hashing and a text form over
 * them. toString builds its text from three fragments, each written by decodeString into a
 * one-element output array and then interned, with the front and back values placed between them.
 * decodeString shifts each input character by an offset, passes it with creationSeed through a
 * method found by reflection via MethodLookup, then may rotate and reverse the buffer. decodeText
 * supplies the method names for those lookups. creationSeed is set when the companion is
 * initialised, before any decoding runs.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr.model

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Both fields are mutable and nullable; equals and hashCode read them at call time, so changing a
 * field after the object is used as a map key or set element changes its hash.
 */
data class OcrImageData(
    var cnicFront: String? = null,
    var cnicBack: String? = null,
) {
    companion object {
        // Key passed to the per-character transform of decodeString.
        private var creationSeed: Int = 0

        // Table read by decodeText.
        private val encodedData: ByteArray? = byteArrayOf()

        /**
         * Runs when the companion is first initialised, so creationSeed holds its value before
         * toString can reach decodeString.
         */
        init {
            initCreationSeed()
        }

        // Builds the short method names used for the reflective lookups.
        private fun decodeText(
            indexSeed: Byte, lengthSeed: Byte, valueSeed: Int,
        ): String {
            // Derives the start index, the output length and the first byte from the three seeds;
            // with lengthSeed 0 the result has one byte and lastIndex is 0, so the loop returns
            // after its first write without reading the table.
            var index = 4 - indexSeed * 3
            val sizeSeed = lengthSeed * 4
            var value = valueSeed + 98
            val array = encodedData
            val result = ByteArray(1 - sizeSeed)
            val lastIndex = 0 - sizeSeed
            var position = 0

            if (array == null) {
                index++
                value += -lastIndex
            }

            while (true) {
                result[position] = value.toByte()

                if (position == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }

                position++
                val next = array!![index]
                index++
                value += -next
            }
        }

        // Decodes an encoded character array into out[0], optionally rotating and reversing it.
        private fun decodeString(
            offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>,
        ) {
            // state carries the loop index, the current code unit and later the rotation amount
            // between this method and the reflected helpers.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0

            while (state.index < length) {
                state.current = chars[state.index].code
                // The code unit is shifted by offset first; the reflected transform then works on
                // this shifted value.
                result[state.index] = (offset + state.current).toChar()
                val position = state.index
                val current = result[position]
                val transformed: Char
                try {
                    // Uses the method stored under this key and resolves it through MethodLookup
                    // only when nothing is stored.
                    var method: Any? = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            447 - TextUtils.lastIndexOf("", '0'),
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            (59491 - View.combineMeasuredStates(0, 0)).toChar(),
                            -1656254702,
                            false,
                            decodeText(zero, zero, zero + 1),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    // Static invocation with the shifted code and creationSeed; its Char result
                    // replaces the shifted character.
                    transformed = (method as Method).invoke(null, current.code, creationSeed) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                    // helper's own exception.
                    throw e.cause ?: e
                }
                result[position] = transformed

                // Advances state.index.
                try {
                    var method: Any? = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 508,
                            View.MeasureSpec.getSize(0) + 3,
                            (TextUtils.indexOf("", "", 0, 0) + 22441).toChar(),
                            1554761600,
                            false,
                            decodeText(zero, zero, zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Left-rotates by rotation through a copy: for length 5 and rotation 2, abcde becomes
            // cdeab. rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }

            // Fills reversed from the end of result; this loop changes state.index only through
            // the helper under the same key as the main loop's step, so it relies on that call to
            // end.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = MethodLookup.getCached(-490233314)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                507 - MotionEvent.axisFromString(""),
                                4 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                (22441 - Color.blue(0)).toChar(),
                                1554761600,
                                false,
                                decodeText(zero, zero, zero.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }

            // The result comes back through out[0], so callers pass a one-element array and cast
            // its entry.
            out[0] = String(result)
        }

        /**
         * Assigns the same constant on every call, so calling it again leaves decoding unchanged.
         */
        internal fun initCreationSeed() {
            creationSeed = -1215772532
        }
    }

    /**
     * The text is prefix, front, separator, back, suffix; StringBuilder appends a null field as
     * the text null.
     */
    override fun toString(): String {
        val cnicFront = this.cnicFront
        val cnicBack = this.cnicBack

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 263,
            charArrayOf(),
            22 - TextUtils.lastIndexOf("", '0'),
            TextUtils.getTrimmedLength("") + 1,
            true,
            prefix,
        )
        val builder = StringBuilder((prefix[0] as String).intern()).append(cnicFront)

        val separator = arrayOfNulls<Any>(1)
        decodeString(
            250 - (ViewConfiguration.getPressedStateDuration() shr 16),
            charArrayOf(),
            11 - (android.os.Process.myPid() shr 22),
            Color.argb(0, 0, 0, 0) + 9,
            false,
            separator,
        )
        builder.append((separator[0] as String).intern()).append(cnicBack)

        val minVolume = AudioTrack.getMinVolume()
        val suffix = arrayOfNulls<Any>(1)
        decodeString(
            208 - View.resolveSize(0, 0),
            charArrayOf('\u0000'),
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1,
            1 - TextUtils.getCapsMode("", 0, 0),
            true,
            suffix,
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    override fun hashCode(): Int {
        // Combines the field hashes with multiplier 31, a null field counting as 0: two null
        // fields give 0, and front null with back b gives b.hashCode().
        return (if ((cnicFront == null)) 0 else cnicFront.hashCode()) * 31 + (if ((cnicBack == null)) 0 else cnicBack.hashCode())
    }

    /**
     * Value equality over both fields, matching hashCode so that equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is OcrImageData) {
            return false
        }

        if (cnicFront != other.cnicFront) {
            return false
        }

        if (cnicBack != other.cnicBack) {
            return false
        }

        return true
    }
}
