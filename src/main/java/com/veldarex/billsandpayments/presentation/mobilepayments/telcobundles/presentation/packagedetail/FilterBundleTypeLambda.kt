/*
 * Turns a list of mobile bundle packages into the tab titles of a fragment's tab layout. On
 * invoke, FilterBundleTypeLambda clears the tabs and keeps packages whose display category matches
 * the validity, unless validity is the "all" value. It then collects each package's bundle type,
 * drops duplicates by a normalised key, and orders titles so that types in the fragment's
 * desiredOrder come first and the rest follow in list order. The counters in the companion object
 * are shared by every instance and every call; their parity decides whether exceptions are thrown.
 * decode writes a string into an out array using reflectively resolved methods and static tables.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import app.reflect.MethodLookup
import app.reflect.PositionHolder

import java.lang.reflect.Method
import java.util.Locale

/**
 * Implements a suspending function type, so an instance can be passed where a suspend callback
 * over the package list is expected. It holds the fragment it reads desiredOrder from and writes
 * tabTitles into.
 */
internal class FilterBundleTypeLambda(
    private val fragment: BundlePackagesDetailFragment,
    private val validity: String
) : suspend (List<MobilePackagesResponse>) -> Unit {
    override suspend fun invoke(flattenedList: List<MobilePackagesResponse>) {
        // Shared counters drive the opaque branches below
        var step = flowStateAlt + 91
        // Worked example, from the initial flowStateAlt of 0: creationCounter becomes 91, then 37,
        // then 27; invokeParity is 37 % 2 = 1; step becomes 27 + 79 = 106, so flowStateAlt is 106.
        // The state carries over between calls, so later calls start from other values.
        creationCounter = step % 128
        step = flowStateAlt + 37
        creationCounter = step % 128
        // Saved here and checked only at the end of invoke. A zero value throws after the tabs
        // have already been rebuilt.
        val invokeParity = step % 2
        step = flowStateAlt + 27
        creationCounter = step % 128
        step = creationCounter + 79
        flowStateAlt = step % 128
        // An odd step throws before the fragment is touched.
        if (step % 2 != 0) {
            throw NullPointerException()
        }

        val binding = fragment.binding
        if (flattenedList.isNotEmpty()) {
            // Old tabs are removed first, so titles from an earlier list do not remain next to the
            // new ones.
            binding.tabLayout.removeAllTabs()
            var subList = flattenedList
            // The case-insensitive match with the "all" value skips category filtering entirely.
            if (!validity.equals(MobileHelper.TelcoBundles.VALIDITY_ALL.value, true)) {
                subList = flattenedList.filter {
                    val category = it.DISPLAY_CATEGORY
                    // Packages without a display category never survive the validity filter.
                    if (category != null) {
                        val categoryStep = creationCounter + 71
                        flowStateAlt = categoryStep % 128
                        // The parity of categoryStep chooses a case-sensitive comparison when it
                        // is odd and a case-insensitive one when it is even. Each evaluated
                        // element also advances flowStateAlt.
                        if (categoryStep % 2 != 0) {
                            category.equals(validity, false)
                        } else {
                            category.equals(validity, true)
                        }
                    } else {
                        false
                    }
                }
            }

            // mapNotNull drops packages whose BUNDLE_TYPE is null. Duplicates are still present at
            // this point.
            val distinctTypeList =
                subList.mapNotNull { packageResponse -> packageResponse.BUNDLE_TYPE }

            // The filter keeps a type only when seenTypes.add returns true, which is the first
            // time its normalised key appears. So the spelling of the first occurrence survives.
            // For example, ["Data", "DATA", "Voice"] gives the keys "data", "data", "voice" and
            // keeps ["Data", "Voice"].
            val seenTypes = mutableSetOf<String>()
            val distinctList =
                distinctTypeList.filter { type ->
                    val matchOut = arrayOfNulls<Any>(1)
                    // matchOut is rebuilt for every element, because decode returns its string
                    // through out[0] rather than as a return value.
                    decode(
                        TextUtils.indexOf("", "") + 1,
                        156281719 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (-61 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                        Color.green(0).toByte(),
                        -2023350971 - KeyEvent.keyCodeFromString(""),
                        matchOut
                    )
                    // A type equal, case-sensitively, to the first decoded string is keyed by a
                    // second decoded string. Any other type is keyed by its lowercase form, so
                    // types that differ only in case count as duplicates.
                    val normalizedType = if (type.equals((matchOut[0] as String).intern(), ignoreCase = false)) {
                        val replacementOut = arrayOfNulls<Any>(1)
                        decode(
                            TextUtils.getTrimmedLength("") + 9,
                            (KeyEvent.getMaxKeyCode() shr 16) + 156281721,
                            ((KeyEvent.getMaxKeyCode() shr 16) - 72).toShort(),
                            (-1 - MotionEvent.axisFromString("")).toByte(),
                            -2023350972 - TextUtils.indexOf("", '0', 0),
                            replacementOut
                        )
                        (replacementOut[0] as String).intern()
                    } else {
                        // Locale.ROOT keeps the lowercasing independent of the device language, so
                        // rules such as the Turkish dotless i cannot change the key.
                        type.lowercase(Locale.ROOT)
                    }
                    seenTypes.add(normalizedType)
                }
            // Gets one entry for each desiredOrder element that matches some distinct type,
            // ignoring case. Order and spelling follow desiredOrder, and a repeated desiredOrder
            // entry is added once per occurrence.
            val existingPriority = ArrayList<String>()
            for (desiredBundle in fragment.desiredOrder) {
                val orderStep = creationCounter + 91
                flowStateAlt = orderStep % 128
                // An odd orderStep throws on the first pass through the loop.
                if (orderStep % 2 != 0) {
                    distinctList.isEmpty()
                    throw ArithmeticException("/ by zero")
                }
                if (distinctList.isNotEmpty()) {
                    val existingBundle =
                        distinctList.firstOrNull {
                            it.equals(
                                desiredBundle,
                                ignoreCase = true
                            )
                        }
                    if (existingBundle != null) {
                        val matchStep = creationCounter + 95
                        flowStateAlt = matchStep % 128
                        existingPriority.add(desiredBundle)
                    }
                }
            }

            // Keeps the distinct types that match no desiredOrder entry, ignoring case, in their
            // original order. If desiredOrder is an empty collection, every type is kept.
            val initialTabTitle = distinctList.filter { distinctType ->
                val desiredOrder = fragment.desiredOrder
                // The emptiness shortcut applies only to a Collection. An empty plain Iterable
                // still returns true, through the loop below.
                if (desiredOrder is Collection<*>) {
                    val orderStep = creationCounter + 115
                    flowStateAlt = orderStep % 128
                    if (orderStep % 2 != 0) {
                        desiredOrder.isEmpty()
                        throw ArithmeticException("/ by zero")
                    }
                    if (desiredOrder.isEmpty()) {
                        return@filter true
                    }
                }
                for (desired in desiredOrder) {
                    if (desired.equals(distinctType, ignoreCase = true)) {
                        // On a match, creationCounter advances before the type is rejected.
                        val matchStep = flowStateAlt + 51
                        creationCounter = matchStep % 128
                        return@filter false
                    }
                }
                true
            }
            // Worked example: desiredOrder ["Voice", "Data"] and distinctList ["data", "sms",
            // "Voice"] give existingPriority ["Voice", "Data"] and initialTabTitle ["sms"].
            // tabTitles is then ["Voice", "Data", "sms"].
            fragment.tabTitles = existingPriority.plus(initialTabTitle)

            // setupTabs runs only when at least one title exists. Otherwise the layout stays empty
            // after removeAllTabs.
            if (fragment.tabTitles.isNotEmpty()) {
                fragment.setupTabs()
            }
        } else {
            // For an empty input the tabs are cleared but tabTitles keeps its previous value.
            binding.tabLayout.removeAllTabs()

        }

        if (invokeParity == 0) {
            throw NullPointerException()
        }
        step = creationCounter + 121
        flowStateAlt = step % 128
    }

    /**
     * Every field here is static, so concurrent or repeated invocations read and overwrite the
     * same counters and keys.
     */
    companion object {
        private var stateOne: Int = 0
        private var stateTwo: Int = 1
        private var flowStateAlt: Int = 0
        private val magicKey = 242
        private var creationCounter: Int = 1
        /**
         * stackKey, frameKey and boundaryKey are only read inside decode, where they are passed to
         * reflective calls or XORed with a fixed 64-bit constant.
         */
        private var stackKey: Int = 1501706682
        private var frameKey: Int = -1355977423
        private var boundaryKey: Int = -676032963
        private val nameTable = byteArrayOf()
        /**
         * byteTable being non-null selects the byte path in decode. shortTable is read only when
         * the byte table is absent.
         */
        private var byteTable: ByteArray? = ByteArray(0)
        private var shortTable: ShortArray? = null

        // Rebuilds an obfuscated string through reflectively resolved helpers; the result goes to out[0]
        private fun decode(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, builderSeed: Int, out: Array<Any?>) {
            val position = PositionHolder()
            val builder = StringBuilder()
            val frameKeyValue = frameKey
            // The reflective method is looked up in a cache by a numeric id and resolved on a
            // cache miss. It maps lengthSeed and frameKey to the string length.
            var length = try {
                var method: Any? = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val nameSeed: Byte = 0
                    method = MethodLookup.resolve(
                        184 - (KeyEvent.getMaxKeyCode() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        436898351,
                        false,
                        decodeName(nameSeed.toShort(), nameSeed.toShort(), nameSeed.toInt()),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, lengthSeed, frameKeyValue) as Int
            } catch (e: Throwable) {
                // The cause is rethrown because Method.invoke wraps exceptions from the target in
                // InvocationTargetException. Callers therefore see the exception the target
                // raised.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table, below.
            val flag = if (length == -1) 1 else 0
            if (flag == 1) {
                // Each byte goes through another reflective method into a new array. The local
                // table then points at that copy, and byteTable itself is left unchanged.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val step = stateTwo + 107
                        stateOne = step % 128
                        val raw = table[index]
                        val value = try {
                            var method: Any? = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.MeasureSpec.getMode(0) + 344,
                                    Color.argb(0, 0, 0, 0) + 6,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    table = decoded
                }
                // table is non-null here exactly when byteTable is non-null, so the else branch
                // serves the short-table case.
                if (table != null) {
                    val source = byteTable
                    val stackKeyValue = stackKey
                    val index = try {
                        var method: Any? = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val nameSeed: Byte = 0
                            method = MethodLookup.resolve(
                                Color.green(0) + 184,
                                KeyEvent.getDeadChar(0, 0) + 6,
                                View.resolveSize(0, 0).toChar(),
                                436898351,
                                false,
                                decodeName(nameSeed.toShort(), nameSeed.toShort(), nameSeed.toInt()),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, offset, stackKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Truncation to a byte limits this length to -128..127. A result of zero or
                    // below leaves the builder empty.
                    length = ((source!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (frameKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                    val step = stateTwo + 33
                    stateOne = step % 128
                } else {
                    // Same derivation as the byte path, but the index comes from offset plus the
                    // XORed stackKey, and the result is truncated to a short.
                    length = ((shortTable!![offset + (stackKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (frameKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // When length is not positive, nothing is appended and out[0] receives an empty
            // string.
            if (length > 0) {
                val start = offset + length - 2 + (stackKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val adjust: Int
                if (flag != 0) {
                    val step = stateOne + 43
                    stateTwo = step % 128
                    adjust = if (step % 2 != 0) 1 else 0
                } else {
                    val step = stateTwo + 47
                    stateOne = step % 128
                    adjust = 0
                }
                // On the table path an odd step moves the read position one further along. The
                // loop below walks this position downward.
                position.position = start + adjust
                val boundary = boundaryKey
                // The resolved method receives the position holder, builderSeed, boundaryKey and
                // the builder. Its return value is used as the builder that takes the first
                // character.
                val initialized = try {
                    var method: Any? = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val nameSeed: Byte = 0
                        method = MethodLookup.resolve(
                            143 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                            (((Process.getThreadPriority(0) + 20) shr 6) + 28755).toChar(),
                            -802000467,
                            false,
                            decodeName(nameSeed.toShort(), nameSeed.toShort(), (nameSeed + 1).toByte().toInt()),
                            arrayOf(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, position, builderSeed, boundary, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (initialized as StringBuilder).append(position.current)
                position.previous = position.current
                // The XORed copy is used only to set hasTable. The loop re-reads byteTable and
                // XORs each value itself.
                var table = byteTable
                if (table != null) {
                    val step = stateTwo + 99
                    stateOne = step % 128
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = decoded
                }
                val hasTable = if (table != null) 1 else 0
                position.index = 1
                // Each character is the previous character's code plus ((value + shift),
                // truncated, XOR mask), so every output depends on the one before it. The first
                // character plus this loop's iterations give length characters in total.
                while (position.index < length) {
                    var base = stateOne
                    val step = base + 21
                    stateTwo = step % 128
                    // An even step throws inside the loop.
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (hasTable != 0) {
                        base += 9
                        stateTwo = base % 128
                        val value = (byteTable!![position.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        position.current =
                            (position.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![position.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        position.current =
                            (position.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(position.current)
                    position.previous = position.current
                    position.index++
                }
            }
            out[0] = builder.toString()
        }

        // Builds a short name from the name table for the reflective lookups
        private fun decodeName(s: Short, s1: Short, i: Int): String {
            // Writes value as the first byte, then adds successive nameTable bytes from cursor
            // onward, producing last + 1 bytes. ISO-8859-1 maps each byte to exactly one
            // character.
            var value = i * 2 + 108
            var cursor = s1 * 2 + 4
            val source: ByteArray? = nameTable
            val last = s * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                index = 0
                value = last + value
                cursor++
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // With s of 0, last is 0, so the loop returns a one-character string before any
                // table byte is read.
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += source!![cursor]
                cursor++
            }
        }
    }
}
