/*
 * Holds the single AccountInfo navigation argument for the account selection screen and moves it
 * in and out of a Bundle or a SavedStateHandle. On the way in, Parcelable is checked before
 * Serializable; if AccountInfo is neither, the call throws UnsupportedOperationException. On the
 * way out, an absent key or a null value throws IllegalArgumentException. Each key and each error
 * text is built at runtime by decodeString or unscramble, which write their String into a
 * one-element array. Companion counters are read and rewritten on most calls and shared by all
 * instances, so those calls are not independent of one another.
 */
package app.com.brd.ui.payment.transferwiztosource.selection

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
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
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Being a data class, it gets copy and componentN, but hashCode, equals and toString are
 * overridden below, so those generated versions are not used.
 */
data class AccountsSelectionFragmentArgs(val wizAccount: AccountInfo) : NavArgs {
    /**
     * Stores wizAccount as the only entry of a fresh Bundle. A round trip through fromBundle works
     * only if this key matches the one fromBundle gets from unscramble.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            // From the initial counters, boundaryState 1 plus 113 gives 114, and 114 % 128 stores
            // 114 in frameState.
            val step = boundaryState + 113
            frameState = step % 128
            // decodeString returns Unit, so this one-slot array is its output parameter; slot 0
            // holds a String afterwards.
            val keyResult = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), TextUtils.indexOf("", '0') + 12, (TextUtils.getCapsMode("", 0, 0) + 95).toByte(), keyResult)
            // intern gives the canonical String instance. The cast is backed by the
            // isAssignableFrom check above, so it cannot fail here.
            result.putParcelable((keyResult[0] as String).intern(), wizAccount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val step = frameState + 101
            boundaryState = step % 128
            val keyResult = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), TextUtils.indexOf("", '0', 0) + 12, (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 95).toByte(), keyResult)
            result.putSerializable((keyResult[0] as String).intern(), wizAccount as Serializable)
        } else {
            // Neither interface applies, so the value cannot be put into a Bundle and the call
            // fails instead of returning a partial Bundle.
            val messageResult = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), AndroidCharacter.getMirror('0').code + 14, (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 22).toByte(), messageResult)
            // The message is the class's fully qualified name followed by the decoded text.
            throw UnsupportedOperationException(AccountInfo::class.java.name + (messageResult[0] as String).intern())
        }
        return result
    }

    /**
     * Same contract and branch order as toBundle, but the value is written with
     * SavedStateHandle.set, which accepts any value and leaves the type check to this code.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            val step = frameState + 33
            boundaryState = step % 128
            val keyResult = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), ViewConfiguration.getScrollFriction().compareTo(0.0f) + 10, (KeyEvent.keyCodeFromString("") + 95).toByte(), keyResult)
            result.set((keyResult[0] as String).intern(), wizAccount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
            // The parity of the new step chooses which of two decodeString argument sets yields
            // the key. fromSavedStateHandle must find the same key for a round trip to work.
            val step = boundaryState + 7
            frameState = step % 128
            val key : Any?
            if (step % 2 != 0) {
                val keyResult = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), 37 / (ViewConfiguration.getLongPressTimeout() * 41), (41 shl TextUtils.indexOf("", "", 1)).toByte(), keyResult)
                key = keyResult[0]
            } else {
                val keyResult = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), 11 - (ViewConfiguration.getLongPressTimeout() shr 16), (TextUtils.indexOf("", "", 0) + 95).toByte(), keyResult)
                key = keyResult[0]
            }
            // The cast holds when decodeString returns, because that routine always ends by
            // storing a String in slot 0.
            result.set((key as String).intern(), wizAccount as Serializable)
        } else {
            val messageResult = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), 62 - (android.os.Process.myPid() shr 22), (23 - TypedValue.complexToFloat(0).compareTo(0.0f)).toByte(), messageResult)
            throw UnsupportedOperationException(AccountInfo::class.java.name + (messageResult[0] as String).intern())
        }
        return result
    }

    /**
     * Holds the two factories, the text routines with their tables, and the mutable counters. The
     * counters are plain static fields with no locking, shared by every instance and caller.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountsSelectionFragmentArgs {
            val step = keyParity + 3
            keyState = step % 128
            // The class loader must be set before any read, so that a Parcelable AccountInfo can
            // be unmarshalled with the app's classes and not the framework's loader.
            bundle.classLoader = AccountsSelectionFragmentArgs::class.java.classLoader
            val keyResult = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(), false, keyResult)
            // containsKey separates a key that is absent from a key present with a null value.
            // Each case gets its own message: the absent case passes true for reverse.
            if (bundle.containsKey((keyResult[0] as String).intern())) {
                val turn = keyState + 121
                keyParity = turn % 128
                // On a first call from the initial counters, keyState becomes 4 and turn becomes
                // 125, which is odd, so this branch is skipped.
                if (turn % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)
                    throw NullPointerException()
                }
                // A Parcelable type skips the whole block. Otherwise Serializable is checked, so
                // only a type with neither interface reaches the throw.
                if (!Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val next = keyState + 101
                    keyParity = next % 128
                    if (!Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                        val messageResult = arrayOfNulls<Any>(1)
                        unscramble(intArrayOf(), byteArrayOf(), false, messageResult)
                        throw UnsupportedOperationException(AccountInfo::class.java.name + (messageResult[0] as String).intern())
                    }
                }
                val valueKey = arrayOfNulls<Any>(1)
                unscramble(intArrayOf(), byteArrayOf(), false, valueKey)
                // Bundle.get returns Any?, so the cast to AccountInfo? throws ClassCastException
                // if the key holds some other type.
                val wizAccount = bundle.get((valueKey[0] as String).intern()) as AccountInfo?
                if (wizAccount != null) {
                    return AccountsSelectionFragmentArgs(wizAccount)
                }
                val nullMessage = arrayOfNulls<Any>(1)
                unscramble(intArrayOf(), byteArrayOf(), false, nullMessage)
                throw IllegalArgumentException((nullMessage[0] as String).intern())
            }
            val missingMessage = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(), true, missingMessage)
            throw IllegalArgumentException((missingMessage[0] as String).intern())
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountsSelectionFragmentArgs {
            val step = keyParity + 69
            keyState = step % 128
            val keyResult = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(), false, keyResult)
            if (savedStateHandle.contains((keyResult[0] as String).intern())) {
                val turn = keyState + 57
                keyParity = turn % 128
                if (turn % 2 == 0) {
                    Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)
                    throw NullPointerException()
                }
                // One combined condition does the work of fromBundle's nested check: only a type
                // that is neither Parcelable nor Serializable throws.
                if (!Parcelable::class.java.isAssignableFrom(AccountInfo::class.java) && !Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val messageResult = arrayOfNulls<Any>(1)
                    unscramble(intArrayOf(), byteArrayOf(), false, messageResult)
                    throw UnsupportedOperationException(AccountInfo::class.java.name + (messageResult[0] as String).intern())
                }
                val valueKey = arrayOfNulls<Any>(1)
                unscramble(intArrayOf(), byteArrayOf(), false, valueKey)
                // get<Any> performs no type check, so the explicit cast to AccountInfo? is where a
                // wrong stored type surfaces, as a ClassCastException.
                val wizAccount = savedStateHandle.get<Any>((valueKey[0] as String).intern()) as AccountInfo?
                if (wizAccount != null) {
                    return AccountsSelectionFragmentArgs(wizAccount)
                }
                val nullMessage = arrayOfNulls<Any>(1)
                unscramble(intArrayOf(), byteArrayOf(), true, nullMessage)
                throw IllegalArgumentException((nullMessage[0] as String).intern())
            }
            val missingMessage = arrayOfNulls<Any>(1)
            unscramble(intArrayOf(), byteArrayOf(), true, missingMessage)
            throw IllegalArgumentException((missingMessage[0] as String).intern())
        }

        // Undoes the pairwise table substitution, then removes the fixed XOR mask; the text goes to result[0].
        @JvmStatic private fun decodeString(charArray: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
            // m carries the pair loop's state and is passed whole to the reflective helpers. Its
            // fields column, second, width and stride are read below but never assigned in this
            // method.
            val m = ParsedFields()
            var table: CharArray? = encodedChars
            // When encodedChars is null, this stage is skipped and table stays null. Every
            // character of a non-null table is mapped through the same reflective helper into a
            // new array.
            if (table != null) {
                val start = decodeToggle + 77
                decodeCounter = start % 128
                val decoded = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    val turn = decodeCounter + 113
                    decodeToggle = turn % 128
                    if (turn % 2 == 0) {
                        val value = try {
                            // findMethod is tried first with a fixed id. Only when it returns null
                            // is lookupMethod asked to resolve a method taking one Int. invoke
                            // with a null receiver requires that method to be static.
                            var method = MethodLookup.findMethod(1367257159)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodLookup.lookupMethod((ViewConfiguration.getPressedStateDuration() shr 16) + 320, TextUtils.lastIndexOf("", '0', 0) + 7, (maxVolume.compareTo(0.0f) + 3212).toChar(), -283978279, false, decodeText(0, 0, 2), arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, table[index].code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // target's own exception, with the wrapper used only when there is no
                            // cause.
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index %= 0
                        continue
                    }
                    val value = try {
                        var method = MethodLookup.findMethod(1367257159)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.lookupMethod(319 - TextUtils.indexOf("", '0', 0), 54 - AndroidCharacter.getMirror('0').code, (3213 - pointLength.compareTo(0.0f)).toChar(), -283978279, false, decodeText(0, 0, 2), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            // boundaryChar goes through the same helper, and the code of the result serves as the
            // row width of table: a cell at row r and column c is read at r * boundary + c.
            val boundary = try {
                var method = MethodLookup.findMethod(1367257159)
                if (method == null) {
                    method = MethodLookup.lookupMethod(320 - ExpandableListView.getPackedPositionGroup(0L), Color.rgb(0, 0, 0) + 16777222, (3212 - ExpandableListView.getPackedPositionChild(0L)).toChar(), -283978279, false, decodeText(0, 0, 2), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, boundaryChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // An odd length is handled by shifting the last character alone and pairing the rest.
            // For length 5, len_s is 4, index 4 is done here, and pairs (0,1) and (2,3) go through
            // the loop.
            val charArray3 = CharArray(length)
            var len_s : Int
            if (length % 2 != 0) {
                val turn = decodeToggle + 103
                decodeCounter = turn % 128
                len_s = length - 1
                charArray3[len_s] = (charArray[len_s].code - shift).toChar()
            } else {
                len_s = length
            }
            if (len_s > 1) {
                val first = decodeToggle + 87
                decodeCounter = first % 128
                m.index = 0
                val second = decodeCounter + 115
                decodeToggle = second % 128
                while (m.index < len_s) {
                    m.firstChar = charArray[m.index]
                    m.nextChar = charArray[m.index + 1].code
                    // A pair of identical characters is not looked up in the table. In the branch
                    // taken on an odd turn, both characters are moved back by shift.
                    if (m.firstChar.code == m.nextChar) {
                        val turn = decodeCounter + 97
                        decodeToggle = turn % 128
                        if (turn % 2 == 0) {
                            charArray3[m.index] = (m.firstChar.code + shift).toChar()
                            charArray3[m.index] = (m.nextChar / shift).toChar()
                        } else {
                            charArray3[m.index] = (m.firstChar.code - shift).toChar()
                            charArray3[m.index + 1] = (m.nextChar - shift).toChar()
                        }
                    } else {
                        // For a pair of different characters, a 13-argument helper gets m and the
                        // row width. Its Int result, compared with m.column, picks one of three
                        // ways to read the output pair from table.
                        val lookedUp = try {
                            var method = MethodLookup.findMethod(-171403031)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = MethodLookup.lookupMethod(KeyEvent.normalizeMetaState(0) + 112, 7 - timeout.compareTo(0L), View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 1269103991, false, decodeText(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, m, m, boundary.code, m, m, boundary.code, m, m, boundary.code, m, m, boundary.code, m) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (lookedUp == m.column) {
                            // In this case a second helper gives the first output index, and the
                            // second comes from row m.stride and column m.column.
                            val firstIndex = try {
                                var method = MethodLookup.findMethod(-269196218)
                                if (method == null) {
                                    method = MethodLookup.lookupMethod(302 - TextUtils.indexOf("", "", 0, 0), Color.rgb(0, 0, 0) + 16777222, ((ViewConfiguration.getEdgeSlop() shr 16) + 17106).toChar(), 1368916440, false, decodeText(0, 0, 3), arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, m, m, boundary.code, boundary.code, m, m, boundary.code, boundary.code, m, boundary.code, m) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = m.stride * boundary.code + m.column
                            charArray3[m.index] = table!![firstIndex]
                            charArray3[m.index + 1] = table[secondIndex]
                        } else if (m.width == m.stride) {
                            val turn = decodeCounter + 65
                            decodeToggle = turn % 128
                            m.second = (m.second + boundary.code - 1) % boundary.code
                            m.column = (m.column + boundary.code - 1) % boundary.code
                            val firstIndex = m.width * boundary.code + m.second
                            val secondIndex = m.stride * boundary.code + m.column
                            charArray3[m.index] = table!![firstIndex]
                            charArray3[m.index + 1] = table[secondIndex]
                        } else {
                            // Rows differ here, so the coordinates are crossed: the first output
                            // is read at row m.width, column m.column and the second at row
                            // m.stride, column m.second.
                            val firstIndex = m.width * boundary.code + m.column
                            val secondIndex = m.stride * boundary.code + m.second
                            charArray3[m.index] = table!![firstIndex]
                            charArray3[m.index + 1] = table[secondIndex]
                        }
                    }
                    // Pairs are consumed two at a time, which is why len_s was made even before
                    // the loop.
                    m.index += 2
                    val turn = decodeCounter + 63
                    decodeToggle = turn % 128
                }
            }
            // The XOR runs over the full length, so it also covers a last character that was
            // handled alone in the odd-length case.
            for (i2 in 0 until length) {
                charArray3[i2] = (charArray3[i2].code xor 0x359a).toChar()
            }
            result[0] = String(charArray3)
        }

        /**
         * Produces an ASCII String of 1 - count * 3 bytes. The first byte comes from seed, and
         * each later byte subtracts the next encodedBytes entry from the running value. Every call
         * passes count 0, so the result is one character and the loop returns before reading
         * encodedBytes.
         */
        private fun decodeText(offset: Byte, count: Byte, seed: Int): String {
            val bytes = encodedBytes
            val size = 1 - count * 3
            var value = seed + 117
            var position = offset * 3 + 4
            val out = ByteArray(size)
            var written: Int
            // encodedBytes is a non-null val, so in practice the else branch runs and position
            // keeps its initial value.
            if (bytes == null) {
                var next = position
                next++
                written = 0
                value = -position + value
                position = next
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                if (next == size) {
                    // This String(byte[], hibyte) constructor makes each char from hibyte << 8
                    // joined with the byte's low 8 bits. With hibyte 0, each byte maps to a char
                    // in 0..255.
                    return java.lang.String(out, 0).toString()
                }
                val delta = bytes[position]
                position++
                written = next
                value = -delta + value
            }
        }

        // Copies a slice of keyChars, then optionally mixes, rotates, reverses and shifts it; the text goes to result[0].
        private fun unscramble(params: IntArray, flags: ByteArray?, reverse: Boolean, result: Array<Any?>) {
            val holder = IntHolder2()
            // params is read as start, count, shift and rotation, in that order. The slice taken
            // from the table is [start, start + count).
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table: CharArray? = keyChars
            // When keyChars is non-null, every character is first mapped through a one-Int
            // reflective helper, just as decodeString maps its own table.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (position in table.indices) {
                    val value = try {
                        var method = MethodLookup.findMethod(848394456)
                        if (method == null) {
                            method = MethodLookup.lookupMethod(Color.argb(0, 0, 0, 0) + 78, 5 - ExpandableListView.getPackedPositionChild(0L), (AndroidCharacter.getMirror('0').code + 10708).toChar(), -1929568954, false, decodeName(0, 2, 0), arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                }
                table = decoded
            }
            var chars = CharArray(count)
            System.arraycopy(table, start, chars, 0, count)
            // flags is optional. When present, it picks per position between two two-argument
            // helpers, and each gets the current character and the previous output character, so a
            // change at one position affects all later ones.
            if (flags != null) {
                val mixed = CharArray(count)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < count) {
                    if (flags[holder.index].toInt() == 1) {
                        val turn = keyCounter + 115
                        keyToggle = turn % 128
                        val position = holder.index
                        val current = chars[holder.index]
                        val value = try {
                            var method = MethodLookup.findMethod(-712647920)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                method = MethodLookup.lookupMethod(friction.compareTo(0.0f) + 483, TextUtils.indexOf("", "") + 6, ((ViewConfiguration.getLongPressTimeout() shr 16) + 33512).toChar(), 1810480782, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        val value = try {
                            var method = MethodLookup.findMethod(2099920266)
                            if (method == null) {
                                method = MethodLookup.lookupMethod(72 - Gravity.getAbsoluteGravity(0, 0), Gravity.getAbsoluteGravity(0, 0) + 6, (KeyEvent.getModifierMetaStateMask().toByte() + 18002).toChar(), -1018800108, false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = value
                    }
                    previous = mixed[holder.index]
                    // holder.index is never incremented in this loop itself. The loop can end only
                    // if this helper, which receives holder, moves the index forward.
                    try {
                        var method = MethodLookup.findMethod(541561906)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.lookupMethod((ViewConfiguration.getTapTimeout() shr 16) + 460, timeout.compareTo(0L) + 5, (54379 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), -1641287252, false, decodeName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val turn = keyCounter + 71
                keyToggle = turn % 128
                chars = mixed
            }
            var position: Int
            // In the branch taken on an odd turn, the characters rotate left by rotation. For
            // count 5 and "abcde" with rotation 2, split is 3, "ab" moves to the end and "cde" to
            // the front, giving "cdeab".
            if (rotation > 0) {
                val turn = keyCounter + 93
                keyToggle = turn % 128
                if (turn % 2 == 0) {
                    val copy = CharArray(count)
                    position = 0
                    System.arraycopy(chars, 0, copy, 0, count)
                    System.arraycopy(copy, 0, chars, count shl rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, count shr rotation)
                } else {
                    position = 0
                    val copy = CharArray(count)
                    System.arraycopy(chars, 0, copy, 0, count)
                    val split = count - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            } else {
                position = 0
            }
            // Reverses the whole slice into a new array, so "cdeab" becomes "baedc". It runs after
            // any rotation and before the shift.
            if (reverse) {
                val reversed = CharArray(count)
                while (true) {
                    holder.index = position
                    if (holder.index >= count) {
                        break
                    }
                    reversed[holder.index] = chars[count - holder.index - 1]
                    position = holder.index + 1
                }
                chars = reversed
            }
            // Moves every character down by params[2], the same value as shift. A shift of zero or
            // less leaves the characters as they are.
            if (shift > 0) {
                var offset = 0
                while (true) {
                    holder.index = offset
                    if (holder.index >= count) {
                        break
                    }
                    chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                    offset = holder.index + 1
                }
            }
            result[0] = String(chars)
        }

        /**
         * Builds an ASCII String of 1 - 2 * offset bytes, starting from a value derived from seed
         * and adding later nameBytes entries. Every call passes offset 0, so written equals last
         * at once and a single character returns before nameBytes is read.
         */
        private fun decodeName(offset: Byte, seed: Int, start: Byte): String {
            val doubled = offset * 2
            var value = seed * 2 + 102
            val bytes = nameBytes
            var position = 3 - start * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written: Int
            // nameBytes is a non-null val, so the else branch runs and value keeps its
            // seed-derived start.
            if (bytes == null) {
                written = 0
                value += last
            } else {
                written = 0
            }
            while (true) {
                out[written] = value.toByte()
                position++
                if (written == last) {
                    return java.lang.String(out, 0).toString()
                }
                val delta = bytes[position]
                written++
                value += delta
            }
        }

        private const val encodedLength = 252
        private const val keyMarker = 68

        // Branch counters; their parity keeps the guarded throws from running.
        private var frameState = 0
        private var boundaryState = 1
        private var debugIndex = 0
        private var creationIndex = 1
        /**
         * decodeCounter and decodeToggle are used only by decodeString. frameState and
         * boundaryState are shared by toBundle, toSavedStateHandle, hashCode, equals and toString.
         */
        private var decodeCounter = 0
        private var decodeToggle = 1
        private val encodedBytes = byteArrayOf()
        /**
         * Null until initDecoder runs. Because the companion's init block calls initDecoder before
         * anything else, decodeString sees a non-null table once the class is initialized.
         */
        private var encodedChars: CharArray? = null
        private var boundaryChar = '\u0000'

        /**
         * keyState and keyParity are advanced by the two factories; keyCounter and keyToggle are
         * advanced by unscramble.
         */
        private var keyState = 0
        private var keyParity = 1
        private var keyCounter = 0
        private var keyToggle = 1
        private val nameBytes = byteArrayOf()
        private var keyChars: CharArray? = charArrayOf()

        /**
         * Must run before any decodeString call, because it sets both the substitution table and
         * the row-width character that decodeString reads.
         */
        private fun initDecoder() {
            encodedChars = charArrayOf()
            boundaryChar = '\u0cf0'
        }

        /**
         * The companion's static initializer runs once, on first use of the class, before any
         * factory or routine can execute, which is what guarantees this ordering.
         */
        init {
            initDecoder()
            // debugIndex 0 plus 37 gives 37, which is stored in creationIndex. 37 is odd, so
            // initialization finishes without the ArithmeticException.
            val step = debugIndex + 37
            creationIndex = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    /**
     * Delegates to wizAccount.hashCode, which agrees with equals comparing only wizAccount. From
     * the initial counters, step is 111, next is 198, and even parity skips the throw.
     */
    override fun hashCode(): Int {
        val step = frameState + 111
        boundaryState = step % 128
        val hashCode = wizAccount.hashCode()
        val next = boundaryState + 87
        frameState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    /**
     * Equal when other is the same instance, or an AccountsSelectionFragmentArgs whose wizAccount
     * is equal by AccountInfo.equals. From frameState 0, step is 93, which is odd, so the guard
     * does not throw.
     */
    override fun equals(other: Any?): Boolean {
        val step = frameState + 93
        boundaryState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) return true
        if (other !is AccountsSelectionFragmentArgs) return false

        if (this.wizAccount != other.wizAccount) {
            val next = boundaryState + 25
            frameState = next % 128
            return false
        }
        return true
    }

    /**
     * Builds the text as a decoded prefix, then wizAccount's own toString, then a decoded suffix.
     * Each call moves frameState on by way of boundaryState.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 41, (64 - Drawable.resolveOpacity(0, 0)).toByte(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(wizAccount)
        val suffix = arrayOfNulls<Any>(1)
        decodeString(charArrayOf('\u3631'), -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), (126 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(), suffix)
        val text = builder.append((suffix[0] as String).intern()).toString()
        val step = boundaryState + 81
        frameState = step % 128
        return text
    }

}
