/*
 * Returns a list's second element. When the list has fewer than two elements, it throws
 * NoSuchElementException with a message produced by decryptString. decryptString unmasks cipherKey
 * through a method that MethodLookup finds by id. It then decrypts its Int input two words at a
 * time with a 16-round Feistel structure, whose round function and cursor advance are also invoked
 * reflectively. methodName builds those method names byte by byte from decodeBytes, and the
 * counters are file-level state shared by these calls.
 */
package app.com.brd.utils.extensions

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method
import java.util.NoSuchElementException

/**
 * Delta table for methodName: each byte after the first adds the next entry to the previous byte.
 */
private val decodeBytes: ByteArray = byteArrayOf()

private val decodeKey: Int = 80

/**
 * Counters kept in 0..127 by reducing every update mod 128. Their parity picks branches in
 * decryptString.
 */
private var stateA: Int = 0

private var stateB: Int = 1

private var stateC: Int = 0

private var stateD: Int = 1

/**
 * Masked key words that decryptString unmasks before use. The schedule built from them must have
 * at least 18 entries, because the last two whiten each block.
 */
private var cipherKey: IntArray = intArrayOf()

fun <T> List<T>.second(): T {
    stateC = (stateD + 119) % 128
    // Example: listOf(a, b, c) returns b, while a list of size 0 or 1 falls through to the
    // exception.
    if (size > 1) {
        val element = this[1]
        stateD = (stateC + 101) % 128
        return element
    }
    val message = arrayOfNulls<Any>(1)
    decryptString(14 - (ViewConfiguration.getScrollBarSize() shr 8), intArrayOf(), message)
    // The message is decrypted on each failing call, then interned.
    throw NoSuchElementException((message[0] as String).intern())
}

// Decodes an encrypted string with a 16-round block cipher whose steps are resolved reflectively.
private fun decryptString(stringId: Int, _args: IntArray, result: Array<Any?>) {
    // cipher carries the cursor index and the two 32-bit halves, left and right, of the block
    // being decrypted.
    val cipher = IntArrayUtils()
    // One 64-bit block viewed as four 16-bit chars.
    val block = CharArray(4)
    // Output holds two chars per input Int.
    val chars = CharArray(_args.size * 2)
    var key = cipherKey
    if (key != null) {
        stateB = (stateA + 47) % 128
        val length = key.size
        val unmasked = IntArray(length)
        // Each key word goes through the unmask method, whose signature takes one Int. Afterwards
        // only the length of the unmasked copy is used, to size the schedule.
        for (i in 0 until length) {
            val item = key[i]
            val value = try {
                var unmask = MethodLookup.find(-642622809)
                if (unmask == null) {
                    unmask = MethodLookup.resolve(
                        510 - TextUtils.indexOf("", '0'),
                        3 - View.MeasureSpec.getSize(0),
                        (37198 - AudioTrack.getMinVolume().compareTo(0.0f)).toChar(),
                        1742618425,
                        false,
                        methodName(1, -1, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (unmask as Method).invoke(null, item) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            unmasked[i] = value
        }
        key = unmasked
    }
    val keyLength = key.size
    val schedule = IntArray(keyLength)
    var source = cipherKey
    if (source != null) {
        val length = source.size
        val unmasked = IntArray(length)
        var i = 0
        // Unmasks cipherKey again to fill the schedule. The parity of stateA + 1 selects the
        // branch, and both branches resolve the same method id.
        while (i < length) {
            val step = stateA + 1
            stateB = step % 128
            if (step % 2 == 0) {
                val item = source[i]
                val value = try {
                    var unmask = MethodLookup.find(-642622809)
                    if (unmask == null) {
                        unmask = MethodLookup.resolve(
                            512 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            Drawable.resolveOpacity(0, 0) + 3,
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 37197).toChar(),
                            1742618425,
                            false,
                            methodName(1, -1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (unmask as Method).invoke(null, item) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                unmasked[i] = value
                i = 0
            } else {
                val item = source[i]
                val value = try {
                    var unmask = MethodLookup.find(-642622809)
                    if (unmask == null) {
                        unmask = MethodLookup.resolve(
                            511 - Color.green(0),
                            4 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                            (37198 - View.MeasureSpec.getMode(0)).toChar(),
                            1742618425,
                            false,
                            methodName(1, -1, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (unmask as Method).invoke(null, item) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                unmasked[i] = value
                i++
            }
        }
        source = unmasked
    }
    // Both arrays come from cipherKey, so source has keyLength entries and the copy fills the
    // whole schedule.
    System.arraycopy(source, 0, schedule, 0, keyLength)
    cipher.index = 0
    // Input is read two Ints at a time, so _args must have even size. The body never assigns
    // cipher.index, leaving the reflective advance call to move it.
    while (cipher.index < _args.size) {
        // Each Int is split into a high and a low 16-bit char. Example: 0x00010002 gives chars 1
        // and 2.
        block[0] = (_args[cipher.index] shr 16).toChar()
        block[1] = _args[cipher.index].toChar()
        block[2] = (_args[cipher.index + 1] shr 16).toChar()
        block[3] = _args[cipher.index + 1].toChar()
        // Reassembling the chars restores the original Ints, so left holds the first word and
        // right holds the second.
        cipher.left = (block[0].code shl 16) + block[1].code
        cipher.right = (block[2].code shl 16) + block[3].code
        IntArrayUtils.shuffle(schedule)
        var round = 0
        // Each round XORs left with schedule[round] and passes it through IntArrayUtils.mix. The
        // reflective round function then returns the new right, and the old right moves to left.
        while (round < 16) {
            val step = stateB + 45
            stateA = step % 128
            if (step % 2 != 0) {
                cipher.left = cipher.left xor schedule[round]
                val mixed = IntArrayUtils.mix(cipher.left)
                val next = try {
                    var feistel = MethodLookup.find(1115630962)
                    if (feistel == null) {
                        feistel = MethodLookup.resolve(
                            536 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            TextUtils.lastIndexOf("", '0', 0) + 4,
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                            -65845012,
                            false,
                            methodName(0, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (feistel as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cipher.left = cipher.right
                cipher.right = next
                round += 29
                continue
            }
            cipher.left = cipher.left xor schedule[round]
            val mixed = IntArrayUtils.mix(cipher.left)
            val next = try {
                var feistel = MethodLookup.find(1115630962)
                if (feistel == null) {
                    feistel = MethodLookup.resolve(
                        535 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        3 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        -65845012,
                        false,
                        methodName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (feistel as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            cipher.left = cipher.right
            cipher.right = next
            round++
        }
        // The swap undoes the exchange made by the last round before the two halves are whitened
        // with schedule[16] and schedule[17].
        val swap = cipher.left
        cipher.left = cipher.right
        cipher.right = swap
        cipher.right = cipher.right xor schedule[16]
        cipher.left = cipher.left xor schedule[17]
        // ushr zero-fills the high halves before the split back into four chars.
        block[0] = (cipher.left ushr 16).toChar()
        block[1] = cipher.left.toChar()
        block[2] = (cipher.right ushr 16).toChar()
        block[3] = cipher.right.toChar()
        IntArrayUtils.shuffle(schedule)
        // The output offset is twice the input index, so the block at index 2 fills chars[4]
        // through chars[7].
        chars[cipher.index * 2] = block[0]
        chars[cipher.index * 2 + 1] = block[1]
        chars[cipher.index * 2 + 2] = block[2]
        chars[cipher.index * 2 + 3] = block[3]
        try {
            var advance = MethodLookup.find(-286704317)
            if (advance == null) {
                advance = MethodLookup.resolve(
                    (KeyEvent.getMaxKeyCode() shr 16) + 24,
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 6,
                    (10249 - TextUtils.getTrimmedLength("")).toChar(),
                    1350916317,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, cipher, cipher)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first stringId chars are kept, so stringId must not exceed twice the input size.
    // Anything beyond it is dropped.
    result[0] = String(chars, 0, stringId)
}

// Builds the name of a reflectively looked-up method from the encoded bytes.
private fun methodName(first: Byte, second: Int, third: Short): String {
    // The name has 1 - third * 3 bytes, starting from 101 - first. Both calls here pass third 0,
    // so one byte is returned without reading source.
    var value = 101 - first
    val count = third * 3
    var position = second + 4
    val source = decodeBytes
    val bytes = ByteArray(1 - count)
    val last = 0 - count
    var index: Int
    if (source == null) {
        index = 0
        value += last
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        position++
        if (index == last) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        value += source[position]
    }
}
