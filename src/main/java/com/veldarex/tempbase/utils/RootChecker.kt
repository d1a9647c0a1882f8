/*
 * Reports whether the device looks like an emulator or like a rooted device, judging by lowercased
 * Build properties, installed packages, file paths, build tags and whether a command can be
 * started. Every string it compares against is produced at runtime by decoded, which reads a slice
 * of a char table filled in init and passes each char through helper methods that MethodLookup
 * resolves and caches by id. Before its own checks, isRooted makes two guarded calls through a
 * hook method that ensureHook stores once in a static field. Each guarded call returns a long that
 * isRooted unpacks, and it throws when the packed status is nonzero.
 */
package com.veldarex.tempbase.utils

import android.content.Context
import android.os.Build
import app.reflect.IntHolder
import protection.MethodLookup
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Locale

object RootChecker {

    /**
     * Source array that decoderMemberName reads its steps from.
     */
    private val emptyBytes = byteArrayOf()

    /**
     * Source of the bytes that hookMemberName steps through and that the hook helpers pass as its
     * arguments.
     */
    private val encodedBytes = byteArrayOf()

    /**
     * Encoded text that decoded slices by offset and length; being lateinit, reading it before
     * init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var charTable: CharArray

    /**
     * Passed with each char's index and key to the per-char decode helper, so every decoded string
     * depends on it; it is set only in init.
     */
    private var seed = 0L

    /**
     * Runs when the object is first accessed, so charTable and seed are set before any method
     * decodes a string.
     */
    init {
        init()
    }

    /**
     * Lowercases eight Build properties with Locale.ROOT, so matching does not depend on the
     * device locale, and returns true at the first decoded substring or prefix that matches; it
     * returns false only when none match.
     */
    fun isEmulator(): Boolean {
        var fingerprintValue = Build.FINGERPRINT
        var fingerprint = fingerprintValue.lowercase(Locale.ROOT)
        var modelValue = Build.MODEL
        var model = modelValue.lowercase(Locale.ROOT)
        var manufacturerValue = Build.MANUFACTURER
        var manufacturer = manufacturerValue.lowercase(Locale.ROOT)
        var brandValue = Build.BRAND
        var brand = brandValue.lowercase(Locale.ROOT)
        var deviceValue = Build.DEVICE
        var device = deviceValue.lowercase(Locale.ROOT)
        var productValue = Build.PRODUCT
        var product = productValue.lowercase(Locale.ROOT)
        var hardwareValue = Build.HARDWARE
        var hardware = hardwareValue.lowercase(Locale.ROOT)
        var hostValue = Build.HOST
        var host = hostValue.lowercase(Locale.ROOT)

        // The same decoded(0, 9184, 7) text is reused below as a prefix test for brand and device.
        if (fingerprint.contains(decoded(0, 9184, 7))) return true
        if (fingerprint.contains(decoded(7, 0, 4))) return true
        // decoded(11, 41314, 9) is tested again against Build.TAGS in isRooted.
        if (fingerprint.contains(decoded(11, 41314, 9))) return true

        if (model.contains(decoded(20, 9520, 8))) return true
        if (model.contains(decoded(28, 28646, 21))) return true

        if (manufacturer.contains(decoded(49, 10216, 10))) return true

        // startsWith rather than contains: brand matches only when the decoded text is a prefix,
        // and the same holds for device.
        if (brand.startsWith(decoded(0, 9184, 7))) return true

        if (device.startsWith(decoded(0, 9184, 7))) return true

        if (product.contains(decoded(59, 37799, 3))) return true

        if (hardware.contains(decoded(62, 47731, 8))) return true
        if (hardware.contains(decoded(70, 0, 6))) return true
        // decoded(20, 9520, 8) is tested against both model and hardware.
        if (hardware.contains(decoded(20, 9520, 8))) return true

        if (host.contains(decoded(76, 0, 13))) return true

        return false
    }

    /**
     * Runs two guarded phases that can throw, then four independent checks, and returns true if
     * any of those checks finds something.
     */
    fun isRooted(context: Context): Boolean {
        // Names the class that ensureHook queries reflectively for each candidate's flags, return
        // type and parameter types.
        val methodClassName = decoded(125, 0, 24)
        val runtimeResults = ArrayList<String?>()
        // Result of a reflective static call that takes this object; it is used only as the
        // message of the exception thrown when the first phase fails.
        val selfCode = Class.forName(decoded(89, 0, 16))
            .getMethod(decoded(105, 0, 16), Any::class.java)
            .invoke(null, this) as Int
        // One-element array, which is why the index check below requires firstIndex < 1.
        val runtimeMethods = arrayOf<Method?>(
            Runtime::class.java.getMethod(decoded(121, 0, 4), String::class.java)
        )

        // Must run before hookField().get, so that the field holds the installed hook by the time
        // the guarded call reads it.
        ensureHook(methodClassName)
        val firstHook = hookField().get(null)
        // Wrapped so that a failure inside the reflective calls surfaces as its cause rather than
        // as the reflection wrapper.
        val firstResult = unwrapped {
            prepareHook(firstHook)
            runGuarded(runtimeMethods)
        }

        val firstSalt = -1654683526L
        val firstIdentity = System.identityHashCode(this)
        val firstFactor = 590L
        val allBits = -1L
        // Xor with allBits (-1) is bitwise not, so each (~a or ~b) xor -1 below equals a and b.
        val notFirstResult = firstResult xor allBits
        val firstIdentityLong = firstIdentity.toLong()
        val notFirstIdentity = firstIdentityLong xor allBits
        // By that identity, firstCommon is the bitwise majority of firstResult, the identity hash
        // and firstSalt.
        val firstCommon = ((notFirstResult or notFirstIdentity) xor allBits) or
                ((notFirstResult or firstSalt) xor allBits) or
                ((notFirstIdentity or firstSalt) xor allBits)
        val notFirstSalt = firstSalt xor allBits
        // Computed in 64-bit Long arithmetic, where products and sums wrap on overflow.
        val firstMixed = -589 * firstSalt + 591 * firstResult +
                (firstCommon or ((notFirstSalt or firstResult or firstIdentityLong) xor allBits)) * firstFactor +
                -1180 * firstCommon +
                firstFactor * (((notFirstSalt or notFirstIdentity) xor allBits) or
                        ((notFirstIdentity or firstResult) xor allBits)) +
                -452918311
        val threadId = android.os.Process.myTid()
        val notThreadId = threadId.inv()
        val secondIdentity = System.identityHashCode(this)
        val maskedIdentity = (secondIdentity or 0xec220d00.toInt()).inv()
        // Takes the high 32 bits of firstMixed under one mask and the low 32 bits under another,
        // and joins them with or; both masks come from wrapping Int arithmetic on the thread id
        // and the identity hash.
        val firstPacked = ((firstMixed shr 32).toInt() and
                (635053406 +
                        ((0x26aae7ae or notThreadId).inv() or (0x83aac2a6.toInt() or threadId).inv()) * -370 +
                        ((threadId or 0x26aae7ae).inv() or (notThreadId or 0x83aac2a6.toInt()).inv() or 0x2aac2a6) * -370 -
                        624077844)) or
                (firstMixed.toInt() and
                        (-1389575406 +
                                ((secondIdentity.inv() or 0xec220d00.toInt()).inv() or 0x18840a9) * -245 +
                                maskedIdentity * -245 +
                                (maskedIdentity or 0x9677b756.toInt()) * 245))
        // The high byte reports the outcome of the guarded call, the low bits an index into the methods.
        val firstStatus = firstPacked ushr 24
        // For example, a packed value of 0x01000000 gives status 1 and index 0, which is a
        // failure; 0x00000005 gives status 0 and index 5, which is not.
        val firstIndex = firstPacked and 0xffffff
        val firstFailed = firstStatus != 0
        // The bounds check keeps the lookup inside the array; the entry is the method's text only
        // on failure and null otherwise.
        runtimeResults.add(if (firstFailed && firstIndex < 1) runtimeMethods[firstIndex]?.toString() else null)
        // Stops isRooted on failure, so none of the checks below run.
        if (firstFailed) {
            throw RuntimeException(selfCode.toString())
        }

        // Sixteen decoded package names, each looked up through PackageManager below.
        val packageNames = arrayOf(
            decoded(225, 29587, 24),
            decoded(249, 0, 26),
            decoded(275, 5718, 30),
            decoded(305, 44288, 26),
            decoded(331, 0, 17),
            decoded(348, 0, 20),
            decoded(368, 0, 20),
            decoded(388, 0, 17),
            decoded(405, 8211, 21),
            decoded(426, 0, 23),
            decoded(449, 38415, 27),
            decoded(476, 50682, 17),
            decoded(493, 0, 16),
            decoded(509, 48817, 20),
            decoded(529, 0, 14),
            decoded(543, 0, 21)
        )
        val pairedResults = ArrayList<String?>()
        val secondCode = Class.forName(decoded(89, 0, 16))
            .getMethod(decoded(105, 0, 16), Any::class.java)
            .invoke(null, this) as Int?
        val firstOwner = Class.forName(decoded(564, 0, 33))
        val firstPaired = firstOwner.getMethod(decoded(597, 0, 14), String::class.java, Int::class.java)
        val secondOwner = Class.forName(decoded(611, 11021, 37))
        // Two methods with the same decoded name and (String, Int) parameters, taken from two
        // different classes; this is why the index check below requires secondIndex < 2.
        val pairedMethods = arrayOf<Method?>(
            firstPaired,
            secondOwner.getMethod(decoded(597, 0, 14), String::class.java, Int::class.java)
        )

        // Returns at once now, since the first phase left the hook field set.
        ensureHook(methodClassName)
        val secondHook = hookField().get(null)
        val secondResult = unwrapped {
            prepareHook(secondHook)
            runGuarded(pairedMethods)
        }

        val secondSalt = -913383410L
        val thirdIdentity = System.identityHashCode(this)
        val secondFactor = -948L
        val notSecondSalt = secondSalt xor allBits
        val notSecondResult = secondResult xor allBits
        val thirdIdentityLong = thirdIdentity.toLong()
        // Mixed in the same wrapping 64-bit way as firstMixed, but with its own salt, factor and
        // identity hash.
        val secondMixed = -947 * secondSalt + 949 * secondResult +
                (notSecondSalt or ((notSecondResult or thirdIdentityLong) xor allBits)) * secondFactor +
                secondFactor * (allBits xor (notSecondSalt or notSecondResult or (thirdIdentityLong xor allBits))) +
                948 * (secondSalt or notSecondResult) +
                -1194218427
        val fourthIdentity = System.identityHashCode(this)
        val notFourthIdentity = fourthIdentity.inv()
        val widenedIdentity = System.identityHashCode(this).inv() or 0x572891fa
        // Packed like firstPacked, with masks built from the identity hash alone.
        val secondPacked = ((secondMixed shr 32).toInt() and
                (-2128712758 +
                        (fourthIdentity or 0x892105a2.toInt()) * 988 +
                        ((0xdf21ada6.toInt() or notFourthIdentity).inv() or 0x20880000) * -1976 +
                        ((fourthIdentity or 0x897757fb.toInt()).inv() or 0x892105a2.toInt() or
                                (0x7688a804 or notFourthIdentity).inv()) * 988)) or
                (secondMixed.toInt() and
                        (-539095490 + widenedIdentity * 495 + (widenedIdentity.inv() or 0x5328105a) * 495))
        // Same layout as the first phase: the high byte is the status and the low 24 bits are the
        // index.
        val secondStatus = secondPacked ushr 24
        val secondIndex = secondPacked and 0xffffff
        val secondFailed = secondStatus != 0
        pairedResults.add(if (secondFailed && secondIndex < 2) pairedMethods[secondIndex]?.toString() else null)
        if (secondFailed) {
            // Thrown without a message on failure, unlike the first phase.
            throw NullPointerException()
        }

        // Seventeen decoded paths, each tested for existence below.
        val paths = arrayOf(
            decoded(648, 33852, 15),
            decoded(663, 0, 14),
            decoded(677, 0, 25),
            decoded(702, 0, 23),
            decoded(725, 0, 20),
            decoded(745, 0, 8),
            decoded(753, 0, 10),
            decoded(763, 0, 21),
            decoded(784, 34801, 20),
            decoded(804, 0, 19),
            decoded(823, 13571, 18),
            decoded(841, 0, 18),
            decoded(859, 62847, 27),
            decoded(886, 0, 18),
            decoded(904, 0, 13),
            decoded(917, 0, 12),
            decoded(929, 42446, 39)
        )

        // getPackageInfo throws when the package is absent; the broad catch covers that, and the
        // first package found ends the loop.
        var packageFound = false
        for (name in packageNames) {
            try {
                context.packageManager.getPackageInfo(name, 0)
                packageFound = true
                break
            } catch (e: Exception) {
                // Not installed; try the next one.
            }
        }

        var pathFound = false
        for (path in paths) {
            // The first existing path ends the loop.
            if (File(path).exists()) {
                pathFound = true
                break
            }
        }

        val tags = Build.TAGS
        // Build.TAGS can be null, hence the check before contains.
        val tagged = tags != null && tags.contains(decoded(11, 41314, 9))

        val executed = try {
            // Success only means the decoded command could be started; the process is destroyed at
            // once without reading its output, and any exception counts as false.
            Runtime.getRuntime().exec(decoded(968, 53249, 2)).destroy()
            true
        } catch (e: Exception) {
            false
        }

        // Any one of the four signals is enough.
        return packageFound || pathFound || tagged || executed
    }

    // Finds the static helper taking (long, this class) on the protection class and installs it once.
    private fun ensureHook(methodClassName: String) {
        // Once a hook is stored, later calls skip the scan entirely.
        if (hookField().get(null) != null) return
        // Scans the declared methods of the class at the same loadClass coordinates (436, 6) that
        // hookField, installHook and prepareHook resolve against.
        val candidates = (MethodLookup.loadClass(436, 6, '\u0000') as Class<*>).declaredMethods
        for (candidate in candidates) {
            val accepted = unwrapped {
                // Gets the candidate's flags through a no-argument method on methodClassName, then
                // passes them to a static (Int) -> Boolean test on another decoded class.
                val flags = Class.forName(methodClassName)
                    .getMethod(decoded(149, 0, 12))
                    .invoke(candidate) as Int
                Class.forName(decoded(161, 38094, 26))
                    .getMethod(decoded(187, 0, 8), Int::class.java)
                    .invoke(null, flags) as Boolean
            }
            if (accepted) {
                val kind = unwrapped {
                    Class.forName(methodClassName).getMethod(decoded(195, 13629, 13)).invoke(candidate)
                }
                // Long::class.java is the primitive long class, so only a candidate whose kind is
                // exactly that class passes.
                if (Long::class.java == kind) {
                    val signature = unwrapped {
                        Class.forName(methodClassName).getMethod(decoded(208, 27740, 17)).invoke(candidate) as Array<Any?>
                    }
                    // Requires exactly two parameters: a long first, then the class named by
                    // methodClassName.
                    if (signature.size == 2 && Long::class.java == signature[0] &&
                        Class.forName(methodClassName) == signature[1]
                    ) {
                        // Stores the candidate, reads it back and hands it to installHook; break
                        // keeps the first match.
                        hookField().set(null, candidate)
                        val hook = hookField().get(null)
                        unwrapped { installHook(hook) }
                        break
                    }
                }
            }
        }
    }

    /**
     * Returns the cached field when there is one; otherwise it builds the member name from
     * encodedBytes and resolves the field with that name.
     */
    private fun hookField(): Field {
        var field = MethodLookup.getCached(-1659296527)
        if (field == null) {
            // installHook passes these two values in swapped order, so the name it builds differs
            // from this one.
            val first = (-encodedBytes[10]).toByte()
            val second = encodedBytes[7]
            val name = arrayOfNulls<Any>(1)
            hookMemberName(first.toInt(), first.toShort(), second.toInt(), name)
            field = MethodLookup.resolve(436, 6, '\u0000', 594887023, false, name[0] as String, null)
        }
        return field as Field
    }

    /**
     * Calls the stored hook helper with (0L, hook); the returned Long is discarded, but the cast
     * still fails with ClassCastException if the result is not a Long.
     */
    private fun installHook(hook: Any?) {
        var method = MethodLookup.getCached(1304646653)
        if (method == null) {
            val first = encodedBytes[7]
            val second = (-encodedBytes[10]).toByte()
            val name = arrayOfNulls<Any>(1)
            hookMemberName(first.toInt(), first.toShort(), second.toInt(), name)
            method = MethodLookup.resolve(
                436, 6, '\u0000', -206621085, false, name[0] as String,
                arrayOf<Class<*>>(Long::class.java, Method::class.java)
            )
        }
        (method as Method).invoke(null, 0L, hook) as Long
    }

    /**
     * Resolves a one-argument helper and passes it the hook before each guarded call.
     */
    private fun prepareHook(hook: Any?) {
        var method = MethodLookup.getCached(-1414347526)
        if (method == null) {
            val first = encodedBytes[7]
            val name = arrayOfNulls<Any>(1)
            // Builds the name from the same arguments as runGuarded, but resolves it against
            // different class coordinates and parameter types.
            hookMemberName(first.toInt(), first.toShort(), (first + 2).toByte().toInt(), name)
            method = MethodLookup.resolve(
                436, 6, '\u0000', 366911844, false, name[0] as String,
                arrayOf<Class<*>>(Any::class.java)
            )
        }
        (method as Method).invoke(null, hook)
    }

    private fun runGuarded(methods: Array<Method?>): Long {
        var method = MethodLookup.getCached(920929823)
        if (method == null) {
            val first = encodedBytes[7]
            val name = arrayOfNulls<Any>(1)
            hookMemberName(first.toInt(), first.toShort(), (first + 2).toByte().toInt(), name)
            method = MethodLookup.resolve(
                523, 3, 7705.toChar(), -2004343935, false, name[0] as String,
                arrayOf<Class<*>>(Int::class.java, Array<Method>::class.java, List::class.java)
            )
        }
        // Passes 0, the methods and null, and returns the long that isRooted unpacks into a status
        // and an index.
        return (method as Method).invoke(null, 0, methods, null) as Long
    }

    // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
    private inline fun <T> unwrapped(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            // For a failed reflective call this rethrows the target's exception; any other
            // throwable that has a cause is also unwrapped by one level.
            throw e.cause ?: e
        }

    /**
     * Fills charTable and sets seed; the object's init block calls this before any decoding
     * happens.
     */
    internal fun init() {
        val charArr = CharArray(970)
        val strBytes = "".toByteArray(Charsets.ISO_8859_1)
        val byteBuffer = ByteBuffer.wrap(strBytes)
        val charBuffer = byteBuffer.asCharBuffer()
        // Reads the bytes as chars, two bytes per char in ByteBuffer's default big-endian order;
        // every decoded offset plus length must stay within 970, and the last call, decoded(968,
        // 53249, 2), ends exactly at index 969.
        charBuffer.get(charArr, 0, charArr.size)
        charTable = charArr
        seed = -3015304434167090271L
    }

    /**
     * key becomes a char, so values above 65535 would wrap; every key shown is at most 62847.
     * Interning makes equal decoded texts share one instance.
     */
    private fun decoded(offset: Int, key: Int, length: Int): String {
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, key.toChar(), length, out)
        return (out[0] as String).intern()
    }

    // Decodes a slice of the char table; the per-char work is done by resolved helper methods.
    private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
        // Both loops count with holder.value and rely on advance to increase it; if advance does
        // not, neither loop ends.
        val holder = IntHolder()
        val values = LongArray(length)
        holder.value = 0

        while (holder.value < length) {
            val index = holder.value
            // offset + index must stay below charTable's length of 970.
            val encoded = charTable[offset + index]

            // Maps the char's code to a long through the first cached helper.
            val stepped = unwrapped {
                var method = MethodLookup.getCached(-723015336)
                if (method == null) {
                    method = MethodLookup.resolve(
                        112, 6, '\u0000', 1787546822, false, decoderMemberName(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            }

            // Combines the stepped value, the position, seed and key into the value for this
            // position.
            values[index] = unwrapped {
                var method = MethodLookup.getCached(-1106379734)
                if (method == null) {
                    method = MethodLookup.resolve(
                        535, 3, '\u0000', 6396340, false, decoderMemberName(1, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, stepped, index.toLong(), seed, key.code) as Long
            }

            unwrapped { advance(holder) }
        }

        val result = CharArray(length)
        holder.value = 0

        while (holder.value < length) {
            // Each long keeps only its low 16 bits as the output char.
            result[holder.value] = values[holder.value].toInt().toChar()
            unwrapped { advance(holder) }
        }

        out[0] = String(result)
    }

    private fun advance(holder: IntHolder) {
        var method = MethodLookup.getCached(-1087935850)
        if (method == null) {
            method = MethodLookup.resolve(
                414, 10, '\u0000', 21696264, false, decoderMemberName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (method as Method).invoke(null, holder, holder)
    }

    /**
     * With count 0, doubled is 0, so result holds one byte and the loop returns at pos 0 without
     * reading source; bases 0, 1 and 2 give bytes 109, 107 and 105.
     */
    private fun decoderMemberName(base: Int, offset: Short, count: Int): String {
        var index = 3 - offset * 3
        val doubled = count * 2
        val source = emptyBytes
        var value = 109 - base * 2
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var pos = 0
        while (true) {
            result[pos] = value.toByte()
            if (pos == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            pos++
            index++
            value += -source[index]
        }
    }

    /**
     * Writes count * 16 + 1 bytes. The first byte is 99 - shift, and each later byte adds the next
     * source byte plus 6. The first byte read is source[20 - base * 16].
     */
    private fun hookMemberName(base: Int, count: Short, shift: Int, out: Array<Any?>) {
        var value = 99 - shift
        var index = 19 - base * 16
        val last = count * 16
        val source = encodedBytes
        val result = ByteArray(last + 1)
        var pos = 0
        while (true) {
            result[pos] = value.toByte()
            // index grows before the end check, so the final pass advances it without reading.
            index++
            if (pos == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = source[index]
            pos++
            value = value + step + 6
        }
    }
}
