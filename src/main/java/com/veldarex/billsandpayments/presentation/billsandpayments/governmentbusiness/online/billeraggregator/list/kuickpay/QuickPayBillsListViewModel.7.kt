/*
 * Holds the view model for a list of bills, built from a BillAggregatorNavModel, and an Events
 * hierarchy whose one event carries a nav model for an edit-bill screen. The event exposes its
 * model through a getter, component1, copy, equals and hashCode, and each of these also advances
 * two shared counters, callCounter and callShadow, kept in 0..127 by % 128. Its toString joins
 * three parts in order: a prefix decoded from a char array, the nav model, and a decoded suffix.
 * decode maps a char table through methods found by reflection, runs a pairwise substitution over
 * the input, then XORs every char. Because the counters are companion state, branches that test
 * their parity depend on the order of earlier calls.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

class QuickPayBillsListViewModel(
    private val model: BillAggregatorNavModel
) : BaseViewModel() {

    /**
     * Sealed, so the only subtypes of Events are the ones declared here; there is one, and it
     * wraps a nav model.
     */
    sealed class Events {
        class NavigateAggregatorEditBillScreen(
            private val navModel: BillAggregatorNavModel
        ) : Events() {

            /**
             * Returns the wrapped navModel unchanged; the arithmetic around it only updates the
             * shared counters. Traced from the initial state, where callShadow is 1: first is 76,
             * callCounter becomes 76 and 76 is even. Then next is 155, callShadow becomes 27 and
             * 155 is odd, so neither parity branch is taken.
             */
            val model: BillAggregatorNavModel
                get() {
                    val x = 2 % 2
                    val first = callShadow + 75
                    var next = first % 128
                    callCounter = next
                    if (first % 2 != 0) {
                        throw NullPointerException()
                    }
                    val model = navModel
                    next += 79
                    callShadow = next % 128
                    if (next % 2 == 0) {
                        val zero = 54 / 0
                    }
                    return model
                }

            /**
             * Builds the text from a prefix decoded from encoded, the nav model's own string form
             * and a suffix decoded from encodedSuffix. Both decoded strings are interned, so
             * repeated calls share one String instance for each distinct value.
             */
            override fun toString(): String {
                val x = 2 % 2
                val model = navModel
                val encoded = charArrayOf()
                // The prefix length is 39 minus the window touch slop shifted right by 8 bits. The
                // shift byte is the thread id shifted right by 22 bits plus 73. Both values go
                // straight into decode.
                val length = 39 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val shift = ((android.os.Process.myTid() shr 22) + 73).toByte()
                val out = arrayOfNulls<Any>(1)
                decode(encoded, length, shift, out)
                // decode reports its result through out[0], so this cast depends on decode having
                // finished and stored a String there.
                val prefix = (out[0] as String).intern()
                val builder = StringBuilder(prefix).append(model)
                val encodedSuffix = charArrayOf('\u35ef')
                val minVolume = AudioTrack.getMinVolume()
                // Maps the sign of the minimum track volume to a length: a positive volume gives
                // 2, zero gives 1 and a negative volume gives 0.
                val suffixLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1
                val suffixShift = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 60).toByte()
                val suffixOut = arrayOfNulls<Any>(1)
                decode(encodedSuffix, suffixLength, suffixShift, suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                val next = callShadow + 57
                callCounter = next % 128
                val parity = next % 2
                return text
            }

            /**
             * Returns navModel's hash, so two events that wrap equal nav models get the same hash,
             * which matches the navModel comparison in equals.
             */
            override fun hashCode(): Int {
                val x = 2 % 2
                val first = callCounter + 119
                callShadow = first % 128
                val parity = first % 2
                val hashCode = navModel.hashCode()
                val next = callShadow + 1
                callCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return hashCode
            }

            /**
             * Tests identity first, then the type of other, then navModel equality; an event of
             * this type with a different navModel yields false.
             */
            override fun equals(other: Any?): Boolean {
                val x = 2 % 2
                val z = true
                if (this === other) {
                    val next = callCounter + 51
                    callShadow = next % 128
                    val parity = next % 2
                    return true
                }
                if (other !is NavigateAggregatorEditBillScreen) {
                    val next = callShadow + 1
                    callCounter = next % 128
                    return if (next % 2 == 0) false else z
                }
                if (navModel != other.navModel) {
                    val next = callCounter + 23
                    callShadow = next % 128
                    val parity = next % 2
                    return false
                }
                return true
            }

            /**
             * Builds a new event around the given model, which defaults to this event's navModel,
             * so copy() with no argument gives an event that wraps the same model.
             */
            fun copy(model: BillAggregatorNavModel = this.navModel): NavigateAggregatorEditBillScreen {
                val x = 2 % 2
                val screen = NavigateAggregatorEditBillScreen(model)
                val next = callCounter + 81
                callShadow = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return screen
            }

            /**
             * Supports destructuring, as in val (m) = event, by returning navModel.
             */
            operator fun component1(): BillAggregatorNavModel {
                val x = 2 % 2
                val first = callCounter + 35
                val shadow = first % 128
                callShadow = shadow
                val parity = first % 2
                val model = navModel
                val next = shadow + 89
                callCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return model
            }

            /**
             * State shared by every instance of the event: the counters that all members update,
             * and the tables that decode and decodeLiteral read.
             */
            companion object {
                private val literalBytes: ByteArray? = byteArrayOf()
                private val literalSeed: Int = 235
                private var decodeCounter = 0
                private var decodeShadow = 1
                private var callCounter = 0
                private var callShadow = 1
                private var charTable: CharArray? = charArrayOf()
                /**
                 * decode never uses this value directly: it passes its code through a resolved
                 * method and uses the code of the returned char as the row width of the table.
                 */
                private var encodedWidth = '\u0cf3'

                // Decodes the first `length` chars of `encoded` into out[0], using a char table
                // and a table width that are first mapped through reflectively resolved methods.
                private fun decode(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
                    // Any Throwable from the body reaches rethrow, which throws it again as it is,
                    // so callers see the original exception type.
                    try {
                        val x = 2 % 2
                        val fields = ParsedFields()
                        var table = charTable
                        // When charTable is null the mapping step is skipped and table stays null.
                        if (table != null) {
                            val tableLength = table.size
                            val decodedTable = CharArray(tableLength)
                            var index = 0
                            // Each char of charTable is passed as an Int to the resolved method,
                            // and the Char it returns takes that char's place in decodedTable. The
                            // counter update after each step does not change the output.
                            while (index < tableLength) {
                                val c = table[index]
                                val charValue = try {
                                    val args = arrayOf<Any?>(c.code)
                                    // MethodLookup.find is tried first. Only when it returns null
                                    // is the method built through MethodLookup.resolve, with
                                    // arguments computed from platform calls and a literal from
                                    // decodeLiteral.
                                    var method = MethodLookup.find(1367257159)
                                    if (method == null) {
                                        val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 320
                                        val second = 6 - Color.green(0)
                                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                        val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                                + 3212).toChar()
                                        val b1: Byte = 0
                                        val b2 = (b1 + 1).toByte()
                                        method = MethodLookup.resolve(first, second, key, -283978279, false,
                                            decodeLiteral(b1.toInt(), b2.toInt(), (b2 - 1).toByte().toInt()),
                                            arrayOf<Class<*>>(Int::class.java))
                                    }
                                    (method as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    // Method.invoke wraps an exception raised by the called method
                                    // in InvocationTargetException. Throwing the cause when there
                                    // is one surfaces the called method's own error.
                                    throw e.cause ?: e
                                }
                                decodedTable[index] = charValue
                                index++
                                val step = decodeShadow + 5
                                decodeCounter = step % 128
                                val parity = step % 2
                            }
                            // Later lookups index this mapped copy, and charTable itself is left
                            // unchanged.
                            table = decodedTable
                        }
                        // The same method id, 1367257159, maps encodedWidth, so the width comes
                        // from the same per-char transform as the table entries.
                        val width = try {
                            val args = arrayOf<Any?>(encodedWidth.code)
                            var method = MethodLookup.find(1367257159)
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val first = (if (globalActionKeyTimeout < 0L) -1
                                        else if (globalActionKeyTimeout == 0L) 0 else 1) + 319
                                val second = Drawable.resolveOpacity(0, 0) + 6
                                val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 3213).toChar()
                                val b1: Byte = 0
                                val b2 = (b1 + 1).toByte()
                                method = MethodLookup.resolve(first, second, key, -283978279, false,
                                    decodeLiteral(b1.toInt(), b2.toInt(), (b2 - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val decoded = CharArray(length)
                        val evenLength: Int
                        // An odd length leaves one char with no partner. That char is handled
                        // alone by subtracting shift, and pairing stops before it. For length 5,
                        // evenLength is 4, the pairs cover indices 0 to 3, and decoded[4] is
                        // encoded[4] minus shift.
                        if (length % 2 != 0) {
                            evenLength = length - 1
                            decoded[evenLength] = (encoded[evenLength].code - shift).toChar()
                        } else {
                            evenLength = length
                        }
                        if (evenLength > 1) {
                            // fields carries the pair index, the two chars and the row and column
                            // values, and it is passed to the resolved methods. So values read
                            // from fields after a call reflect whatever that call left in it.
                            fields.index = 0
                            while (fields.index < evenLength) {
                                fields.firstChar = encoded[fields.index]
                                fields.secondChar = encoded[fields.index + 1]
                                // A pair of identical chars is not looked up in the table; each
                                // char is simply shifted down by shift.
                                if (fields.firstChar == fields.secondChar) {
                                    decoded[fields.index] = (fields.firstChar.code - shift).toChar()
                                    decoded[fields.index + 1] = (fields.secondChar.code - shift).toChar()
                                } else {
                                    val lookup = try {
                                        val args = arrayOf<Any?>(fields, fields, width.code, fields, fields,
                                            width.code, fields, fields, width.code, fields, fields, width.code, fields)
                                        var method = MethodLookup.find(-171403031)
                                        if (method == null) {
                                            val first = 112 - ExpandableListView.getPackedPositionGroup(0L)
                                            val second = ExpandableListView.getPackedPositionGroup(0L) + 6
                                            val key = TextUtils.indexOf("", "", 0, 0).toChar()
                                            val b1: Byte = 0
                                            val b2 = (b1 + 3).toByte()
                                            method = MethodLookup.resolve(first, second, key, 1269103991, false,
                                                decodeLiteral(b1.toInt(), b2.toInt(), (b2 - 3).toByte().toInt()),
                                                arrayOf(Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java))
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    // The Int returned by the resolved method is compared with
                                    // fields.secondColumn, read after the call. The result picks
                                    // the first of three table rules, and the two rules below
                                    // split on whether the rows match.
                                    if (lookup == fields.secondColumn) {
                                        val firstIndex = try {
                                            val args = arrayOf<Any?>(fields, fields, width.code, width.code, fields,
                                                fields, width.code, width.code, fields, width.code, fields)
                                            var method = MethodLookup.find(-269196218)
                                            if (method == null) {
                                                val first = AndroidCharacter.getMirror('0').code + 254
                                                val second = TextUtils.indexOf("", "") + 6
                                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                                val key = (17107 - (if (elapsedRealtimeNanos < 0L) -1
                                                        else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                                                val b1: Byte = 0
                                                val b2: Byte = b1
                                                method = MethodLookup.resolve(first, second, key, 1368916440, false,
                                                    decodeLiteral(b1.toInt(), b2.toInt(), b2.toInt()),
                                                    arrayOf(Any::class.java, Any::class.java, Int::class.java,
                                                        Int::class.java, Any::class.java, Any::class.java,
                                                        Int::class.java, Int::class.java, Any::class.java,
                                                        Int::class.java, Any::class.java))
                                            }
                                            (method as Method).invoke(null, *args) as Int
                                        } catch (e: Throwable) {
                                            throw e.cause ?: e
                                        }
                                        // A table position is the row times the width plus the
                                        // column; with width 5, row 2 and column 3 give index 13.
                                        val secondIndex = fields.secondRow * width.code + fields.secondColumn
                                        decoded[fields.index] = table!![firstIndex]
                                        decoded[fields.index + 1] = table[secondIndex]
                                    } else if (fields.firstRow == fields.secondRow) {
                                        val step = decodeCounter + 21
                                        decodeShadow = step % 128
                                        val parity = step % 2
                                        // When both chars share a row, each column moves one step
                                        // left with wraparound. Adding width - 1 before % keeps
                                        // the result non-negative: with width 5, column 0 becomes
                                        // 4 and column 3 becomes 2.
                                        fields.firstColumn = (fields.firstColumn + width.code - 1) % width.code
                                        fields.secondColumn = (fields.secondColumn + width.code - 1) % width.code
                                        val firstIndex = fields.firstRow * width.code + fields.firstColumn
                                        val secondIndex = fields.secondRow * width.code + fields.secondColumn
                                        decoded[fields.index] = table!![firstIndex]
                                        decoded[fields.index + 1] = table[secondIndex]
                                    } else {
                                        // When the rows differ, each char keeps its own row and
                                        // takes the other char's column, so the pair's columns are
                                        // swapped.
                                        val firstIndex = fields.firstRow * width.code + fields.secondColumn
                                        val secondIndex = fields.secondRow * width.code + fields.firstColumn
                                        decoded[fields.index] = table!![firstIndex]
                                        decoded[fields.index + 1] = table[secondIndex]
                                    }
                                }
                                // Advances by two because each pass uses up one pair.
                                fields.index += 2
                                val step = decodeCounter + 33
                                decodeShadow = step % 128
                                if (step % 2 == 0) {
                                    val zero = 3 / 5
                                }
                            }
                        }
                        // This last pass XORs every decoded char with 0x359a before the String is
                        // built, and that includes a lone trailing char left by an odd length.
                        var position = 0
                        while (position < length) {
                            val counter = decodeCounter
                            val step = counter + 15
                            decodeShadow = step % 128
                            val parity = step % 2
                            decoded[position] = (decoded[position].code xor 0x359a).toChar()
                            position++
                            val after = counter + 111
                            decodeShadow = after % 128
                            if (after % 2 == 0) {
                                val zero = 2 / 5
                            }
                        }
                        // out works as an output parameter, and callers read out[0] as a String.
                        out[0] = String(decoded)
                    } catch (thrown: Throwable) {
                        throw rethrow<Throwable>(thrown)
                    }
                }

                // Builds a short literal from the literal byte table.
                private fun decodeLiteral(lengthKey: Int, valueKey: Int, offsetKey: Int): String {
                    // The result length is 1 - 2 * lengthKey, and every call in this file passes 0
                    // for lengthKey. That gives a one-byte result with last equal to 0, so the
                    // loop returns on its first pass, before it reads literalBytes.
                    val bytes = literalBytes
                    var value = 120 - valueKey
                    val doubled = lengthKey * 2
                    var offset = 3 - offsetKey * 4
                    val result = ByteArray(1 - doubled)
                    val last = 0 - doubled
                    var index: Int
                    // When literalBytes is null, the first value is last + offset instead of 120 -
                    // valueKey.
                    if (bytes == null) {
                        value = last + offset
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        offset++
                        result[index] = value.toByte()
                        if (index == last) {
                            // Each byte is masked with 0xff, so bytes above 127 become chars 128
                            // to 255 rather than negative codes.
                            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        }
                        index++
                        value += bytes!![offset]
                    }
                }

                /**
                 * Declared to return RuntimeException so that callers can write throw
                 * rethrow(...). The cast to T is erased and is not checked at run time, so the
                 * original Throwable is thrown as it is and the return is never reached.
                 */
                @Suppress("UNCHECKED_CAST")
                private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                    throw thrown as T
                }
            }
        }
    }

    companion object {
        private val stateBytes = byteArrayOf()
        private var stateCounter = 0
        private var stateTable: CharArray? = null
        private var stateShadow = 0
        private var stateReady = false
        private var stateLoaded = false
    }
}
