package com.elnorel.network.utils

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import guard.GridCursor
import guard.PairCursor
import guard.ReflectionRegistry
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Random
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.internal.and

/**
 * Byte table read by decodeMemberName from position 4 - start * 2 onward; its size is also used as
 * a name length when decodeCipherPairs resolves its grid locator.
 */
private val lookupBytesC = byteArrayOf()
private const val lookupSizeF = 91
/**
 * Counter pair stepped by the decoders: each update sets one member to the other plus a constant,
 * modulo 128, so both stay in 0..127; from the initial shadow 1, adding 97 gives 98.
 */
private var decodeCounter: Int = 0
private var decodeShadow: Int = 1
/**
 * Byte table read by buildMethodName; the guard helpers also take the values at indices 7 and 10
 * as size, start and position offsets.
 */
private val lookupBytesD = byteArrayOf()
private const val lookupSizeE = 226
/**
 * Byte table read by buildClassName as per-character deltas; fiDecrypt and encrypt also take
 * offsets from fixed indices of it.
 */
private val lookupBytesA = byteArrayOf()
private const val lookupSizeB = 146
/**
 * Only written by decodeKeyFourth's initialiser: initShadow becomes (0 + 1) % 128 = 1.
 */
private var initCounter: Int = 0
private var initShadow: Int = 1
/**
 * Counter pair shared by encrypt, fiDecrypt, the hex helpers and defaultEncryption; the parity of
 * some sums chooses branches, so the call order across these functions affects which path a later
 * call takes.
 */
private var flowCounter: Int = 0
private var flowShadow: Int = 1
/**
 * Character grid for decodeCipherPairs; it stays null until initDecodeTable runs, and each decode
 * builds its own mapped copy instead of changing this array.
 */
private var cipherChars: CharArray? = null
/**
 * Mapped through the same resolved method as the grid characters; the resulting char code is the
 * grid width.
 */
private var seedChar: Char = '\u0000'
/**
 * Top-level properties initialise in declaration order, so initDecodeTable runs here after
 * cipherChars and seedChar have taken their own initial values; moving this call above those
 * declarations would let their initialisers overwrite what it sets.
 */
private var decodeKeyFirst: Char = run {
    initDecodeTable()
    '\u933c'
}
/**
 * Round key read by decodeChars in the second half of each round; decodeKeyThird and
 * decodeKeyFourth serve the first half.
 */
private var decodeKeySecond: Char = '\ud0c5'
private var decodeKeyThird: Char = '\u157c'
private var decodeKeyFourth: Char = '\ucb8f'.also { initShadow = (initCounter + 1) % 128 }

/**
 * Decrypts a string that was encrypted with the encrypt function.
 * The receiver is expected in the format "iv:encryptedData", where iv and encryptedData are hex encoded.
 * @return The decrypted original string, or the receiver itself when a cipher error occurs
 */
fun String.fiDecrypt(): String {
    // Only the six cipher exceptions below are caught. Failures in the reflective steps, or an
    // input without ':' (parts[1] then throws ArrayIndexOutOfBoundsException), propagate to the
    // caller.
    try {
        val list: MutableList<String?> = ArrayList()
        val inputLength = length
        // The class name is built from a start offset at lookupBytesA[36]. The next byte value
        // serves as both base and length offset, so one table entry fixes the whole name.
        val targetClassStart = lookupBytesA[36]
        val targetClassEnd = (targetClassStart + 1).toByte()
        val targetClassName = arrayOfNulls<Any>(1)
        buildClassName(targetClassStart.toInt(), targetClassEnd.toShort(), targetClassEnd.toInt(), targetClassName)
        // Class.forName throws ClassNotFoundException if the built name does not match a loadable
        // class; that exception is not caught here.
        val targetClass = Class.forName(targetClassName[0] as String)
        val targetMethodName = arrayOfNulls<Any>(1)
        // The method name comes from three fixed table bytes. getMethod then requires a public
        // method taking one String, otherwise NoSuchMethodException escapes.
        buildClassName(lookupBytesA[21].toInt(), lookupBytesA[4].toShort(), lookupBytesA[19].toInt(), targetMethodName)
        // One-element array handed to the hash method and later indexed by selectorIndex, so 0 is
        // its only valid index.
        val methods = arrayOf<Method?>(targetClass.getMethod(targetMethodName[0] as String, String::class.java))

        // Scans the registry class for a matching method and stores it in the guard field
        if (guardField(
                436 - (ViewConfiguration.getEdgeSlop() shr 16),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                (Process.myPid() shr 22).toChar()
            ).get(null) == null
        ) {
            // This scan runs only while the guard field is null. Once a method passing every
            // filter has been stored below, later calls skip it.
            val declaredMethods = (ReflectionRegistry.loadClass(
                436 - signOf(AudioTrack.getMinVolume()),
                6 - KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            ) as Class<*>).declaredMethods
            // Each declared method goes through four filters in order, and the first failing one
            // moves on to the next method. The filters are an int property accepted by a static
            // boolean check, a property equal to the primitive long class, a two-element array,
            // and a class match on that array.
            for (method in declaredMethods) {
                flowShadow = (flowCounter + 65) % 128
                // Reads an int from the method via a class and getter whose names decodeText
                // builds, then passes it to a static boolean check found the same way.
                val accepted = try {
                    val holderClass = Class.forName(
                        decodeText(charArrayOf(), (signOf(SystemClock.elapsedRealtime()) + 8).toByte(), 24 - Color.argb(0, 0, 0, 0))
                    )
                    val queriedValue = holderClass.getMethod(
                        decodeText(charArrayOf(), (View.resolveSize(0, 0) + 56).toByte(), TextUtils.getOffsetAfter("", 0) + 12)
                    ).invoke(method) as Int
                    val checkClass = Class.forName(
                        decodeText(charArrayOf(), (-TextUtils.lastIndexOf("", '0', 0)).toByte(), 26 - (ViewConfiguration.getEdgeSlop() shr 16))
                    )
                    checkClass.getMethod(
                        decodeText(charArrayOf(), ((ViewConfiguration.getLongPressTimeout() shr 16) + 116).toByte(), 8 - (ViewConfiguration.getEdgeSlop() shr 16)),
                        Int::class.javaPrimitiveType
                    ).invoke(null, queriedValue) as Boolean
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing its cause surfaces the original exception, and e itself is
                    // rethrown when there is no cause.
                    throw e.cause ?: e
                }
                if (!accepted) continue

                // The value read here must be exactly the primitive long class; any other value,
                // including null, skips the method.
                val queried = try {
                    val holderClass = Class.forName(
                        decodeText(charArrayOf(), (9 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(), ExpandableListView.getPackedPositionChild(0L) + 25)
                    )
                    holderClass.getMethod(
                        decodeText(charArrayOf(), ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 54).toByte(), 13 - (Process.myPid() shr 22))
                    ).invoke(method)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (Long::class.javaPrimitiveType != queried) continue

                flowShadow = (flowCounter + 7) % 128
                // Array read reflectively from the method; the cast fails with ClassCastException
                // if the getter returns something else.
                val queriedArray = try {
                    val holderClass = Class.forName(
                        decodeText(charArrayOf(), (8 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(), 24 - Color.argb(0, 0, 0, 0))
                    )
                    holderClass.getMethod(
                        decodeText(charArrayOf(), (68 - signOf(SystemClock.elapsedRealtimeNanos())).toByte(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17)
                    ).invoke(method) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The size test comes first, so queriedArray[0] is only read on a two-element
                // array.
                if (queriedArray.size != 2 || Long::class.javaPrimitiveType != queriedArray[0]) continue
                // The second element must be the very class loaded by a decoded name; Class
                // equality is identity, so a same-named class from another loader does not match.
                if (Class.forName(
                        decodeText(charArrayOf(), (9 - KeyEvent.keyCodeFromString("")).toByte(), MotionEvent.axisFromString("") + 25)
                    ) != queriedArray[1]
                ) continue

                flowCounter = (flowShadow + 67) % 128
                // The guard field is static, hence the null receiver. Storing the match here is
                // what makes the null test above skip the scan on later calls.
                guardField(
                    435 - TextUtils.indexOf("", '0', 0, 0),
                    7 - signOf(ViewConfiguration.getScrollFriction()),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                ).set(null, method)
                // Reads back the stored method so the entry method receives whatever the field now
                // holds, not only the local loop variable.
                val entryTarget = guardField(
                    Process.getGidForName("") + 437,
                    TextUtils.indexOf("", "", 0, 0) + 6,
                    Gravity.getAbsoluteGravity(0, 0).toChar()
                ).get(null)
                try {
                    // The entry method takes (long, Method). Its Long result is cast but not kept,
                    // and break ends the scan after the first accepted method.
                    guardEntryMethod(
                        436 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        Gravity.getAbsoluteGravity(0, 0).toChar()
                    ).invoke(null, 0L, entryTarget) as Long
                    break
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Read after the scan. It is still null if no declared method passed all filters, and that
        // null is what the notify method then receives.
        val registered = guardField(
            436 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        ).get(null)
        try {
            guardNotifyMethod(
                signOf(SystemClock.elapsedRealtimeNanos()) + 435,
                5 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                (1 - signOf(SystemClock.elapsedRealtime())).toChar()
            ).invoke(null, registered)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The hash method is invoked as (0, methods, null) and must return a Long; the cast throws
        // if it returns anything else.
        val checkValue = try {
            guardHashMethod(
                524 - signOf(SystemClock.elapsedRealtime()),
                -16777213 - Color.rgb(0, 0, 0),
                (7705 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
            ).invoke(null, 0, methods, null) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // Mixes checkValue with a random value. With checkValue and randomMask both 0, combined
        // works out to -287255604 - 1820346233 = -2107601837, so combined shr 32 is -1 and high
        // takes the whole uid-derived mask.
        val base = -287255604L
        val randomMask = Random().nextInt(1209241943)
        val allBits = -1L
        val inverted = base xor allBits
        val randomLong = randomMask.toLong()
        val mixed = checkValue or randomLong
        val combined = -464 * base + -929 * checkValue + -465 * (inverted or (mixed xor allBits)) +
                930 * (((randomLong or inverted) xor allBits) or checkValue) + 465 * (mixed or inverted) + -1820346233
        // high keeps the upper 32 bits of combined masked by an expression of the process uid, and
        // selector ORs in the lower 32 bits masked by an expression of a second random value.
        val uid = Process.myUid()
        val high = (combined shr 32).toInt() and
                ((((0x62f7adbc or uid).inv() or 0x25aa5124) * 398) - 401439344 +
                        (((uid.inv() or 0x62f7adbc).inv() or 0x25aa5124) * 398))
        val low = combined.toInt()
        val randomSalt = Random().nextInt(533202669)
        val selector = high or (low and (-225694145 + ((0x4bfdfd55 or randomSalt.inv()) * -490) +
                (((randomSalt or 0x9fdf955).inv() or 0x42000400) * 490) - 672614200))
        // selectorHigh is the top byte (0..255) and hasSelector records whether it is nonzero.
        var selectorHigh = selector ushr 24
        val selectorIndex = selector and 0xffffff
        val hasSelector = if (selectorHigh != 0) {
            flowCounter = (flowShadow + 113) % 128
            1
        } else {
            0
        }
        var entry: String? = null
        if (hasSelector != 0) {
            val next = flowCounter + 85
            flowShadow = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            // selectorIndex is masked to 0..16777215, so the < 1 test admits only 0, the single
            // valid index into methods; entry is that method's toString or stays null.
            if (selectorIndex < 1) {
                val selected = methods[selectorIndex]
                if (selected != null) {
                    entry = selected.toString()
                }
            }
        }
        list.add(entry)
        selectorHigh += 6
        if (selectorHigh * hasSelector != 0) {
            val next = flowCounter + 79
            flowShadow = next % 128
            if (next % 2 != 0) {
                val divided = inputLength / ((inputLength - 1) * inputLength % 2)
                Toast.makeText(null, divided, 0).show()
            } else {
                Toast.makeText(null, inputLength - inputLength % 0 * inputLength * 2, 1).show()
            }
        }

        // Uses the shared AES/CBC/PKCS5Padding transformation, matching encrypt.
        val cipher = Cipher.getInstance(transformation)
        // Only the first two ':'-separated parts are used; a third part is ignored, and a missing
        // ':' fails at parts[1].
        val parts = split(":").toTypedArray()
        val partsLength = length
        val ivHex = parts[0]
        val dataHex = parts[1]
        // Key bytes are the UTF-8 encoding of clientSecret. AES accepts 16, 24 or 32 bytes, and
        // any other length makes init throw InvalidKeyException, which returns the receiver. A
        // null secret makes SecretKeySpec throw IllegalArgumentException, which is not caught.
        val key = SecretKeySpec(APIHelper.clientSecret?.toByteArray(StandardCharsets.UTF_8), "AES_256")
        // CBC needs a 16-byte IV, so ivHex must be 32 hex characters; a different length makes
        // init throw InvalidAlgorithmParameterException, caught below.
        val iv = ivHex.hexStringToByteArray()

        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))

        // A wrong key or altered data normally fails the padding check with BadPaddingException;
        // data whose length is not a multiple of 16 gives IllegalBlockSizeException. Both return
        // the receiver.
        val decrypted = cipher.doFinal(dataHex.hexStringToByteArray())
        return String(decrypted, StandardCharsets.UTF_8)
    } catch (e: NoSuchAlgorithmException) {
        // On any of these cipher errors the stack trace is printed and the input string comes back
        // unchanged.
        e.printStackTrace()
        return this
    } catch (e: NoSuchPaddingException) {
        e.printStackTrace()
        return this
    } catch (e: InvalidAlgorithmParameterException) {
        e.printStackTrace()
        return this
    } catch (e: InvalidKeyException) {
        e.printStackTrace()
        return this
    } catch (e: BadPaddingException) {
        e.printStackTrace()
        return this
    } catch (e: IllegalBlockSizeException) {
        e.printStackTrace()
        return this
    }
}

/**
 * Decodes a char array against the character table, two characters at a time.
 */
private fun decodeCipherPairs(encoded: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
    // Holds the pair index, the two characters and their grid rows and columns; the reflective
    // locators read and fill these fields.
    val cursor = GridCursor()
    // When the grid exists, each character is passed through a resolved int-to-char method into a
    // fresh array. Only the local table is replaced, so the next call maps the original grid
    // again.
    var table = cipherChars
    if (table != null) {
        decodeCounter = (decodeShadow + 97) % 128
        val size = table.size
        val mapped = CharArray(size)
        for (index in 0 until size) {
            val source = table[index]
            mapped[index] = try {
                // The mapper is looked up by a fixed id first and resolved by name and (int)
                // signature only when lookup returns null.
                var mapper = ReflectionRegistry.lookup(1367257159)
                if (mapper == null) {
                    mapper = ReflectionRegistry.resolve(
                        signOf(PointF.length(0.0f, 0.0f)) + 320,
                        6 - Drawable.resolveOpacity(0, 0),
                        (((Process.getThreadPriority(0) + 20) shr 6) + 3213).toChar(),
                        -283978279, false, decodeMemberName(0, 2, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (mapper as Method).invoke(null, source.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        table = mapped
    }
    // The mapped seed's char code becomes width, the row length of the grid; positions below are
    // row * width + column.
    val seed = seedChar
    val modulus = try {
        var mapper = ReflectionRegistry.lookup(1367257159)
        if (mapper == null) {
            mapper = ReflectionRegistry.resolve(
                signOf(ExpandableListView.getPackedPositionForGroup(0)) + 320,
                View.combineMeasuredStates(0, 0) + 6,
                (3212 - signOf(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                -283978279, false, decodeMemberName(0, 2, 0),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            )
        }
        (mapper as Method).invoke(null, seed.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val width = modulus.code
    val decoded = CharArray(length)
    val pairedLength: Int
    // An odd length leaves the last character without a partner; it is only shifted back. For
    // length 5, pairedLength is 4 and decoded[4] = encoded[4] - shift.
    if (length % 2 != 0) {
        pairedLength = length - 1
        decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        decodeCounter = (decodeShadow + 125) % 128
        cursor.index = 0
        while (cursor.index < pairedLength) {
            cursor.first = encoded[cursor.index]
            cursor.second = encoded[cursor.index + 1]
            // Two equal characters in a pair are not looked up in the grid; both are just shifted
            // back.
            if (cursor.first == cursor.second) {
                decoded[cursor.index] = (cursor.first.code - shift).toChar()
                decoded[cursor.index + 1] = (cursor.second.code - shift).toChar()
            } else {
                // Locates both characters in the table grid
                val column = try {
                    // The locator receives the cursor and width repeatedly and returns a column;
                    // it also fills the cursor's row and column fields used by the branches below.
                    var locator = ReflectionRegistry.lookup(-171403031)
                    if (locator == null) {
                        val nameLength = lookupBytesC.size.toByte()
                        locator = ReflectionRegistry.resolve(
                            112 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            Color.blue(0).toChar(),
                            1269103991, false,
                            decodeMemberName(0, nameLength.toShort(), (nameLength - 4).toByte().toShort()),
                            arrayOf<Class<*>?>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (locator as Method).invoke(
                        null, cursor, cursor, width, cursor, cursor, width,
                        cursor, cursor, width, cursor, cursor, width, cursor
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Same-column case: the first position comes from a second reflective locator,
                // while the second is computed directly; with width 5, row 2, column 3 gives 2 * 5
                // + 3 = 13.
                if (column == cursor.secondColumn) {
                    val firstIndex = try {
                        var locator = ReflectionRegistry.lookup(-269196218)
                        if (locator == null) {
                            locator = ReflectionRegistry.resolve(
                                View.resolveSize(0, 0) + 302,
                                5 - TextUtils.indexOf("", '0'),
                                (17106 - View.resolveSize(0, 0)).toChar(),
                                1368916440, false, decodeMemberName(0, 1, 0),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                            )
                        }
                        (locator as Method).invoke(
                            null, cursor, cursor, width, width, cursor, cursor,
                            width, width, cursor, width, cursor
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = cursor.secondRow * width + cursor.secondColumn
                    decoded[cursor.index] = table!![firstIndex]
                    decoded[cursor.index + 1] = table[secondIndex]
                    decodeCounter = (decodeShadow + 65) % 128
                } else if (cursor.firstRow == cursor.secondRow) {
                    // Same-row case: each column moves one step left with wraparound; adding width
                    // - 1 before % keeps the result non-negative, so with width 5 column 0 becomes
                    // (0 + 4) % 5 = 4.
                    decodeCounter = (decodeShadow + 19) % 128
                    cursor.firstColumn = (cursor.firstColumn + width - 1) % width
                    cursor.secondColumn = (cursor.secondColumn + width - 1) % width
                    val firstIndex = cursor.firstRow * width + cursor.firstColumn
                    val secondIndex = cursor.secondRow * width + cursor.secondColumn
                    decoded[cursor.index] = table!![firstIndex]
                    decoded[cursor.index + 1] = table[secondIndex]
                } else {
                    // Different row and column: the characters swap columns. With width 5,
                    // positions (1,0) and (3,4) give indices 1 * 5 + 4 = 9 and 3 * 5 + 0 = 15.
                    val firstIndex = cursor.firstRow * width + cursor.secondColumn
                    val secondIndex = cursor.secondRow * width + cursor.firstColumn
                    decoded[cursor.index] = table!![firstIndex]
                    decoded[cursor.index + 1] = table[secondIndex]
                }
            }
            cursor.index += 2
            decodeShadow = (decodeCounter + 21) % 128
        }
    }
    // The final XOR covers every position, including the lone odd character, so it runs after all
    // pair decoding.
    for (index in 0 until length) {
        decoded[index] = (decoded[index].code xor 0x359a).toChar()
    }
    out[0] = String(decoded)
}

/**
 * Wraps decodeCipherPairs, which writes its result into a one-slot array, and returns that slot as
 * a String.
 */
private fun decodeText(encoded: CharArray, shift: Byte, length: Int): String {
    val out = arrayOfNulls<Any>(1)
    decodeCipherPairs(encoded, shift, length, out)
    return out[0] as String
}

/**
 * Decodes a char array with sixteen reflective mixing rounds per character pair.
 */
private fun decodeChars(length: Int, encoded: CharArray, out: Array<Any?>) {
    // The loop advances only through the reflective call at the end of each pair, so it ends only
    // if that call moves cursor.index forward.
    val cursor = PairCursor()
    // Sized to the input; each step reads index + 1, so an odd-length input throws
    // ArrayIndexOutOfBoundsException on its last pair.
    val decoded = CharArray(encoded.size)
    cursor.index = 0
    val pair = CharArray(2)
    while (cursor.index < encoded.size) {
        pair[0] = encoded[cursor.index]
        pair[1] = encoded[cursor.index + 1]
        // sum falls by 40503 in each of the 16 rounds, from 58224 down to 58224 - 16 * 40503 =
        // -589824 after the last one.
        var sum = 58224
        for (round in 0 until 16) {
            decodeCounter = (decodeShadow + 29) % 128
            val second = pair[1]
            val first = pair[0]
            // Mixes the first character with sum and with its own value shifted left by 4 plus a
            // key term; the key term is decodeKeyThird XORed with a long constant and cut to 16
            // bits through toInt().toChar().
            val firstMix = (first.code + sum) xor
                    ((first.code shl 4) + (decodeKeyThird.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val firstShift = first.code ushr 5
            val keyFourth = decodeKeyFourth
            // The step method gets (second, firstMix, firstShift, keyFourth) and returns the new
            // second character. The second half-round must use this new value, so the two halves
            // cannot be reordered.
            val newSecond = try {
                var step = ReflectionRegistry.lookup(-1840227751)
                if (step == null) {
                    step = ReflectionRegistry.resolve(
                        392 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        9 - Process.getGidForName(""),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 52784).toChar(),
                        742145991, false, decodeMemberName(0, 3, 0),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (step as Method).invoke(null, second.code, firstMix, firstShift, keyFourth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[1] = newSecond
            val original = pair[0]
            // Same mixing for the other half, but driven by the updated second character and keyed
            // by decodeKeyFirst and decodeKeySecond.
            val secondMix = (newSecond.code + sum) xor
                    ((newSecond.code shl 4) + (decodeKeyFirst.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val secondShift = newSecond.code ushr 5
            val keySecond = decodeKeySecond
            val newFirst = try {
                var step = ReflectionRegistry.lookup(-1840227751)
                if (step == null) {
                    step = ReflectionRegistry.resolve(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 392,
                        (ViewConfiguration.getTapTimeout() shr 16) + 10,
                        (52783 - View.MeasureSpec.getMode(0)).toChar(),
                        742145991, false, decodeMemberName(0, 3, 0),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (step as Method).invoke(null, original.code, secondMix, secondShift, keySecond.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newFirst
            sum -= 40503
        }
        // Writes the pair back only after all 16 rounds; intermediate values live only in pair.
        decoded[cursor.index] = pair[0]
        decoded[cursor.index + 1] = pair[1]
        try {
            var advance = ReflectionRegistry.lookup(874239138)
            if (advance == null) {
                advance = ReflectionRegistry.resolve(
                    408 - TextUtils.getTrimmedLength(""),
                    6 - signOf(TypedValue.complexToFloat(0)),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                    -1971867332, false, decodeMemberName(0, 0, 0),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // length trims the output and must not exceed encoded.size, otherwise the String constructor
    // throws.
    val result = String(decoded, 0, length)
    decodeCounter = (decodeShadow + 101) % 128
    out[0] = result
}

/**
 * Encrypts a string using AES/CBC/PKCS5Padding.
 * @return The encrypted string encoded in hex format as "iv:encryptedData",
 * or the receiver itself when a cipher error occurs
 */
fun String.encrypt(): String {
    // The IV comes from SecureRandom and is drawn fresh on every call, so the same plaintext
    // encrypts to different output each time.
    val random = SecureRandom()
    val iv = ByteArray(16) // 128-bit block size
    val list: MutableList<String?> = ArrayList()
    flowCounter = (flowShadow + 63) % 128
    val inputLength = length
    // Same class as in fiDecrypt. The method name comes from different table bytes, and getMethod
    // requires a single ByteArray parameter.
    val targetClassStart = lookupBytesA[36]
    val targetClassEnd = (targetClassStart + 1).toByte()
    val targetClassName = arrayOfNulls<Any>(1)
    buildClassName(targetClassStart.toInt(), targetClassEnd.toShort(), targetClassEnd.toInt(), targetClassName)
    val targetClass = Class.forName(targetClassName[0] as String)
    val targetMethodName = arrayOfNulls<Any>(1)
    buildClassName(lookupBytesA[11].toInt(), lookupBytesA[19].toShort(), (-lookupBytesA[26]).toByte().toInt(), targetMethodName)
    // One-element array handed to the hash method and indexed by selectorIndex below.
    val methods = arrayOf<Method?>(targetClass.getMethod(targetMethodName[0] as String, ByteArray::class.java))

    // Scans the registry class for a matching method and stores it in the guard field
    if (guardField(
            436 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            TextUtils.getOffsetBefore("", 0) + 6,
            Color.alpha(0).toChar()
        ).get(null) == null
    ) {
        // Same scan as in fiDecrypt, skipped once the guard field holds a method.
        val declaredMethods = (ReflectionRegistry.loadClass(
            TextUtils.indexOf("", "") + 436,
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        ) as Class<*>).declaredMethods
        for (method in declaredMethods) {
            // First filter: an int read from the method must pass a static boolean check, both
            // reached through names built by decodeText.
            val accepted = try {
                val holderClass = Class.forName(
                    decodeText(charArrayOf(), (9 - View.combineMeasuredStates(0, 0)).toByte(), 23 - ExpandableListView.getPackedPositionChild(0L))
                )
                val queriedValue = holderClass.getMethod(
                    decodeText(charArrayOf(), (57 - signOf(SystemClock.elapsedRealtime())).toByte(), (ViewConfiguration.getPressedStateDuration() shr 16) + 12)
                ).invoke(method) as Int
                val checkClass = Class.forName(
                    decodeText(charArrayOf(), (1 - Drawable.resolveOpacity(0, 0)).toByte(), ExpandableListView.getPackedPositionGroup(0L) + 26)
                )
                checkClass.getMethod(
                    decodeText(charArrayOf(), (View.MeasureSpec.makeMeasureSpec(0, 0) + 116).toByte(), 8 - TextUtils.getCapsMode("", 0, 0)),
                    Int::class.javaPrimitiveType
                ).invoke(null, queriedValue) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!accepted) continue

            val queried = try {
                val holderClass = Class.forName(
                    decodeText(charArrayOf(), (9 - Color.alpha(0)).toByte(), 23 - TextUtils.lastIndexOf("", '0', 0))
                )
                holderClass.getMethod(
                    decodeText(charArrayOf(), (54 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(), 13 - (ViewConfiguration.getScrollDefaultDelay() shr 16))
                ).invoke(method)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (Long::class.javaPrimitiveType != queried) continue

            val queriedArray = try {
                val holderClass = Class.forName(
                    decodeText(charArrayOf(), ((ViewConfiguration.getScrollBarSize() shr 8) + 9).toByte(), 24 - KeyEvent.keyCodeFromString(""))
                )
                holderClass.getMethod(
                    decodeText(charArrayOf(), (67 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17)
                ).invoke(method) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The size check precedes the element checks so queriedArray[0] is only read on a
            // two-element array.
            if (queriedArray.size != 2) continue
            flowCounter = (flowShadow + 93) % 128
            if (Long::class.javaPrimitiveType != queriedArray[0]) continue
            if (Class.forName(
                    decodeText(charArrayOf(), (9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(), 24 - (ViewConfiguration.getScrollDefaultDelay() shr 16))
                ) != queriedArray[1]
            ) continue

            // The parity of flowShadow + 39 picks one of two store-and-invoke blocks; both set the
            // guard field, call the entry method with 0L and break, so the scan always stops at
            // the first accepted method.
            val next = flowShadow + 39
            flowCounter = next % 128
            if (next % 2 != 0) {
                guardField(
                    TextUtils.indexOf("", '0', 0, 0) + 437,
                    ExpandableListView.getPackedPositionChild(0L) + 7,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                ).set(null, method)
                val entryTarget = guardField(
                    436 - ExpandableListView.getPackedPositionType(0L),
                    Gravity.getAbsoluteGravity(0, 0) + 6,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar()
                ).get(null)
                try {
                    guardEntryMethod(
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 436,
                        7 - signOf(ViewConfiguration.getGlobalActionKeyTimeout()),
                        View.getDefaultSize(0, 0).toChar()
                    ).invoke(null, 0L, entryTarget) as Long
                    break
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            guardField(
                Gravity.getAbsoluteGravity(0, 0) + 436,
                6 - Color.green(0),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            ).set(null, method)
            val entryTarget = guardField(
                Color.argb(0, 0, 0, 0) + 436,
                6 - ((Process.getThreadPriority(0) + 20) shr 6),
                KeyEvent.keyCodeFromString("").toChar()
            ).get(null)
            try {
                guardEntryMethod(
                    436 - KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getTouchSlop() shr 8) + 6,
                    ExpandableListView.getPackedPositionType(0L).toChar()
                ).invoke(null, 0L, entryTarget) as Long
                break
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Still null if the scan found no match; the notify method receives it either way.
    val registered = guardField(
        437 - signOf(Process.getElapsedCpuTime()),
        TextUtils.getCapsMode("", 0, 0) + 6,
        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
    ).get(null)
    // Notify and hash share one try, so an exception from either is unwrapped the same way;
    // checkValue is the hash result.
    val checkValue = try {
        guardNotifyMethod(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 436,
            5 - TextUtils.lastIndexOf("", '0'),
            View.MeasureSpec.getSize(0).toChar()
        ).invoke(null, registered)
        guardHashMethod(
            KeyEvent.normalizeMetaState(0) + 523,
            2 - TextUtils.indexOf("", '0'),
            (TextUtils.lastIndexOf("", '0') + 7706).toChar()
        ).invoke(null, 0, methods, null) as Long
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // With checkValue and randomMask both 0, inverted is -1 and combined works out to -809847727 -
    // 1297754110 = -2107601837, whose upper 32 bits are -1.
    val base = -809847727L
    val randomMask = Random().nextInt()
    val factor = 216L
    val randomLong = randomMask.toLong()
    val allBits = -1L
    val inverted = randomLong xor allBits
    val combined = 217 * base + -215 * checkValue + ((base or randomLong) xor allBits) * factor +
            -216 * ((base or (checkValue xor allBits)) or inverted) +
            factor * (checkValue or ((inverted or base) xor allBits)) + -1297754110
    // The upper half of selector is masked by an expression of the runtime's total memory, and the
    // lower half by an expression of a fresh random value.
    val memory = Runtime.getRuntime().totalMemory().toInt()
    val randomSalt = Random().nextInt()
    val invertedSalt = randomSalt.inv()
    val selector = ((combined shr 32).toInt() and (-484646000 +
            (((0xa8da409c.toInt() or memory).inv() or 0x56049643) * 345) +
            (((0xa8da409c.toInt() or memory.inv()).inv() or 0xa8800004.toInt()) * 345) +
            ((memory or 0xa9fb69bc.toInt()).inv() * 345))) or
            (combined.toInt() and (-273572247 +
                    ((randomSalt or 0x41002800) * 988) +
                    (((0xeba06926.toInt() or invertedSalt).inv() or 0x14150009) * -1976) +
                    ((((randomSalt or 0x414abed0).inv() or 0x41002800) or (0xbeb5412f.toInt() or invertedSalt).inv()) * 988)))
    var selectorHigh = selector ushr 24
    val selectorIndex = selector and 0xffffff
    val hasSelector = if (selectorHigh != 0) {
        flowCounter = (flowShadow + 105) % 128
        1
    } else {
        0
    }
    var entry: String? = null
    // (hasSelector xor 1) == 0 holds only when hasSelector is 1; selectorIndex is non-negative, so
    // only index 0 is read.
    if ((hasSelector xor 1) == 0 && selectorIndex < 1) {
        val selected = methods[selectorIndex]
        if (selected != null) {
            flowShadow = (flowCounter + 53) % 128
            entry = selected.toString()
        }
    }
    list.add(entry)
    selectorHigh += 6
    // selectorHigh is 0..255 after ushr 24, so adding 6 makes it nonzero and this throws exactly
    // when hasSelector is 1.
    if (selectorHigh * hasSelector != 0) {
        throw RuntimeException(inputLength.toString())
    }
    val checkLength = length
    // The IV is filled only after the checks above succeed and before the cipher is set up.
    random.nextBytes(iv)

    try {
        flowShadow = (flowCounter + 19) % 128
        val encryptLength = length
        val cipher = Cipher.getInstance(transformation)
        // Key bytes are the same clientSecret UTF-8 bytes fiDecrypt uses, so both sides must see
        // the same secret for a round trip.
        val keySpec = SecretKeySpec(APIHelper.clientSecret?.toByteArray(StandardCharsets.UTF_8), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))

        // PKCS5 padding rounds the output up to the next multiple of 16 bytes: 5 bytes of
        // plaintext give 16, and exactly 16 give 32.
        val encrypted = cipher.doFinal(toByteArray(StandardCharsets.UTF_8))

        // Convert to hex format
        val encryptedHex = encrypted.byteArrayToHexString()
        // The 16-byte IV becomes 32 uppercase hex characters before the colon, which is the layout
        // fiDecrypt splits on.
        val ivHex = iv.byteArrayToHexString()

        return "$ivHex:$encryptedHex"
    } catch (e: NoSuchAlgorithmException) {
        // On any of these cipher errors the stack trace is printed and the plaintext itself is
        // returned.
        e.printStackTrace()
        return this
    } catch (e: NoSuchPaddingException) {
        e.printStackTrace()
        return this
    } catch (e: InvalidAlgorithmParameterException) {
        e.printStackTrace()
        return this
    } catch (e: InvalidKeyException) {
        e.printStackTrace()
        return this
    } catch (e: BadPaddingException) {
        e.printStackTrace()
        return this
    } catch (e: IllegalBlockSizeException) {
        e.printStackTrace()
        return this
    }
}

/**
 * Helper function to convert hex string to byte array
 */
fun String.hexStringToByteArray(): ByteArray {
    // The parity of flowCounter + 5 chooses the buffer size and starting index, and also advances
    // the shared counters.
    val next = flowCounter + 5
    flowShadow = next % 128
    val len: Int
    val data: ByteArray
    var i: Int
    if (next % 2 == 0) {
        len = this.length
        data = ByteArray(len shr 2)
        i = 1
    } else {
        len = this.length
        data = ByteArray(len / 2)
        i = 0
    }
    // Each pass turns two characters into one byte; an odd-length input makes this[i + 1] throw
    // StringIndexOutOfBoundsException.
    while (i < len) {
        flowCounter = (flowShadow + 39) % 128
        // High nibble shifted left by 4 plus low nibble: "1F" gives (1 shl 4) + 15 = 31.
        // Character.digit returns -1 for a non-hex character, which is not rejected, so "zz" gives
        // -16 - 1 = -17.
        data[i / 2] = ((Character.digit(this[i], 16) shl 4) +
                Character.digit(this[i + 1], 16)).toByte()
        i += 2
        flowShadow = (flowCounter + 31) % 128
    }
    return data
}

/**
 * Helper function to convert byte array to hex string
 */
fun ByteArray.byteArrayToHexString(): String {
    flowCounter = (flowShadow + 25) % 128
    // Uppercase digits, so output is like "3C" rather than "3c".
    val hexChars = "0123456789ABCDEF".toCharArray()
    val result = CharArray(this.size * 2)
    for (i in this.indices) {
        // This and comes from okhttp3.internal and widens the byte without sign extension, so byte
        // -1 becomes 255 and yields "FF".
        val v = this[i] and 0xFF
        result[i * 2] = hexChars[v ushr 4]
        result[i * 2 + 1] = hexChars[v and 0x0F]
        flowCounter = (flowShadow + 9) % 128
    }
    return String(result)
}

/**
 * Hashes the receiver's bytes in the platform default charset with a MessageDigest whose algorithm
 * name decodeChars produces, then joins one formatted piece per byte with no separator.
 */
fun String.defaultEncryption(): String {
    val passwordStr = this
    val algorithm = arrayOfNulls<Any>(1)
    decodeChars(Process.getGidForName("") + 8, charArrayOf(), algorithm)
    // The decoded name is interned before lookup. An unknown algorithm makes getInstance throw
    // NoSuchAlgorithmException, which is not caught here.
    val digest = MessageDigest.getInstance((algorithm[0] as String).intern())
    val hashBytes = digest.digest(passwordStr.toByteArray())
    val hex = hashBytes.joinToString("") {
        flowShadow = (flowCounter + 87) % 128
        "".format(it)
    }
    flowShadow = (flowCounter + 93) % 128
    return hex
}

/**
 * Called from decodeKeyFirst's initialiser during file initialisation; it replaces the grid and
 * seed that decodeCipherPairs reads.
 */
internal fun initDecodeTable() {
    cipherChars = charArrayOf()
    seedChar = '\u0cf0'
}

/**
 * Builds an ISO-8859-1 string of count * 3 + 1 bytes. The first byte is 121 - base, and each later
 * byte subtracts the next table value read from position 4 - start * 2 onward. Count 0 gives a
 * one-byte name and count 1 a four-byte one.
 */
private fun decodeMemberName(count: Byte, base: Short, start: Short): String {
    var position = 4 - start * 2
    val source = lookupBytesC
    var value = 121 - base
    val last = count * 3
    val bytes = ByteArray(last + 1)
    var index: Int
    if (source == null) {
        val first = position
        index = 0
        position++
        value = first + -last
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        val step = source[position]
        position++
        value += -step
    }
}

/**
 * Builds an ISO-8859-1 string of 19 - lengthOffset * 4 bytes, so lengthOffset 1 gives 15. The
 * first byte is 106 - base * 3. position is incremented before each read, so the first delta comes
 * from source[start + 5], and every delta has 10 subtracted.
 */
private fun buildClassName(start: Int, base: Short, lengthOffset: Int, out: Array<Any?>) {
    var position = start + 4
    val source = lookupBytesA
    val trim = lengthOffset * 4
    var value = 106 - base * 3
    val bytes = ByteArray(19 - trim)
    val last = 18 - trim
    var index: Int
    if (source == null) {
        index = 0
        value = position + last - 10
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        position++
        if (index == last) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        index++
        value = value + source[position] - 10
    }
}

/**
 * Builds an ISO-8859-1 string of 17 - sizeOffset * 16 bytes: sizeOffset 0 gives 17 and 1 gives 1,
 * and 2 or more gives a negative size that throws NegativeArraySizeException. Each next byte is
 * the previous one minus a table value plus 6.
 */
private fun buildMethodName(sizeOffset: Short, start: Int, positionOffset: Byte, out: Array<Any?>) {
    var value = start + 97
    var position = 19 - positionOffset * 16
    val source = lookupBytesD
    val size = 17 - sizeOffset * 16
    val bytes = ByteArray(size)
    var index: Int
    if (source == null) {
        value = size + -value + 6
        index = 0
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        index++
        position++
        if (index == size) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        value = value + -source[position] + 6
    }
}

/**
 * Looks up the guard field by a fixed id. Only when that returns null is it resolved by a name
 * from lookupBytesD, with no parameter types because it is a field, so offset, length and key
 * matter only on that path.
 */
private fun guardField(offset: Int, length: Int, key: Char): Field {
    var field = ReflectionRegistry.lookup(-1659296527)
    if (field == null) {
        val nameStart = lookupBytesD[7]
        val fieldName = arrayOfNulls<Any>(1)
        buildMethodName(nameStart.toShort(), (nameStart + 2).toByte().toInt(), lookupBytesD[10], fieldName)
        field = ReflectionRegistry.resolve(offset, length, key, 594887023, false, fieldName[0] as String, null)
    }
    return field as Field
}

/**
 * Resolves the entry method with parameters (long, Method), matching the (0L, storedMethod) calls
 * in encrypt and fiDecrypt.
 */
private fun guardEntryMethod(offset: Int, length: Int, key: Char): Method {
    var method = ReflectionRegistry.lookup(1304646653)
    if (method == null) {
        val nameStart = lookupBytesD[10]
        val methodName = arrayOfNulls<Any>(1)
        buildMethodName(nameStart.toShort(), nameStart.toInt(), lookupBytesD[7], methodName)
        method = ReflectionRegistry.resolve(
            offset, length, key, -206621085, false, methodName[0] as String,
            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Method::class.java)
        )
    }
    return method as Method
}

/**
 * Builds its name with the same arguments as guardHashMethod, so both get the same string and are
 * told apart by lookup id and parameter list, here a single Any.
 */
private fun guardNotifyMethod(offset: Int, length: Int, key: Char): Method {
    var method = ReflectionRegistry.lookup(-1414347526)
    if (method == null) {
        val nameEnd = lookupBytesD[7]
        val methodName = arrayOfNulls<Any>(1)
        buildMethodName(lookupBytesD[10].toShort(), nameEnd.toInt(), nameEnd, methodName)
        method = ReflectionRegistry.resolve(
            offset, length, key, 366911844, false, methodName[0] as String,
            arrayOf<Class<*>?>(Any::class.java)
        )
    }
    return method as Method
}

/**
 * Parameters (int, Array<Method>, List) match the (0, methods, null) calls; the caller casts the
 * result to Long.
 */
private fun guardHashMethod(offset: Int, length: Int, key: Char): Method {
    var method = ReflectionRegistry.lookup(920929823)
    if (method == null) {
        val nameEnd = lookupBytesD[7]
        val methodName = arrayOfNulls<Any>(1)
        buildMethodName(lookupBytesD[10].toShort(), nameEnd.toInt(), nameEnd, methodName)
        method = ReflectionRegistry.resolve(
            offset, length, key, -2004343935, false, methodName[0] as String,
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Array<Method>::class.java, List::class.java)
        )
    }
    return method as Method
}

/**
 * Maps a long to -1, 0 or 1; for example a positive elapsedRealtime gives 1.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/**
 * NaN fails both comparisons and so maps to -1, the same as a negative value.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Shared by fiDecrypt and encrypt, so both sides agree on mode and padding.
 */
private val transformation = "AES/CBC/PKCS5Padding"
