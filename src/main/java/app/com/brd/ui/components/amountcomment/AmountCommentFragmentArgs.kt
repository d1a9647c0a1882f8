/*
 * Holds the five arguments of one navigation destination: a required payee-name string, an
 * optional amount and title, and two flags. It converts them to and from a Bundle and a
 * SavedStateHandle. No key string or error message is written as a literal. Each one is rebuilt at
 * call time by one of the companion's decoders (decryptPairs, decodeTable, decodeShifted,
 * decodeIndexed), and these hand their per-character steps to methods fetched through MethodLookup
 * and run by invokeHidden. Writer and reader compute each key independently, so a round trip works
 * only while both produce the same string for a given argument.
 */
package app.com.brd.ui.components.amountcomment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import app.reflect.CounterHolder
import app.reflect.IntHolder2
import app.reflect.IntTriple
import loader.MethodLookup
import app.reflect.PositionHolder

/**
 * Implements NavArgs so the navigation library can hand these values to the destination. equals,
 * hashCode and copy are generated from the five constructor properties, and toString is replaced
 * below. payeeName is the only property without a default, which is why both factories throw when
 * it is absent.
 */
data class AmountCommentFragmentArgs(
    val payeeName: String,
    val amount: String? = null,
    val isAmountEditable: Boolean = false,
    val title: String? = null,
    val isDecimalInputEnabled: Boolean = false
) : NavArgs
{
    // Writes every property into a fresh Bundle under the keys fromBundle looks up. A null amount
    // or title is stored as a null mapping, so its key is still present and fromBundle reads back
    // null.
    fun toBundle(): Bundle
    {
        val result = Bundle()
        // Keys are decoded again on every call. intern only makes equal strings share one
        // instance; Bundle lookup compares keys by content, so intern does not change which entry
        // is hit.
        result.putString(decryptPairs(9 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern(), payeeName)
        // The amount and isAmountEditable keys both come from decodeTable with reverse set. A null
        // mask skips decodeTable's masking step entirely, while a non-null array runs it.
        result.putString(decodeTable(true, null, intArrayOf()).intern(), amount)
        result.putBoolean(decodeTable(true, byteArrayOf(), intArrayOf()).intern(), isAmountEditable)
        // The title key is written with decryptPairs here but looked up with decodeIndexed in
        // fromBundle. Both must yield the same text for the title to survive a round trip.
        result.putString(decryptPairs(KeyEvent.getDeadChar(0, 0) + 5, charArrayOf()).intern(), title)
        // Each mask byte chooses, per character, which of two reflective transforms decodeTable
        // applies: 1 picks one and any other value picks the other.
        result.putBoolean(
            decodeTable(
                false,
                byteArrayOf(0, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0),
                intArrayOf()
            ).intern(),
            isDecimalInputEnabled
        )
        // A new Bundle is built on each call, so callers may modify the result freely.
        return result
    }

    // Stores the same five entries as toBundle. The two Boolean values go in boxed, which is how
    // fromSavedStateHandle reads them back with get<Boolean>.
    fun toSavedStateHandle(): SavedStateHandle
    {
        val result = SavedStateHandle()
        // The arithmetic passed to decryptPairs differs from toBundle's, but only the decoded key
        // text matters to the lookup.
        result.set(decryptPairs(9 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf()).intern(), payeeName)
        result.set(decodeTable(true, null, intArrayOf()).intern(), amount)
        result.set(decodeTable(true, byteArrayOf(), intArrayOf()).intern(), isAmountEditable)
        result.set(decryptPairs(5 - Color.alpha(0), charArrayOf()).intern(), title)
        result.set(
            decodeTable(
                false,
                byteArrayOf(0, 1, 0, 0, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0),
                intArrayOf()
            ).intern(),
            isDecimalInputEnabled
        )
        return result
    }

    // Builds a description from a decoded label followed by each value, with decoded separators
    // between them. StringBuilder.append writes a null amount or title as the text "null".
    override fun toString(): String
    {
        // The label length passed to decryptPairs includes android.os.Process.myTid() in its
        // arithmetic, so the argument is computed at run time rather than fixed.
        val prefix = decryptPairs((android.os.Process.myTid() shr 22) + 36, charArrayOf()).intern()
        return StringBuilder(prefix).append(payeeName)
            .append(decodeTable(true, byteArrayOf(), intArrayOf()).intern()).append(amount)
            .append(decodeTable(true, byteArrayOf(), intArrayOf()).intern()).append(isAmountEditable)
            .append(decryptPairs(8 - TextUtils.indexOf("", ""), charArrayOf()).intern()).append(title)
            .append(decryptPairs(24 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern())
            .append(isDecimalInputEnabled)
            .append(decryptPairs(-ExpandableListView.getPackedPositionChild(0L), charArrayOf('\u0f7c', '\u70d5')).intern())
            .toString()
    }

    // Holds the two factories, the four decoders and the constants and tables they read. No shown
    // code writes charTable, byteTable or shortTable.
    companion object
    {
        // XORed with roundKey1 and roundKey2 in decryptPairs. After toInt().toChar() only the low
        // 16 bits of that result take part in each round.
        private const val PAIR_KEY = 0x6ca76092893fc2dL
        // XORed with every table value and with indexKey and lengthKey in decodeIndexed. toInt
        // keeps the low 32 bits, then toByte or toShort keep the low 8 or 16.
        private const val TABLE_KEY = 0x2b0eaabdaf2d6d33L
        // Read only as NAME_SEED - 4, the first argument to buildCompanionMethodName inside
        // decodeIndexed.
        private const val NAME_SEED = 16

        // buildMethodName reads this array only when its first argument is non-zero. Every shown
        // call passes 0, so it returns before any read.
        private val methodNameBytes = byteArrayOf()
        // buildCompanionMethodName reads this array only when the size it computes exceeds one.
        // Every shown call passes third = 0, giving size 1.
        private val companionMethodNameBytes = byteArrayOf()

        // roundKey1 feeds the first half-step of each decryptPairs round and roundKey2 the second.
        // roundParam1 and roundParam2 go to the reflective call as its fourth argument.
        private val roundKey1 = '\ubd99'
        private val roundParam1 = '\ub61b'
        private val roundKey2 = '\u0fd2'
        private val roundParam2 = '\u3dec'
        // decodeTable's source characters. decodeTable transforms a copy on each call and leaves
        // the field as it is. It must be non-null when decodeTable copies from it, because
        // System.arraycopy throws NullPointerException on a null source.
        private var charTable: CharArray? = charArrayOf()

        // XORed with TABLE_KEY, it becomes an offset added to table positions. It is also passed
        // with index to the reflective call that picks where a stored length is read.
        private val indexKey = 42702696
        // Passed with start to the first reflective call in decodeIndexed. XORed with TABLE_KEY,
        // it is also added to a length read from the tables.
        private val lengthKey = -1355977380
        // Passed to the reflective call that supplies the first character in decodeIndexed.
        private val builderKey = 33360163
        // Passed with every shifted character to decodeShifted's reflective transform.
        private val shiftKey = -1215772440
        // When non-null, decodeIndexed reads lengths and characters from this table; otherwise it
        // uses shortTable, which must then be non-null because it is read with !!.
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null

        // Rebuilds the arguments from a Bundle shaped like toBundle's output. It throws
        // IllegalArgumentException when the payee key is missing or its value is null. Every other
        // argument falls back to the constructor's default when its key is absent.
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmountCommentFragmentArgs
        {
            // Sets the class loader the Bundle uses if it has to unparcel its contents. It is done
            // before the first containsKey, which may trigger that unparcelling.
            bundle.setClassLoader(AmountCommentFragmentArgs::class.java.classLoader)
            // Starts at the constructor default and is overwritten only when the decimal key is
            // present.
            var isDecimalInputEnabled = false
            // The payee key is decoded here for the presence check and decoded a second time for
            // getString. Both decodeIndexed calls must produce the same text.
            val payeeKey = decodeIndexed(
                -112 - TextUtils.indexOf("", "", 0, 0),
                1381565860 - KeyEvent.getModifierMetaStateMask().toByte(),
                (42 - Color.red(0)).toShort(),
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toByte(),
                View.resolveSizeAndState(0, 0, 0) + 1362074720
            ).intern()
            // A missing key fails with a message decoded by decodeShifted with reverse off.
            if (!bundle.containsKey(payeeKey))
            {
                throw IllegalArgumentException(
                    decodeShifted(
                        289 - TextUtils.indexOf("", ""),
                        false,
                        30 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        charArrayOf(),
                        83 - SystemClock.elapsedRealtime().compareTo(0L)
                    ).intern()
                )
            }
            // Bundle.getString returns null when the stored value is null or not a String. Such a
            // value passes the presence check above but still fails here, with a different decoded
            // message.
            val payeeName = bundle.getString(
                decodeIndexed(
                    -112 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    View.resolveSize(0, 0) + 1381565861,
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 42).toShort(),
                    ExpandableListView.getPackedPositionGroup(0L).toByte(),
                    1362074720 - Drawable.resolveOpacity(0, 0)
                ).intern()
            ) ?: throw IllegalArgumentException(
                decodeIndexed(
                    -112 - (ViewConfiguration.getTouchSlop() shr 8),
                    1381565891 - TextUtils.indexOf("", "", 0),
                    (TextUtils.lastIndexOf("", '0') + 90).toShort(),
                    (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                    1362074673 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ).intern()
            )

            // The amount key is rebuilt by decodeShifted for the presence check and again for
            // getString.
            val amountKey = decodeShifted(
                305 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                true,
                4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                charArrayOf(),
                Color.green(0) + 6
            ).intern()
            // An absent key gives null, the same as the constructor default. A key present with a
            // null value also gives null.
            val amount = if (bundle.containsKey(amountKey))
            {
                bundle.getString(
                    decodeShifted(
                        304 - ImageFormat.getBitsPerPixel(0),
                        true,
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2,
                        charArrayOf(),
                        6 - View.resolveSizeAndState(0, 0, 0)
                    ).intern()
                )
            }
            else
            {
                null
            }

            // The editable key is rebuilt by decodeIndexed for the check and again for getBoolean.
            val editableKey = decodeIndexed(
                -112 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                1381565870 - Color.alpha(0),
                (android.os.Process.getGidForName("") - 26).toShort(),
                TextUtils.indexOf("", "").toByte(),
                SystemClock.uptimeMillis().compareTo(0L) + 1362074712
            ).intern()
            // Bundle.getBoolean returns false for a stored null or a non-Boolean value, so only a
            // true Boolean under this key gives true.
            val isAmountEditable = if (bundle.containsKey(editableKey))
            {
                bundle.getBoolean(
                    decodeIndexed(
                        -113 - TextUtils.indexOf("", '0', 0),
                        TextUtils.indexOf("", "", 0, 0) + 1381565870,
                        (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) - 27).toShort(),
                        TextUtils.indexOf("", "", 0).toByte(),
                        MotionEvent.axisFromString("") + 1362074714
                    ).intern()
                )
            }
            else
            {
                false
            }

            // The title key is decoded with decodeIndexed, whereas toBundle writes it through
            // decryptPairs.
            val titleKey = decodeIndexed(
                TextUtils.indexOf("", '0', 0) - 111,
                1381565886 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                (51 - Color.blue(0)).toShort(),
                (ViewConfiguration.getScrollBarSize() shr 8).toByte(),
                (android.os.Process.myTid() shr 22) + 1362074724
            ).intern()
            // Absent or null-valued title entries both give null.
            val title = if (bundle.containsKey(titleKey))
            {
                bundle.getString(
                    decodeIndexed(
                        Color.rgb(0, 0, 0) + 16777104,
                        1381565885 - TextUtils.indexOf("", '0', 0, 0),
                        (51 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort(),
                        (AndroidCharacter.getMirror('0').code - 48).toByte(),
                        1362074723 - TextUtils.lastIndexOf("", '0', 0, 0)
                    ).intern()
                )
            }
            else
            {
                null
            }

            // The decimal key comes from decodeShifted with reverse on, like the amount key, but
            // with a different length and offset.
            val decimalKey = decodeShifted(
                295 - TextUtils.getTrimmedLength(""),
                true,
                3 - TextUtils.indexOf("", '0', 0, 0),
                charArrayOf(),
                21 - Color.red(0)
            ).intern()
            // When the key is absent, the value set at the top of the method remains false.
            if (bundle.containsKey(decimalKey))
            {
                isDecimalInputEnabled = bundle.getBoolean(
                    decodeShifted(
                        TextUtils.getCapsMode("", 0, 0) + 295,
                        true,
                        TypedValue.complexToFloat(0).compareTo(0.0f) + 4,
                        charArrayOf(),
                        69 - AndroidCharacter.getMirror('0').code
                    ).intern()
                )
            }
            // Argument order matches the property declaration order.
            return AmountCommentFragmentArgs(payeeName, amount, isAmountEditable, title, isDecimalInputEnabled)
        }

        // Same contract as fromBundle, with one difference: a Boolean key that is present with a
        // null value throws IllegalArgumentException here, where fromBundle would read false.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AmountCommentFragmentArgs
        {
            // Decoded once for contains and again for get, like every key in this method.
            val payeeKey = decodeIndexed(
                -112 - Color.alpha(0),
                Color.alpha(0) + 1381565861,
                (MotionEvent.axisFromString("") + 43).toShort(),
                AudioTrack.getMinVolume().compareTo(0.0f).toByte(),
                1362074720 + ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
            ).intern()
            // A missing payee key fails with the same decodeShifted message fromBundle uses.
            if (!savedStateHandle.contains(payeeKey))
            {
                throw IllegalArgumentException(
                    decodeShifted(
                        289 - Color.red(0),
                        false,
                        30 - View.MeasureSpec.getSize(0),
                        charArrayOf(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 82
                    ).intern()
                )
            }
            // A present key holding null reaches the elvis branch and fails with a separately
            // decoded message.
            val payeeName = savedStateHandle.get<String>(
                decodeIndexed(
                    -111 - SystemClock.elapsedRealtime().compareTo(0L),
                    1381565861 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 42).toShort(),
                    (TextUtils.lastIndexOf("", '0') + 1).toByte(),
                    1362074721 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                ).intern()
            ) ?: throw IllegalArgumentException(
                decodeIndexed(
                    -113 - KeyEvent.getModifierMetaStateMask().toByte(),
                    Drawable.resolveOpacity(0, 0) + 1381566111,
                    (TextUtils.indexOf("", '0', 0, 0) - 45).toShort(),
                    KeyEvent.keyCodeFromString("").toByte(),
                    1362074674 - AudioTrack.getMaxVolume().compareTo(0.0f)
                ).intern()
            )

            val amountKey = decodeShifted(
                TextUtils.indexOf("", "", 0) + 305,
                true,
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 3,
                charArrayOf(),
                View.MeasureSpec.getSize(0) + 6
            ).intern()
            // An absent key gives null, and a null value stored under the key also gives null.
            val amount = if (savedStateHandle.contains(amountKey))
            {
                savedStateHandle.get<String>(
                    decodeShifted(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 305,
                        true,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                        charArrayOf(),
                        Drawable.resolveOpacity(0, 0) + 6
                    ).intern()
                )
            }
            else
            {
                null
            }

            val editableKey = decodeIndexed(
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 112,
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1381565869,
                (-27 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
                (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte(),
                1362074713 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            ).intern()
            // A present key must hold a non-null Boolean. A null value throws, and an absent key
            // gives false.
            val isAmountEditable: Boolean = if (savedStateHandle.contains(editableKey))
            {
                savedStateHandle.get<Boolean>(
                    decodeIndexed(
                        -112 - ExpandableListView.getPackedPositionType(0L),
                        ExpandableListView.getPackedPositionGroup(0L) + 1381565870,
                        (-28 - TextUtils.indexOf("", '0', 0)).toShort(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(),
                        (android.os.Process.myTid() shr 22) + 1362074713
                    ).intern()
                ) ?: throw IllegalArgumentException(
                    decodeIndexed(
                        -112 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        1381565961 - TextUtils.lastIndexOf("", '0'),
                        (53 - TextUtils.indexOf("", "", 0)).toShort(),
                        KeyEvent.keyCodeFromString("").toByte(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1362074673
                    ).intern()
                )
            }
            else
            {
                // Matches the constructor default for isAmountEditable.
                false
            }

            val titleKey = decodeIndexed(
                -112 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                1381565886 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                (51 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
                TextUtils.getCapsMode("", 0, 0).toByte(),
                View.MeasureSpec.getSize(0) + 1362074724
            ).intern()
            // Title follows the same rule as amount: absent or null both yield null.
            val title = if (savedStateHandle.contains(titleKey))
            {
                savedStateHandle.get<String>(
                    decodeIndexed(
                        TextUtils.lastIndexOf("", '0') - 111,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1381565886,
                        (TextUtils.indexOf("", '0') + 52).toShort(),
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toByte(),
                        1362074724 - View.combineMeasuredStates(0, 0)
                    ).intern()
                )
            }
            else
            {
                null
            }

            val decimalKey = decodeShifted(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 295,
                true,
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                charArrayOf(),
                Color.red(0) + 21
            ).intern()
            // Handled like the editable flag: a null value throws, and an absent key gives false.
            val isDecimalInputEnabled: Boolean = if (savedStateHandle.contains(decimalKey))
            {
                savedStateHandle.get<Boolean>(
                    decodeShifted(
                        295 - View.resolveSize(0, 0),
                        true,
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 3,
                        charArrayOf(),
                        21 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ).intern()
                ) ?: throw IllegalArgumentException(
                    decodeIndexed(
                        Color.rgb(0, 0, 0) + 16777104,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1381566034,
                        (117 - (ViewConfiguration.getTapTimeout() shr 16)).toShort(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 1362074673
                    ).intern()
                )
            }
            else
            {
                false
            }
            // Same constructor order as in fromBundle.
            return AmountCommentFragmentArgs(payeeName, amount, isAmountEditable, title, isDecimalInputEnabled)
        }

        // Looks up a cached hidden method (or resolves it) and invokes it, rethrowing the underlying cause.
        private inline fun invokeHidden(id: Int, vararg args: Any?, resolve: () -> Any?): Any?
        {
            // resolve is an inline lambda, so its body runs only when MethodLookup.getCached(id)
            // returns null.
            try
            {
                val method = MethodLookup.getCached(id) ?: resolve()
                // invoke is called with a null receiver, which works only for a static Method. A
                // looked-up value that is not a Method fails the cast, and the catch block
                // rethrows that exception.
                return (method as Method).invoke(null, *args)
            }
            catch (e: Throwable)
            {
                // Method.invoke wraps exceptions from the invoked method in
                // InvocationTargetException. Rethrowing the cause lets callers see the original
                // exception, and an exception without a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Same result as the deprecated String(byte[] ascii, int hibyte) with a high byte of 0.
        private fun asciiString(bytes: ByteArray): String
        {
            // Masking with 0xff maps negative bytes to codes 128 to 255. For example, byte -1
            // becomes char code 255 rather than a sign-extended value.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        // Pairwise Feistel-style decryption of an encoded key string.
        private fun decryptPairs(length: Int, data: CharArray): String
        {
            // position.index is the read and write cursor. It is advanced only by the reflective
            // call at the end of each pair.
            val position = CounterHolder()
            // Sized to the whole input, but only the first length characters are returned.
            val result = CharArray(data.size)
            position.index = 0
            val pair = CharArray(2)
            // Each pass reads data[index] and data[index + 1], so data needs an even number of
            // characters; an odd final character would throw ArrayIndexOutOfBoundsException.
            while (position.index < data.size)
            {
                pair[0] = data[position.index]
                pair[1] = data[position.index + 1]
                // Restarts at 58224 for every pair and drops by 40503 each round: 17721 after
                // round one, then -22782. It is an Int, so it goes negative instead of wrapping at
                // 16 bits.
                var sum = 58224
                for (round in 0 until 16)
                {
                    val right = pair[1]
                    val left = pair[0]
                    // left is a char code from 0 to 65535, so left shl 4 still fits in an Int. The
                    // added term is the low 16 bits of roundKey1 XOR PAIR_KEY.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (roundKey1.code.toLong() xor PAIR_KEY).toInt().toChar().code)
                    // An unsigned shift of a char code, so the result lies between 0 and 2047.
                    val shifted = left.code ushr 5
                    // The new right half comes from a reflective call taking the old right half,
                    // mixed, shifted and roundParam1. The result is cast to Char, so the invoked
                    // method must return a char.
                    val newRight = invokeHidden(-1840227751, right.code, mixed, shifted, roundParam1.code) {
                        MethodLookup.resolve(
                            391 - TextUtils.indexOf("", '0'),
                            10 - View.resolveSize(0, 0),
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 52782).toChar(),
                            742145991,
                            false,
                            buildMethodName(0, 0, 3),
                            arrayOf(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    } as Char
                    // The right half is updated before the second half-step, so that step mixes
                    // the new right value; swapping the order would change the output.
                    pair[1] = newRight
                    val left2 = pair[0]
                    // Mirrors the first half-step, using the new right half and roundKey2.
                    val mixed2 = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (roundKey2.code.toLong() xor PAIR_KEY).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val newLeft = invokeHidden(-1840227751, left2.code, mixed2, shifted2, roundParam2.code) {
                        MethodLookup.resolve(
                            392 - Gravity.getAbsoluteGravity(0, 0),
                            10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 52784).toChar(),
                            742145991,
                            false,
                            buildMethodName(0, 0, 3),
                            arrayOf(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    } as Char
                    // The left half is replaced last, closing the round; both halves are then used
                    // by the next round.
                    pair[0] = newLeft
                    // Happens once per round, after both half-steps, so both halves in a round see
                    // the same sum.
                    sum -= 40503
                }
                // After 16 rounds the pair is stored back at the positions it was read from.
                result[position.index] = pair[0]
                result[position.index + 1] = pair[1]
                // The cursor is advanced by a reflective call that receives position twice. The
                // while loop ends only if this call moves position.index forward.
                invokeHidden(874239138, position, position) {
                    MethodLookup.resolve(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 408,
                        7 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        -1971867332,
                        false,
                        buildMethodName(0, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
            }
            // length must not exceed data.size, or the String constructor throws
            // StringIndexOutOfBoundsException.
            return String(result, 0, length)
        }

        // Decodes a slice of the character table: optional masking, rotation, reversal and offset.
        private fun decodeTable(reverse: Boolean, mask: ByteArray?, params: IntArray): String
        {
            // A single cursor shared by the mask, reverse and subtract loops; each loop resets it
            // to 0 before starting.
            val position = IntHolder2()
            // params must hold at least four entries, in this order: slice offset, slice length,
            // amount to subtract and rotation.
            val offset = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            // Works on a local reference, so the transformed copy below never replaces charTable.
            var table = charTable
            if (table != null)
            {
                val decoded = CharArray(table.size)
                for (i in table.indices)
                {
                    // Each table character is replaced by a reflective call on its code, and the
                    // result must be a char.
                    decoded[i] = invokeHidden(848394456, table[i].code) {
                        MethodLookup.resolve(
                            (android.os.Process.myPid() shr 22) + 78,
                            7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 10756).toChar(),
                            -1929568954,
                            false,
                            buildMethodName(0, 0, 0xf),
                            arrayOf(Int::class.javaPrimitiveType)
                        )
                    } as Char
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies the slice from offset to offset + length. That end must not exceed the table
            // size.
            System.arraycopy(table, offset, chars, 0, length)
            // A null mask leaves the slice as copied.
            if (mask != null)
            {
                val masked = CharArray(length)
                position.index = 0
                // Starts at code 0 and then holds the previous output character. Each transform
                // therefore receives the current input and the output just produced.
                var previous = '\u0000'
                while (position.index < length)
                {
                    val index = position.index
                    val current = chars[position.index]
                    // The mask needs at least length entries. Only the value 1 selects the first
                    // transform.
                    if (mask[position.index].toInt() == 1)
                    {
                        masked[index] = invokeHidden(-712647920, current.code, previous.code) {
                            MethodLookup.resolve(
                                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 484,
                                7 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                (33512 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                1810480782,
                                false,
                                buildMethodName(0, 0, 0x13),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        } as Char
                    }
                    else
                    {
                        masked[index] = invokeHidden(2099920266, current.code, previous.code) {
                            MethodLookup.resolve(
                                72 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                KeyEvent.normalizeMetaState(0) + 6,
                                (AudioTrack.getMaxVolume().compareTo(0.0f) + 18000).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        } as Char
                    }
                    // Uses the masked output rather than the input, which is what chains each
                    // character to the one before.
                    previous = masked[position.index]
                    // The cursor is advanced reflectively. The loop ends only if this call moves
                    // position.index.
                    invokeHidden(541561906, position, position) {
                        MethodLookup.resolve(
                            (android.os.Process.myPid() shr 22) + 460,
                            TextUtils.indexOf("", '0', 0, 0) + 7,
                            (54378 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -1641287252,
                            false,
                            buildMethodName(0, 0, 0x11),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = masked
            }
            // Rotates left by rotation, which must not exceed length. For example, length 5 and
            // rotation 2 give split 3, and "abcde" becomes "cdeab".
            if (rotation > 0)
            {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                // The first rotation characters move to the tail, starting at split.
                System.arraycopy(copy, 0, chars, split, rotation)
                // The remaining split characters move to the front.
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so swapping these steps would give a different result
            // for rotation > 0.
            if (reverse)
            {
                val reversed = CharArray(length)
                position.index = 0
                while (position.index < length)
                {
                    reversed[position.index] = chars[length - position.index - 1]
                    position.index = position.index + 1
                }
                chars = reversed
            }
            // Each code drops by params[2]. toChar keeps the low 16 bits, so code 2 minus 5 wraps
            // to 65533.
            if (subtract > 0)
            {
                position.index = 0
                while (position.index < length)
                {
                    chars[position.index] = (chars[position.index].code - params[2]).toChar()
                    position.index = position.index + 1
                }
            }
            // Returns exactly length characters.
            return String(chars)
        }

        // Shifts each character by an offset, transforms it, then optionally rotates and reverses.
        private fun decodeShifted(offset: Int, reverse: Boolean, rotation: Int, data: CharArray, length: Int): String
        {
            // state.index is the cursor, state.current holds the raw input code, and state.shift
            // holds the rotation.
            val state = IntTriple()
            // data must hold at least length characters.
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length)
            {
                state.current = data[state.index].code
                // Adds offset to the input code, and toChar keeps the low 16 bits. For example,
                // offset 300 and code 10 give 310.
                chars[state.index] = (offset + state.current).toChar()
                val index = state.index
                val shifted = chars[index]
                // The shifted character is replaced by a reflective call taking its code and
                // shiftKey, and the result must be a char.
                chars[index] = invokeHidden(590080652, shifted.code, shiftKey) {
                    MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 448,
                        5 - TextUtils.lastIndexOf("", '0', 0),
                        (59491 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        -1656254702,
                        false,
                        buildCompanionMethodName(1, -1, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                } as Char
                // Advances state.index reflectively. The loop ends only if this call moves it.
                invokeHidden(-490233314, state, state) {
                    MethodLookup.resolve(
                        508 - ExpandableListView.getPackedPositionType(0L),
                        3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (22441 - Color.green(0)).toChar(),
                        1554761600,
                        false,
                        buildCompanionMethodName(0, -1, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
            }
            // Same left rotation as in decodeTable. For example, length 4 and rotation 1 turn
            // "abcd" into "bcda". rotation must not exceed length.
            if (rotation > 0)
            {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Here the cursor of the reverse loop is advanced by a reflective call, whereas
            // decodeTable's reverse loop increments it directly.
            if (reverse)
            {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length)
                {
                    reversed[state.index] = chars[length - state.index - 1]
                    invokeHidden(-490233314, state, state) {
                        MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 508,
                            3 - AudioTrack.getMinVolume().compareTo(0.0f),
                            (SystemClock.uptimeMillis().compareTo(0L) + 22440).toChar(),
                            1554761600,
                            false,
                            buildCompanionMethodName(0, -1, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = reversed
            }
            // Returns exactly length characters.
            return String(chars)
        }

        // Builds a string from the byte table (or the short table) starting at a computed index.
        private fun decodeIndexed(start: Int, index: Int, delta: Short, mask: Byte, seed: Int): String
        {
            // state carries position, current, previous and counter between this method and the
            // reflective call below.
            val state = PositionHolder()
            val builder = StringBuilder()
            // The first reflective call on start and lengthKey returns either the character count
            // or -1. A result of -1 means the count is read from a table instead.
            var count = invokeHidden(-1536757839, start, lengthKey) {
                MethodLookup.resolve(
                    Color.alpha(0) + 184,
                    6 - KeyEvent.normalizeMetaState(0),
                    TextUtils.indexOf("", "", 0).toChar(),
                    436898351,
                    false,
                    buildCompanionMethodName(10, -1, 0),
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            } as Int
            // Besides choosing where the count comes from, this flag moves the start position up
            // by one below.
            val fromTable = count == -1
            if (fromTable)
            {
                // A transformed copy is built only when byteTable is non-null, and its nullness
                // alone picks the branch below.
                var bytes = byteTable
                if (bytes != null)
                {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices)
                    {
                        decoded[i] = invokeHidden(1027704143, bytes[i].toInt()) {
                            MethodLookup.resolve(
                                344 - Color.green(0),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                (android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        } as Byte
                    }
                    bytes = decoded
                }
                if (bytes != null)
                {
                    // The count is read from the raw byteTable at a position chosen reflectively.
                    // It is XORed with TABLE_KEY and cut to a byte, then offset by lengthKey XOR
                    // TABLE_KEY and cut to a byte again, so it ends between -128 and 127.
                    val rawBytes = byteTable
                    val tableIndex = invokeHidden(-1536757839, index, indexKey) {
                        MethodLookup.resolve(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 184,
                            SystemClock.elapsedRealtime().compareTo(0L) + 5,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            436898351,
                            false,
                            buildCompanionMethodName(10, -1, 0),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    } as Int
                    count = ((rawBytes!![tableIndex].toLong() xor TABLE_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor TABLE_KEY).toInt()).toByte().toInt()
                }
                else
                {
                    // Without byteTable, the count comes from shortTable at index plus the
                    // indexKey offset, and ends between -32768 and 32767.
                    count = ((shortTable!![index + (indexKey.toLong() xor TABLE_KEY).toInt()].toLong() xor TABLE_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor TABLE_KEY).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0)
            {
                // The loop below walks downward, so this is the highest position read. For
                // example, index 100, count 5 and an offset of 0 give 103, and 104 when the count
                // came from a table.
                val first = index + count - 2 + (indexKey.toLong() xor TABLE_KEY).toInt()
                state.position = first + (if (fromTable) 1 else 0)
                // The call receives state, seed, builderKey and builder and returns the builder.
                // The character appended is whatever state.current holds after the call, so this
                // call supplies the first character.
                val target = invokeHidden(1851659315, state, seed, builderKey, builder) {
                    MethodLookup.resolve(
                        141 - TextUtils.indexOf("", '0'),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                        (TypedValue.complexToFloat(0).compareTo(0.0f) + 28755).toChar(),
                        -802000467,
                        false,
                        buildCompanionMethodName(NAME_SEED - 4, -1, 0),
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                    )
                }
                (target as StringBuilder).append(state.current)
                // The first character becomes the base that later characters are added to.
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null)
                {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices)
                    {
                        decoded[i] = (bytes[i].toLong() xor TABLE_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes follows whether byteTable is non-null, matching the choice made for the
                // count.
                val useBytes = bytes != null
                // Starts at 1 because the first character is already appended, so exactly count
                // characters are produced.
                state.counter = 1
                while (state.counter < count)
                {
                    if (!useBytes)
                    {
                        // Post-decrement reads the current position and then steps down, so the
                        // table is read backwards.
                        val value = (shortTable!![state.position--].toLong() xor TABLE_KEY).toInt().toShort()
                        // Each character is the previous one plus a step: (value + delta) cut to a
                        // short, then XORed with mask. For example, previous 65 with step 3 and
                        // mask 0 gives 68. A negative mask is sign-extended, so -1 flips every
                        // bit.
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    else
                    {
                        // In the byte path the step is cut to a byte, limiting it to -128 to 127
                        // before the XOR.
                        val value = (byteTable!![state.position--].toLong() xor TABLE_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    // Each new character becomes the base for the next step.
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        // Builds an ASCII string whose first byte is 121 - third; each later byte is the previous
        // one minus the next methodNameBytes entry. The size is 1 - 4 * first, so first must be 0
        // or negative; 0 gives one byte and returns before the table is read.
        private fun buildMethodName(first: Int, second: Int, third: Short): String
        {
            var value = 121 - third
            // Incremented before each read, so the first entry read is at 4 - 2 * second.
            var index = 3 - second * 2
            // The last position to fill, one less than the array size.
            val last = 0 - first * 4
            val bytes = ByteArray(1 - first * 4)
            // Starts at -1 because it is incremented before each write, putting the first byte at
            // index 0.
            var position = -1
            while (true)
            {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last)
                {
                    return asciiString(bytes)
                }
                // toByte at the next write keeps the low 8 bits of value.
                value = -methodNameBytes[index] + value
            }
        }

        // Builds an ASCII string whose first byte is first + 98; each later byte adds the next
        // companionMethodNameBytes entry. The size is 1 - 3 * third, so third = 0 gives a single
        // byte and returns before the table is read.
        private fun buildCompanionMethodName(first: Int, second: Short, third: Short): String
        {
            val size = 1 - third * 3
            var value = first + 98
            // Incremented before each read, so the first entry read is at second + 5.
            var index = second + 4
            val bytes = ByteArray(size)
            var position = 0
            while (true)
            {
                bytes[position] = value.toByte()
                // The pre-increment test stops after exactly size bytes are written.
                if (++position == size)
                {
                    return asciiString(bytes)
                }
                index++
                value += companionMethodNameBytes[index]
            }
        }
    }
}
