/*
 * Carries two navigation arguments, a ScheduleData item and a DateOption, and converts them to and
 * from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store each value under a
 * key string built at runtime by the companion's private decoders, choosing the Parcelable or
 * Serializable form by checking at runtime which interface each class implements. fromBundle and
 * fromSavedStateHandle read the values back under matching decoded keys and throw
 * IllegalArgumentException when a key is absent or its value is null. The decoders call helper
 * functions that MethodLookup resolves reflectively, passing CounterHolder or IntTriple objects as
 * loop state, and most methods also update the companion's unsynchronized step counters.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.CounterHolder
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Implements NavArgs with two non-null properties; the factory methods below throw rather than
 * build an instance without both, and equals, hashCode and toString are overridden, so the
 * data-class versions are not used.
 */
data class SchedulePaymentOptionFragmentArgs(
    val item: ScheduleData,
    val dateOption: DateOption
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on every call, so callers own the result and may change it without
        // affecting this object.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is written with
        // putParcelable; the cast below is only reached after this check succeeds.
        if (Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)) {
            // Adds a constant to one counter and stores it modulo 128 into the other; for example
            // stateSlot 0 gives step 123, so stateSlotAlt becomes 123 and the odd parity selects
            // the second key expression.
            val step = stateSlot + 123
            stateSlotAlt = step % 128
            // Both branches build the same kind of key through decode; they differ only in the
            // expression that gives decode its length argument, which is how many decoded
            // characters are kept.
            val itemKey = if (step % 2 == 0) {
                decode(3 shr KeyEvent.normalizeMetaState(1), charArrayOf())
            } else {
                decode(KeyEvent.normalizeMetaState(0) + 4, charArrayOf())
            }
            // The key is interned so that equal key strings share one instance; Bundle lookup
            // itself compares keys by equals.
            result.putParcelable(itemKey.intern(), this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScheduleData::class.java)) {
            // Same counter pattern, but reading stateSlotAlt and writing stateSlot, so the two
            // slots feed each other across calls.
            val step = stateSlotAlt + 61
            stateSlot = step % 128
            if (step % 2 != 0) {
                // Serializable path for ScheduleData; this branch and the next one differ only in
                // how the decode length is computed.
                result.putSerializable(
                    decode(
                        2 / TypedValue.complexToFloat(0).compareTo(0F), charArrayOf()
                    ).intern(), this.item as Serializable
                )
            } else {
                result.putSerializable(
                    decode(
                        TypedValue.complexToFloat(0).compareTo(0F) + 4, charArrayOf()
                    ).intern(), this.item as Serializable
                )
            }
        } else {
            // Reached only when ScheduleData implements neither interface; the message is the
            // class name followed by a decoded suffix.
            throw UnsupportedOperationException(
                (ScheduleData::class.java.getName()
                    + decode(62 - ViewConfiguration.getJumpTapTimeout().shr(16), charArrayOf()).intern())
            )
        }
        // Same Parcelable-first choice for DateOption, without a counter update.
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
            result.putParcelable(
                decode(
                    11 + (Drawable.resolveOpacity(0, 0)), charArrayOf()
                ).intern(), this.dateOption as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
            result.putSerializable(
                decode(
                    10 + (ViewConfiguration.getZoomControlsTimeout().compareTo(0L)), charArrayOf()
                ).intern(), this.dateOption as Serializable
            )
        } else {
            // Same failure as for ScheduleData, with the DateOption class name prefixed to a
            // decoded suffix.
            throw UnsupportedOperationException(
                (DateOption::class.java.getName()
                    + decode(61 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern())
            )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // SavedStateHandle.set accepts any supported value, so both branches below call set and
        // differ only in the cast and the counter they update.
        val result = SavedStateHandle()
        // Parcelable is checked first, as in toBundle; the key expression here is built
        // differently but serves the same item entry.
        if (Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)) {
            val step = stateSlot + 57
            stateSlotAlt = step % 128
            result.set(
                decode(
                    4 + (View.combineMeasuredStates(0, 0)), charArrayOf()
                ).intern(), this.item as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(ScheduleData::class.java)) {
            val step = stateSlot + 13
            stateSlotAlt = step % 128
            result.set(
                decode(
                    4 - (ExpandableListView.getPackedPositionType(0L)), charArrayOf()
                ).intern(), this.item as Serializable
            )
        } else {
            // Neither interface implemented: fails before the DateOption entry is written, so no
            // partial handle is returned.
            throw UnsupportedOperationException(
                (ScheduleData::class.java.getName()
                    + decode(63 - (SystemClock.elapsedRealtimeNanos().compareTo(0L)), charArrayOf()).intern())
            )
        }
        // DateOption written under its decoded key; the Parcelable branch returns from inside the
        // if after updating the counters.
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
            result.set(
                decode(
                    11 - (ViewConfiguration.getMaximumFlingVelocity().shr(16)), charArrayOf()
                ).intern(), this.dateOption as Parcelable
            )
            val step = stateSlot + 113
            stateSlotAlt = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
            // Serializable branch uses the same key expression as the Parcelable branch, so either
            // path stores the value under one entry.
            result.set(
                decode(
                    11 - (ViewConfiguration.getMaximumFlingVelocity().shr(16)), charArrayOf()
                ).intern(), this.dateOption as Serializable
            )
        } else {
            // Thrown only when DateOption implements neither interface.
            throw UnsupportedOperationException(
                (DateOption::class.java.getName()
                    + decode(62 - (ViewConfiguration.getKeyRepeatTimeout().shr(16)), charArrayOf()).intern())
            )
        }
        return result
    }

    override fun toString(): String {
        // The text is assembled as a decoded prefix, the item, a decoded separator, the dateOption
        // and a decoded suffix; only the suffix is decoded from a non-empty char array.
        val result = StringBuilder(
            decode(
                39 + (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)), charArrayOf()
            ).intern()
        )
            .append(this.item)
            .append(decode(-16777203 - Color.rgb(0, 0, 0), charArrayOf()).intern())
            .append(this.dateOption)
            .append(
                decode(
                    1 + (ViewConfiguration.getLongPressTimeout().shr(16)), charArrayOf('\uafe9', '\u6193')
                ).intern()
            )
            .toString()
        // Counter update after the string is complete; it does not affect the returned text.
        val step = stateSlotAlt + 37
        stateSlot = step % 128
        return result
    }

    override fun hashCode(): Int {
        // The parity of this step selects which formula combines the two property hashes, so the
        // formula depends on shared counter state, not only on the properties.
        val step = stateSlotAlt + 75
        stateSlot = step % 128
        val parity = step % 2
        val result = item.hashCode()
        return if (parity != 0) {
            (result shl 43) ushr dateOption.hashCode()
        } else {
            // For example, stateSlotAlt 1 gives step 76 and parity 0, so the result is
            // item.hashCode() * 31 + dateOption.hashCode().
            result * 31 + dateOption.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        // On the identity case the result is taken from the counter parity; for example stateSlot
        // 0 gives step 111, which is odd, so true is returned.
        if (this === other) {
            val step = stateSlot + 111
            stateSlotAlt = step % 128
            return step % 2 != 0
        }
        // Rejects null and any other type; the smart cast after this check lets other.item and
        // other.dateOption be read directly.
        if (other == null || other !is SchedulePaymentOptionFragmentArgs) {
            val step = stateSlot + 33
            stateSlotAlt = step % 128
            return false
        }
        // Properties are compared with equals, item first, so dateOption is only compared when the
        // items match.
        if (item != other.item) return false
        if (dateOption == other.dateOption) {
            return true
        }
        // Counter update on the mismatch path only; it has no effect on the false result.
        val step = stateSlot + 71
        stateSlotAlt = step % 128
        return false
    }

    companion object {
        // Obfuscation state counters of the argument class.
        private var stateSlot = 0
        private var stateSlotAlt = 1
        /**
         * Written only by the companion init block and not read elsewhere in this class.
         */
        private var stateCounter = 0
        /**
         * Read once in the init block to compute stateCounter.
         */
        private var creationFlag = 1
        /**
         * decode reads decodeCounter at the start of each block and writes decodeCounterAlt;
         * inside the rounds the direction is reversed.
         */
        private var decodeCounter = 0
        private var decodeCounterAlt = 1

        /**
         * Byte table stepped through by methodName; with the size argument 0 used here, methodName
         * returns before reading it.
         */
        private val nameBytes = byteArrayOf()
        private var keyRoundOne = '\u0000'
        private var keyRoundOneMix = '\u0000'
        private var keyRoundTwo = '\u0000'
        private var keyRoundTwoMix = '\u0000'

        // Obfuscation state counters and keys used by the factory methods.
        private var sequenceIndex = 0
        /**
         * sequenceIndex and sequenceIndexNext are stepped by the two factory methods in the same
         * alternating pattern as stateSlot and stateSlotAlt.
         */
        private var sequenceIndexNext = 1
        /**
         * Counters updated by decodeKey and decodeReversed; they do not influence the decoded
         * output.
         */
        private var argDecodeCounter = 0
        private var argDecodeCounterAlt = 1

        /**
         * Byte table for argMethodName; every call passes seed 0, which gives a one-byte name, so
         * the table is not read.
         */
        private val argNameBytes = byteArrayOf()
        /**
         * Round keys for decodeKey, used in the same positions as keyRoundTwo, keyRoundTwoMix,
         * keyRoundOne and keyRoundOneMix in decode.
         */
        private var argKeyRoundTwo = '\u07d6'
        private var argKeyRoundTwoMix = '\ude6e'
        private var argKeyRoundOne = '\uc3c9'
        private var argKeyRoundOneMix = '\u3d8c'
        /**
         * Second argument passed to the reflectively resolved unmasking function in decodeReversed
         * for every character.
         */
        private var argCharKey = -1215772630

        /**
         * Runs when the companion object is initialized, so the decode keys are set before any
         * instance method or factory can call decode.
         */
        init {
            initKeys()
            val step = creationFlag + 103
            stateCounter = step % 128
        }

        /**
         * Assigns the four decode keys; decode reads them on every round, so they must be set
         * before the first decode call.
         */
        private fun initKeys() {
            keyRoundTwo = '\u6e34'
            keyRoundTwoMix = '\u8976'
            keyRoundOne = '\ue14a'
            keyRoundOneMix = '\u3728'
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SchedulePaymentOptionFragmentArgs {
            val entryStep = sequenceIndexNext + 119
            sequenceIndex = entryStep % 128
            // Sets this class's loader on the Bundle so Parcelable or Serializable values of app
            // classes can be unmarshalled when read.
            bundle.setClassLoader(SchedulePaymentOptionFragmentArgs::class.java.classLoader)
            // The key is chosen by the parity of the entry counter; both expressions pass
            // decodeKey a length derived from platform calls.
            val itemKey = if (entryStep % 2 != 0) {
                decodeKey(2 shr PointF.length(2.0F, 2.0F).compareTo(1.0F), charArrayOf())
            } else {
                decodeKey(PointF.length(0.0F, 0.0F).compareTo(0.0F) + 4, charArrayOf())
            }
            // A missing key fails with IllegalArgumentException whose message is also decoded at
            // runtime.
            if (!bundle.containsKey(itemKey.intern())) {
                throw IllegalArgumentException(
                    decodeKey(TextUtils.getTrimmedLength("") + 77, charArrayOf()).intern()
                )
            }
            val checkStep = sequenceIndex + 75
            sequenceIndexNext = checkStep % 128
            if (checkStep % 2 == 0) {
                Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)
                throw NullPointerException()
            }
            // Both interfaces absent means the value could not have been stored by toBundle, so an
            // UnsupportedOperationException is raised before reading.
            if (!Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)
                && !Serializable::class.java.isAssignableFrom(ScheduleData::class.java)
            ) {
                throw UnsupportedOperationException(
                    ScheduleData::class.java.getName()
                        + decodeReversed(
                            93 - KeyEvent.getDeadChar(0, 0),
                            true,
                            View.resolveSize(0, 0) + 57,
                            charArrayOf(),
                            View.resolveSizeAndState(0, 0, 0) + 62
                        ).intern()
                )
            }
            // Bundle.get is deprecated, hence the suppression; a null or absent value throws
            // IllegalArgumentException, and a value of another type makes the nullable cast throw
            // ClassCastException.
            val item = bundle.get(
                decodeKey(4 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
            ) as ScheduleData?
                ?: throw IllegalArgumentException(
                    decodeKey(65 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern()
                )
            // Counter update between the two reads; it does not change which keys are used.
            val dateStep = sequenceIndexNext + 53
            sequenceIndex = dateStep % 128
            // The DateOption key is built by decodeReversed, unlike the item key, which comes from
            // decodeKey.
            val dateKey = decodeReversed(
                View.resolveSize(0, 0) + 107,
                true,
                4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                charArrayOf(),
                11 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            )
            // The presence check uses dateKey, while the read below decodes its key again from
            // separate expressions.
            if (!bundle.containsKey(dateKey.intern())) {
                throw IllegalArgumentException(decodeKey(Color.alpha(0) + 84, charArrayOf()).intern())
            }
            if (!Parcelable::class.java.isAssignableFrom(DateOption::class.java)
                && !Serializable::class.java.isAssignableFrom(DateOption::class.java)
            ) {
                throw UnsupportedOperationException(
                    DateOption::class.java.getName()
                        + decodeReversed(
                            TypedValue.complexToFloat(0).compareTo(0.0F) + 93,
                            true,
                            TextUtils.indexOf("", "", 0, 0) + 57,
                            charArrayOf(),
                            TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F) + 62
                        ).intern()
                )
            }
            // Same null and type handling as the item read: null gives IllegalArgumentException, a
            // wrong type gives ClassCastException.
            val dateOption = bundle.get(
                decodeReversed(
                    108 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    true,
                    TextUtils.indexOf("", '0', 0, 0) + 5,
                    charArrayOf(),
                    Color.green(0) + 11
                ).intern()
            ) as DateOption?
                ?: throw IllegalArgumentException(
                    decodeKey(73 - View.MeasureSpec.getSize(0), charArrayOf()).intern()
                )
            // Only reached when both values were found and cast, so the constructed object never
            // holds a missing argument.
            return SchedulePaymentOptionFragmentArgs(
                item = item,
                dateOption = dateOption
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SchedulePaymentOptionFragmentArgs {
            val entryStep = sequenceIndexNext + 111
            sequenceIndex = entryStep % 128
            // Presence is checked before the typed get, so an absent key and a stored null value
            // produce different failures.
            if (!savedStateHandle.contains(decodeKey(Color.rgb(0, 0, 0) + 16777220, charArrayOf()).intern())) {
                throw IllegalArgumentException(
                    decodeKey(SystemClock.uptimeMillis().compareTo(0L) + 76, charArrayOf()).intern()
                )
            }
            // The Serializable check runs only when ScheduleData is not Parcelable, so a
            // Parcelable class never reaches the unsupported-type error.
            if (!Parcelable::class.java.isAssignableFrom(ScheduleData::class.java)) {
                val step = sequenceIndex + 45
                sequenceIndexNext = step % 128
                if (!Serializable::class.java.isAssignableFrom(ScheduleData::class.java)) {
                    throw UnsupportedOperationException(
                        ScheduleData::class.java.getName()
                            + decodeReversed(
                                94 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                                true,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 57,
                                charArrayOf(),
                                android.os.Process.getGidForName("") + 63
                            ).intern()
                    )
                }
            }
            // The typed get returns null both for a null value and for a missing key; the earlier
            // contains check rules out the second case.
            val item = savedStateHandle.get<ScheduleData?>(
                decodeKey(
                    TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F) + 4, charArrayOf()
                ).intern()
            )
                ?: throw IllegalArgumentException(
                    decodeKey(View.MeasureSpec.getMode(0) + 65, charArrayOf()).intern()
                )
            // The DateOption key comes from decodeReversed, matching how fromBundle builds its
            // DateOption key.
            val dateKey = decodeReversed(
                TextUtils.lastIndexOf("", '0') + 108,
                true,
                Gravity.getAbsoluteGravity(0, 0) + 4,
                charArrayOf(),
                Color.rgb(0, 0, 0) + 16777227
            )
            // A missing DateOption key throws before any type check, so the error reports absence
            // rather than an unsupported type.
            if (!savedStateHandle.contains(dateKey.intern())) {
                throw IllegalArgumentException(
                    decodeKey((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 84, charArrayOf()).intern()
                )
            }
            // Same nested check as for the item: the Serializable test runs only when Parcelable
            // does not apply.
            if (!Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
                val step = sequenceIndexNext + 39
                sequenceIndex = step % 128
                if (!Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
                    throw UnsupportedOperationException(
                        DateOption::class.java.getName()
                            + decodeReversed(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 93,
                                true,
                                57 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                                charArrayOf(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 62
                            ).intern()
                    )
                }
            }
            // The read decodes its key again rather than reusing dateKey; a null result throws
            // IllegalArgumentException.
            val dateOption = savedStateHandle.get<DateOption?>(
                decodeReversed(
                    (ViewConfiguration.getTouchSlop() shr 8) + 107,
                    true,
                    4 - View.resolveSizeAndState(0, 0, 0),
                    charArrayOf(),
                    (android.os.Process.myPid() shr 22) + 11
                ).intern()
            )
                ?: throw IllegalArgumentException(
                    decodeKey((ViewConfiguration.getLongPressTimeout() shr 16) + 72, charArrayOf()).intern()
                )
            return SchedulePaymentOptionFragmentArgs(
                item = item,
                dateOption = dateOption
            )
        }

        // Decodes a block-ciphered string through reflectively resolved round functions.
        private fun decode(length: Int, chars: CharArray): String {
            // The holder's index is the loop position; the loop has no increment of its own and
            // advances only through the reflective call made with the counter at the end of each
            // block.
            val counter = CounterHolder()
            val decoded = CharArray(chars.size)
            counter.index = 0
            // Two-character working block; each iteration transforms one pair of input characters
            // in place.
            val block = CharArray(2)
            while (counter.index < chars.size) {
                val step = decodeCounter + 125
                decodeCounterAlt = step % 128
                if (step % 2 == 0) {
                    block[0] = chars[counter.index]
                    block[0] = chars[counter.index]
                } else {
                    block[0] = chars[counter.index]
                    block[1] = chars[counter.index + 1]
                }
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; for example
                // it is 17721 in round two and -22782 in round three.
                var sum = 58224
                // Each round first replaces the right half using the left half, then the left half
                // using the new right half, so the order of the two updates matters.
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Combines the left char with the round sum and with a 16-bit value derived
                    // from keyRoundOne through an XOR with a long constant, truncation to Int and
                    // a 0xFFFF mask.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + ((keyRoundOne.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    // Looks up a cached Method first and resolves it through MethodLookup only
                    // when the cache returns null; it is invoked statically with four Int
                    // arguments and must return a Char.
                    val updatedRight = try {
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                TextUtils.getOffsetAfter("", 0) + 392,
                                Color.green(0) + 10,
                                (SystemClock.elapsedRealtime().compareTo(0L) + 52782).toChar(),
                                742145991,
                                false,
                                methodName(1, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, left.code ushr 5, keyRoundOneMix.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps target exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception, and the Throwable
                        // itself is rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    block[1] = updatedRight
                    val currentLeft = block[0]
                    // Same mixing as mixedLeft, but built from the updated right char and
                    // keyRoundTwo.
                    val mixedRight = (updatedRight.code + sum) xor
                        ((updatedRight.code shl 4) + ((keyRoundTwo.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val updatedLeft = try {
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                392 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                Gravity.getAbsoluteGravity(0, 0) + 10,
                                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 52782).toChar(),
                                742145991,
                                false,
                                methodName(1, -1, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(
                            null, currentLeft.code, mixedRight, updatedRight.code ushr 5, keyRoundTwoMix.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The left half is written only after the right half has been updated, so
                    // later rounds see both new values.
                    block[0] = updatedLeft
                    sum -= 40503
                    val roundStep = decodeCounterAlt + 119
                    decodeCounter = roundStep % 128
                }
                // Results are stored at the current index and the next one, so chars is read and
                // written in pairs.
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                // This call receives the counter as both arguments and is what moves counter.index
                // to the next block; without it the while loop would not end.
                try {
                    var method = MethodLookup.cachedMethod(874239138)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            407 - ImageFormat.getBitsPerPixel(0),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            View.MeasureSpec.getSize(0).toChar(),
                            -1971867332,
                            false,
                            methodName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length decoded characters; length must not exceed chars.size,
            // or the String constructor throws StringIndexOutOfBoundsException.
            return String(decoded, 0, length)
        }

        /**
         * Builds a method name byte by byte: the length is size * 4 + 1 and the first byte is 121
         * - seed * 3, each later byte subtracting the next nameBytes entry.
         */
        private fun methodName(seed: Byte, offset: Short, size: Short): String {
            var index = offset + 4
            val length = size * 4 + 1
            var value = 121 - seed * 3
            val result = ByteArray(length)
            var position = 0
            while (true) {
                // With size 0 the length is 1, so one byte is stored and the function returns
                // before any nameBytes entry is read.
                result[position] = value.toByte()
                if (++position == length) {
                    // Masking with 0xFF maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // The index starts at offset + 4 and moves forward before each read, so the first
                // table entry used is at offset + 5.
                index++
                value += -nameBytes[index]
            }
        }

        // Decodes a block-ciphered string with the factory keys.
        private fun decodeKey(length: Int, chars: CharArray): String {
            // Same 16-round, two-half scheme as decode, but keyed with the arg keys and naming its
            // helpers through argMethodName.
            val counter = CounterHolder()
            val decoded = CharArray(chars.size)
            counter.index = 0
            val block = CharArray(2)
            while (counter.index < chars.size) {
                // Unlike decode, both block characters are refreshed on every iteration before the
                // rounds start.
                block[0] = chars[counter.index]
                block[1] = chars[counter.index + 1]
                val step = argDecodeCounterAlt + 39
                argDecodeCounter = step % 128
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Left-half mixing uses argKeyRoundOne, reduced to 16 bits in the same way as
                    // in decode.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + ((argKeyRoundOne.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val updatedRight = try {
                        // Shares cache id -1840227751 with decode, so whichever decoder resolves
                        // the round function first serves the other as well.
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 392,
                                10 - Color.argb(0, 0, 0, 0),
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 52783).toChar(),
                                742145991,
                                false,
                                argMethodName(0, 0, 20),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(
                            null, right.code, mixedLeft, left.code ushr 5, argKeyRoundOneMix.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = updatedRight
                    val currentLeft = block[0]
                    // Right-half mixing uses argKeyRoundTwo; the result feeds the left-half update
                    // through argKeyRoundTwoMix.
                    val mixedRight = (updatedRight.code + sum) xor
                        ((updatedRight.code shl 4) + ((argKeyRoundTwo.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val updatedLeft = try {
                        var method = MethodLookup.cachedMethod(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                View.combineMeasuredStates(0, 0) + 392,
                                10 - PointF.length(0.0F, 0.0F).compareTo(0.0F),
                                (52784 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                                742145991,
                                false,
                                argMethodName(0, 0, 20),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(
                            null, currentLeft.code, mixedRight, updatedRight.code ushr 5, argKeyRoundTwoMix.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = updatedLeft
                    sum -= 40503
                    val roundStep = argDecodeCounterAlt + 75
                    argDecodeCounter = roundStep % 128
                }
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                // Advances counter.index through the reflectively invoked method, as in decode;
                // the loop ends only once this moves the index past chars.size.
                try {
                    var method = MethodLookup.cachedMethod(874239138)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            ExpandableListView.getPackedPositionGroup(0L) + 408,
                            Gravity.getAbsoluteGravity(0, 0) + 6,
                            View.resolveSize(0, 0).toChar(),
                            -1971867332,
                            false,
                            argMethodName(0, 0, 23),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val blockStep = argDecodeCounterAlt + 99
                argDecodeCounter = blockStep % 128
            }
            // Returns the first length characters, so length must be at most chars.size.
            return String(decoded, 0, length)
        }

        // Decodes a shifted string, optionally rotated and reversed afterwards.
        private fun decodeReversed(offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, length: Int): String {
            // Holds the loop index, the current input code and the rotation amount shared with the
            // reflective helper.
            val state = IntTriple()
            // The output length comes from the length argument, not from chars.size, so chars
            // needs at least length entries.
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = argDecodeCounterAlt + 19
                argDecodeCounter = step % 128
                state.current = chars[state.index].code
                // Each character is first shifted by offset and then passed through the unmasking
                // function below with argCharKey.
                decoded[state.index] = (offset + state.current).toChar()
                val position = state.index
                val shifted = decoded[position]
                val charKey = argCharKey
                val unmasked = try {
                    // Resolves the two-Int unmasking function once through the cache and calls it
                    // for each character; its Char result replaces the shifted value.
                    var method = MethodLookup.cachedMethod(590080652)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            447 - TextUtils.indexOf("", '0', 0, 0),
                            6 - TextUtils.indexOf("", "", 0),
                            (59491 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            -1656254702,
                            false,
                            argMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = unmasked
                // This call with the state object is what advances state.index; the while loop
                // depends on it to terminate.
                try {
                    var method = MethodLookup.cachedMethod(-490233314)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(
                            View.resolveSizeAndState(0, 0, 0) + 508,
                            TypedValue.complexToFloat(0).compareTo(0.0F) + 3,
                            (TextUtils.getOffsetAfter("", 0) + 22441).toChar(),
                            1554761600,
                            false,
                            argMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val loopStep = argDecodeCounter + 59
                argDecodeCounterAlt = loopStep % 128
            }
            // Rotates left by rotation places; for example with length 5 and rotation 2, "abcde"
            // becomes "cdeab", and rotation must not exceed length.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                // A copy is taken first because both arraycopy calls write into decoded while
                // reading the original order.
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
                val rotateStep = argDecodeCounterAlt + 29
                argDecodeCounter = rotateStep % 128
            }
            // Reverses the whole decoded array into a new array, after any rotation has been
            // applied.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = argDecodeCounterAlt + 29
                    argDecodeCounter = step % 128
                    reversed[state.index] = decoded[length - state.index - 1]
                    // The index is again advanced only by the reflective call on the state object,
                    // matching the first loop.
                    try {
                        var method = MethodLookup.cachedMethod(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                -16776708 - Color.rgb(0, 0, 0),
                                3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (22440 - android.os.Process.getGidForName("")).toChar(),
                                1554761600,
                                false,
                                argMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces decoded, so the returned string is built from the
                // reversed order.
                decoded = reversed
            }
            return String(decoded)
        }

        /**
         * With seed 0 the length is 1, so only the first byte, start + 98, is produced; for
         * example start 20 gives 118 and start 23 gives 121.
         */
        private fun argMethodName(seed: Byte, offset: Byte, start: Short): String {
            var index = 3 - offset * 3
            val length = 1 - seed * 3
            var value = start + 98
            val result = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                // The byte is stored before the length check, so a one-byte name returns without
                // reading argNameBytes.
                result[position] = value.toByte()
                if (next == length) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Reached only for names longer than one byte; each later byte subtracts the next
                // table entry from the previous value.
                val current = argNameBytes[index]
                position = next
                value = -current + value
            }
        }
    }
}
