/*
 * Builds the navigation action that moves from the blank fragment to the verify-account fragment
 * while carrying a ForgotPasswordModel. The companion factory wraps the model in a private
 * NavDirections class, whose arguments and toString produce their Bundle key and text at runtime
 * through decodeName. decodeName gets helper methods from MethodLookup, invokes them reflectively,
 * and combines their results with the keys and tables held in the companion. Most accessors also
 * advance the shared companion counters frameCounter and frameIndex, so calls from any instance
 * change state that every other instance reads.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.data.model.ForgotPasswordModel
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private and nothing creates an instance, so callers only use the companion.
 */
class ContactVerificationFragmentDirections private constructor() {

    /**
     * Behaves like a data class over the single model: equals, hashCode, copy and component1 all
     * go through the model property.
     */
    private class ActionBlankFragmentToVerifyAccountFragment(
        private val model: ForgotPasswordModel,
    ) : NavDirections {

        /**
         * Returns the wrapped model and advances frameIndex from frameCounter; for example, with
         * frameCounter at 0, step is 91 and frameIndex becomes 91.
         */
        val forgotPasswordModel: ForgotPasswordModel
            get() {
                val step = frameCounter + 91
                frameIndex = step % 128
                val currentModel = model
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return currentModel
            }

        /**
         * The backing field holds the navigation resource id, and the getter returns that field
         * after writing frameIndex + 107, reduced modulo 128, into frameCounter.
         */
        override val actionId: Int = R.id.action_blankFragment_to_verifyAccountFragment
            get() {
                val step = frameIndex + 107
                frameCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return field
            }

        /**
         * Chooses how to store the model by checking its class: Parcelable is tested first, so a
         * model class that implements both interfaces is stored with putParcelable. If it
         * implements neither, the getter throws UnsupportedOperationException instead of returning
         * a Bundle.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)) {
                    val currentModel = this.model
                    // These platform calls are made only so the sign of their results can shift
                    // the constants passed to decodeName.
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // decodeName writes its string into element 0, so this one-element array
                    // receives the Bundle key.
                    val key = arrayOfNulls<Any>(1)
                    decodeName(
                        (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) - 125,
                        TextUtils.indexOf("", "", 0) - 467253456,
                        (TextUtils.indexOf("", '0', 0) - 62).toShort(),
                        ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) + 108).toByte(),
                        -1198026410 - TextUtils.getCapsMode("", 0, 0),
                        key,
                    )
                    // The cast to Parcelable matches the isAssignableFrom check above, and the key
                    // is interned before use.
                    result.putParcelable((key[0] as String).intern(), currentModel as Parcelable)
                    val step = frameIndex + 83
                    frameCounter = step % 128
                    if (step % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return result
                }
                // Serializable fallback, reached only when the model class is not Parcelable; it
                // also decodes its key through decodeName, from arguments built out of different
                // platform calls.
                if (Serializable::class.java.isAssignableFrom(ForgotPasswordModel::class.java)) {
                    val currentModel = this.model
                    val complexFloat = TypedValue.complexToFloat(0)
                    val key = arrayOfNulls<Any>(1)
                    decodeName(
                        Color.rgb(0, 0, 0) + 16777091,
                        (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) - 467253456,
                        (ExpandableListView.getPackedPositionChild(0L) - 62).toShort(),
                        (108 - TextUtils.lastIndexOf("", '0')).toByte(),
                        -1198026410 - View.resolveSizeAndState(0, 0, 0),
                        key,
                    )
                    // Stores under the decoded key with putSerializable; the cast matches the
                    // check on the enclosing branch.
                    result.putSerializable((key[0] as String).intern(), currentModel as Serializable)
                    val step = frameIndex + 125
                    frameCounter = step % 128
                    return result
                }
                // Neither interface applies, so the exception text starts with the model class
                // name and ends with a decoded message.
                val builder = StringBuilder().append(ForgotPasswordModel::class.java.name)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val secondFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val length = PointF.length(0.0f, 0.0f)
                val message = arrayOfNulls<Any>(1)
                decodeName(
                    -125 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    Drawable.resolveOpacity(0, 0) - 467253435,
                    (-22 - ExpandableListView.getPackedPositionGroup(0L)).toShort(),
                    (38 - (if (secondFraction > 0.0f) 1 else if (secondFraction == 0.0f) 0 else -1)).toByte(),
                    -1198026480 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    message,
                )
                // Throwing here means any navigation that reads arguments fails for a model type
                // that can't go into a Bundle.
                throw UnsupportedOperationException(builder.append((message[0] as String).intern()).toString())
            }

        /**
         * Returns a decoded prefix, then the model's own toString, then a decoded suffix.
         */
        @Suppress("DEPRECATION")
        override fun toString(): String {
            val currentModel = this.model
            val uptime = SystemClock.uptimeMillis()
            val minVolume = AudioTrack.getMinVolume()
            val prefix = arrayOfNulls<Any>(1)
            decodeName(
                -125 - (android.os.Process.myTid() shr 22),
                -467253373 - (ViewConfiguration.getTouchSlop() shr 8),
                (TextUtils.getTrimmedLength("") - 87).toShort(),
                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 112).toByte(),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 1198026447,
                prefix,
            )
            // The prefix must be decoded before the model is appended so the parts stay in order.
            val builder = StringBuilder((prefix[0] as String).intern()).append(currentModel)
            val length = PointF.length(0.0f, 0.0f)
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val suffix = arrayOfNulls<Any>(1)
            decodeName(
                -125 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                -467253311 - android.os.Process.getGidForName(""),
                ((if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 102).toShort(),
                (-36 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte(),
                (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) - 1198026470,
                suffix,
            )
            // The suffix comes from a second decodeName call whose arguments use a different set
            // of platform values.
            val text = builder.append((suffix[0] as String).intern()).toString()
            val step = frameIndex + 11
            frameCounter = step % 128
            return text
        }

        /**
         * Delegates to the model, so two directions with equal models hash alike, in line with the
         * model comparison in equals.
         */
        override fun hashCode(): Int {
            val step = frameCounter + 125
            frameIndex = step % 128
            val hash = model.hashCode()
            val nextStep = frameIndex + 57
            frameCounter = nextStep % 128
            return hash
        }

        /**
         * Checks identity first, then the runtime type, and finally compares the wrapped models
         * with ==.
         */
        override fun equals(other: Any?): Boolean {
            val frame = frameCounter
            val step = frame + 35
            var next = step % 128
            frameIndex = next
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            } else if (this === other) {
                next += 7
                frameCounter = next % 128
                return true
            }
            if (other !is ActionBlankFragmentToVerifyAccountFragment) {
                val shifted = frame + 33
                frameIndex = shifted % 128
                return shifted % 2 == 0
            }
            // Reached only when other is the same class, so other.model can be read without a
            // cast.
            return model == other.model
        }

        /**
         * The default argument reads the current model, so calling copy() with no arguments gives
         * a direction that equals this one.
         */
        fun copy(
            forgotPasswordModel: ForgotPasswordModel = run {
                val step = frameCounter + 31
                frameIndex = step % 128
                val currentModel = model
                val nextStep = frameIndex + 27
                frameCounter = nextStep % 128
                currentModel
            },
        ): ActionBlankFragmentToVerifyAccountFragment {
            // Builds a fresh instance instead of changing this one; the counter update that
            // follows does not touch the new object.
            val copied = ActionBlankFragmentToVerifyAccountFragment(forgotPasswordModel)
            val step = frameCounter + 87
            frameIndex = step % 128
            return copied
        }

        /**
         * Enables destructuring such as val (model) = direction, returning the same model the
         * property exposes.
         */
        operator fun component1(): ForgotPasswordModel {
            val step = frameIndex + 89
            frameCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return model
        }
    }

    companion object {
        /**
         * Public entry point, and the only code here that creates the private direction class.
         */
        fun actionBlankFragmentToVerifyAccountFragment(forgotPasswordModel: ForgotPasswordModel): NavDirections =
            ActionBlankFragmentToVerifyAccountFragment(forgotPasswordModel)

        /**
         * Read at index 0 by decodeName and used by buildLiteral as the source of its deltas.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Holds a fixed length value; no code shown here reads it.
         */
        private val encodedLength: Int = 59

        /**
         * Passed with arrOff to the offset helper in reverse mode, and also mixed into the index
         * arithmetic.
         */
        private var boundaryKey: Int = -1259022877

        /**
         * Passed unchanged to the helper that produces the first decoded character.
         */
        private var creationKey: Int = -398130653

        /**
         * Passed with startKey to the first reflective call, and later combined into endOffset.
         */
        private var debugKey: Int = -1355977393

        /**
         * Read in place of byteTable when no byte table is present; decodeName uses !!, so it must
         * be non-null on that path.
         */
        private var shortTable: ShortArray? = null

        /**
         * Source table for the per-character deltas; it must be non-null whenever decodeName takes
         * the byte path.
         */
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Shared step counter for the direction class, always written as a value modulo 128.
         */
        private var frameCounter: Int = 0

        /**
         * Step counters written only by decodeName, kept apart from the pair used by the direction
         * class.
         */
        private var lastStep: Int = 0

        private var frameIndex: Int = 1

        private var stepCounter: Int = 1

        // Decodes an obfuscated string and stores it in output[0]; failures of the
        // reflective calls are rethrown as their underlying cause.
        private fun decodeName(
            startKey: Int,
            arrOff: Int,
            shortTableI: Short,
            byteTableI: Byte,
            decodeKey: Int,
            output: Array<Any?>,
        ) {
            // position carries the state shared with the reflective helper: the read index, the
            // current and previous characters, and the loop count.
            val position = PositionHolder()
            val builder = StringBuilder()
            // debugKey is read once here, so the first call sees its value at entry.
            val initialKey = debugKey
            var endOffset = try {
                // Uses the method returned by cachedMethod, or calls resolveMethod with a name
                // built by buildLiteral when cachedMethod returns null.
                val method = MethodLookup.cachedMethod(-1536757839) ?: run {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val literalBase = encodedBytes[0]
                    val literalStart = (literalBase - 1).toByte()
                    MethodLookup.resolveMethod(
                        KeyEvent.getDeadChar(0, 0) + 184,
                        TextUtils.getTrimmedLength("") + 6,
                        (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                        436898351,
                        false,
                        buildLiteral(literalStart, literalStart.toInt(), literalBase.toInt()),
                        arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                        ),
                    )
                }
                (method as Method).invoke(
                    null,
                    startKey,
                    initialKey,
                ) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown to expose the real failure;
                // a throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }
            var reverse = false
            // 0xFFFFFFFF.toInt() equals -1, so only that exact result from the first helper
            // switches to reverse mode.
            if (endOffset == 0xFFFFFFFF.toInt()) {
                val step = stepCounter + 45
                lastStep = step % 128
                reverse = true
            }
            if (reverse) {
                var table = byteTable
                if (table != null) {
                    // Each byte of the table is mapped through a second reflective helper into a
                    // new array; the stored byteTable is not replaced.
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        val value = table[i]
                        decoded[i] = try {
                            val decodedByte = MethodLookup.cachedMethod(1027704143)
                                ?: MethodLookup.resolveMethod(
                                    ImageFormat.getBitsPerPixel(0) + 345,
                                    Color.alpha(0) + 6,
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Int::class.javaPrimitiveType!!,
                                    ),
                                )
                            (decodedByte as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // In reverse mode endOffset is recomputed, either from a source byte at an index
                // the first helper derives from arrOff and boundaryKey, or from shortTable when
                // table is null.
                endOffset = if (table != null) {
                    val source = byteTable!!
                    val boundary = boundaryKey
                    val offset = try {
                        val method = MethodLookup.cachedMethod(-1536757839) ?: run {
                            val length = PointF.length(0.0f, 0.0f)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val literalBase = encodedBytes[0]
                            val literalStart = (literalBase - 1).toByte()
                            MethodLookup.resolveMethod(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 184,
                                6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                436898351,
                                false,
                                buildLiteral(literalStart, literalStart.toInt(), literalBase.toInt()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                ),
                            )
                        }
                        (method as Method).invoke(
                            null,
                            arrOff,
                            boundary,
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source[offset].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (debugKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![arrOff + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (debugKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // endOffset is the number of characters to produce; zero or a negative value skips
            // decoding, so output[0] receives whatever the builder holds, which is nothing.
            if (endOffset > 0) {
                val step = lastStep + 37
                stepCounter = step % 128
                // The parity of the new stepCounter value picks between two formulas for the
                // starting read index.
                val newOffset = if (step % 2 == 0) {
                    val shifted = (arrOff / endOffset) shl 2
                    shifted / (boundaryKey.toLong() + 3102604924969381171L).toInt()
                } else {
                    arrOff + endOffset - 2 + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                }
                // Reverse mode starts one entry further along because the loop below reads the
                // table backwards.
                position.index = newOffset + (if (reverse) 1 else 0)
                val creation = creationKey
                // The third helper receives position, decodeKey, creationKey and the builder, and
                // returns the builder used for the first character.
                val appended = try {
                    val builderMethod = MethodLookup.cachedMethod(1851659315) ?: run {
                        val friction = ViewConfiguration.getScrollFriction()
                        val literalStart = (encodedBytes[0] - 1).toByte()
                        MethodLookup.resolveMethod(
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 141,
                            Color.alpha(0) + 6,
                            (Color.blue(0) + 28755).toChar(),
                            -802000467,
                            false,
                            buildLiteral(
                                literalStart,
                                literalStart.toInt(),
                                literalStart.toInt(),
                            ),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java,
                            ),
                        )
                    }
                    (builderMethod as Method).invoke(
                        null,
                        position,
                        decodeKey,
                        creation,
                        builder,
                    )
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(position.current)
                // Saving current as previous here is what lets each loop step build on the
                // character before it.
                position.previous = position.current

                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (i in table.indices) {
                        val loopStep = lastStep + 97
                        stepCounter = loopStep % 128
                        // Masks each table byte into a new local array; the loop below still reads
                        // byteTable directly.
                        decoded[i] = (table[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = decoded
                }

                val hasBytes = table != null
                // The count starts at 1 because the helper call above already supplied the first
                // character.
                position.count = 1
                // Each pass reads the entry at index and then decrements index, adds shortTableI,
                // truncates, XORs with byteTableI, and adds the result to the previous character
                // code. For example, previous 65 with a masked entry of 3 and both table arguments
                // at 0 yields 68.
                while (position.count < endOffset) {
                    val loopStep = lastStep + 91
                    stepCounter = loopStep % 128
                    if (hasBytes) {
                        val decodedByte = (byteTable!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L)
                            .toInt().toByte()
                        position.current = (position.previous.code +
                                ((decodedByte + shortTableI).toByte().toInt() xor byteTableI.toInt())).toChar()
                    } else {
                        val decodedShort = (shortTable!![position.index--].toLong() xor 0x2b0eaabdaf2d6d33L)
                            .toInt().toShort()
                        position.current = (position.previous.code +
                                ((decodedShort + shortTableI).toShort().toInt() xor byteTableI.toInt())).toChar()
                    }
                    builder.append(position.current)
                    position.previous = position.current
                    position.count++
                }
            }
            // The result is returned through the array, not a return value, so callers read
            // element 0 and cast it to String.
            output[0] = builder.toString()
        }

        // Expands a string from the bytes in encodedBytes.
        private fun buildLiteral(base: Byte, firstIndex: Int, lastIndex: Int): String {
            // Writes length = 1 - firstIndex * 4 bytes; the first byte is 110 - lastIndex * 2, and
            // each later byte is the previous value minus the source byte at the next index,
            // starting at base * 2 + 4.
            val source: ByteArray? = encodedBytes
            val length = 1 - firstIndex * 4
            var index = base * 2 + 4
            var value = 110 - lastIndex * 2
            val out = ByteArray(length)
            var delta: Int
            var written: Int
            if (source == null) {
                delta = index
                value = length
                written = 0
            } else {
                written = 0
                // A single-byte result returns here without reading source.
                out[written++] = value.toByte()
                if (written == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                delta = source[index].toInt()
            }
            while (true) {
                // The index advances before the subtraction, while the delta being used was read
                // at the previous index, so the deltas come from consecutive source positions.
                index++
                value += -delta
                out[written++] = value.toByte()
                if (written == length) {
                    break
                }
                delta = source!![index].toInt()
            }
            // ISO-8859-1 turns each byte into exactly one character from 0 to 255, so the string
            // has length characters.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
