/*
 * Supplies the navigation action that carries an AddOFTTModel from the payee full-name screen to
 * the payee details screen. The companion factory wraps the model in a private NavDirections
 * implementation. Its arguments getter puts the model into a new Bundle as a Parcelable or a
 * Serializable, under a key that decode builds at runtime, and throws for any other model type.
 * decode and methodName read tables and update counters held in a private companion that every
 * action instance shares. decode also resolves its helper methods reflectively through
 * MethodLookup before calling them.
 */
package app.com.brd.ui.payment.oftt.add.fullname

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only entry point; no instance of
 * this outer class is ever created.
 */
class PayeeFullNameFragmentDirections private constructor() {
    companion object {
        /**
         * Returns the private action type typed as NavDirections, so callers see only actionId and
         * arguments and cannot reach the saved model directly.
         */
        fun actionPayeeFullNameFragmentToPayeeRDetailsFragment(
            model: AddOFTTModel
        ): NavDirections = ActionPayeeFullNameFragmentToPayeeRDetailsFragment(model)
    }

    /**
     * Behaves like a data class with one property: equals, hashCode, copy and component1 all work
     * from savedModel alone.
     */
    private class ActionPayeeFullNameFragmentToPayeeRDetailsFragment(
        private val savedModel: AddOFTTModel
    ) : NavDirections {
        /**
         * Before returning savedModel, this getter updates the shared flowState from flowCounter.
         */
        val model: AddOFTTModel
            get() {
                val next = flowCounter + 45
                flowState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return savedModel
            }

        /**
         * The backing field holds the generated navigation resource id, and the getter returns
         * that field after updating flowCounter.
         */
        override val actionId: Int = R.id.action_payeeFullNameFragment_to_payeeRDetailsFragment
            get() {
                val next = flowState + 71
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return field
            }

        /**
         * Builds a new Bundle on every read, so changes to the model after the action is created
         * still show up in later reads.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a model class that implements both
                // is always stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
                    // The five values below are handed to decode, which writes the Bundle key into
                    // out[0].
                    val lengthSeed = -69 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val start = -98615533 - (ViewConfiguration.getTapTimeout() shr 16)
                    val addend = (-4 - ExpandableListView.getPackedPositionChild(0L)).toShort()
                    val mask = (-1 - MotionEvent.axisFromString("")).toByte()
                    val initSeed = SystemClock.elapsedRealtime().compareTo(0L) + 1124634408
                    // decode has no return value and passes its result back through this
                    // one-element array.
                    val out = arrayOfNulls<Any>(1)
                    decode(lengthSeed, start, addend, mask, initSeed, out)
                    // The cast to Parcelable cannot fail, because the isAssignableFrom check above
                    // has already confirmed the type.
                    result.putParcelable((out[0] as String).intern(), this.savedModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddOFTTModel::class.java)) {
                    flowState = (flowCounter + 89) % 128
                    val lengthSeed = -69 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val start = -98615533 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val addend = (View.resolveSize(0, 0) - 3).toShort()
                    val mask = (-1 - android.os.Process.getGidForName("")).toByte()
                    val initSeed = 1124634409 - View.getDefaultSize(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decode(lengthSeed, start, addend, mask, initSeed, out)
                    // This mirrors the Parcelable branch, but stores the model with
                    // putSerializable under a key that decode builds from different seeds.
                    result.putSerializable((out[0] as String).intern(), this.savedModel as Serializable)
                    flowCounter = (flowState + 47) % 128
                } else {
                    // The exception message is the model's class name followed by decoded text, so
                    // this branch never returns a Bundle.
                    val name = AddOFTTModel::class.java.name
                    val lengthSeed = Color.alpha(0) - 69
                    val start = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) - 98615528
                    val addend = (Drawable.resolveOpacity(0, 0) + 93).toShort()
                    val mask = (ViewConfiguration.getWindowTouchSlop() shr 8).toByte()
                    val initSeed = AudioTrack.getMaxVolume().compareTo(0.0f) + 1124634331
                    val out = arrayOfNulls<Any>(1)
                    decode(lengthSeed, start, addend, mask, initSeed, out)
                    throw UnsupportedOperationException(name + (out[0] as String).intern())
                }
                return result
            }

        /**
         * The result is a decoded prefix, then the model's own toString, then a decoded suffix.
         */
        override fun toString(): String {
            val current = this.savedModel
            val prefixOut = arrayOfNulls<Any>(1)
            decode(
                Color.alpha(0) - 69,
                -98615466 + (ViewConfiguration.getLongPressTimeout() shr 16),
                (-46 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
                Color.green(0) + 1124634365,
                prefixOut
            )
            val builder = StringBuilder((prefixOut[0] as String).intern()).append(current)
            val suffixOut = arrayOfNulls<Any>(1)
            decode(
                View.combineMeasuredStates(0, 0) - 69,
                -98615409 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (KeyEvent.normalizeMetaState(0) + 19).toShort(),
                Color.blue(0).toByte(),
                1107857125 - Color.rgb(0, 0, 0),
                suffixOut
            )
            val text = builder.append((suffixOut[0] as String).intern()).toString()
            val next = flowCounter + 109
            flowState = next % 128
            if (next % 2 == 0) {
                val quotient = 2 / 0
            }
            return text
        }

        /**
         * Delegates to savedModel.hashCode, so two actions that are equal by equals also produce
         * the same hash.
         */
        override fun hashCode(): Int {
            var next = flowState + 125
            flowCounter = next % 128
            val hash = savedModel.hashCode()
            next = flowState + 75
            flowCounter = next % 128
            return hash
        }

        /**
         * Checks identity first, then the exact action type, then model equality with ==, which in
         * Kotlin calls equals.
         */
        override fun equals(other: Any?): Boolean {
            val next = flowCounter + 53
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            if (other !is ActionPayeeFullNameFragmentToPayeeRDetailsFragment) {
                return false
            }
            if (savedModel != other.savedModel) {
                flowCounter = (flowState + 45) % 128
                return false
            }
            return true
        }

        /**
         * The default argument keeps the current model, so copy() with no argument gives an equal
         * but separate action.
         */
        fun copy(model: AddOFTTModel = this.savedModel): ActionPayeeFullNameFragmentToPayeeRDetailsFragment {
            val copied = ActionPayeeFullNameFragmentToPayeeRDetailsFragment(model)
            flowState = (flowCounter + 35) % 128
            return copied
        }

        /**
         * Supports destructuring such as val (model) = action and returns savedModel on either
         * branch.
         */
        operator fun component1(): AddOFTTModel {
            var state = flowState
            val next = state + 89
            flowCounter = next % 128
            val result: AddOFTTModel
            if (next % 2 != 0) {
                result = this.savedModel
                val quotient = 88 / 0
            } else {
                result = this.savedModel
            }
            state += 37
            flowCounter = state % 128
            if (state % 2 != 0) {
                val quotient = 0 / 0
            }
            return result
        }

        /**
         * These fields are static to the action class, so counter values carry over between calls
         * and between instances.
         */
        private companion object {
            /**
             * decode XORs this key with offsetKey, lengthKey and each table entry to get the
             * numbers it actually uses.
             */
            private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
            private const val NAME_OFFSET = 46
            private val nameTable = byteArrayOf()
            private var shortTable: ShortArray? = null
            private var decodeCounter = 0
            private var decodeState = 1
            private var flowCounter = 0
            private var flowState = 1
            private var offsetKey = -1429361186
            private var lengthKey = -1355977353
            private var charKey = 333061239
            /**
             * decode reads characters from byteTable while it is non-null and falls back to
             * shortTable otherwise.
             */
            private var byteTable: ByteArray? = byteArrayOf()

            /**
             * Builds a string from the encoded tables through reflective helpers and stores it in out[0].
             */
            private fun decode(lengthSeed: Int, start: Int, addend: Short, mask: Byte, initSeed: Int, out: Array<Any?>) {
                // holder carries the read position, the current and previous characters, and the
                // character count between the reflective helper and the loop below.
                val holder = PositionHolder()
                val builder = StringBuilder()
                val seed = lengthKey
                // The length comes from a helper method applied to lengthSeed and lengthKey. The
                // method is fetched from the MethodLookup cache by id and resolved only when the
                // cache has no entry for it.
                var length = try {
                    var method = MethodLookup.cached(-1536757839)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 184
                        val second = View.combineMeasuredStates(0, 0) + 6
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val marker = (-1 - packed.compareTo(0L)).toChar()
                        val one: Byte = 1
                        val minusOne = (-one).toByte()
                        method = MethodLookup.resolve(
                            first, second, marker, 436898351, false,
                            methodName(one, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, lengthSeed, seed) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the helper throws in InvocationTargetException.
                    // Rethrowing the cause passes the helper's own exception to the caller.
                    throw e.cause ?: e
                }
                // A length of -1 means the real length must be read from the table itself, and it
                // also moves the start position by one below.
                val flagged = if (length == -1) 1 else 0
                if (flagged != 0) {
                    var table = byteTable
                    if (table != null) {
                        // Runs each byte through a reflective helper into a new array. Only the
                        // local table changes; byteTable itself keeps its contents.
                        val decoded = ByteArray(table.size)
                        for (index in table.indices) {
                            val raw = table[index]
                            decoded[index] = try {
                                var method = MethodLookup.cached(1027704143)
                                if (method == null) {
                                    val first = (KeyEvent.getMaxKeyCode() shr 16) + 344
                                    val friction = ViewConfiguration.getScrollFriction()
                                    method = MethodLookup.resolve(
                                        first, friction.compareTo(0.0f) + 5,
                                        TextUtils.indexOf("", "").toChar(), -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, raw.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        table = decoded
                    }
                    if (table != null) {
                        val source = byteTable
                        val offsetSeed = offsetKey
                        // The table index comes from the same two-int helper, this time applied to
                        // start and offsetKey.
                        val index = try {
                            var method = MethodLookup.cached(-1536757839)
                            if (method == null) {
                                val first = 184 - TypedValue.complexToFloat(0).compareTo(0.0f)
                                val second = 6 - (ViewConfiguration.getTouchSlop() shr 8)
                                val marker = (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar()
                                val one: Byte = 1
                                val minusOne = (-one).toByte()
                                method = MethodLookup.resolve(
                                    first, second, marker, 436898351, false,
                                    methodName(one, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, start, offsetSeed) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The length is the entry XORed with the key and cut to a byte, plus
                        // lengthKey XORed with the key, cut to a byte again, so it always falls in
                        // -128..127.
                        length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte()
                                + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        // The short-table path indexes start plus the recovered offset and
                        // truncates to a short instead of a byte.
                        length = ((shortTable!![start + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips every step below, so out[0] is set to the empty
                // builder's text.
                if (length > 0) {
                    // Reading starts at start + length - 2 plus the recovered offset and moves
                    // backwards from there.
                    val base = start + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                    val extra: Int
                    if (flagged != 0) {
                        val next = decodeState + 65
                        decodeCounter = next % 128
                        extra = 1
                    } else {
                        extra = 0
                    }
                    holder.position = base + extra
                    val charSeed = charKey
                    // The helper receives the holder, initSeed, charKey and the builder. Its
                    // result is cast to StringBuilder, and holder.current is appended as the first
                    // character.
                    val started = try {
                        var method = MethodLookup.cached(1851659315)
                        if (method == null) {
                            val first = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 142
                            val second = 6 - TextUtils.indexOf("", "")
                            val marker = ((ViewConfiguration.getTouchSlop() shr 8) + 28755).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, -802000467, false,
                                methodName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, initSeed, charSeed, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (started as StringBuilder).append(holder.current)
                    // Each later character is computed relative to the one before it, so previous
                    // has to be seeded here.
                    holder.previous = holder.current
                    var table = byteTable
                    if (table != null) {
                        val decoded = ByteArray(table.size)
                        var index = 0
                        while (index < table.size) {
                            val next = decodeCounter + 29
                            decodeState = next % 128
                            if (next % 2 == 0) {
                                decoded[index] = (table[index] + 3102604924969381171L).toInt().toByte()
                                index = index shr 1
                                continue
                            }
                            decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                            index++
                        }
                        table = decoded
                    }
                    // hasTable is 1 when a byte table exists, and the loop below then reads
                    // byteTable instead of shortTable.
                    val hasTable = if (table != null) 1 else 0
                    holder.count = 1
                    // Produces characters 2 through length. The post-decrement on position walks
                    // the table backwards, one entry for each character.
                    while (holder.count < length) {
                        val next = decodeCounter + 39
                        decodeState = next % 128
                        if (next % 2 == 0) {
                            val quotient = 38 / 0
                            if ((hasTable xor 1) != 1) {
                                val value = (byteTable!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                                holder.current = holder.previous + ((value + addend).toByte().toInt() xor mask.toInt())
                            } else {
                                val value = (shortTable!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                                holder.current = holder.previous + ((value + addend).toShort().toInt() xor mask.toInt())
                            }
                        } else if ((hasTable xor 1) == 0) {
                            val value = (byteTable!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                            // Each character adds a delta to the previous one: the entry XORed
                            // with the key, plus addend, truncated, then XORed with mask. For
                            // example, a previous 'a' (97), a truncated sum of 5 and a mask of 0
                            // give 97 + 5 = 102, which is 'f'.
                            holder.current = holder.previous + ((value + addend).toByte().toInt() xor mask.toInt())
                        } else {
                            val value = (shortTable!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                            holder.current = holder.previous + ((value + addend).toShort().toInt() xor mask.toInt())
                        }
                        // Appends the new character and makes it the base for the next one.
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.count++
                    }
                }
                // Always writes a String to out[0], even an empty one, so the callers' casts to
                // String succeed.
                out[0] = builder.toString()
            }

            /**
             * Builds the name of a lookup method from [nameTable].
             */
            private fun methodName(seed: Byte, offset: Short, size: Short): String {
                // The first character code is 110 minus twice the seed; a seed of 3, for example,
                // starts at 104.
                var value = 110 - seed * 2
                val source = nameTable
                // The name always has an odd length: a size of 2 gives 5 characters.
                val length = size * 2 + 1
                // index is incremented before each read, so the first delta comes from
                // nameTable[offset + 5].
                var index = offset + 4
                val bytes = ByteArray(length)
                var position = 0
                while (true) {
                    index++
                    val next = position + 1
                    // Only the low byte of the running value is stored, so any overflow past 255
                    // wraps around.
                    bytes[position] = value.toByte()
                    if (next == length) {
                        // Each byte is masked with 0xff before the conversion, which keeps every
                        // character code in the range 0..255.
                        return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    // nameTable is read only while characters remain, so a one-character name
                    // never touches the table.
                    value += source[index]
                    position = next
                }
            }
        }
    }
}
