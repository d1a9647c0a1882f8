/*
 * Holds a Gson-mapped response (a response string, a return value and a list of favourite menu
 * rows) and carries it between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must read and write fields in the same order, and DataTable follows the
 * same rule for its four columns. Both toString methods build their separator text at runtime
 * through a private decode helper. Each decode helper gets its worker methods from
 * MethodLookup.getCached by integer id and falls back to MethodLookup.resolve when nothing is
 * cached.
 */
package app.com.brd.data.models.favouritemenumodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.CharPermuter
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Every field is nullable, because Gson leaves a property null when its JSON key is missing, and
 * the Parcel code keeps that null.
 */
data class GetFavouriteList( @SerializedName("Response") val response: String?, @SerializedName("strReturnValue") val strReturnValue: String?, @SerializedName("dtFavouriteList") val dtFavouriteList: List<DataTable>?) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val first = arrayOfNulls<Any>(1)
        // Each label is produced by its own decode call into a one-element array. The results are
        // then joined with the fields as label, response, label, strReturnValue, label, list,
        // label.
        decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf(), first)
        val second = arrayOfNulls<Any>(1)
        decode(TextUtils.getCapsMode("", 0, 0) + 1, charArrayOf(), second)
        val third = arrayOfNulls<Any>(1)
        decode(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf(), third)
        val fourth = arrayOfNulls<Any>(1)
        decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, charArrayOf(), fourth)
        // A null field is appended as the text "null" by StringBuilder.append, so toString never
        // throws on missing data.
        return StringBuilder((first[0] as String).intern()).append(response)
            .append((second[0] as String).intern()).append(strReturnValue)
            .append((third[0] as String).intern()).append(dtFavouriteList)
            .append((fourth[0] as String).intern()).toString()
    }

    /**
     * Order: response, strReturnValue, a presence flag, then the size and each table. Creator
     * reads back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnValue)
        val tables = dtFavouriteList
        // A null list writes only the flag 0, and the reader then leaves tables null. An empty
        // list writes 1 and then 0, and comes back as an empty ArrayList, so null and empty stay
        // distinct.
        if (tables == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(tables.size)
        // The element type is non-null, so each DataTable writes its four strings inline with no
        // per-item flag.
        for (table in tables) {
            table.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetFavouriteList> = Creator()

        /**
         * Used twice in decode: XORed with a second constant to seed CharPermuter.prepare, and
         * passed unchanged as the third argument of the per-character method.
         */
        private const val CIPHER_KEY = -7466669524489759795L

        /**
         * With first = 0, buildName returns after storing its starting byte, before it reads this
         * array.
         */
        private val nameBytes = byteArrayOf()

        // Decodes the encoded characters in [chars] through reflectively resolved helpers and stores the text in out[0].
        private fun decode(count: Int, chars: CharArray, out: Array<Any?>) {
            // CharPermuter carries index and offset into the reflective calls, so those calls see
            // the same cursor as this loop.
            val permuter = CharPermuter()
            // The first four chars of buffer act as a repeating pad, and decoding starts at index
            // 4.
            val buffer = CharPermuter.prepare(CIPHER_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, count)
            permuter.index = 4
            while (permuter.index < buffer.size) {
                // offset is the position within the output text, for example 0 for buffer index 4.
                permuter.offset = permuter.index - 4
                // Saved before the calls so that the decoded char is written back to the slot that
                // was just read.
                val target = permuter.index
                // Each char is XORed with the pad char at index % 4. For example, index 5 is mixed
                // with buffer[1].
                val mixed = (buffer[permuter.index].code xor buffer[permuter.index % 4].code).toLong()
                val position = permuter.offset.toLong()
                val key = CIPHER_KEY
                val decoded = try {
                    // A null from getCached means the method has not been found yet, so resolve is
                    // called with the computed arguments.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            105 - ExpandableListView.getPackedPositionChild(0L),
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53785).toChar(),
                            1294041955, false, buildName(0, 0, 0),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                buffer[target] = decoded
                // The loop body never changes permuter.index itself, so progress through buffer
                // depends on this second invoked method, which receives permuter.
                try {
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - TextUtils.indexOf("", ""),
                            (android.os.Process.myTid() shr 22) + 6,
                            (43249 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four pad chars are skipped, so a buffer of n chars yields a string of n - 4
            // chars.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Builds a member name from nameBytes, one byte per character.
        private fun buildName(first: Int, second: Int, third: Byte): String {
            val source = nameBytes
            var index = 4 - second * 2
            val count = first * 4
            var value = 67 - third * 3
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source[index]
                index++
                value = next + value
            }
        }
    }

    /**
     * Mirrors writeToParcel. A nonzero flag means a list follows, preceded by its size.
     */
    class Creator : Parcelable.Creator<GetFavouriteList> {
        override fun createFromParcel(parcel: Parcel): GetFavouriteList {
            val response = parcel.readString()
            val strReturnValue = parcel.readString()
            var tables: ArrayList<DataTable>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Presized to the count that was read, then filled by DataTable's creator in
                // written order.
                tables = ArrayList(size)
                for (index in 0 until size) {
                    tables.add(DataTable.CREATOR.createFromParcel(parcel))
                }
            }
            return GetFavouriteList(response, strReturnValue, tables)
        }

        override fun newArray(size: Int): Array<GetFavouriteList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One favourite menu row. Its four strings are parceled in declaration order.
     */
    data class DataTable(@SerializedName("MENU_ID") val menuId: String?, @SerializedName("DESCRIPTION") val description: String?, @SerializedName("USER_FAVOURITE") val userFavourite: String?, @SerializedName("ITEM_KEY") val itemKey: String?) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Five labels surround the four fields, in the form label, menuId, label, description,
         * label, userFavourite, label, itemKey, label.
         */
        override fun toString(): String {
            val first = arrayOfNulls<Any>(1)
            decode(java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 17, intArrayOf(), first)
            val second = arrayOfNulls<Any>(1)
            decode(14 - (ViewConfiguration.getScrollBarSize() shr 8), intArrayOf(), second)
            val third = arrayOfNulls<Any>(1)
            decode(16 - View.MeasureSpec.makeMeasureSpec(0, 0), intArrayOf(), third)
            val fourth = arrayOfNulls<Any>(1)
            decode(9 - ImageFormat.getBitsPerPixel(0), intArrayOf(), fourth)
            val fifth = arrayOfNulls<Any>(1)
            // Two ints form one 64-bit block, which yields four chars. Color.blue(0) is 0, so the
            // length is 1 and only the first char is kept.
            decode(1 - Color.blue(0), intArrayOf(-1539170589, -1170885244), fifth)
            return StringBuilder((first[0] as String).intern()).append(menuId)
                .append((second[0] as String).intern()).append(description)
                .append((third[0] as String).intern()).append(userFavourite)
                .append((fourth[0] as String).intern()).append(itemKey)
                .append((fifth[0] as String).intern()).toString()
        }

        /**
         * Must match the read order in Creator below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(menuId)
            parcel.writeString(description)
            parcel.writeString(userFavourite)
            parcel.writeString(itemKey)
        }

        class Creator : Parcelable.Creator<DataTable> {
            override fun createFromParcel(parcel: Parcel): DataTable {
                // Kotlin evaluates arguments left to right, so the four reads fill the fields in
                // the order they were written.
                return DataTable(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<DataTable?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataTable> = Creator()

            /**
             * Each entry passes through the resolved single-int method before it is used as a
             * round subkey.
             */
            private val cipherKeys = intArrayOf()

            private val nameBytes = byteArrayOf()

            // Decodes the encoded blocks in [data] with a 16-round Feistel network whose round step is resolved
            // reflectively, and stores the first [length] characters in out[0].
            private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
                // state holds position, left and right, and is shared with the reflective round
                // and advance methods.
                val state = IntArrayUtils()
                val block = CharArray(4)
                // Two chars per input int. Block p fills result[2p] through result[2p + 3].
                val result = CharArray(data.size * 2)
                var keys = cipherKeys
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    val key = keys[index]
                    val value = try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                511 - KeyEvent.getDeadChar(0, 0),
                                3 - TextUtils.getCapsMode("", 0, 0),
                                (37198 - Color.red(0)).toChar(),
                                1742618425, false, buildName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                // Only the size of this transformed copy is used, to size schedule.
                keys = transformed
                val keyCount = keys.size
                val schedule = IntArray(keyCount)
                // The keys are transformed again into a separate array, and the first keyCount
                // entries are copied into schedule.
                var scheduleKeys = cipherKeys
                val scheduleTransformed = IntArray(scheduleKeys.size)
                for (index in scheduleKeys.indices) {
                    val key = scheduleKeys[index]
                    val value = try {
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0', 0) + 512,
                                3 - TextUtils.getTrimmedLength(""),
                                (java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 37197).toChar(),
                                1742618425, false, buildName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    scheduleTransformed[index] = value
                }
                scheduleKeys = scheduleTransformed
                System.arraycopy(scheduleKeys, 0, schedule, 0, keyCount)
                state.position = 0
                // Each pass reads data[position] and data[position + 1] as one 64-bit block, so
                // data must have an even length. The loop does not advance position itself; the
                // invoked method at the end of the pass receives state.
                while (state.position < data.size) {
                    block[0] = (data[state.position] shr 16).toChar()
                    block[1] = data[state.position].toChar()
                    block[2] = (data[state.position + 1] shr 16).toChar()
                    block[3] = data[state.position + 1].toChar()
                    // Rebuilding from the two 16-bit halves gives back the int in data[position].
                    // The same holds for right.
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // Reversing the schedule before the rounds and again afterwards runs the
                    // rounds with the subkeys in reverse order, while leaving schedule in its
                    // original order for the next block.
                    IntArrayUtils.reverse(schedule)
                    // Each round XORs left with a subkey, mixes it with IntArrayUtils.round, and
                    // combines the result in the invoked method. The halves then shift so that the
                    // new value becomes right.
                    for (round in 0 until 16) {
                        state.left = state.left xor schedule[round]
                        val mixed = IntArrayUtils.round(state.left)
                        val value = try {
                            var method = MethodLookup.getCached(1115630962)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    Color.red(0) + 535,
                                    AndroidCharacter.getMirror('0').code - 45,
                                    java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)).toChar(),
                                    -65845012, false, buildName(0, 1, 0),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                    }
                    // Undoes the last round's swap. Entries 16 and 17 are then XORed in, so
                    // schedule must hold at least 18 entries.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor schedule[16]
                    state.left = state.left xor schedule[17]
                    // ushr splits each half into two unsigned 16-bit chars, the reverse of the
                    // packing at the top of the loop.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    IntArrayUtils.reverse(schedule)
                    result[state.position * 2] = block[0]
                    result[state.position * 2 + 1] = block[1]
                    result[state.position * 2 + 2] = block[2]
                    result[state.position * 2 + 3] = block[3]
                    try {
                        var method = MethodLookup.getCached(-286704317)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                24 - (ViewConfiguration.getEdgeSlop() shr 16),
                                6 - (android.os.Process.myPid() shr 22),
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 10249).toChar(),
                                1350916317, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept, and any later chars in the final block are
                // dropped.
                out[0] = String(result, 0, length)
            }

            // Builds a member name from nameBytes, one byte per character.
            private fun buildName(first: Short, second: Short, third: Byte): String {
                val source = nameBytes
                val limit = third * 2
                var index = first * 3 + 4
                var value = second + 100
                val bytes = ByteArray(limit + 1)
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == limit) {
                        break
                    }
                    position++
                    value -= source[index]
                    index++
                }
                return String(bytes, Charsets.ISO_8859_1)
            }
        }
    }
}
