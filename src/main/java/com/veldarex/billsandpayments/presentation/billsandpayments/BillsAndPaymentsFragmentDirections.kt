/*
 * Builds the NavDirections objects that move the user from the bills-and-payments screens to their
 * destinations, and the factory functions in the outer companion are the only way callers obtain
 * them. Each action holds a fixed action id and rebuilds its argument Bundle on every read. Most
 * bundle keys and most toString fragments are decoded at call time by private companion decoders,
 * which look up helper methods by integer id, resolve them on a cache miss and invoke them
 * reflectively. Several companions keep counters that every accessor updates modulo 128, so those
 * values are shared by all instances of the class. Three destinations reuse an existing Args
 * bundle or ActionOnlyNavDirections instead of a dedicated class.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.reflect.CharIntHolder
import app.reflect.CharPermuter
import app.reflect.IntPair
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay.QuickPayBillsListFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload.OneLoadBillsListFragmentArgs
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.utils.schedulepayment.BillType
import decoder.DecoderState
import decoder.MethodCache
import decoding.DecodeState
import decoding.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means the outer class is never instantiated; callers reach every action
 * through the companion factory functions at the end, which return the nested objects typed only
 * as NavDirections.
 */
class BillsAndPaymentsFragmentDirections private constructor() {
  /**
   * Action to the other-bills screen carrying one BillType. As a data class its equals, hashCode
   * and copy come from the billType property, while toString is overridden below to build its text
   * from decoded fragments.
   */
  private data class ActionBillPaymentsSubMenuFragmentToDisplayOtherBillsFragment(
    val billType: BillType,
  ) : NavDirections {
    /**
     * Resource id of the navigation action, fixed at construction and the same for every instance.
     */
    public override val actionId: Int =
        R.id.action_billPaymentsSubMenuFragment_to_displayOtherBillsFragment

    /**
     * Rebuilt on every read, so each caller gets a fresh Bundle that later reads do not share.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both goes through
        // putParcelable; the test is on the BillType class itself, so every instance takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
          // The key is decoded on each call from an empty char array and an offset derived from a
          // platform call; intern() returns the canonical String instance for that text, so
          // repeated reads share one key object.
          result.putParcelable(decodeString(1 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern(), this.billType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
          // Serializable path: same key scheme, with the offset derived from the current thread
          // priority instead.
          result.putSerializable(decodeString(
              ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf()).intern(), this.billType as Serializable)
        } else
            {
          // With neither interface the BillType cannot be put into a Bundle, so the getter throws
          // with the class name followed by decoded suffix text.
          throw UnsupportedOperationException(BillType::class.java.name + decodeString(
              (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1, charArrayOf()).intern())
        }
        return result
      }

    // Decodes an encrypted string: the characters after the first four are each passed
    // through a reflectively resolved decoding method, then the permuter state is advanced.
    private fun decodeString(offset: Int, chars: CharArray): String {
      // A new state object per call, so no cursor carries over from one decode to the next.
      val state = CharPermuter()
      // CharPermuter.expand turns the offset and input chars into the working array, keyed by KEY
      // xor a fixed constant; the first four chars of that array form the key block.
      val decoded: CharArray = CharPermuter.expand(KEY xor -0x25bb913bc27165a8L, chars, offset)
      state.index = 4
      // The loop body never increments state.index itself: it moves forward only through the
      // advance helper invoked with state at the end of each pass, so that helper must move the
      // index for the loop to end.
      while (state.index < decoded.size) {
        // position counts output characters from zero: index 4 gives position 0, index 9 gives
        // position 5.
        state.position = state.index - 4
        val index: Int = state.index
        // Each char is first XORed with one key-block char chosen by index % 4: index 4 pairs with
        // decoded[0], index 5 with decoded[1], index 8 with decoded[0] again.
        val mixed: Long = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
        val position: Long = state.position.toLong()
        val decodedChar: Char = try {
          // The helper Method is looked up in a cache by a fixed integer id; only on a miss is it
          // resolved from the computed arguments, the name from buildName and a signature of three
          // long parameters.
          var charMethod: Any? = MethodLookup.getCached(-212998403)
          if (charMethod == null) {
            charMethod = MethodLookup.resolve(
                105 - ImageFormat.getBitsPerPixel(0),
                (android.os.Process.myPid() shr 22) + 6,
                (53785 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                1294041955,
                false,
                buildName(0, 0, 0),
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
          }
          (charMethod as Method).invoke(null, mixed, position, KEY) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps an exception thrown by the helper in InvocationTargetException;
          // rethrowing the cause hands callers the helper's own exception, falling back to the
          // wrapper when there is no cause.
          throw e.cause ?: e
        }
        // Writing in place does not disturb the key block: index % 4 always selects one of the
        // first four chars, and writes begin at index 4.
        decoded[index] = decodedChar
        try {
          // Second cached helper with its own id and two Object parameters; it receives the same
          // state object twice and is what advances the cursor.
          var advanceMethod: Any? = MethodLookup.getCached(1863778244)
          if (advanceMethod == null) {
            advanceMethod = MethodLookup.resolve(
                Color.argb(0, 0, 0, 0) + 60,
                (android.os.Process.myPid() shr 22) + 6,
                (43249 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                -780494246,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // The result drops the four key chars, so a nine-char working array yields a five-char
      // string; the array must hold at least four chars, since String(chars, 4, size - 4) rejects
      // a negative count.
      return String(decoded, 4, decoded.size - 4)
    }

    // Builds the name of the decoding method from NAME_BYTES.
    private fun buildName(first: Int, second: Int, third: Byte): String {
      // Output length is 1 - first * 3, so first 0 gives one byte; with a single byte the loop
      // writes value and returns before any read from NAME_BYTES.
      val length: Int = 1 - first * 3
      // Starting byte value; each further byte is the previous one plus the next source entry, so
      // the table stores differences rather than characters.
      var value: Int = 67 - third * 2
      val source: ByteArray = NAME_BYTES
      // sourceIndex is raised before each read, so the first delta taken is at 4 - second * 3.
      var sourceIndex: Int = 3 - second * 3
      val result = ByteArray(length)
      var resultIndex = 0
      while (true) {
        sourceIndex++
        result[resultIndex] = value.toByte()
        resultIndex++
        if (resultIndex == length) {
          // ISO-8859-1 maps every byte to the char with the same unsigned value, so bytes 0x80 to
          // 0xFF become U+0080 to U+00FF instead of being read as UTF-8 sequences.
          return String(result, Charsets.ISO_8859_1)
        }
        value += source[sourceIndex]
      }
    }

    /**
     * Text is a decoded prefix, the billType and a decoded suffix; both fragments are decoded from
     * empty arrays on every call, with offsets taken from platform calls.
     */
    public override fun toString(): String {
      // Only the sign of this value is used: it selects the offset 1 - sign for the prefix decode.
      val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val result: StringBuilder = StringBuilder(decodeString(
          1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), charArrayOf()).intern())
      result.append(this.billType)
      result.append(decodeString(View.resolveSizeAndState(0, 0, 0) + 1, charArrayOf()).intern())
      return result.toString()
    }

    /**
     * Companion constants shared by every instance of this action and read only by decodeString
     * and buildName.
     */
    private companion object {
      /**
       * Fixed seed: XORed with another constant for CharPermuter.expand and passed unchanged to
       * the per-char helper.
       */
      private const val KEY: Long = -7018051993627856627L
      /**
       * Difference table for buildName; the only call passes first 0, so a one-byte name is
       * produced without reading it.
       */
      private val NAME_BYTES: ByteArray = byteArrayOf()
    }
  }


    /**
     * Action to the utility-bills screen. It is a plain class with hand-written equals, hashCode,
     * copy and component1, and each of them also steps the flowCounter/flowState pair in the
     * companion, so the pair is shared by every instance and changes with every accessor call.
     */
    internal class ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(billType: BillType) : NavDirections {

        /**
         * Stored BillType; every member reads this backing value rather than the public billType
         * getter.
         */
        private val billTypeValue: BillType = billType
        private val actionIdValue: Int = R.id.action_billPaymentsSubMenuFragment_to_displayUtilityBillsFragment

        /**
         * Public view of the BillType; reading it steps flowState from flowCounter before
         * returning the stored value.
         */
        val billType: BillType
            get() {
                val next = flowCounter + 103
                // The companion counters stay in 0..127, because each update takes a non-negative
                // sum modulo 128.
                flowState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return billTypeValue
            }

        /**
         * Reads flowState once and writes flowCounter twice; only the second write, (flowState +
         * 103) % 128, survives the call, so flowState 1 leaves flowCounter at 104.
         */
        override val actionId: Int
            get() {
                val current = flowState
                val first = current + 17
                flowCounter = first % 128
                val actionId = this.actionIdValue
                val second = current + 103
                flowCounter = second % 128
                if (second % 2 != 0) {
                    throw NullPointerException()
                }
                return actionId
            }

        /**
         * Same Parcelable, then Serializable, then throw order as the other-bills action, but each
         * key comes from the companion decode writing into a one-element array.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
                    val next = flowState + 21
                    flowCounter = next % 128
                    val billType: BillType
                    val key: Any?
                    if (next % 2 != 0) {
                        billType = this.billTypeValue
                        val encoded = byteArrayOf()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val shift = 19387 ushr (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val result = arrayOfNulls<Any>(1)
                        // decode returns nothing: its string lands in result[0], which the caller
                        // then casts to String.
                        decode(encoded, null, shift, null, result)
                        key = result[0]
                    } else {
                        billType = this.billTypeValue
                        val encoded = byteArrayOf()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val shift = 128 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val result = arrayOfNulls<Any>(1)
                        decode(encoded, null, shift, null, result)
                        key = result[0]
                    }
                    // The cast to Parcelable holds because the class test above passed; the
                    // BillType is stored under the decoded key.
                    bundle.putParcelable((key as String).intern(), billType as Parcelable)
                    return bundle
                }
                if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
                    // This branch steps flowState from flowCounter before the put and flowCounter
                    // from flowState after it, so a call moves both counters.
                    val next = flowCounter + 71
                    flowState = next % 128
                    val billType = this.billTypeValue
                    val encoded = byteArrayOf()
                    val shift = 127 - View.resolveSizeAndState(0, 0, 0)
                    val result = arrayOfNulls<Any>(1)
                    decode(encoded, null, shift, null, result)
                    bundle.putSerializable((result[0] as String).intern(), billType as Serializable)
                    val after = flowState + 97
                    flowCounter = after % 128
                    return bundle
                }
                // Neither interface: the message is BillType's class name with decoded suffix text
                // appended, and no bundle is returned.
                val name = BillType::class.java.name
                val builder = StringBuilder().append(name)
                val encoded = byteArrayOf()
                val shift = 127 - View.resolveSize(0, 0)
                val result = arrayOfNulls<Any>(1)
                decode(encoded, null, shift, null, result)
                val message = builder.append((result[0] as String).intern())
                throw UnsupportedOperationException(message.toString())
            }

        /**
         * Text is a decoded prefix, the BillType, then a suffix decoded from a one-byte array;
         * both decodes run on every call.
         */
        override fun toString(): String {
            val billType = this.billTypeValue
            val encoded = byteArrayOf()
            val shift = (ViewConfiguration.getFadingEdgeLength() shr 16) + 127
            val result = arrayOfNulls<Any>(1)
            decode(encoded, null, shift, null, result)
            val prefix = (result[0] as String).intern()
            val builder = StringBuilder(prefix).append(billType)
            val suffixEncoded = byteArrayOf(-95)
            val suffixShift = 127 - TextUtils.indexOf("", "", 0, 0)
            val suffixResult = arrayOfNulls<Any>(1)
            decode(suffixEncoded, null, suffixShift, null, suffixResult)
            val text = builder.append((suffixResult[0] as String).intern()).toString()
            val next = flowState + 23
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * The hash is billType.hashCode(), consistent with equals, which compares the stored
         * values by reference: one reference always gives one hash.
         */
        override fun hashCode(): Int {
            val next = flowState + 49
            flowCounter = next % 128
            val branch = next % 2
            val billType = this.billTypeValue
            if (branch != 0) {
                billType.hashCode()
                throw NullPointerException()
            }
            return billType.hashCode()
        }

        /**
         * A reference match returns true after stepping flowCounter; otherwise the type test and a
         * reference comparison of the stored BillType values decide.
         */
        override fun equals(other: Any?): Boolean {
            val next = flowCounter + 109
            var state = next % 128
            flowState = state
            if (next % 2 == 0) {
                val failing = 35 / 0
                if (this === other) {
                    state += 103
                    flowCounter = state % 128
                    return true
                }
            } else if (this === other) {
                state += 103
                flowCounter = state % 128
                return true
            }
            if (other !is ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment) {
                return false
            }
            // === compares references, so two actions holding distinct BillType objects that are
            // equal by equals() are reported as different.
            return billTypeValue === other.billTypeValue
        }

        /**
         * Builds a fresh action; calling it with no argument keeps this instance's BillType, so
         * the copy carries the same reference.
         */
        fun copy(billType: BillType = this.billTypeValue): ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment {
            val fragment = ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(billType)
            val next = flowCounter + 77
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return fragment
        }

        /**
         * Destructuring support: val (type) = action reads the stored BillType and steps the
         * shared counters.
         */
        operator fun component1(): BillType {
            val next = flowCounter + 43
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return billTypeValue
        }

        /**
         * State shared by all instances: nameBytes and nameSeed feed buildName, the four counters
         * are the ones every member steps, charTable is the source table decode transforms,
         * charOffset seeds the offset helper, and the two flags pick which input array decode
         * reads.
         */
        private companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed: Int = 9
            private var decodeCounter = 0
            private var decodeStep = 1
            private var flowCounter = 0
            private var flowState = 1
            /**
             * Source table for decode; when non-null it is transformed char by char into a local
             * array on each call, and this field is not replaced.
             */
            private var charTable: CharArray? = charArrayOf()
            /**
             * Seed passed to the offset helper; the helper's result, not this value, is what gets
             * subtracted from each looked-up char.
             */
            private var charOffset = 2083946356
            /**
             * useByteInput is checked first, and when it is set decode reads bytes and returns, so
             * useCharInput matters only when useByteInput is false and the int array only when
             * both are false.
             */
            private var useCharInput = true
            private var useByteInput = true

            // Decodes an encoded string through the char table and writes it to out[0].
            private fun decode(bytes: ByteArray, ints: IntArray?, shift: Int, chars: CharArray?, out: Array<Any?>) {
                val state = DecoderState()
                var table = charTable
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    // Each table char goes through a cached one-int helper; results fill a new
                    // array, so the companion's table keeps its contents.
                    for (position in 0 until length) {
                        val original = table[position]
                        val mapped: Char
                        try {
                            val args = arrayOf<Any?>(original.code)
                            var method = MethodCache.cached(884647761)
                            if (method == null) {
                                val first = KeyEvent.getDeadChar(0, 0) + 48
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodCache.resolve(
                                    first,
                                    7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    TextUtils.indexOf("", "").toChar(), -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            mapped = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[position] = mapped
                    }
                    val next = decodeStep + 115
                    decodeCounter = next % 128
                    table = decodedTable
                }
                // The offset helper takes charOffset and returns the Int subtracted later from
                // every looked-up char.
                val offsetSeed = charOffset
                val offset: Int
                try {
                    val args = arrayOf<Any?>(offsetSeed)
                    var method = MethodCache.cached(-527748713)
                    if (method == null) {
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 535
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val third = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                        val nameByte = nameBytes[1]
                        val nameStart = (nameByte - 1).toByte()
                        method = MethodCache.resolve(
                            first, second, third, 1592218633, false,
                            buildName(nameStart, nameStart.toInt(), (-nameByte).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    offset = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Byte path, chosen while useByteInput is set; it ends with a return so the later
                // paths do not run.
                if (useByteInput) {
                    val next = decodeStep + 119
                    decodeCounter = next % 128
                    // state carries the length and cursor so the advance helper invoked after each
                    // char can move the cursor; this loop has no increment of its own.
                    state.length = bytes.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        val step = decodeStep + 29
                        decodeCounter = step % 128
                        // Back-to-front mapping: for three bytes, output 0 comes from bytes[2] and
                        // output 2 from bytes[0]. The signed byte plus shift indexes the table, so
                        // the sum must fall inside the table, and the table char minus offset is
                        // the output char.
                        decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.cached(-986271398)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 296
                                val second = 6 - Color.argb(0, 0, 0, 0)
                                val third = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                val nameByte = nameBytes[1]
                                val nameStart = nameByte
                                method = MethodCache.resolve(
                                    first, second, third, 2069550276, false,
                                    buildName(nameStart, (nameStart - 1).toByte().toInt(), (-nameByte).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The finished string goes back through out[0]; the return skips the char and
                    // int paths.
                    out[0] = String(decoded)
                    return
                }
                // Char path, reached only when useByteInput is false; it needs chars non-null.
                if (useCharInput) {
                    val next = decodeCounter + 109
                    decodeStep = next % 128
                    val decoded: CharArray
                    if (next % 2 == 0) {
                        state.length = chars!!.size
                        decoded = CharArray(state.length)
                        state.index = 1
                    } else {
                        state.length = chars!!.size
                        decoded = CharArray(state.length)
                        state.index = 0
                    }
                    // Same reverse walk as the byte path, with each char's code minus shift as the
                    // table index.
                    while (state.index < state.length) {
                        val step = decodeCounter + 59
                        decodeStep = step % 128
                        decoded[state.index] = (table!![chars!![state.length - 1 - state.index].code - shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.cached(-986271398)
                            if (method == null) {
                                val first = 296 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                val second = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val third = View.combineMeasuredStates(0, 0).toChar()
                                val nameByte = nameBytes[1]
                                val nameStart = nameByte
                                method = MethodCache.resolve(
                                    first, second, third, 2069550276, false,
                                    buildName(nameStart, (nameStart - 1).toByte().toInt(), (-nameByte).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // Int path, used when both flags are false: it needs ints non-null and, unlike the
                // other two paths, advances its own index.
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Each int minus shift indexes the table; for ints [5, 7] with shift 2, output
                    // 0 uses table[5] and output 1 uses table[3], each minus offset.
                    decoded[state.index] = (table!![ints[state.length - 1 - state.index] - shift].code - offset).toChar()
                    state.index++
                }
                out[0] = String(decoded)
            }

            // Builds a lookup name from the name bytes; each byte maps to the char of the same low byte.
            private fun buildName(start: Byte, count: Int, seed: Byte): String {
                var value = start * 4 + 112
                var position = seed + 4
                val source: ByteArray? = nameBytes
                val last = count * 3
                val result = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    index = 0
                    value = position + last
                } else {
                    index = 0
                }
                while (true) {
                    position++
                    result[index] = value.toByte()
                    // Stops once the byte at index count * 3 is written, so count 0 returns a
                    // one-byte name without reading the table.
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    value += source!![position]
                }
            }
        }
    }

    /**
     * Action to the billers list carrying a BillAggregatorNavModel. Equality and hashing go
     * through the model's own equals and hashCode, so actions built from equal models compare
     * equal.
     */
    private data class ActionBillsAndPaymentsFragmentToBillersListFragment(
        val model: BillAggregatorNavModel
    ) : NavDirections {

        override val actionId: Int = R.id.action_billsAndPaymentsFragment_to_billersListFragment

        /**
         * Same Parcelable, Serializable, throw order; each key comes from the companion
         * decodeString writing into a one-element array.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, 127 - TextUtils.getOffsetBefore("", 0), null, key)
                    result.putParcelable((key[0] as String).intern(), model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val key = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), null, key)
                    result.putSerializable((key[0] as String).intern(), model as Serializable)
                } else {
                    val name = BillAggregatorNavModel::class.java.name
                    val suffix = arrayOfNulls<Any>(1)
                    // The failure message is the model class name followed by decoded text.
                    decodeString(byteArrayOf(), null, Color.green(0) + 127, null, suffix)
                    throw UnsupportedOperationException(name + (suffix[0] as String).intern())
                }
                return result
            }

        /**
         * Delegates to model.hashCode(), consistent with equals, which compares models with !=,
         * that is, by their equals.
         */
        override fun hashCode(): Int {
            return model.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionBillsAndPaymentsFragmentToBillersListFragment) return false
            // != calls the model's equals, so this action's equality is exactly as strict as the
            // model's.
            if (model != other.model) return false
            return true
        }

        /**
         * Prefix decoded from an empty byte array, then the model, then a suffix from a one-byte
         * array; both are decoded on each call.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(model)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(-97), null, 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16), null, suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        /**
         * One copy of this state for all instances, read only by decodeString and decodeName.
         */
        companion object {
            private const val KEY_SEED = 149

            private val encodedData: ByteArray? = byteArrayOf()

            /**
             * Source table transformed per call into a local array; the field itself is not
             * overwritten.
             */
            private var lookupTable: CharArray? = charArrayOf()

            /**
             * Passed to the key helper; the helper's Int result is what gets subtracted from every
             * looked-up char.
             */
            private var decodeKey = 2083946417

            /**
             * useBytes wins when set; useChars is consulted only when useBytes is false, and the
             * int array only when both are false.
             */
            private var useChars = true

            private var useBytes = true

            // Decodes a string from the lookup table through reflectively resolved helpers and
            // stores it in out[0]. The source array is chosen by the flags: bytes, chars or ints.
            private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
                val state = IntPair()
                var table = lookupTable
                if (table != null) {
                    val length = table.size
                    val decoded = CharArray(length)
                    for (index in 0 until length) {
                        val c = table[index]
                        // Each table char passes through a cached helper found by id; its result
                        // fills the new array at the same index.
                        val charValue = try {
                            var method = reflect.MethodLookup.getCached(884647761)
                            if (method == null) {
                                method = reflect.MethodLookup.resolve(
                                    48 - (ViewConfiguration.getTapTimeout() shr 16),
                                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                                    (1 - java.lang.Long.signum(Process.getElapsedCpuTime())).toChar(),
                                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    table = decoded
                }
                // Shares its id with the offset lookup in the utility-bills decode; here it maps
                // decodeKey to the Int subtracted from each looked-up char.
                val key = try {
                    var method = reflect.MethodLookup.getCached(-527748713)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = reflect.MethodLookup.resolve(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 535,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 3,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1592218633, false, decodeName(zero, one.toInt(), (one - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, decodeKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Byte path; it returns when done, so the char and int paths run only when
                // useBytes is false.
                if (useBytes) {
                    state.length = bytes.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // For bytes [1, 2, 3], output 0 uses table[3 + offset] and output 2 uses
                        // table[1 + offset]; the looked-up char minus key becomes the output char.
                        decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                        try {
                            var method = reflect.MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val zero: Byte = 0
                                method = reflect.MethodLookup.resolve(
                                    View.resolveSizeAndState(0, 0, 0) + 296,
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    2069550276, false, decodeName(zero, zero.toInt(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // Char path, reached only when useBytes is false; chars must then be non-null.
                if (useChars) {
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Subtracts offset from each char code before indexing, the reverse of the
                        // byte path's addition.
                        decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                        try {
                            var method = reflect.MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val zero: Byte = 0
                                method = reflect.MethodLookup.resolve(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 296,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    2069550276, false, decodeName(zero, zero.toInt(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                // Int path, used when both flags are false; it applies the same subtraction and
                // increments its own index.
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                out[0] = String(decoded)
            }

            // Builds a short string from the encoded byte table.
            private fun decodeName(first: Byte, second: Int, third: Byte): String {
                val data = encodedData
                var index = 4 - third * 3
                var value = 116 - second * 4
                val last = first * 3
                val result = ByteArray(last + 1)
                var position = -1
                if (data == null) {
                    value = index + value
                    index++
                    position = -1
                }
                while (true) {
                    position++
                    result[position] = value.toByte()
                    if (position == last) {
                        // java.lang.String(bytes, hibyte) with hibyte 0 maps each byte to a char
                        // 0..255, the same mapping as ISO-8859-1; every call here passes first 0,
                        // so one byte is written and encodedData is not read.
                        return java.lang.String(result, 0).toString()
                    }
                    value += data!![index]
                    index++
                }
            }
        }
    }

    /**
     * Action to the online list carrying a payment-type String. When none is given the constructor
     * default calls defaultPaymentType(), so each default-built action decodes that text again.
     */
    internal class ActionBillsAndPaymentsFragmentToOnlineListFragment(
        private val paymentType: String = defaultPaymentType()
    ) : NavDirections {

        /**
         * The initializer sets the backing field once; the getter returns field while stepping
         * callState from callCounter.
         */
        override val actionId: Int = R.id.action_billsAndPaymentsFragment_to_onlineListFragment
            get() {
                var i1 = callCounter
                val i2 = i1 + 29
                callState = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                val actionId = field
                i1 += 67
                callState = i1 % 128
                return actionId
            }

        /**
         * Unlike the other actions this bundle holds a String, stored with putString under a
         * decoded key, so no interface test is needed.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                val cs = charArrayOf()
                val cs1 = charArrayOf()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val c = (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                val i1 = -1148614014 - (ViewConfiguration.getEdgeSlop() shr 16)
                val cs2 = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decryptString(cs, cs1, c, i1, cs2, os)
                bundle.putString((os[0] as String).intern(), paymentType)
                // Steps callCounter from callState after the bundle is filled.
                val i2 = callState + 53
                callCounter = i2 % 128
                if (i2 % 2 != 0) {
                    val i3 = 11 / 0
                }
                return bundle
            }

        /**
         * Public read of paymentType; the constructor property is private, so this and component1
         * are the outside reads.
         */
        fun getPaymentType(): String {
            val i1 = callCounter + 17
            var i2 = i1 % 128
            callState = i2
            val paymentType: String
            if (i1 % 2 == 0) {
                paymentType = this.paymentType
                val i3 = 42 / 0
            } else {
                paymentType = this.paymentType
            }
            i2 += 57
            callCounter = i2 % 128
            return paymentType
        }

        /**
         * Text is a decoded prefix, the payment type and a suffix decoded from one source char;
         * each decode gets freshly made arrays.
         */
        override fun toString(): String {
            val paymentType = this.paymentType
            val cs = charArrayOf()
            val cs1 = charArrayOf()
            val c = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i1 = -1000202164 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val cs2 = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decryptString(cs, cs1, c, i1, cs2, os)
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s).append(paymentType)
            val cs3 = charArrayOf()
            val cs4 = charArrayOf('\u0e57')
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val c1 = (65406 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
            val i2 = -836057618 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val cs5 = charArrayOf()
            val os2 = arrayOfNulls<Any>(1)
            decryptString(cs3, cs4, c1, i2, cs5, os2)
            val s1 = builder.append((os2[0] as String).intern()).toString()
            val i3 = callCounter + 119
            callState = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return s1
        }

        /**
         * Hash is paymentType.hashCode(), and equals compares the strings by value, so the two
         * agree.
         */
        override fun hashCode(): Int {
            val i1 = callCounter + 53
            callState = i1 % 128
            val hashCode: Int
            if (i1 % 2 == 0) {
                hashCode = paymentType.hashCode()
                val i2 = 60 / 0
            } else {
                hashCode = paymentType.hashCode()
            }
            val i2 = callCounter + 91
            callState = i2 % 128
            return hashCode
        }

        /**
         * A reference match returns true after two writes to callCounter, of which only the second
         * persists; otherwise the type test and a value comparison of paymentType decide.
         */
        override fun equals(other: Any?): Boolean {
            val i1 = callCounter + 103
            var i2 = i1 % 128
            callState = i2
            if (this === other) {
                val i4 = i2 + 125
                callCounter = i4 % 128
                i2 += 91
                callCounter = i2 % 128
                return true
            }
            if (other !is ActionBillsAndPaymentsFragmentToOnlineListFragment) {
                return false
            }
            val fragment = other
            if (paymentType != fragment.paymentType) {
                return false
            }
            return true
        }

        /**
         * Builds a new action; with no argument the current paymentType is kept rather than the
         * default being decoded again.
         */
        fun copy(paymentType: String = this.paymentType): ActionBillsAndPaymentsFragmentToOnlineListFragment {
            val fragment = ActionBillsAndPaymentsFragmentToOnlineListFragment(paymentType)
            val i1 = callState + 93
            callCounter = i1 % 128
            if (i1 % 2 != 0) {
                val i2 = 84 / 0
            }
            return fragment
        }

        /**
         * Destructuring read of paymentType; it sets callCounter from callState and then callState
         * from that result.
         */
        operator fun component1(): String {
            val i1 = callState + 13
            var i2 = i1 % 128
            callCounter = i2
            val paymentType: String
            if (i1 % 2 != 0) {
                paymentType = this.paymentType
                val i3 = 99 / 0
            } else {
                paymentType = this.paymentType
            }
            i2 += 113
            callState = i2 % 128
            return paymentType
        }

        /**
         * nameTable and nameSeed feed decodeName, loopState and loopCounter are stepped once per
         * decoded char, callCounter and callState by every accessor, and the three cipher fields
         * are folded into every output char.
         */
        companion object {
            private val nameTable = byteArrayOf()
            private val nameSeed = 246
            private var loopState = 0
            private var loopCounter = 1
            private var callCounter = 0
            private var callState = 1
            /**
             * XORed with a fixed mask inside each output char; since the final char keeps only 16
             * bits, only the low 16 bits of the masked value matter.
             */
            private var cipherKey = 7165864433443450244L
            private var cipherMask = -1873447299
            private var cipherChar = '\u767d'

            // Default value used when the navigation action is created without a payment type.
            private fun defaultPaymentType(): String {
                val i1 = callCounter + 87
                callState = i1 % 128
                val o1: Any?
                if (i1 % 2 == 0) {
                    val cs = charArrayOf()
                    val cs1 = charArrayOf()
                    val c = (5228 % TextUtils.indexOf("", "")).toChar()
                    val i2 = android.os.Process.myTid() shl 40
                    val cs2 = charArrayOf()
                    val os = arrayOfNulls<Any>(1)
                    decryptString(cs, cs1, c, i2, cs2, os)
                    o1 = os[0]
                } else {
                    val cs = charArrayOf()
                    val cs1 = charArrayOf()
                    val c = (TextUtils.indexOf("", "") + 20941).toChar()
                    val i2 = android.os.Process.myTid() shr 22
                    val cs2 = charArrayOf()
                    val os = arrayOfNulls<Any>(1)
                    decryptString(cs, cs1, c, i2, cs2, os)
                    o1 = os[0]
                }
                // intern() gives every default-built action the same String instance for the
                // default value.
                val paymentType = (o1 as String).intern()
                return paymentType
            }

            // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in result[0].
            private fun decryptString(
                key: CharArray,
                data: CharArray,
                keyMask: Char,
                shift: Int,
                seed: CharArray,
                result: Array<Any?>
            ) {
                val holder = CharIntHolder()
                val length = key.size
                val keyCopy = CharArray(length)
                val seedLength = seed.size
                val seedCopy = CharArray(seedLength)
                System.arraycopy(key, 0, keyCopy, 0, length)
                System.arraycopy(seed, 0, seedCopy, 0, seedLength)
                // Only the first key char is mixed with keyMask; the other key chars start as
                // given.
                keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
                // Char plus Int adds the shift to the char code, and the result wraps within 16
                // bits.
                seedCopy[2] = seedCopy[2] + shift
                val dataLength = data.size
                val output = CharArray(dataLength)
                holder.index = 0
                // One pass per data char; holder.index is the output position and is raised
                // explicitly at the end of each pass.
                while (holder.index < dataLength) {
                    val i2 = loopCounter + 85
                    loopState = i2 % 128
                    // Two cached helpers read the holder and return the positions used this pass:
                    // firstIndex into the seed copy and secondIndex into the key copy.
                    val firstIndex: Int = try {
                        var method: Any? = reflect.MethodLookup.find(-616750766)
                        if (method == null) {
                            val i4 = TextUtils.indexOf("", '0') + 363
                            val i5 = 5 - MotionEvent.axisFromString("")
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c1 = (48927 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = reflect.MethodLookup.load(i4, i5, c1, 1699824844, false, decodeName(b, b1, b1),
                                    arrayOf<Class<*>>(Any::class.java))
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex: Int = try {
                        var method: Any? = reflect.MethodLookup.find(-2127209001)
                        if (method == null) {
                            method = reflect.MethodLookup.load(59 - TextUtils.lastIndexOf("", '0', 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                    (43249 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), 1062811721,
                                    false, "", arrayOf<Class<*>>(Any::class.java))
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char at index % 4 times 32718, with the seed char at firstIndex, is
                    // handed to a helper along with holder; afterwards holder.value is copied into
                    // the key at secondIndex.
                    val i4 = keyCopy[holder.index % 4].code * 32718
                    val c1 = seedCopy[firstIndex]
                    try {
                        var method: Any? = reflect.MethodLookup.find(1900689338)
                        if (method == null) {
                            val i5 = KeyEvent.getDeadChar(0, 0) + 374
                            val i6 = KeyEvent.getDeadChar(0, 0) + 6
                            val c2 = (View.resolveSizeAndState(0, 0, 0) + 58976).toChar()
                            val b: Byte = 0
                            method = reflect.MethodLookup.load(i5, i6, c2, -819572188, false, decodeName(14.toByte(), b, b),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, holder, i4, c1.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A fourth helper combines the key char at secondIndex, times 32718, with the
                    // seed char at firstIndex; its char replaces seedCopy[secondIndex], so seed
                    // and key both change from pass to pass.
                    val i5 = keyCopy[secondIndex].code * 32718
                    val c2 = seedCopy[firstIndex]
                    val charValue: Char = try {
                        var method: Any? = reflect.MethodLookup.find(622277679)
                        if (method == null) {
                            val i6 = KeyEvent.getModifierMetaStateMask().toByte() + 449
                            val i7 = 6 - (android.os.Process.myPid() shr 22)
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c3 = (59491 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
                            val b: Byte = 0
                            method = reflect.MethodLookup.load(i6, i7, c3, -1686416975, false, decodeName(13.toByte(), b, b),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, i5, c2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    seedCopy[secondIndex] = charValue
                    keyCopy[secondIndex] = holder.value
                    // Output char is the data char XOR the updated key char XOR three masked
                    // constants. Every term is widened to Long, but the final toInt().toChar()
                    // keeps only the low 16 bits, so only those bits of each term reach the
                    // result.
                    output[holder.index] = (data[holder.index].code.toLong()
                            xor keyCopy[secondIndex].code.toLong()
                            xor (cipherKey xor 0x44faa26c9055767dL)
                            xor (cipherMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (cipherChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                            .toInt().toChar()
                    holder.index++
                    val i6 = loopCounter + 37
                    // loopState moves once more per pass, from loopCounter, which this method
                    // never changes.
                    loopState = i6 % 128
                }
                // The caller reads the text from result[0].
                result[0] = String(output)
            }

            // Builds a reflective method name from the name table.
            private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
                val i = b2 * 2
                val bs = nameTable
                var i1 = 122 - b * 4
                var i2 = b1 * 2 + 4
                val bs1 = ByteArray(i + 1)
                var i3: Int
                if (bs == null) {
                    val i4 = i2
                    i3 = 0
                    i2++
                    i1 = i + i4
                } else {
                    i3 = 0
                }
                while (true) {
                    bs1[i3] = i1.toByte()
                    if (i3 == i) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i3++
                    val b3 = bs[i2]
                    i2++
                    i1 += b3
                }
            }
        }
    }


    // BillsAndPaymentsFragment to AddOneBillFragment.
    private class ActionBillsAndPaymentsFragmentToAddOneBillFragment(
        private val bill: GetBillData.GnbBillList,
        private val billData: GetBillData? = null
    ) : NavDirections {

        /**
         * Fixed id set at construction; the getter steps flowState and flowCounter around reading
         * it.
         */
        override val actionId: Int = R.id.action_billsAndPaymentsFragment_to_addOneBillFragment
            get() {
                val step = flowCounter + 21
                var next = step % 128
                flowState = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val actionId = field
                next++
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return actionId
            }

        /**
         * Public read of the private bill property, stepping flowState.
         */
        fun getBill(): GetBillData.GnbBillList {
            val step = flowCounter + 49
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return bill
        }

        /**
         * Returns the optional bill data, possibly null; flowState is written twice and the second
         * value, from flowCounter + 79, persists.
         */
        fun getBillData(): GetBillData? {
            var counter = flowCounter
            val step = counter + 21
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val billData = this.billData
            counter += 79
            flowState = counter % 128
            return billData
        }

        /**
         * The bill is stored first under the Parcelable, Serializable, throw rules; then a
         * separate test adds the optional billData, after which the bundle is returned.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                val step: Int
                if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    val bill = this.bill
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(), charArrayOf(), (57878 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        TextUtils.getOffsetBefore("", 0), charArrayOf(), out
                    )
                    result.putParcelable((out[0] as String).intern(), bill as Parcelable)
                    step = flowState + 93
                    flowCounter = step % 128
                } else {
                    // The throw happens before anything is put, so a caller never receives a
                    // partly filled bundle.
                    if (!Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                        val name = GetBillData.GnbBillList::class.java.name
                        val out = arrayOfNulls<Any>(1)
                        decodeChars(
                            charArrayOf(), charArrayOf(), Color.argb(0, 0, 0, 0).toChar(),
                            ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), out
                        )
                        throw UnsupportedOperationException(name + (out[0] as String).intern())
                    }
                    val bill = this.bill
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(), charArrayOf(), (View.resolveSize(0, 0) + 57878).toChar(),
                        ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), out
                    )
                    result.putSerializable((out[0] as String).intern(), bill as Serializable)
                    step = flowCounter + 49
                    flowState = step % 128
                }
                // billData is stored even when null: the cast to Parcelable? lets null through and
                // the Bundle keeps the key with a null value.
                if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val check = flowCounter + 99
                    flowState = check % 128
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val seed = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1242056419
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), out)
                    result.putParcelable((out[0] as String).intern(), this.billData as Parcelable?)
                    val next = flowState + 71
                    flowCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return result
                }
                // Serializable fallback for billData, again storing null under its key when
                // absent.
                if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(), charArrayOf(), KeyEvent.normalizeMetaState(0).toChar(),
                        1242056420 - View.getDefaultSize(0, 0), charArrayOf(), out
                    )
                    result.putSerializable((out[0] as String).intern(), this.billData as Serializable?)
                }
                // When GetBillData implements neither interface, the bundle holds only the bill
                // and no exception is raised.
                return result
            }

        /**
         * Text is prefix, bill, separator, billData (printed as null when absent) and suffix;
         * three decodes run per call.
         */
        override fun toString(): String {
            val bill = this.bill
            val billData = this.billData
            val complexToFloat = TypedValue.complexToFloat(0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), charArrayOf(),
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 50086).toChar(),
                -1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), out
            )
            val prefix = (out[0] as String).intern()
            val builder = StringBuilder(prefix).append(bill)
            val uptimeMillis = SystemClock.uptimeMillis()
            val separatorOffset = -439529056 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val separatorOut = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), charArrayOf(), ExpandableListView.getPackedPositionType(0L).toChar(),
                separatorOffset, charArrayOf(), separatorOut
            )
            val builder1 = builder.append((separatorOut[0] as String).intern()).append(billData)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), charArrayOf('\u771e'), (KeyEvent.getDeadChar(0, 0) + 27051).toChar(),
                -706034962 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), suffixOut
            )
            val text = builder1.append((suffixOut[0] as String).intern()).toString()
            val step = flowState + 103
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Combines the two hashes as bill * 31 + billData, with 0 for a null billData, so bill
         * hash 5 and no billData give 155.
         */
        @Suppress("NAME_SHADOWING")
        override fun hashCode(): Int {
            val step = flowState + 43
            flowCounter = step % 128
            if (step % 2 != 0) {
                bill.hashCode()
                throw NullPointerException()
            }
            val hashCode = bill.hashCode()
            val billData = this.billData
            val result = hashCode * 31 + (billData?.hashCode() ?: 0)
            val next = flowCounter + 71
            flowState = next % 128
            if (next % 2 == 0) {
                val quotient = 36 / 0
            }
            return result
        }

        /**
         * bill is compared first and billData second, both with the null-safe !=, so two absent
         * billData values count as equal.
         */
        override fun equals(other: Any?): Boolean {
            var counter = flowCounter
            val step = counter + 111
            flowState = step % 128
            if (step % 2 == 0) {
                val quotient = 98 / 0
                if (this === other) return true
            } else if (this === other) {
                return true
            }
            if (other !is ActionBillsAndPaymentsFragmentToAddOneBillFragment) {
                counter += 23
                flowState = counter % 128
                return false
            }
            if (this.bill != other.bill) {
                val next = flowCounter + 91
                flowState = next % 128
                return false
            }
            if (this.billData != other.billData) return false
            val next = flowCounter + 35
            flowState = next % 128
            return true
        }

        /**
         * Unlike the other copy methods both arguments are required; pass null for billData to
         * drop it.
         */
        fun copy(bill: GetBillData.GnbBillList, billData: GetBillData?): ActionBillsAndPaymentsFragmentToAddOneBillFragment {
            val copy = ActionBillsAndPaymentsFragmentToAddOneBillFragment(bill, billData)
            val step = flowState + 25
            flowCounter = step % 128
            if (step % 2 != 0) {
                val quotient = 11 / 0
            }
            return copy
        }

        /**
         * cipherSeed and cipherState are stepped inside decodeChars, flowCounter and flowState by
         * the accessors, and longKey, intKey and charKey are folded into every decoded char.
         */
        private companion object {
            private val nameSeed: Int = 142
            private var cipherSeed = 0
            private var cipherState = 1
            private var flowCounter = 0
            private var flowState = 1
            private var longKey = 1172929412208612784L
            private var intKey = -1873447299
            private var charKey = '\u767d'

            // Decodes an obfuscated string and stores it in out[0]; the cipher steps are resolved reflectively.
            private fun decodeChars(key: CharArray, source: CharArray, seed: Char, offset: Int, table: CharArray, out: Array<Any?>) {
                val holder = CharIntHolder()
                val length = key.size
                val keyChars = CharArray(length)
                val tableLength = table.size
                val state = CharArray(tableLength)
                System.arraycopy(key, 0, keyChars, 0, length)
                System.arraycopy(table, 0, state, 0, tableLength)
                keyChars[0] = (keyChars[0].code xor seed.code).toChar()
                // offset is narrowed to a Char before the add, so only its low 16 bits count: an
                // offset of 65537 adds 1.
                state[2] = (state[2].code + offset.toChar().code).toChar()
                val sourceLength = source.size
                val result = CharArray(sourceLength)
                holder.index = 0
                while (holder.index < sourceLength) {
                    val step = cipherSeed + 41
                    cipherState = step % 128
                    val first: Int
                    val second: Int
                    try {
                        var method: Any? = MethodLookup.getCached(-616750766)
                        if (method == null) {
                            val x = 362 - KeyEvent.normalizeMetaState(0)
                            val y = 6 - TextUtils.indexOf("", "")
                            val c = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48927).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                x, y, c, 1699824844, false,
                                decodeName(zero.toInt(), (zero.toInt() or 0xe).toByte(), zero.toShort()),
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        first = (method as Method).invoke(null, holder) as Int
                        var method1: Any? = MethodLookup.getCached(-2127209001)
                        if (method1 == null) {
                            method1 = MethodLookup.resolve(
                                ImageFormat.getBitsPerPixel(0) + 61,
                                6 - (ViewConfiguration.getTouchSlop() shr 8), (43249 - Color.alpha(0)).toChar(),
                                1062811721, false, "", arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        second = (method1 as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key char at index % 4 times 32718 goes to a helper with the table entry
                    // at first; the helper also receives holder, whose current field is then
                    // written into the key copy.
                    val mixed = keyChars[holder.index % 4].code * 32718
                    val entry = state[first]
                    try {
                        var method: Any? = MethodLookup.getCached(1900689338)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val x = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 373
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val y = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5
                            val c = (58976 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                x, y, c, -819572188, false,
                                decodeName(zero.toInt(), zero, zero.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, holder, mixed, entry.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed1 = keyChars[second].code * 32718
                    val entry1 = state[first]
                    val charValue: Char
                    try {
                        var method: Any? = MethodLookup.getCached(622277679)
                        if (method == null) {
                            val x = TextUtils.indexOf("", '0', 0) + 449
                            val y = View.combineMeasuredStates(0, 0) + 6
                            val c = (59491 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(
                                x, y, c, -1686416975, false,
                                decodeName(zero.toInt(), one, (one - 1).toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        charValue = (method as Method).invoke(null, mixed1, entry1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new char replaces state[second] and holder.current replaces
                    // keyChars[second], so the same position in both copies is refreshed each
                    // pass.
                    state[second] = charValue
                    keyChars[second] = holder.current
                    // The Long arithmetic ends in toInt().toChar(), so only the low 16 bits of the
                    // combined XOR survive.
                    result[holder.index] = (source[holder.index].code.toLong()
                            xor keyChars[second].code.toLong()
                            xor (longKey xor 0x44faa26c9055767dL)
                            xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    holder.index++
                }
                // cipherState is stepped once after the loop, then the text is published through
                // out[0].
                val text = String(result)
                val step = cipherSeed + 49
                cipherState = step % 128
                out[0] = text
            }

            /**
             * Difference table for decodeName; each later name byte is the previous one minus the
             * next entry.
             */
            private val encodedData: ByteArray? = byteArrayOf()

            // Builds a short string from the encoded byte table.
            private fun decodeName(count: Int, start: Byte, position: Short): String {
                val end = count * 3
                var value = start * 4 + 66
                val data = encodedData
                var index = position * 2 + 4
                val result = ByteArray(1 - end)
                val last = 0 - end
                var current = 0
                if (data == null) {
                    value = last + -index
                    index++
                }
                while (true) {
                    result[current] = value.toByte()
                    if (current == last) {
                        return java.lang.String(result, 0).toString()
                    }
                    // Unlike the other name builders, this one subtracts each table entry instead
                    // of adding it.
                    current++
                    value += -data!![index]
                    index++
                }
            }
        }
    }



    /**
     * Action to the pay-online screen with a required bill and optional billData and dialogData.
     * As a data class its copy and componentN functions are generated; the factory below never
     * sets dialogData, so it stays null.
     */
    private data class ActionBillsAndPaymentsFragmentToPayOnlineFragment(
        val bill: GetBillData.GnbBillList,
        val billData: GetBillData? = null,
        val dialogData: String? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_billsAndPaymentsFragment_to_payOnlineFragment

        /**
         * Keys here are plain literals, not decoded, and a bill class that is neither Parcelable
         * nor Serializable is left out of the bundle rather than causing an exception.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                result.putParcelable("bill", this.bill as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                result.putSerializable("bill", this.bill as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                result.putParcelable("billData", this.billData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                result.putSerializable("billData", this.billData as Serializable?)
            }
            // putString accepts null, so the dialogData key is always present, possibly holding
            // null.
            result.putString("dialogData", this.dialogData)
            return result
        }

        // The string decoder this action's toString calls exists nowhere: its hidden table is not part of this build.
        private fun decryptString(length: Int, data: CharArray, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        override fun toString(): String {
            val bill = this.bill
            val billData = this.billData
            val dialogData = this.dialogData
            val first = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 55, charArrayOf(), first)
            val builder = StringBuilder((first[0] as java.lang.String).intern()).append(bill)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val second = arrayOfNulls<Any>(1)
            decryptString(11 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), charArrayOf(), second)
            val builder1 = builder.append((second[0] as java.lang.String).intern()).append(billData)
            val third = arrayOfNulls<Any>(1)
            decryptMaskedString(intArrayOf(), byteArrayOf(), true, third)
            val builder2 = builder1.append((third[0] as java.lang.String).intern()).append(dialogData)
            val fourth = arrayOfNulls<Any>(1)
            decryptMaskedString(intArrayOf(), byteArrayOf(1), true, fourth)
            val result = builder2.append((fourth[0] as java.lang.String).intern()).toString()
            val step = callCounter + 71
            callState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Hash is (bill * 31 + billData) * 31 + dialogData, with 0 for each null; bill hash 2 with
         * both optionals null gives 1922.
         */
        override fun hashCode(): Int {
            val billHash = this.bill.hashCode()
            val billData = this.billData
            val billDataHash: Int
            if (billData == null) {
                val step = callState + 77
                callCounter = step % 128
                billDataHash = 0
            } else {
                billDataHash = billData.hashCode()
            }
            val dialogData = this.dialogData
            var dialogHash = 0
            if (dialogData != null) {
                val step = callCounter + 29
                callState = step % 128
                if (step % 2 == 0) {
                    dialogData.hashCode()
                    throw NullPointerException()
                }
                dialogHash = dialogData.hashCode()
            }
            return (billHash * 31 + billDataHash) * 31 + dialogHash
        }

        override fun equals(other: Any?): Boolean {
            // Reference match and type test first, then bill; when billData matches, dialogData
            // decides the result.
            if (this === other) return true
            if (other !is ActionBillsAndPaymentsFragmentToPayOnlineFragment) return false
            if (this.bill != other.bill) return false
            if (this.billData == other.billData) {
                if (this.dialogData != other.dialogData) {
                    val step = callCounter + 33
                    callState = step % 128
                    val next = callState + 21
                    callCounter = next % 128
                    return false
                }
                return true
            }
            val step = callCounter + 79
            callState = step % 128
            return step % 2 == 0
        }

        /**
         * One copy for all instances: nameBytes for buildName, encodedChars as the source table,
         * and the counters stepped by decoding and by the accessors.
         */
        companion object {
            private val nameBytes: ByteArray = byteArrayOf()
            private var decoderCounter = 0
            private var decoderState = 0
            private var callCounter = 0
            private var callState = 0
            private var encodedChars: CharArray? = null
            private var keyChar: Char = 0.toChar()
            private var seedChar: Char = 0.toChar()

            // Decodes a string from the shared encoded table: header holds offset, length, shift and
            // rotation; the mask selects the transform per character, and the result may be reversed.
            private fun decryptMaskedString(header: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                val state = DecodeState()
                val start = header[0]
                val length = header[1]
                val shift = header[2]
                val rotation = header[3]
                var source = encodedChars
                if (source != null) {
                    val size = source.size
                    val decoded = CharArray(size)
                    // Every char of the shared table is transformed into a new array on each call;
                    // encodedChars itself is not replaced, so repeated calls see the same input.
                    for (i in 0 until size) {
                        val current = source[i]
                        decoded[i] = try {
                            var method = decoding.MethodCache.lookup(848394456)
                            if (method == null) {
                                method = decoding.MethodCache.resolve(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 78,
                                    6 - TextUtils.indexOf("", ""),
                                    (10756 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                    -1929568954, false, buildName(15, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    source = decoded
                }
                var chars = CharArray(length)
                // Copies length chars beginning at header[0]; start + length must lie within the
                // table.
                System.arraycopy(source, start, chars, 0, length)
                if (mask != null) {
                    val result = CharArray(length)
                    state.index = 0
                    val step = decoderState + 41
                    decoderCounter = step % 128
                    // previous holds the last output char, so each masked step depends on the
                    // result just produced; it starts as the zero char.
                    var previous = '\u0000'
                    while (state.index < length) {
                        val position = state.index
                        val current = chars[state.index]
                        // Mask value 1 picks one helper and any other value the second; both
                        // receive the current char and the previous output char.
                        if (mask[state.index].toInt() == 1) {
                            result[position] = try {
                                var method = decoding.MethodCache.lookup(-712647920)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = decoding.MethodCache.resolve(
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 484,
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 33512).toChar(),
                                        1810480782, false, buildName(19, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            result[position] = try {
                                var method = decoding.MethodCache.lookup(2099920266)
                                if (method == null) {
                                    method = decoding.MethodCache.resolve(
                                        72 - Color.red(0), 6 - Color.green(0),
                                        (18001 - TextUtils.indexOf("", "")).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // previous is read back from result, so it reflects the helper's output
                        // rather than the input char.
                        previous = result[state.index]
                        try {
                            var method = decoding.MethodCache.lookup(541561906)
                            if (method == null) {
                                method = decoding.MethodCache.resolve(
                                    -16776756 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                    (TextUtils.indexOf("", '0', 0) + 54380).toChar(),
                                    -1641287252, false, buildName(17, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = result
                }
                // Moves the first rotation chars to the end: length 5 and rotation 2 turn abcde
                // into cdeab. rotation must not exceed length, or the split goes negative.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val step = decoderState + 73
                    decoderCounter = step % 128
                    val reversed = CharArray(length)
                    state.index = if (step % 2 != 0) 1 else 0
                    while (state.index < length) {
                        // Fills the new array from the far end, so abc becomes cba.
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    val next = decoderState + 61
                    decoderCounter = next % 128
                    chars = reversed
                }
                if (shift > 0) {
                    var position = 0
                    while (true) {
                        state.index = position
                        if (state.index >= length) {
                            break
                        }
                        val step = decoderCounter + 33
                        decoderState = step % 128
                        if (step % 2 == 0) {
                            chars[state.index] = (chars[state.index].code % header[5]).toChar()
                            position = state.index shr 1
                            continue
                        }
                        // header[2] is the shift read at the start, so each char code drops by
                        // shift, and codes below it wrap around within 16 bits.
                        chars[state.index] = (chars[state.index].code - header[2]).toChar()
                        position = state.index + 1
                    }
                }
                // The finished text is passed back through out[0].
                out[0] = String(chars)
            }

            // Builds the short name used for the reflective lookups from the name table.
            @Suppress("SENSELESS_COMPARISON")
            private fun buildName(first: Short, second: Short, third: Byte): String {
                var index = 3 - second * 2
                var value = 121 - first
                val table = nameBytes
                val size = third * 3 + 1
                val bytes = ByteArray(size)
                var count = 0
                if (table == null) {
                    value += index
                }
                while (true) {
                    index++
                    val next = count + 1
                    bytes[count] = value.toByte()
                    if (next == size) {
                        // Masking with 0xff maps each byte to a char 0..255, so negative bytes
                        // become U+0080 to U+00FF.
                        return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    value += table[index]
                    count = next
                }
            }
        }
    }

    // The aggregator lists' actions carry the argument bundle their destination's Args class builds.
    private data class ArgumentsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

  /**
   * Factory functions for callers; each returns a new object typed as NavDirections, so callers
   * depend only on that interface and not on the concrete action classes.
   */
  companion object {
    fun actionBillPaymentsSubMenuFragmentToDisplayOtherBillsFragment(billType: BillType): NavDirections =
        ActionBillPaymentsSubMenuFragmentToDisplayOtherBillsFragment(billType)

    fun actionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(billType: BillType): NavDirections =
        ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(billType)

    fun actionBillsAndPaymentsFragmentToBillersListFragment(model: BillAggregatorNavModel): NavDirections =
        ActionBillsAndPaymentsFragmentToBillersListFragment(model)

    /**
     * Relies on the constructor default, so the payment type is decoded from the companion on each
     * call.
     */
    fun actionBillsAndPaymentsFragmentToOnlineListFragment(): NavDirections =
        ActionBillsAndPaymentsFragmentToOnlineListFragment()

    /**
     * billData is passed through as given, including null.
     */
    fun actionBillsAndPaymentsFragmentToAddOneBillFragment(bill: GetBillData.GnbBillList, billData: GetBillData?): NavDirections =
        ActionBillsAndPaymentsFragmentToAddOneBillFragment(bill, billData)

    /**
     * dialogData is not a parameter here and stays null, yet its key is still put into the bundle.
     */
    fun actionBillsAndPaymentsFragmentToPayOnlineFragment(bill: GetBillData.GnbBillList, billData: GetBillData?): NavDirections =
        ActionBillsAndPaymentsFragmentToPayOnlineFragment(bill, billData)

    /**
     * The bundle is built once, when the action is created, from the destination's Args class,
     * rather than on each arguments read as the dedicated classes do.
     */
    fun actionBillsAndPaymentsFragmentToOneloadBillsListFragment(model: BillAggregatorNavModel): NavDirections =
        ArgumentsDirections(R.id.action_billsAndPaymentsFragment_to_oneloadBillsListFragment, OneLoadBillsListFragmentArgs(model).toBundle())

    /**
     * The PayPro action takes its bundle from QuickPayBillsListFragmentArgs.
     */
    fun actionBillsAndPaymentsFragmentToPayProBillsListFragment2(model: BillAggregatorNavModel): NavDirections =
        ArgumentsDirections(R.id.action_billsAndPaymentsFragment_to_payProBillsListFragment2, QuickPayBillsListFragmentArgs(model).toBundle())

    /**
     * No arguments are needed: ActionOnlyNavDirections supplies an empty Bundle with the given
     * action id.
     */
    fun actionBillsAndPaymentsFragmentToGovernmentListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_billsAndPaymentsFragment_to_governmentListFragment)
  }
}
