/*
 * Supplies the navigation actions that leave the pay-one-bill screen: one leads to the government
 * payment review screen and one to the top-up amount and comment screen, and each carries a single
 * PayGovernmentModel. The companion factories return private data classes that implement
 * NavDirections, so callers see only the interface. Each action reports its resource id through
 * actionId. It packs the model into a Bundle through arguments, using putParcelable or
 * putSerializable depending on the model's class. Bundle keys and toString text come from a
 * private decoder that maps a char table through reflectively resolved methods, and almost every
 * member updates counters in a companion shared by all instances of its class.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavDirections

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel

import app.reflect.IntPair
import reflect.MethodLookup

import java.io.Serializable
import java.lang.reflect.Method

/**
 * Holds no state and cannot be instantiated because the constructor is private; the companion's
 * factory functions are the only entry points.
 */
class PayOneBillFragmentDirections private constructor() {

    companion object {
        /**
         * Returns a new action for the review screen; it wraps the given model without changing
         * it.
         */
        fun actionPayOneBillFragmentToReviewGovernmentPaymentFragment(payModel: PayGovernmentModel): NavDirections =
            ActionPayOneBillFragmentToReviewGovernmentPaymentFragment(payModel)

        /**
         * Returns the action toward the top-up amount and comment screen, built the same way as
         * the review action but with its own decoder and its own counters.
         */
        fun actionPayOneBillFragmentToOneBillTopupAmountCommentFragment(payModel: PayGovernmentModel): NavDirections =
            ActionPayOneBillFragmentToOneBillTopupAmountCommentFragment(payModel)
    }

    /**
     * Action to the review screen; as a data class it keeps a generated component1 and copy, while
     * equals, hashCode and toString are overridden below.
     */
    private data class ActionPayOneBillFragmentToReviewGovernmentPaymentFragment(
        val payModel: PayGovernmentModel
    ) : NavDirections {
        /**
         * The backing field is set once from the resource id; the getter reads field between two
         * counter writes and returns it unchanged, so the counters never alter the id.
         */
        override val actionId: Int = R.id.action_payOneBillFragment_to_reviewGovernmentPaymentFragment
            get() {
                val current = oddCounter
                evenCounter = (current + 105) % 128
                val id = field
                evenCounter = (current + 41) % 128
                return id
            }

        /**
         * Builds a new Bundle on every read; the model is stored under a key produced by
         * decodeTextAlt, and the key is interned so that equal keys share one String instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test runs on the declared class PayGovernmentModel, not on the instance, so
                // the same branch is chosen on every call; Parcelable is checked first and wins
                // when the class is both Parcelable and Serializable.
                if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                    val parity = evenCounter + 39
                    oddCounter = parity % 128
                    // decodeTextAlt returns nothing; it writes its string into slot 0 of this
                    // one-element array, which the next lines cast to String.
                    val outputBuffer = arrayOfNulls<Any>(1)
                    if (parity % 2 == 0) {
                        decodeTextAlt(byteArrayOf(), null, 21033 shl ExpandableListView.getPackedPositionChild(1L), null, outputBuffer)
                    } else {
                        decodeTextAlt(byteArrayOf(), null, ExpandableListView.getPackedPositionChild(0L) + 128, null, outputBuffer)
                    }
                    // The model is cast to Parcelable only after the class check above has
                    // confirmed that the type allows it.
                    result.putParcelable((outputBuffer[0] as String).intern(), this.payModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                    val parity = oddCounter + 59
                    evenCounter = parity % 128
                    val outputBuffer = arrayOfNulls<Any>(1)
                    if (parity % 2 != 0) {
                        decodeTextAlt(byteArrayOf(), null, 38 % KeyEvent.normalizeMetaState(0), null, outputBuffer)
                    } else {
                        // KeyEvent.normalizeMetaState(0) is 0, so the offset passed on this branch
                        // is 127 - 0 = 127.
                        decodeTextAlt(byteArrayOf(), null, 127 - KeyEvent.normalizeMetaState(0), null, outputBuffer)
                    }
                    result.putSerializable((outputBuffer[0] as String).intern(), this.payModel as Serializable)
                } else {
                    // Reached only when the model class is neither Parcelable nor Serializable;
                    // the exception message is the class name followed by a decoded suffix.
                    val outputBuffer = arrayOfNulls<Any>(1)
                    // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so
                    // this offset is 126 + 1 = 127.
                    decodeTextAlt(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0'), null, outputBuffer)
                    throw UnsupportedOperationException(PayGovernmentModel::class.java.name +
                        (outputBuffer[0] as String).intern())
                }
                // On the two branches that return, the Bundle holds exactly one entry, which is
                // the model.
                return result
            }

        /**
         * Shared by every instance of this action class; each counter update takes a sum modulo
         * 128, so every counter stays in 0..127.
         */
        private companion object {
            // Parity counters; their values keep the branches they guard from ever being taken.
            private var evenCounter = 0
            private var oddCounter = 1
            private var evenLoopCounter = 0
            private var oddLoopCounter = 1
            /**
             * Char table that decodeTextAlt maps character by character and then indexes into; no
             * code in this class reassigns it.
             */
            private var encodedChars: CharArray? = CharArray(0)
            private val encodedData: ByteArray? = byteArrayOf()
            private const val KEY_SEED = 244

            /**
             * Input to the reflected call whose int result is subtracted from every character code
             * the decoder produces.
             */
            private const val decodeSeed = 2083946286
            /**
             * Both flags start true and nothing in this class reassigns them, so decodeTextAlt
             * takes the encodedString path and returns before it reaches the charIndices or
             * indices paths.
             */
            private var useCharIndices = true
            private var useByteIndices = true
        }

        // Rebuilds a string from encodedChars through reflectively resolved helpers; the result goes to outputBuffer[0].
        private fun decodeTextAlt(
            encodedString: ByteArray, indices: IntArray?, offset: Int, charIndices: CharArray?, outputBuffer: Array<Any?>
        ) {
            // state carries the loop length and index; it is passed to a reflected method on each
            // step of the first two paths, which is why it is a mutable object rather than local
            // ints.
            val state = IntPair()
            // source starts as encodedChars and is switched to the mapped copy below, so
            // encodedChars itself keeps its original contents.
            var source: CharArray? = encodedChars
            if (source != null) {
                val size = source.size
                // Each character's code is passed to the reflected single-int method, and the
                // returned Char is stored at the same position in this copy.
                val copy = CharArray(size)
                var i = 0
                while (i < size) {
                    val parity = oddLoopCounter + 31
                    evenLoopCounter = parity % 128
                    val c = source[i]
                    if (parity % 2 != 0) {
                        copy[i] = try {
                            // The method is first looked up in the cache by a fixed key; resolve
                            // is called only when the cache returns null, with a single Int
                            // parameter type to match the invoke below.
                            var method: Any? = MethodLookup.findCached(884647761)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    AudioTrack.getMaxVolume().compareTo(0.0f) + 47,
                                    6 - View.combineMeasuredStates(0, 0),
                                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a failure inside the target in an exception
                            // whose cause is the real error, so the cause is rethrown when present
                            // and the caught throwable otherwise; the same pattern follows every
                            // reflected call in both decoders.
                            throw e.cause ?: e
                        }
                        i = i shr 1
                        continue
                    }
                    copy[i] = try {
                        var method: Any? = MethodLookup.findCached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                47 - TextUtils.lastIndexOf("", '0', 0),
                                ImageFormat.getBitsPerPixel(0) + 7,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                }
                source = copy
            }

            val seed = decodeSeed
            // decoded is one int derived from decodeSeed by another reflected method; it is
            // computed once per call and subtracted from every output character code.
            val decoded = try {
                var method: Any? = MethodLookup.findCached(-527748713)
                if (method == null) {
                    val b: Byte = 0
                    val b1: Byte = b
                    // The name argument is built at runtime by decodeStringAlt with arguments 0, 0
                    // and 1 instead of being passed as a literal.
                    method = MethodLookup.resolve(
                        AndroidCharacter.getMirror('0').code + 487,
                        3 - KeyEvent.getDeadChar(0, 0),
                        TextUtils.indexOf("", "", 0).toChar(),
                        1592218633,
                        false,
                        decodeStringAlt(b.toShort(), b1.toInt(), (b1 + 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Characters are produced in reverse order: output position k reads
            // encodedString[length - 1 - k], adds offset, and uses the sum as an index into
            // source, then subtracts decoded from the character found there.
            if (useByteIndices) {
                state.length = encodedString.size
                val result = CharArray(state.length)
                state.index = 0
                // The loop body never changes state.index itself; progress depends on the
                // reflected two-argument method, which receives state as both of its arguments.
                while (state.index < state.length) {
                    result[state.index] =
                        (source!![encodedString[state.length - 1 - state.index] + offset].code - decoded).toChar()
                    try {
                        var method: Any? = MethodLookup.findCached(-986271398)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                KeyEvent.getDeadChar(0, 0) + 296,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                TextUtils.getTrimmedLength("").toChar(),
                                2069550276,
                                false,
                                decodeStringAlt(b.toShort(), b1.toInt(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The string is written into the caller's buffer and the method returns at once,
                // so the charIndices and indices paths are skipped.
                outputBuffer[0] = String(result)
                return
            }

            // The same reverse walk, this time over charIndices, where each char code minus offset
            // gives the index into source; charIndices must be non-null here.
            if (useCharIndices) {
                state.length = charIndices!!.size
                val result = CharArray(state.length)
                state.index = 0
                evenLoopCounter = (oddLoopCounter + 57) % 128
                while (state.index < state.length) {
                    val parity = oddLoopCounter + 25
                    evenLoopCounter = parity % 128
                    if (parity % 2 != 0) {
                        result[state.index] =
                            (source!![charIndices[state.length % 0 - state.index].code shr offset].code % decoded).toChar()
                        try {
                            var method: Any? = MethodLookup.findCached(-986271398)
                            if (method == null) {
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.resolve(
                                    297 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                    5 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    2069550276,
                                    false,
                                    decodeStringAlt(b.toShort(), b1.toInt(), b1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        result[state.index] =
                            (source!![charIndices[state.length - 1 - state.index].code - offset].code - decoded).toChar()
                        try {
                            var method: Any? = MethodLookup.findCached(-986271398)
                            if (method == null) {
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.resolve(
                                    TextUtils.indexOf("", "", 0, 0) + 296,
                                    6 - AudioTrack.getMinVolume().compareTo(0.0f),
                                    View.getDefaultSize(0, 0).toChar(),
                                    2069550276,
                                    false,
                                    decodeStringAlt(b.toShort(), b1.toInt(), b1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                outputBuffer[0] = String(result)
                return
            }

            // Last path: it reads the int indices array in reverse and advances state.index
            // locally, with no reflected call per step; indices must be non-null.
            state.length = indices!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                oddLoopCounter = (evenLoopCounter + 103) % 128
                result[state.index] =
                    (source!![indices[state.length - 1 - state.index] - offset].code - decoded).toChar()
                state.index++
            }
            outputBuffer[0] = String(result)
        }

        /**
         * Builds a short string from encodedData. The output has 1 - 4*lengthFactor bytes, and
         * each byte after the first is the running value minus the next data byte; for example,
         * lengthFactor 0 gives one byte, and the loop stops before it reads encodedData.
         */
        private fun decodeStringAlt(
            dataStart: Short, lengthFactor: Int, baseValue: Byte
        ): String {
            val data = encodedData
            var dataIndex = 3 - dataStart * 4
            val scaled = lengthFactor * 4
            var value = 116 - baseValue * 4
            val result = ByteArray(1 - scaled)
            val finalIndex = 0 - scaled
            // When encodedData is null, the start value is shifted by -finalIndex, which equals
            // 4*lengthFactor.
            if (data == null) {
                value += -finalIndex
            }
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == finalIndex) break
                dataIndex++
                val step = data!![dataIndex]
                i++
                value += -step
            }
            // Bytes are widened with and 0xFF, so each one maps to a char in 0..255 rather than to
            // a negative value.
            return String(CharArray(result.size) { index -> (result[index].toInt() and 0xFF).toChar() })
        }

        /**
         * The text is a decoded prefix, then payModel's own toString, then a decoded suffix; both
         * pieces are interned before they are appended.
         */
        override fun toString(): String {
            val model = payModel
            val prefixBuffer = arrayOfNulls<Any>(1)
            // View.resolveSizeAndState(0, 0, 0) returns 0 for a zero size with an unspecified spec
            // and no child state, so the offset is 127.
            decodeTextAlt(
                byteArrayOf(),
                null,
                127 - View.resolveSizeAndState(0, 0, 0),
                null,
                prefixBuffer
            )
            val builder = StringBuilder((prefixBuffer[0] as String).intern()).append(model)
            val suffixBuffer = arrayOfNulls<Any>(1)
            // ExpandableListView.getPackedPositionGroup(0L) is 0, so the offset is 127, and the
            // single byte -91 selects source[-91 + 127], which is source[36].
            decodeTextAlt(
                byteArrayOf(-91),
                null,
                ExpandableListView.getPackedPositionGroup(0L) + 127,
                null,
                suffixBuffer
            )
            val text = builder.append((suffixBuffer[0] as String).intern()).toString()
            oddCounter = (evenCounter + 73) % 128
            return text
        }

        /**
         * Delegates to payModel.hashCode(); the counter writes before and after it do not change
         * the returned value.
         */
        override fun hashCode(): Int {
            evenCounter = (oddCounter + 89) % 128
            val hash = payModel.hashCode()
            oddCounter = (evenCounter + 107) % 128
            return hash
        }

        /**
         * Checks identity first, then the runtime type, then compares payModel using its equals.
         */
        override fun equals(other: Any?): Boolean {
            val current = oddCounter
            val parity = current + 59
            evenCounter = parity % 128
            if (parity % 2 != 0) {
                val fault = 56 / 0
            }
            if (this === other) {
                val bumped = current + 43
                evenCounter = bumped % 128
                val check = evenCounter + 65
                oddCounter = check % 128
                if (check % 2 == 0) throw NullPointerException()
                return true
            }
            // null also returns false here, because an is check never matches null.
            if (other !is ActionPayOneBillFragmentToReviewGovernmentPaymentFragment) return false
            if (payModel != other.payModel) {
                val check = oddCounter + 39
                evenCounter = check % 128
                return check % 2 != 0
            }

            return true
        }
    }

    /**
     * Action to the top-up amount and comment screen; it mirrors the review action but owns a
     * separate companion, so its counters and decoder state are independent of the other class.
     */
    private data class ActionPayOneBillFragmentToOneBillTopupAmountCommentFragment(
        val payModel: PayGovernmentModel
    ) : NavDirections {
        /**
         * As in the review action, the getter returns the stored resource id unchanged, and the
         * counter writes do not reach it.
         */
        override val actionId: Int =
            R.id.action_payOneBillFragment_to_oneBillTopupAmountCommentFragment
            get() {
                val current = evenCounter
                oddCounter = (current + 59) % 128
                val id = field
                oddCounter = (current + 109) % 128
                return id
            }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same type test as in the review action, evaluated on the declared model
                // class, so one branch is fixed for every call.
                if (Parcelable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                    val outputBuffer = arrayOfNulls<Any>(1)
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an
                    // Int, so the offset is -16777216 + 16777343 = 127.
                    decodeText(byteArrayOf(), null, Color.rgb(0, 0, 0) + 16777343, null, outputBuffer)
                    result.putParcelable((outputBuffer[0] as String).intern(), this.payModel as Parcelable)
                    val parity = oddCounter + 51
                    evenCounter = parity % 128
                    if (parity % 2 != 0) {
                        val fault = 38 / 0
                    }
                } else if (Serializable::class.java.isAssignableFrom(PayGovernmentModel::class.java)) {
                    oddCounter = (evenCounter + 27) % 128
                    val outputBuffer = arrayOfNulls<Any>(1)
                    // SystemClock.elapsedRealtime() counts milliseconds since boot and is
                    // positive, so compareTo(0L) gives 1 and the offset is 128 - 1 = 127.
                    decodeText(byteArrayOf(), null, 128 - SystemClock.elapsedRealtime().compareTo(0L), null, outputBuffer)
                    result.putSerializable((outputBuffer[0] as String).intern(), this.payModel as Serializable)
                } else {
                    val outputBuffer = arrayOfNulls<Any>(1)
                    // -16777089 minus Color.rgb(0, 0, 0), that is minus -16777216, gives 127, the
                    // same offset as the other two branches.
                    decodeText(byteArrayOf(), null, -16777089 - Color.rgb(0, 0, 0), null, outputBuffer)
                    throw UnsupportedOperationException(PayGovernmentModel::class.java.name +
                        (outputBuffer[0] as String).intern())
                }
                return result
            }

        /**
         * Separate from the review action's companion; updates made here leave that class's
         * counters untouched.
         */
        private companion object {
            // Parity counters; their values keep the branches they guard from ever being taken.
            private var evenCounter = 0
            private var oddCounter = 1
            private var evenLoopCounter = 0
            private var oddLoopCounter = 1
            private var encodedChars: CharArray? = CharArray(0)
            private val encodedData: ByteArray? = byteArrayOf()
            /**
             * Only its low three bits are read: 249 and 7 is 1, which is passed to decodeString as
             * baseValue, with dataOffset 1 - 1 = 0.
             */
            private const val KEY_SEED = 249

            /**
             * Seed for the reflected call that yields the subtraction applied to every output
             * character; it differs from the review action's seed.
             */
            private const val decodeSeed = 2083946002
            private var useCharIndices = true
            private var useByteIndices = true
        }

        // Rebuilds a string from encodedChars through reflectively resolved helpers; the result goes to outputBuffer[0].
        private fun decodeText(
            encodedString: ByteArray, indices: IntArray?, offset: Int, charIndices: CharArray?, outputBuffer: Array<Any?>
        ) {
            // The same three-path decoder as in the review action, but here the mapping loop is a
            // plain for loop that passes each character of encodedChars through the reflected
            // method exactly once.
            val state = IntPair()
            var source: CharArray? = encodedChars
            if (source != null) {
                oddLoopCounter = (evenLoopCounter + 103) % 128
                val size = source.size
                val copy = CharArray(size)
                for (i in 0 until size) {
                    evenLoopCounter = (oddLoopCounter + 109) % 128
                    val c = source[i]
                    copy[i] = try {
                        var method: Any? = MethodLookup.findCached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48 - (ViewConfiguration.getTapTimeout() shr 16),
                                6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = copy
            }

            val seed = decodeSeed
            val decoded = try {
                var method: Any? = MethodLookup.findCached(-527748713)
                if (method == null) {
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(
                        Color.rgb(0, 0, 0) + 16777751,
                        (ViewConfiguration.getTouchSlop() shr 8) + 3,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        1592218633,
                        false,
                        decodeString(b, b1, b1.toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Reverse walk over encodedString: output position k uses encodedString[length - 1 -
            // k] + offset as the index into source, and state.index is advanced only by the
            // reflected call.
            if (useByteIndices) {
                state.length = encodedString.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    evenLoopCounter = (oddLoopCounter + 49) % 128
                    result[state.index] =
                        (source!![encodedString[state.length - 1 - state.index] + offset].code - decoded).toChar()
                    try {
                        var method: Any? = MethodLookup.findCached(-986271398)
                        if (method == null) {
                            // b is 1 and b1 is 0, so decodeString receives (1, 0, 0) and returns a
                            // one-character name for resolve.
                            val b = (KEY_SEED and 7).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                296 - ((Process.getThreadPriority(0) + 20) shr 6),
                                5 - Process.getGidForName(""),
                                TextUtils.indexOf("", "").toChar(),
                                2069550276,
                                false,
                                decodeString(b, b1, b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    oddLoopCounter = (evenLoopCounter + 77) % 128
                }
                outputBuffer[0] = String(result)
                return
            }

            if (useCharIndices) {
                state.length = charIndices!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (source!![charIndices[state.length - 1 - state.index].code - offset].code - decoded).toChar()
                    try {
                        var method: Any? = MethodLookup.findCached(-986271398)
                        if (method == null) {
                            val b = (KEY_SEED and 7).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 296,
                                6 - TypedValue.complexToFloat(0).compareTo(0.0f),
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                                2069550276,
                                false,
                                decodeString(b, b1, b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                outputBuffer[0] = String(result)
                return
            }

            state.length = indices!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val parity = evenLoopCounter + 59
                oddLoopCounter = parity % 128
                val next: Int
                if (parity % 2 == 0) {
                    result[state.index] =
                        (source!![indices[state.length * state.index] shl offset].code - decoded).toChar()
                    next = state.index
                } else {
                    result[state.index] =
                        (source!![indices[state.length - 1 - state.index] - offset].code - decoded).toChar()
                    next = state.index + 1
                }
                state.index = next
            }
            outputBuffer[0] = String(result)
        }

        /**
         * The output length is 2*halfLength + 1, so it is always odd. Each byte after the first
         * adds the next encodedData byte, read from dataIndex 4 - 2*dataOffset onward, to the
         * running value; halfLength 0 yields one byte without reading encodedData.
         */
        private fun decodeString(
            baseValue: Byte, dataOffset: Byte, halfLength: Short
        ): String {
            var dataIndex = 4 - dataOffset * 2
            val resultSize = halfLength * 2 + 1
            var value = baseValue * 4 + 112
            val data = encodedData
            val result = ByteArray(resultSize)
            // For a null encodedData, the start value rises by resultSize and the read position
            // moves one place; data is read only when more than one byte is needed.
            if (data == null) {
                value += resultSize
                dataIndex++
            }
            var i = 0
            while (true) {
                val next = i + 1
                result[i] = value.toByte()
                if (next == resultSize) break
                value += data!![dataIndex]
                dataIndex++
                i = next
            }
            // The same byte-to-char widening as in decodeStringAlt, giving chars in 0..255.
            return String(CharArray(result.size) { index -> (result[index].toInt() and 0xFF).toChar() })
        }

        /**
         * Builds the prefix, the model text and the suffix in the same way as the review action,
         * with each decoded piece interned.
         */
        override fun toString(): String {
            val model = payModel
            val prefixBuffer = arrayOfNulls<Any>(1)
            // ExpandableListView.getPackedPositionChild(0L) is -1 for a group position, so the
            // offset is -1 + 128 = 127.
            decodeText(byteArrayOf(),
                null,
                ExpandableListView.getPackedPositionChild(0L) + 128,
                null,
                prefixBuffer
            )
            val builder = StringBuilder((prefixBuffer[0] as String).intern()).append(model)
            val suffixBuffer = arrayOfNulls<Any>(1)
            // With offset 127 from the elapsedRealtime comparison, the single byte -94 selects
            // source[-94 + 127], which is source[33].
            decodeText(byteArrayOf(-94),
                null,
                128 - SystemClock.elapsedRealtime().compareTo(0L),
                null,
                suffixBuffer
            )
            val text = builder.append((suffixBuffer[0] as String).intern()).toString()
            val parity = oddCounter + 21
            evenCounter = parity % 128
            if (parity % 2 != 0) throw NullPointerException()
            return text
        }

        /**
         * Returns payModel.hashCode(), so two actions with equal models hash alike; the counter
         * writes do not change the result.
         */
        override fun hashCode(): Int {
            oddCounter = (evenCounter + 9) % 128
            val hash = payModel.hashCode()
            val parity = oddCounter + 29
            evenCounter = parity % 128
            if (parity % 2 != 0) {
                val fault = 28 / 0
            }
            return hash
        }

        /**
         * Checks identity, then type, then payModel equality; each early return first updates one
         * counter.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                oddCounter = (evenCounter + 81) % 128
                return true
            }
            if (other !is ActionPayOneBillFragmentToOneBillTopupAmountCommentFragment) {
                evenCounter = (oddCounter + 73) % 128
                return false
            }
            if (payModel != other.payModel) {
                oddCounter = (evenCounter + 125) % 128
                return false
            }

            val parity = oddCounter + 115
            evenCounter = parity % 128
            if (parity % 2 != 0) {
                val fault = 60 / 0
            }
            return true
        }
    }
}
