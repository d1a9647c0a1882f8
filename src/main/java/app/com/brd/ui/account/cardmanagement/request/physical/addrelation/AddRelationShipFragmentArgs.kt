/*
 * Wraps one SecondaryCardModel as a navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. The writers store the model as Parcelable if it is one, else as Serializable,
 * else they throw. The readers check in turn that the key is present, that the model type is
 * storable and that the value is non-null, and they throw otherwise. Keys and messages are built
 * at run time by decodeString and decodeCipherString. Both pass each char through static methods
 * that lookupInvoke fetches from MethodLookup, and signOf and framework calls on zero inputs
 * supply their integer arguments.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addrelation

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.com.brd.ui.account.cardmanagement.request.physical.custommodel.SecondaryCardModel
import app.reflect.CharIntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

data class AddRelationShipFragmentArgs(
    val cardDetails: SecondaryCardModel
) : NavArgs {
    /**
     * Builds a new Bundle on every call, so callers may change it freely. Parcelable is checked
     * before Serializable, so a model that implements both is stored with putParcelable. These
     * class checks give the same answer on every call for a given SecondaryCardModel class.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __dummy_br: Boolean = 2 % 2 == 0
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            // TextUtils.lastIndexOf on an empty string returns -1, so the key argument is 19001.
            // That is the same value the Serializable branch and toSavedStateHandle compute.
            result.putParcelable(
                decodeString(TextUtils.lastIndexOf("", '0') + 19002, charArrayOf()).intern(),
                this.cardDetails as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result.putSerializable(
                decodeString(ExpandableListView.getPackedPositionType(0L) + 19001, charArrayOf()).intern(),
                this.cardDetails as Serializable
            )
        } else {
            // Reached only when SecondaryCardModel is neither Parcelable nor Serializable. The
            // message is the class name followed by a decoded suffix.
            throw UnsupportedOperationException(
                SecondaryCardModel::class.java.name +
                    decodeString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 50773, charArrayOf()).intern()
            )
        }
        return result
    }

    /**
     * Builds the text as a decoded prefix, the cardDetails value and a decoded suffix. The suffix
     * is decoded from one seed char, while the prefix gets an empty array.
     */
    override fun toString(): String {
        val __dummy_br: Boolean = 2 % 2 == 0
        return decodeString(39233 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern() +
            cardDetails +
            decodeString(40738 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf('\u1e56')).intern()
    }

    /**
     * Hashes cardDetails alone, matching equals, so two args with equal card models give equal
     * hashes.
     */
    override fun hashCode(): Int {
        val __dummy_br: Boolean = 2 % 2 == 0
        var result = cardDetails.hashCode()
        return result
    }

    /**
     * Requires the exact same runtime class, not just a subtype, and then compares only
     * cardDetails.
     */
    override fun equals(other: Any?): Boolean {
        val __dummy_br: Boolean = 2 % 2 == 0
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AddRelationShipFragmentArgs

        if (cardDetails != other.cardDetails) return false

        return true
    }

    /**
     * Mirrors toBundle with the same Parcelable-then-Serializable order. It stores the model under
     * the key passed to decodeString, and that argument again works out to 19001 because signOf of
     * the positive zoom timeout is 1 and getCapsMode on an empty string is 0.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __dummy_br: Boolean = 2 % 2 == 0
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result[decodeString(signOf(ViewConfiguration.getZoomControlsTimeout()) + 19000, charArrayOf()).intern()] =
                this.cardDetails as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)) {
            result[decodeString(TextUtils.getCapsMode("", 0, 0) + 19001, charArrayOf()).intern()] =
                this.cardDetails as Serializable
        } else {
            throw UnsupportedOperationException(
                SecondaryCardModel::class.java.name +
                    decodeString(signOf(TypedValue.complexToFloat(0)) + 50773, charArrayOf()).intern()
            )
        }
        return result
    }

    companion object {

        /**
         * buildLookupString reads this table only after writing its first output byte, so a call
         * with n of 0 never reads it.
         */
        private val encodedTable: ByteArray = byteArrayOf()

        private const val tableLength = 243

        /**
         * Read only by decodeString, where it is XORed with a fixed constant to form the mask
         * applied to every decoded value.
         */
        private val decodeSeed: Long = -4028266538099766632L

        /**
         * decodeKey, decodeMask and decodeChar are each XORed with one fixed constant in
         * decodeCipherString. The results are combined into a mask that does not change from char
         * to char.
         */
        private const val decodeKey: Long = 4970463725918451325L

        private const val decodeMask: Int = -1873447299

        private const val decodeChar: Char = '\uebc2'

        /**
         * Produces 2n+1 chars. The first byte is 122 - 4*length, and each later byte is the
         * previous one minus table[++tableIndex], with the first read at index 4 - 3*offset. For
         * example, offset 0, length 0xe and n 0 give size 1 and the single byte 66, so the string
         * is returned before the table is read.
         */
        private fun buildLookupString(offset: Int, length: Short, n: Byte): String {
            val __dummy_br: Boolean = 2 % 2 == 0
            val size = n * 2 + 1
            var value = 122 - length * 4
            var tableIndex = 3 - offset * 3
            val table = encodedTable
            val output = ByteArray(size)
            var outputIndex = 0
            while (true) {
                val next = outputIndex + 1
                output[outputIndex] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(size) { (output[it].toInt() and 0xff).toChar() })
                }
                tableIndex++
                value += -table[tableIndex]
                outputIndex = next
            }
        }

        /**
         * A NaN argument fails both comparisons and yields -1. Zero and negative zero both yield
         * 0.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Decodes a string by running each char through reflectively resolved helpers
        private fun decodeString(key: Int, chars: CharArray): String {
            val __dummy_br: Boolean = 2 % 2 == 0
            val holder = PairHolder()
            holder.key = key
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            // This loop never increments holder.index itself. It ends only because the second
            // invoked method, which receives holder, changes it.
            while (holder.index < chars.size) {
                val position = holder.index
                val c = chars[holder.index]
                val decoded = lookupInvoke(-80743950, arrayOf<Any>(c.code, holder, holder)) {
                    MethodLookup.resolveMethod(
                        signOf(TypedValue.complexToFloat(0)) + 36,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                        ((android.os.Process.myPid() shr 22) + 36910).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                } as Long
                // The raw long from the first method is XORed with a mask derived from decodeSeed,
                // and the result is kept by position.
                values[position] = decoded xor (decodeSeed xor 0x2513b1a0286094e7L)
                lookupInvoke(2115236661, arrayOf<Any>(holder, holder)) {
                    MethodLookup.resolveMethod(
                        31 - signOf(android.os.Process.getElapsedCpuTime()),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            val result = CharArray(length)
            // holder.index is reset so the second pass again walks every position from 0, advanced
            // the same way as the first pass.
            holder.index = 0
            while (holder.index < chars.size) {
                // Narrowing the long to Int and then to Char keeps only its low 16 bits.
                result[holder.index] = values[holder.index].toInt().toChar()
                lookupInvoke(2115236661, arrayOf<Any>(holder, holder)) {
                    MethodLookup.resolveMethod(
                        30 - signOf(TypedValue.complexToFraction(0, 0f, 0f)),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(result)
        }

        // Decodes a string with a keyed char table whose entries are shuffled by reflectively resolved helpers
        private fun decodeCipherString(
            seed: CharArray,
            input: CharArray,
            mask: Char,
            shift: Int,
            table: CharArray
        ): String {
            val __dummy_br: Boolean = 2 % 2 == 0
            val holder = CharIntHolder()
            // Copies seed and table into work and lookup, so the caller's arrays are never
            // modified by the mutations below.
            val length = seed.size
            val work = CharArray(length)
            val tableSize = table.size
            val lookup = CharArray(tableSize)
            System.arraycopy(seed, 0, work, 0, length)
            System.arraycopy(table, 0, lookup, 0, tableSize)
            // Only work[0] is changed by mask, and only lookup[2] by shift. shift.toChar() keeps
            // the low 16 bits of shift, so work needs at least one char and lookup at least three.
            work[0] = (work[0].code xor mask.code).toChar()
            lookup[2] = (lookup[2].code + shift.toChar().code).toChar()
            val outputLength = input.size
            val output = CharArray(outputLength)
            holder.index = 0
            // Each step asks two invoked methods for the indices first and second from holder. It
            // updates holder through a third call, writes a replacement char into lookup[second]
            // and copies holder.value into work[second]. The output char is the input char XOR
            // work[second] XOR the fixed mask, so later chars depend on earlier updates.
            while (holder.index < outputLength) {
                val first = lookupInvoke(-616750766, arrayOf<Any>(holder)) {
                    MethodLookup.resolveMethod(
                        362 - View.resolveSize(0, 0),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 48927).toChar(),
                        1699824844,
                        false,
                        buildLookupString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                } as Int
                val second = lookupInvoke(-2127209001, arrayOf<Any>(holder)) {
                    MethodLookup.resolveMethod(
                        60 - signOf(TypedValue.complexToFraction(0, 0f, 0f)),
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 6,
                        (43249 - signOf(TypedValue.complexToFloat(0))).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                } as Int
                // work is indexed by holder.index % 4. With four or more output chars, seed must
                // therefore have at least four entries.
                val scaledWork = work[holder.index % 4].code * 32718
                val entry = lookup[first]
                lookupInvoke(1900689338, arrayOf<Any>(holder, scaledWork, entry.code)) {
                    MethodLookup.resolveMethod(
                        ImageFormat.getBitsPerPixel(0) + 375,
                        signOf(ViewConfiguration.getScrollFriction()) + 5,
                        ((android.os.Process.myTid() shr 22) + 58976).toChar(),
                        -819572188,
                        false,
                        buildLookupString(0, 0xe, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                }
                val scaledOther = work[second].code * 32718
                val otherEntry = lookup[first]
                val replaced = lookupInvoke(622277679, arrayOf<Any>(scaledOther, otherEntry.code)) {
                    MethodLookup.resolveMethod(
                        View.combineMeasuredStates(0, 0) + 448,
                        ImageFormat.getBitsPerPixel(0) + 7,
                        (signOf(SystemClock.elapsedRealtimeNanos()) + 59490).toChar(),
                        -1686416975,
                        false,
                        buildLookupString(0, 0xd, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                } as Char
                lookup[second] = replaced
                work[second] = holder.value
                val mixed = (input[holder.index].code xor work[second].code).toLong() xor
                    (decodeKey xor 0x44faa26c9055767dL) xor
                    (decodeMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (decodeChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                output[holder.index] = mixed.toInt().toChar()
                holder.index++
            }
            return String(output)
        }

        /**
         * Restores the args from a Bundle, so it expects a Bundle written under the same key as
         * toBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddRelationShipFragmentArgs {
            val __dummy_br: Boolean = 2 % 2 == 0
            // The Bundle needs the app's class loader to rebuild SecondaryCardModel when it
            // unparcels or deserializes the stored value.
            bundle.classLoader = AddRelationShipFragmentArgs::class.java.classLoader
            // A missing key raises IllegalArgumentException with a decoded message before any read
            // is attempted.
            if (!bundle.containsKey(
                    decodeCipherString(
                        charArrayOf(),
                        charArrayOf(),
                        signOf(TypedValue.complexToFraction(0, 0f, 0f)).toChar(),
                        signOf(TypedValue.complexToFraction(0, 0f, 0f)) - 1780799112,
                        charArrayOf()
                    ).intern()
                )
            ) {
                throw IllegalArgumentException(
                    decodeCipherString(
                        charArrayOf(),
                        charArrayOf(),
                        (ExpandableListView.getPackedPositionType(0L) + 57305).toChar(),
                        -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                        charArrayOf()
                    ).intern()
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    SecondaryCardModel::class.java.name + decodeCipherString(
                        charArrayOf(),
                        charArrayOf(),
                        (signOf(AudioTrack.getMaxVolume()) - 1).toChar(),
                        ViewConfiguration.getPressedStateDuration() shr 16,
                        charArrayOf()
                    ).intern()
                )
            }
            // The cast targets a nullable type, so a null stored value reaches the explicit check
            // below instead of failing in the cast. A value of another type throws
            // ClassCastException here.
            @Suppress("DEPRECATION") val cardDetails = bundle.get(
                decodeCipherString(
                    charArrayOf(),
                    charArrayOf(),
                    View.MeasureSpec.getMode(0).toChar(),
                    -1780799112 + Gravity.getAbsoluteGravity(0, 0),
                    charArrayOf()
                ).intern()
            ) as SecondaryCardModel?

            if (cardDetails == null) {
                throw IllegalArgumentException(
                    decodeCipherString(
                        charArrayOf(),
                        charArrayOf(),
                        (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        -124280936 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        charArrayOf()
                    ).intern()
                )
            }
            // Reached only with a present, non-null model.
            return AddRelationShipFragmentArgs(cardDetails)
        }

        // Resolves the method on first use and rethrows the cause of a failed call
        private inline fun lookupInvoke(
            id: Int,
            args: Array<Any>,
            resolve: () -> Any?
        ): Any? {
            try {
                var method = MethodLookup.cachedMethod(id)
                if (method == null) {
                    method = resolve()
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Performs the same three checks as fromBundle against a SavedStateHandle. The presence
         * check and the read compute identical decodeCipherString arguments: mask 0 and shift
         * -1780799112.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddRelationShipFragmentArgs {
            val __dummy_br: Boolean = 2 % 2 == 0
            if (!savedStateHandle.contains(
                    decodeCipherString(
                        charArrayOf(),
                        charArrayOf(),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        KeyEvent.getDeadChar(0, 0) - 1780799112,
                        charArrayOf()
                    ).intern()
                )
            ) {
                throw IllegalArgumentException(
                    decodeCipherString(
                        charArrayOf(),
                        charArrayOf(),
                        (57305 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        AndroidCharacter.getMirror('0').code - 48,
                        charArrayOf()
                    ).intern()
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(SecondaryCardModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(SecondaryCardModel::class.java)
            ) {
                throw UnsupportedOperationException(
                    SecondaryCardModel::class.java.name + decodeCipherString(
                        charArrayOf(),
                        charArrayOf(),
                        Color.argb(0, 0, 0, 0).toChar(),
                        ViewConfiguration.getJumpTapTimeout() shr 16,
                        charArrayOf()
                    ).intern()
                )
            }
            // The generic get does not check the type, so a stored value of another type may fail
            // only when cardDetails is first used as a SecondaryCardModel.
            val cardDetails = savedStateHandle.get<SecondaryCardModel?>(
                decodeCipherString(
                    charArrayOf(),
                    charArrayOf(),
                    TextUtils.indexOf("", "", 0).toChar(),
                    -1780799112 - ExpandableListView.getPackedPositionType(0L),
                    charArrayOf()
                ).intern()
            )
            // A key that exists but holds null is rejected here with a decoded message, separately
            // from the missing-key case above.
            if (cardDetails == null) {
                throw IllegalArgumentException(
                    decodeCipherString(
                        charArrayOf(),
                        charArrayOf(),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        View.getDefaultSize(0, 0),
                        charArrayOf()
                    ).intern()
                )
            }
            return AddRelationShipFragmentArgs(cardDetails)
        }

    }
}
