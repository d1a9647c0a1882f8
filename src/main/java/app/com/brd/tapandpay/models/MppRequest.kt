/*
 * Wraps one string payload that Gson reads and writes under the JSON name "requestPayload", and
 * exposes it through a getter, copy and component1 in the shape of a Kotlin data class, with
 * equals and hashCode based only on that payload. Every accessor also advances shared counters in
 * the companion object modulo 128, so all instances share and change that state. toString
 * surrounds the payload with two strings built at run time by decodeString. decodeString runs a
 * 16-round loop over packed int words and reaches its helper methods by reflection through
 * MethodLookup, which first checks a cache by id and otherwise resolves them with arguments that
 * include a string from unscrambleBytes.
 */
package app.com.brd.tapandpay.models

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class MppRequest(
    @SerializedName("requestPayload") private val rawPayload: String
) {

    /**
     * Returns rawPayload unchanged; before that it stores (counterA + 95) % 128 in counterB, so
     * counterA 0 gives counterB 95.
     */
    val requestPayload: String
        get() {
            val next = counterA + 95
            counterB = next % 128
            next % 2
            val value = rawPayload
            if (next % 2 == 0) {
                val unusedZero = 57 / 0
            }
            return value
        }

    override fun toString(): String {
        val payload = rawPayload
        // lastIndexOf finds no '0' in an empty string and returns -1, so prefixLength is 26, which
        // is how many characters decodeString keeps.
        val prefixLength = 25 - TextUtils.lastIndexOf("", '0', 0)
        val prefix = decodeString(prefixLength, intArrayOf()).intern()
        val builder = StringBuilder(prefix).append(payload)
        // Any scroll delay below 65536 ms shifts to 0, so suffixLength is 1 and only the first
        // decoded character of the two-word block is kept.
        val suffixLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1
        val value = builder.append(
            decodeString(suffixLength, intArrayOf(-256737069, -2002820269)).intern()
        ).toString()
        // Advances counterA from counterB, the reverse direction of the getter and hashCode, so
        // the two counters feed each other.
        val next = counterB + 95
        counterA = next % 128
        if (next % 2 != 0) {
            val unusedFive = 5 / 0
        }
        return value
    }

    /**
     * Uses only the payload's hash, which keeps it consistent with equals: two requests with equal
     * payload strings hash alike.
     */
    override fun hashCode(): Int {
        val next = counterA + 51
        counterB = next % 128
        val hash = rawPayload.hashCode()
        if (next % 2 == 0) {
            val unusedZero = 85 / 0
        }
        return hash
    }

    /**
     * Same reference counts as equal, any other type does not, and otherwise the payloads are
     * compared by string equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val next = counterA + 97
            counterB = next % 128
            next % 2
            return true
        }
        if (other !is MppRequest) {
            return false
        }
        if (rawPayload != other.rawPayload) {
            val next = counterA + 91
            counterB = next % 128
            next % 2
            return false
        }
        val next = counterA + 119
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }

    /**
     * With no argument this makes a new instance holding the same payload; passing a string
     * replaces it.
     */
    fun copy(requestPayload: String = this.rawPayload): MppRequest {
        val request = MppRequest(requestPayload)
        val next = counterB + 121
        counterA = next % 128
        next % 2
        return request
    }

    /**
     * Lets callers destructure a request, as in val (payload) = request, and returns the same
     * value as requestPayload.
     */
    fun component1(): String {
        val next = counterB + 45
        counterA = next % 128
        val value = rawPayload
        if (next % 2 != 0) {
            val unusedZero = 92 / 0
        }
        return value
    }

    /**
     * State here is shared by every MppRequest and by decodeString, so counter values depend on
     * how many calls came before, across instances.
     */
    private companion object {
        /**
         * Source words for decodeString's round keys, replaced by resetStackFrames; decodeString
         * reads whatever array is current.
         */
        private var stackFrames: IntArray? = null
        private val byteTable: ByteArray? = byteArrayOf()
        private const val BYTE_TABLE_KEY = 244

        // Counters driving the opaque branch conditions
        private var counterD = 0
        /**
         * Each counter pair advances one member from the other modulo 128: A and B by the instance
         * methods, C and D by decodeString, E and F by init.
         */
        private var counterC = 1
        private var counterA = 0
        private var counterB = 1
        private var counterE = 0
        private var counterF = 1

        /**
         * Runs once, when the companion is first loaded, so stackFrames is set before any toString
         * can call decodeString.
         */
        init {
            resetStackFrames()
            val next = counterF + 95
            counterE = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Installs a fresh empty array; any later decodeString derives its key count from this
         * array's size.
         */
        internal fun resetStackFrames() {
            this.stackFrames = intArrayOf()
        }

        // Decrypts pairs of encoded words with a 16-round Feistel scheme keyed by the resolved stack frames
        private fun decodeString(textLength: Int, encoded: IntArray): String {
            // cipher carries the left and right halves and the block index, and it is passed as an
            // argument to the reflected helpers.
            val cipher = IntArrayUtils()
            val chunk = CharArray(4)
            val outChars = CharArray(encoded.size * 2)
            // First pass maps each frame through a reflected static method taking one int; only
            // the size of the result is used below, to size keys.
            var frames: IntArray? = stackFrames
            if (frames != null) {
                val length = frames.size
                val resolved = IntArray(length)
                for (index in 0 until length) {
                    val frame = frames[index]
                    resolved[index] = try {
                        ((MethodLookup.cached(-642622809)
                            ?: MethodLookup.resolve(
                                TextUtils.indexOf("", '0', 0) + 512,
                                TextUtils.lastIndexOf("", '0') + 4,
                                (37198 - KeyEvent.normalizeMetaState(0)).toChar(),
                                1742618425,
                                false,
                                unscrambleBytes(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )) as Method).invoke(null, frame) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                frames = resolved
            }
            // keys has one entry per frame; the !! throws if stackFrames was null.
            val length = frames!!.size
            val keys = IntArray(length)
            // Second pass maps the same frames again; the parity of counterC + 23 chooses the
            // branch, and both branches resolve the same cached id.
            var frames3: IntArray? = stackFrames
            if (frames3 != null) {
                val length1 = frames3.size
                val frames4 = IntArray(length1)
                var index = 0
                while (index < length1) {
                    val stepValue = counterC + 23
                    counterD = stepValue % 128
                    if (stepValue % 2 != 0) {
                        val frame = frames3[index]
                        frames4[index] = try {
                            ((MethodLookup.cached(-642622809)
                                ?: run {
                                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    MethodLookup.resolve(
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 512,
                                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 3,
                                        (37198 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        1742618425,
                                        false,
                                        unscrambleBytes(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }) as Method).invoke(null, frame) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index = index shl 1
                    } else {
                        val frame = frames3[index]
                        frames4[index] = try {
                            ((MethodLookup.cached(-642622809)
                                ?: MethodLookup.resolve(
                                    511 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    2 - TextUtils.indexOf("", '0', 0, 0),
                                    (Color.green(0) + 37198).toChar(),
                                    1742618425,
                                    false,
                                    unscrambleBytes(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )) as Method).invoke(null, frame) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                }
                frames3 = frames4
            }
            // These mapped words become the round keys, copied so that reverseKeys can work on
            // keys without touching the mapped array.
            System.arraycopy(frames3, 0, keys, 0, length)
            cipher.index = 0
            while (true) {
                if (cipher.index < encoded.size) {
                    // Each block reads two words, so encoded needs an even length; splitting a
                    // word into 16-bit chars and rejoining them gives it back, for example
                    // 0x00010002 becomes chars 1 and 2 and then 0x00010002 again.
                    chunk[0] = (encoded[cipher.index] shr 16).toChar()
                    chunk[1] = encoded[cipher.index].toChar()
                    chunk[2] = (encoded[cipher.index + 1] shr 16).toChar()
                    chunk[3] = encoded[cipher.index + 1].toChar()
                    cipher.left = (chunk[0].code shl 16) + chunk[1].code
                    cipher.right = (chunk[2].code shl 16) + chunk[3].code
                    // reverseKeys runs once before the rounds and once after the output is
                    // written, so whatever it does to keys is applied twice per block.
                    IntArrayUtils.reverseKeys(keys)
                    val nextB = counterD + 125
                    counterC = nextB % 128
                    nextB % 2
                    // Each round XORs left with keys[round], passes it through roundFunction and a
                    // reflected four-argument helper, then shifts right into left; rounds use keys
                    // 0 to 15 and the final step uses 16 and 17, so keys needs at least 18
                    // entries.
                    for (round in 0 until 16) {
                        cipher.left = cipher.left xor keys[round]
                        val mixed = IntArrayUtils.roundFunction(cipher.left)
                        val result = try {
                            ((MethodLookup.cached(1115630962)
                                ?: MethodLookup.resolve(
                                    535 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    ExpandableListView.getPackedPositionChild(0L) + 4,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    -65845012,
                                    false,
                                    unscrambleBytes(0, 1, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.javaPrimitiveType!!,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )) as Method).invoke(
                                null,
                                cipher,
                                mixed,
                                cipher,
                                cipher
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cipher.left = cipher.right
                        cipher.right = result
                    }
                        // Undoes the last round's swap, then mixes keys[16] into right and
                        // keys[17] into left.
                        val swap = cipher.left
                        cipher.left = cipher.right
                        cipher.right = swap
                        cipher.right = cipher.right xor keys[16]
                        cipher.left = cipher.left xor keys[17]
                        val leftWord = cipher.left
                        val rightWord = cipher.right
                        // ushr keeps the sign bit out of the high char; the four chars land at
                        // index*2 through index*2+3, so each pair of words yields four output
                        // chars.
                        chunk[0] = (cipher.left ushr 16).toChar()
                        chunk[1] = cipher.left.toChar()
                        chunk[2] = (cipher.right ushr 16).toChar()
                        chunk[3] = cipher.right.toChar()
                            IntArrayUtils.reverseKeys(keys)
                            outChars[cipher.index * 2] = chunk[0]
                            outChars[cipher.index * 2 + 1] = chunk[1]
                            outChars[cipher.index * 2 + 2] = chunk[2]
                            outChars[cipher.index * 2 + 3] = chunk[3]
                    // cipher.index is not advanced anywhere in this loop body; this reflected
                    // two-argument call on cipher is the only later step in the block that
                    // receives it.
                    try {
                        ((MethodLookup.cached(-286704317)
                            ?: run {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                MethodLookup.resolve(
                                    25 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (Process.myTid() shr 22) + 6,
                                    (10249 - (Process.myPid() shr 22)).toChar(),
                                    1350916317,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Any::class.java
                                    )
                                )
                            }) as Method).invoke(null, cipher, cipher)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                   // Keeps only the first textLength chars, so textLength must not exceed twice
                   // the number of encoded words.
                   return String(outChars, 0, textLength)
                }
            }
        }

        // Builds a string by walking the byte table backwards from the given offset
        private fun unscrambleBytes(keyOffset: Int, salt: Short, count: Byte): String {
            val limit = count * 4
            var offset = 3 - keyOffset * 4
            val table = byteTable
            var value = salt + 100
            val out = ByteArray(limit + 1)
            var index: Int
            // With no table, the start value is limit - offset instead of salt + 100.
            if (table == null) {
                index = 0
                value = -offset + limit
            } else {
                index = 0
            }
            while (true) {
                offset++
                out[index] = value.toByte()
                if (index == limit) {
                    // This String constructor takes a hibyte argument; with 0 each byte becomes
                    // one char in the range 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                index++
                value = -table!![offset] + value
            }
        }
    }

}
