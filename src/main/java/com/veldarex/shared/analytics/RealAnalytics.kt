/*
 * Sends analytics events by packing one key/value pair into a Bundle and logging it through
 * Firebase Analytics, under an event name that decode builds. The companion's init runs initTable
 * before either method can run, so decode finds table set. decode maps every table char through a
 * fetched method and copies out a slice. Then, as its arguments ask, it passes each char through
 * one of two fetched methods chosen by mask, rotates, reverses and shifts the slice, and stores
 * the String in out[0]. Fetched methods come from MethodLookup by id and are loaded on a miss
 * under a name from buildName.
 */
package com.veldarex.shared.analytics

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.firebase.analytics.FirebaseAnalytics
import com.veldarex.shared.SharedAppBuilder
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.Pair

class RealAnalytics : Analytics {
companion object {
        /**
         * Null until initTable runs. decode skips the per-char mapping when it is null, and reads
         * it without changing it.
         */
        private var table: CharArray? = null
        private val nameTable = byteArrayOf()
        private val nameSeed = 61
        /**
         * Each counter and state field is only assigned (another field + constant) % 128. The
         * parity of steps derived from decodeState also picks the branch taken in decode's
         * rotation and shift steps.
         */
        private var decodeCounter = 0
        private var decodeState = 1
        private var eventCounter = 0
        private var eventState = 1
        private var initCounter = 0
        private var initState = 1

        init {
            initTable()
            val step = initCounter + 107
            initState = step % 128
        }

        // Decodes an obfuscated string from the table, using methods resolved at runtime.
        private fun decode(params: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // The index lives in an IntHolder2 so the method invoked after each masked char can
            // receive it; nothing else in that loop changes holder.index.
            val holder = IntHolder2()
            // params holds start, length, shift and rotation in that order, so it needs at least
            // four entries; the shift loop may also read params[4].
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = table
            if (source != null) {
                val step = decodeState + 45
                decodeCounter = step % 128
                val size = source.size
                val chars = CharArray(size)
                // Every table char is passed as an Int to the one-argument method fetched by id
                // 848394456 and replaced by the Char it returns; the mapped copy is used for this
                // call only.
                for (index in 0 until size) {
                    val c = source[index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = MethodLookup.lookup(848394456)
                        if (method == null) {
                            val offset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 78
                            val nameLength = 6 - ExpandableListView.getPackedPositionType(0L)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val seed = ((if (packedPositionForChild < 0L) -1
                            else if (packedPositionForChild == 0L) 0 else 1) + 10757).toChar()
                            val zero: Byte = 0
                            val zero1: Byte = zero
                            method = MethodLookup.load(
                                offset, nameLength, seed, -1929568954, false,
                                buildName(zero.toInt(), zero1.toInt(), (zero1 + 2).toByte().toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause surfaces the invoked method's own exception instead
                        // of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    chars[index] = value
                }
                source = chars
            }
            var result = CharArray(length)
            // start and length must lie within the mapped source, and every later step works on
            // just these length chars.
            System.arraycopy(source, start, result, 0, length)
            // A mask byte of 1 sends that char to the method fetched by id -712647920, and any
            // other byte sends it to the one fetched by 2099920266; mask needs at least length
            // entries.
            if (mask != null) {
                val step = decodeCounter + 51
                decodeState = step % 128
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val loopStep = decodeCounter + 45
                    decodeState = loopStep % 128
                    if (mask[holder.index] == 1.toByte()) {
                        val branchStep = decodeState + 37
                        decodeCounter = branchStep % 128
                        val position = holder.index
                        val current = result[holder.index]
                        val value = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method: Any? = MethodLookup.lookup(-712647920)
                            if (method == null) {
                                val offset = 484 - TextUtils.getOffsetBefore("", 0)
                                // getThreadPriority returns a nice value from -20 to 19, so adding
                                // 20 gives 0 to 39, and shr 6 yields 0, making nameLength 6.
                                val nameLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6
                                val seed = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 33512).toChar()
                                val zero: Byte = 0
                                val zero1: Byte = zero
                                method = MethodLookup.load(
                                    offset, nameLength, seed, 1810480782, false,
                                    buildName(zero.toInt(), zero1.toInt(), zero1.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    } else {
                        val position = holder.index
                        val current = result[holder.index]
                        val value = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method: Any? = MethodLookup.lookup(2099920266)
                            if (method == null) {
                                method = MethodLookup.load(
                                    72 - Drawable.resolveOpacity(0, 0),
                                    View.getDefaultSize(0, 0) + 6,
                                    ((((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18001)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    }
                    previous = masked[holder.index]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = MethodLookup.lookup(541561906)
                        if (method == null) {
                            val offset = AndroidCharacter.getMirror('0').code + 412
                            val nameLength = 5 - ImageFormat.getBitsPerPixel(0)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val seed = (54378 - (if (packedPositionForChild < 0L) -1
                            else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                            val zero: Byte = 0
                            val zero1: Byte = zero
                            method = MethodLookup.load(
                                offset, nameLength, seed, -1641287252, false,
                                buildName(zero.toInt(), zero1.toInt(), (zero1 + 1).toByte().toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = masked
            }
            if (rotation > 0) {
                val step = decodeState + 43
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length % rotation, rotation)
                    System.arraycopy(copy, rotation, result, 1, length + rotation)
                } else {
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab", the first two chars moving to the end. rotation must not exceed
                    // length.
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, result, rest, rotation)
                    System.arraycopy(copy, rotation, result, 0, rest)
                }
            }
            // Reverses the working chars so index i takes the char at length - i - 1, turning
            // "abc" into "cba".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val step = decodeState + 39
                    decodeCounter = step % 128
                    reversed[holder.index] = result[length - holder.index - 1]
                    holder.index++
                }
                result = reversed
            }
            if (shift > 0) {
                val step = decodeState + 89
                decodeCounter = step % 128
                holder.index = 0
                while (holder.index < length) {
                    val loopStep = decodeState + 39
                    decodeCounter = loopStep % 128
                    val next: Int
                    if (loopStep % 2 != 0) {
                        result[holder.index] = (result[holder.index].code shr params[4]).toChar()
                        next = holder.index
                    } else {
                        // Subtracts the shift from the char code and moves on, so a shift of 3
                        // turns 'd' (100) into 'a' (97).
                        result[holder.index] = (result[holder.index].code - params[2]).toChar()
                        next = holder.index + 1
                    }
                    holder.index = next
                }
            }
            val decoded = String(result)
            val step = decodeCounter + 105
            decodeState = step % 128
            out[0] = decoded
        }

        // Fills the table that decode reads from.
        internal fun initTable() {
            // Assigns a non-null array, so decode always runs the mapping step. The companion's
            // init calls this before anything else in the class.
            table = charArrayOf()
        }

        /**
         * Starts from s * 2 + 102 and writes one byte per pass until index reaches i1 * 3. Every
         * call here passes i1 = 0, so the result is one char: s = 0, 1 and 2 give codes 102, 104
         * and 106.
         */
        private fun buildName(i: Int, i1: Int, s: Short): String {
            val bytes = nameTable
            var value = s * 2 + 102
            var position = 3 - i * 4
            val last = i1 * 3
            val buffer = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                index = 0
                value += last
            } else {
                index = 0
            }
            while (true) {
                buffer[index] = value.toByte()
                position++
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits.
                    return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
                }
                index++
                value += bytes[position]
            }
        }
    }
    /**
     * Logs one event whose Bundle carries only key mapped to value. FirebaseAnalytics.getInstance
     * is given the application context from SharedAppBuilder, and the event name comes from decode
     * and is interned.
     */
    override fun sendAPIEvents(key: String, value: String) {
        val bundle = Bundle()
        bundle.putString(key, value)
        val analytics = FirebaseAnalytics.getInstance(SharedAppBuilder.applicationContext)
        val out = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), false, out)
        analytics.logEvent((out[0] as String).intern(), bundle)
        val step = eventCounter + 43
        eventState = step % 128
    }
    /**
     * Same flow as sendAPIEvents, taking the Bundle key from event.first and the value from
     * event.second.
     */
    override fun sendUIEvents(event: Pair<String, String>) {
        val bundle = Bundle()
        bundle.putString(event.first, event.second)
        val analytics = FirebaseAnalytics.getInstance(SharedAppBuilder.applicationContext)
        val out = arrayOfNulls<Any>(1)
        decode(intArrayOf(), byteArrayOf(), false, out)
        analytics.logEvent((out[0] as String).intern(), bundle)
        val step = eventCounter + 45
        eventState = step % 128
        if (step % 2 == 0) {
            val crash = 73 / 0
        }
    }
}
