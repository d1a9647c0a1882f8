/*
 * Holds a four-field signup step result that Gson fills from JSON keys and that Android passes
 * between components as a Parcelable. writeToParcel and Creator.createFromParcel must keep one
 * field order: response, strReturnMessage, locked, existingUser. equals and hashCode compare all
 * four nullable strings. toString builds its labels at run time through the companion's
 * decodeText, which finds helper methods by reflection through MethodLookup and caches them. The
 * companion init block fills the shared charTable and charSeed before any decode runs.
 */
package com.veldarex.tempbase.tempdata.models.profile

import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Two JSON keys differ from their property names: "intUserLockInSeconds" fills locked and
 * "strReturnMessage2" fills existingUser, so renaming a property does not change the JSON mapping.
 */
data class UserSignupStep2Overload2(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("intUserLockInSeconds")
    val locked: String?,
    @SerializedName("strReturnMessage2")
    val existingUser: String?
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings positionally, and flags is unused; createFromParcel reads them back
     * in this exact order, so reordering either side would swap field values without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(locked)
        parcel.writeString(existingUser)
    }

    /**
     * Rebuilds an instance by reading four strings in the order writeToParcel wrote them; a null
     * field round-trips as null.
     */
    class Creator : Parcelable.Creator<UserSignupStep2Overload2> {
        override fun createFromParcel(parcel: Parcel): UserSignupStep2Overload2 {
            return UserSignupStep2Overload2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives Parcel an empty typed array of the requested size for reading arrays of this
         * class.
         */
        override fun newArray(size: Int): Array<UserSignupStep2Overload2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Source bytes for decodeString, which walks them from an offset; every lookup path also
         * reads element 0 to derive its arguments.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Char table used as a square grid by decodeText; when it is null the conversion pass is
         * skipped.
         */
        private var charTable: CharArray? = null

        /**
         * Passed through a reflective call whose char result becomes gridSize, the side length of
         * the table grid.
         */
        private var charSeed: Char = '\u0000'

        /**
         * Companion properties and init blocks run in textual order, so this block must follow the
         * null and zero initializers of charTable and charSeed or they would overwrite its values;
         * it also runs before CREATOR is built.
         */
        init {
            initDecoderTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UserSignupStep2Overload2> = Creator()

        /**
         * Internal, so it can be called again to reset charTable and charSeed.
         */
        internal fun initDecoderTables() {
            charTable = charArrayOf()
            charSeed = '\u0cf0'
        }

        // Decodes an obfuscated string two chars at a time against a square char table; the result goes to out[0].
        private fun decodeText(input: CharArray, len: Int, key: Byte, out: Array<Any?>) {
            // Per-call scratch state: the current pair position, the two chars, and the row and
            // column of each.
            val vars = ParsedFields()
            var table = charTable
            // Each table char goes through the resolved int-to-Char method into a new array, so
            // charTable itself is never changed and only this call's local table sees the
            // converted chars.
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                for (i in 0 until size) {
                    converted[i] = try {
                        val args = arrayOf<Any?>(table[i].code)
                        // A cache hit skips resolve; on a miss the method is resolved from
                        // platform-derived arguments plus a decodeString result.
                        var method = MethodLookup.findCached(1367257159)
                        if (method == null) {
                            val id = (Process.myTid() shr 22) + 320
                            val count = KeyEvent.getModifierMetaStateMask().toByte() + 7
                            val seed = (View.getDefaultSize(0, 0) + 3213).toChar()
                            val first = (encodedBytes[0] - 1).toByte()
                            val second = first
                            method = MethodLookup.resolve(
                                id, count, seed, -283978279, false,
                                decodeString(first.toShort(), second.toInt(), (second + 2).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // rethrowing the cause surfaces the underlying exception to the caller.
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            // Grid width for the pair lookups below; a table index is row * gridSize + column.
            val gridSize = try {
                val args = arrayOf<Any?>(charSeed.code)
                var method = MethodLookup.findCached(1367257159)
                if (method == null) {
                    val id = (ViewConfiguration.getLongPressTimeout() shr 16) + 320
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val count = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 5
                    val seed = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3213).toChar()
                    val first = (encodedBytes[0] - 1).toByte()
                    val second = first
                    method = MethodLookup.resolve(
                        id, count, seed, -283978279, false,
                        decodeString(first.toShort(), second.toInt(), (second + 2).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(len)
            val pairLength: Int
            // With an odd length the last char has no partner and is only shifted by key; for len
            // 5, pairLength is 4, decoded[4] comes from input[4], and the pairs are 0–1 and 2–3.
            if (len % 2 != 0) {
                pairLength = len - 1
                decoded[pairLength] = (input[pairLength].code - key).toChar()
            } else {
                pairLength = len
            }
            // Zero or one remaining char means there is no pair to process.
            if (pairLength > 1) {
                vars.position = 0
                while (vars.position < pairLength) {
                    vars.first = input[vars.position]
                    vars.second = input[vars.position + 1].code
                    // Two equal chars skip the table and are each shifted down by key.
                    if (vars.first.code == vars.second) {
                        decoded[vars.position] = (vars.first.code - key).toChar()
                        decoded[vars.position + 1] = (vars.second - key).toChar()
                    } else {
                        // The resolved method gets vars and gridSize; the branches below read the
                        // row and column fields of vars after this call, so it must run first.
                        val column = try {
                            val args = arrayOf<Any?>(
                                vars, vars, gridSize, vars, vars, gridSize, vars,
                                vars, gridSize, vars, vars, gridSize, vars
                            )
                            var method = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                val id = ExpandableListView.getPackedPositionType(0L) + 112
                                val count = TextUtils.getTrimmedLength("") + 6
                                val seed = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                val first = (encodedBytes[0] - 1).toByte()
                                val second = first
                                method = MethodLookup.resolve(
                                    id, count, seed, 1269103991, false,
                                    decodeString(first.toShort(), second.toInt(), second),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column matches secondColumn, the first char comes from
                        // an index computed by another reflective call and the second from the
                        // second char's own cell.
                        if (column == vars.secondColumn) {
                            val shifted = try {
                                val args = arrayOf<Any?>(
                                    vars, vars, gridSize, gridSize, vars, vars,
                                    gridSize, gridSize, vars, gridSize, vars
                                )
                                var method = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val id = (if (packedPositionForChild < 0L) -1
                                    else if (packedPositionForChild == 0L) 0 else 1) + 303
                                    val count = 6 - View.combineMeasuredStates(0, 0)
                                    val seed = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 17106).toChar()
                                    val first = (encodedBytes[0] - 1).toByte()
                                    val second = first
                                    method = MethodLookup.resolve(
                                        id, count, seed, 1368916440, false,
                                        decodeString(first.toShort(), second.toInt(), (second + 3).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Cell index of the second char; with gridSize 5, row 2 and column 3
                            // it is 2 * 5 + 3 = 13.
                            val below = vars.secondRow * gridSize + vars.secondColumn
                            decoded[vars.position] = table!![shifted]
                            decoded[vars.position + 1] = table[below]
                        } else if (vars.firstRow == vars.secondRow) {
                            vars.firstColumn = (vars.firstColumn + gridSize - 1) % gridSize
                            vars.secondColumn = (vars.secondColumn + gridSize - 1) % gridSize
                            val firstIndex = vars.firstRow * gridSize + vars.firstColumn
                            val secondIndex = vars.secondRow * gridSize + vars.secondColumn
                            decoded[vars.position] = table!![firstIndex]
                            decoded[vars.position + 1] = table[secondIndex]
                        } else {
                            // Different row and column: the chars swap columns and keep their
                            // rows, taking the other two corners of their rectangle.
                            val firstIndex = vars.firstRow * gridSize + vars.secondColumn
                            val secondIndex = vars.secondRow * gridSize + vars.firstColumn
                            decoded[vars.position] = table!![firstIndex]
                            decoded[vars.position + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; the loop ends at pairLength, so the odd trailing
                    // char is never read as a pair start.
                    vars.position += 2
                }
            }
            // Applies the same fixed XOR mask to every decoded char, whichever branch produced it,
            // including the trailing odd char.
            var index = 0
            while (index < len) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
                index++
            }
            // Callers read out[0] and cast it to String.
            out[0] = String(decoded)
        }

        /**
         * Builds 1 - 4 * length bytes, so length must be zero or negative for a valid size; for
         * length -1 the array has 5 entries. The first entry is variant + 117, and each later
         * entry adds the next byte read from encodedBytes, starting at 4 - 2 * index.
         */
        private fun decodeString(length: Short, index: Int, variant: Byte): String {
            var value = variant + 117
            var position = 4 - index * 2
            val scaled = length * 4
            val bytes = encodedBytes
            val parsed = ByteArray(1 - scaled)
            val lastIndex = 0 - scaled
            var count = 0
            while (true) {
                parsed[count] = value.toByte()
                // Checked before reading, so exactly parsed.size - 1 source bytes are consumed.
                if (count == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(parsed.size) { (parsed[it].toInt() and 0xff).toChar() })
                }
                count++
                val current = bytes[position]
                position++
                value += current
            }
        }
    }

    /**
     * Combines the field hashes with multiplier 31 and counts null as 0, so objects that are equal
     * by equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (locked?.hashCode() ?: 0)
        result = 31 * result + (existingUser?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares all four fields with structural string equality; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSignupStep2Overload2) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (locked != other.locked) return false
        if (existingUser != other.existingUser) return false

        return true
    }

    /**
     * Builds the result from five decodeText calls: a prefix, one label before each of the three
     * later fields, and a suffix. Each call's length and key come from platform call expressions,
     * and each result is interned before it is appended.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val locked = this.locked
        val existingUser = this.existingUser
        val prefix = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            34 - KeyEvent.getDeadChar(0, 0),
            (KeyEvent.getModifierMetaStateMask().toByte() + 75).toByte(),
            prefix
        )
        // intern returns the pooled copy, so repeated toString calls reuse one label instance.
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val messageLabel = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            18 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            (TextUtils.indexOf("", "") + 25).toByte(),
            messageLabel
        )
        builder.append((messageLabel[0] as String).intern()).append(strReturnMessage)
        val lockedLabel = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0) + 10,
            (42 - TextUtils.indexOf("", '0')).toByte(),
            lockedLabel
        )
        builder.append((lockedLabel[0] as String).intern()).append(locked)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val existingUserLabel = arrayOfNulls<Any>(1)
        decodeText(
            charArrayOf(),
            15 - (Process.myTid() shr 22),
            (90 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte(),
            existingUserLabel
        )
        builder.append((existingUserLabel[0] as String).intern()).append(existingUser)
        val uptimeMillis = SystemClock.uptimeMillis()
        val suffix = arrayOfNulls<Any>(1)
        // The only call that passes a non-empty input array.
        decodeText(
            charArrayOf('\u35f2'),
            1 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (64 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte(),
            suffix
        )
        // A null field is appended as the text "null" by StringBuilder.append.
        return builder.append((suffix[0] as String).intern()).toString()
    }
}
