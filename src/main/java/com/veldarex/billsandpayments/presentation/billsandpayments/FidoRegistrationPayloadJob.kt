/*
 * Parses a registration response from JSON and hands it, with the decrypted user id and a callback
 * bound to the view model, to the FIDO helper so it can build a registration payload. A companion
 * object holds private decoders that rebuild class and member names from char and byte tables. It
 * also holds a public static routine that looks up methods through reflection and MethodLookup,
 * stores one matching declared method in a reflected static field and computes a Long from a
 * method array. That routine then appends one method's description, or null, to a caller's list.
 * The decoders and the routine share static counters whose parity decides whether a check throws,
 * so results depend on the order of earlier calls.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.app.fortanixor.Fortanixor
import com.google.gson.Gson
import com.sdk.fortanixor.models.CreateRegResponse
import com.veldarex.network.utils.decrypt
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.FidoHelper
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random
import javax.net.ssl.KeyManager
import javax.net.ssl.TrustManager

// Coroutine body that turns the registration response into a FIDO registration payload.
class FidoRegistrationPayloadJob(
    private val payload: String,
    private val model: BillsAndPaymentsViewModel
) {

    /**
     * Everything here is static, so the counters and the reflected slot are shared by every
     * instance and every caller in the process.
     */
    companion object {
        /**
         * Byte table that decodeName walks; each byte is added to a running value to produce the
         * next char.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 129

        // Counters of the string decoders; they only drive opaque parity checks.
        private var decodeCounter = 0
        /**
         * decodeState is rewritten inside the decode loops, and decodeBlocks later folds it back
         * into decodeCounter through its parity check.
         */
        private var decodeState = 1

        /**
         * Byte table read by decodeLookupName, and indexed directly at 7 and 10 to build that
         * decoder's seeds.
         */
        private val lookupBytes = byteArrayOf()
        private const val LOOKUP_SEED = 233

        // Control-flow counters shared by the other members.
        private var flowCounter = 0
        /**
         * flowState and flowCounter feed each other in collectMethodSignature and start, and
         * decide whether its NullPointerException check fires.
         */
        private var flowState = 1

        /**
         * Keys for decodeBlocks: each shift key is XORed with a fixed Long and cut to 16 bits
         * before mixing, and each round key goes unchanged to the reflected round function.
         */
        private val rightShiftKey = '\u8f2b'
        private val rightRoundKey = '\u3a6b'
        private val leftShiftKey = '\u1197'
        private val leftRoundKey = '\u19b3'
        /**
         * Key for decodeShuffled: XORed with a fixed value it drives CharPermuter.permute, and it
         * is also passed unchanged to every per-char transform call.
         */
        private val permuteKey = 9159826898027230846L

        // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps what the target throws in InvocationTargetException, so
                // rethrowing the cause lets callers see the original exception type.
                throw e.cause ?: e
            }

        /**
         * Permutes the input with the derived key, then rewrites every char from index 4 onward
         * through a reflected transform. The first four chars act only as XOR partners and are cut
         * from the result.
         */
        private fun decodeShuffled(offset: Int, chars: CharArray): String {
            val state = CharPermuter()
            val decoded = CharPermuter.permute(permuteKey xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            // Decoding starts at index 4 because chars 0 to 3 are the XOR partners read through
            // index % 4.
            state.index = 4
            while (state.index < decoded.size) {
                decodeState = (decodeCounter + 9) % 128
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with the header char at the same position mod 4; for example,
                // index 9 pairs with index 1.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offsetValue = state.offset.toLong()
                // The transform takes the mixed value, the position counted from the end of the
                // header, and the key, and returns the decoded char.
                decoded[position] = unwrapping {
                    val transform = MethodLookup.getCached(-212998403) ?: MethodLookup.resolve(
                        PointF.length(0f, 0f).compareTo(0f) + 106,
                        android.os.Process.getElapsedCpuTime().compareTo(0L) + 5,
                        (53784 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        1294041955,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf(Long::class.java, Long::class.java, Long::class.java)
                    )
                    (transform as Method).invoke(null, mixed, offsetValue, permuteKey) as Char
                }
                // Nothing else in the loop changes state.index, so the loop moves forward only
                // through this reflected call on the state object.
                unwrapping {
                    val advance = MethodLookup.getCached(1863778244) ?: MethodLookup.resolve(
                        View.MeasureSpec.getSize(0) + 60,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                        (TypedValue.complexToFloat(0).compareTo(0f) + 43249).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, state, state)
                }
                decodeState = (decodeCounter + 75) % 128
            }
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes two chars at a time with 16 rounds of a TEA-style Feistel network.
        private fun decodeBlocks(length: Int, chars: CharArray): String {
            // Decodes chars two at a time; each pass reads chars[index] and chars[index + 1], so
            // the input is consumed as whole pairs.
            val state = CounterHolder()
            val decoded = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                decodeState = (decodeCounter + 19) % 128
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // sum starts at 58224, which is 16 × 40503 reduced mod 65536 (648048 − 9 × 65536).
                // It drops by 40503 per round and ends at −589824, a multiple of 65536, so the
                // rounds step through the schedule in reverse as TEA decryption does.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half shifted left by 4 plus the masked shift key, XORed with left
                    // plus sum; the reflected call folds this into the right half with left ushr 5
                    // and the round key.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + ((leftShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val newRight = unwrapping {
                        val transform = MethodLookup.getCached(-1840227751) ?: MethodLookup.resolve(
                            391 - TextUtils.lastIndexOf("", '0', 0),
                            10 - Color.alpha(0),
                            (52783 - AudioTrack.getMinVolume().compareTo(0f)).toChar(),
                            742145991,
                            false,
                            decodeName(0, 0x11, 0),
                            arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (transform as Method).invoke(null, right.code, leftMix, left.code ushr 5, leftRoundKey.code) as Char
                    }
                    // The new right half is written back before the left half is mixed, so the
                    // second call works on the updated value, as a Feistel step requires.
                    block[1] = newRight
                    val oldLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((rightShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    block[0] = unwrapping {
                        val transform = MethodLookup.getCached(-1840227751) ?: MethodLookup.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 391,
                            TextUtils.getOffsetAfter("", 0) + 10,
                            (52783 - Color.red(0)).toChar(),
                            742145991,
                            false,
                            decodeName(0, 0x11, 0),
                            arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                        (transform as Method).invoke(null, oldLeft.code, rightMix, newRight.code ushr 5, rightRoundKey.code) as Char
                    }
                    // sum is a plain Int and is never masked; only its low 16 bits matter once it
                    // is combined with 16-bit char codes.
                    sum -= 40503
                    round++
                }
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                unwrapping {
                    val advance = MethodLookup.getCached(874239138) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0') + 409,
                        6 - (ViewConfiguration.getEdgeSlop() shr 16),
                        PointF.length(0f, 0f).compareTo(0f).toChar(),
                        -1971867332,
                        false,
                        decodeName(0, 0x12, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are kept, so anything decoded past length is dropped.
            val text = String(decoded, 0, length)
            val next = decodeState + 63
            decodeCounter = next % 128
            // Throws only when decodeState + 63 is odd. For example, decodeState 20 gives 83,
            // which is odd, so the call fails after decoding; 19 gives 82 and the text is
            // returned. decodeCounter takes next % 128 either way.
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return text
        }

        /**
         * Emits count × 2 + 1 chars. The first comes from start × 3 + 67, and each later one adds
         * the next table byte to the running value, keeping its low 8 bits. With count 0 it
         * returns after one char without reading the table.
         */
        private fun decodeName(count: Int, start: Int, offset: Int): String {
            var value = start * 3 + 67
            val table = nameBytes
            val size = count * 2 + 1
            // offset picks a four-byte-aligned start: offset 0 begins at index 4, offset 1 at
            // index 0.
            var position = 4 - offset * 4
            val out = CharArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                out[index] = (value and 0xFF).toChar()
                if (next == size) {
                    return String(out)
                }
                value += table[position]
                position++
                index = next
            }
        }

        /**
         * Same running-sum scheme: lengthSeed × 16 + 1 chars, starting from 99 − valueSeed and
         * reading from index 20 − offsetSeed × 16, with each step adding the table byte plus 6.
         */
        private fun decodeLookupName(offsetSeed: Byte, lengthSeed: Byte, valueSeed: Byte): String {
            val last = lengthSeed * 16
            var value = 99 - valueSeed
            val table = lookupBytes
            var position = 20 - offsetSeed * 16
            val out = CharArray(last + 1)
            var index = -1
            while (true) {
                index++
                out[index] = (value and 0xFF).toChar()
                if (index == last) {
                    return String(out)
                }
                val step = table[position]
                position++
                value = value + step + 6
            }
        }

        /**
         * Resolves a method reflectively, registers a matching declared method when none is stored yet,
         * and appends the selected method's description (or null) to [list].
         */
        @JvmStatic
        fun collectMethodSignature(list: MutableList<String?>): Int {
            // Loads a class by a decoded name and fetches its public method that takes a
            // KeyManager array, a TrustManager array and a third decoded class; getMethod throws
            // if no such method exists.
            val ownerClass = Class.forName(
                decodeBlocks(ExpandableListView.getPackedPositionGroup(0L) + 24, charArrayOf()).intern()
            )
            var flag = 0
            val methodName = decodeBlocks(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 5,
                charArrayOf()
            ).intern()
            val lastParameter = Class.forName(
                decodeBlocks(27 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf()).intern()
            )
            // methods holds only this one method; it is the array given to the compute call and
            // the only array methods[low] can read.
            val methods = arrayOf<Method?>(
                ownerClass.getMethod(
                    methodName,
                    Array<KeyManager>::class.java,
                    Array<TrustManager>::class.java,
                    lastParameter
                )
            )
            // The static Field resolved under id −1659296527 serves as a slot holding a Method;
            // each later access to the slot uses the same id.
            val field = (MethodLookup.getCached(-1659296527) ?: MethodLookup.resolve(
                436 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                594887023,
                false,
                decodeLookupName((-lookupBytes[10]).toByte(), (-lookupBytes[10]).toByte(), lookupBytes[7]),
                null
            )) as Field
            var signature: String? = null
            // The declared-method scan runs only while the slot is null, so once a method has been
            // stored, later calls skip straight to reading it.
            if (field.get(null) == null) {
                val declaredMethods = (MethodLookup.loadClass(
                    TextUtils.indexOf("", "") + 436,
                    5 - android.os.Process.getGidForName(""),
                    KeyEvent.keyCodeFromString("").toChar()
                ) as Class<*>).declaredMethods
                var index = 0
                // Scans the declared methods in array order and stops at the first one that passes
                // every test.
                while (index < declaredMethods.size) {
                    flowState = (flowCounter + 55) % 128
                    val method = declaredMethods[index]
                    // An Int read from each method by a reflected getter goes to a static Boolean
                    // check; only methods passing it reach the return-type test.
                    val accepted = unwrapping {
                        val methodClass = Class.forName(
                            decodeBlocks(23 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern()
                        )
                        val getterName = decodeBlocks(12 - PointF.length(0f, 0f).compareTo(0f), charArrayOf()).intern()
                        val value = methodClass.getMethod(getterName).invoke(method) as Int
                        val checkClass = Class.forName(decodeShuffled(Color.argb(0, 0, 0, 0), charArrayOf()).intern())
                        val checkName = decodeShuffled(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf()).intern()
                        checkClass.getMethod(checkName, Int::class.java).invoke(null, value) as Boolean
                    }
                    if (accepted) {
                        val returnType = unwrapping {
                            val methodClass = Class.forName(
                                decodeBlocks(24 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
                            )
                            val getterName = decodeBlocks(
                                ExpandableListView.getPackedPositionGroup(0L) + 13,
                                charArrayOf()
                            ).intern()
                            methodClass.getMethod(getterName).invoke(method)
                        }
                        // Long::class.java is the primitive long class, so only methods returning
                        // long qualify.
                        if (Long::class.java == returnType) {
                            flowState = (flowCounter + 53) % 128
                            val parameterTypes = unwrapping {
                                val methodClass = Class.forName(
                                    decodeBlocks(24 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern()
                                )
                                val getterName = decodeShuffled(
                                    -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    charArrayOf()
                                ).intern()
                                methodClass.getMethod(getterName).invoke(method) as Array<*>
                            }
                            // A match also needs exactly two parameters: a long first and, second,
                            // a class loaded by a decoded name.
                            if (parameterTypes.size == 2 && Long::class.java == parameterTypes[0] &&
                                Class.forName(
                                    decodeBlocks(23 - TextUtils.indexOf("", '0', 0), charArrayOf()).intern()
                                ) == parameterTypes[1]
                            ) {
                                val slot = (MethodLookup.getCached(-1659296527) ?: MethodLookup.resolve(
                                    AudioTrack.getMaxVolume().compareTo(0f) + 435,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    594887023,
                                    false,
                                    decodeLookupName((-lookupBytes[10]).toByte(), (-lookupBytes[10]).toByte(), lookupBytes[7]),
                                    null
                                )) as Field
                                // The match is stored in the static slot and read back, and the
                                // value read back, not the local method, is what the register call
                                // receives with 0L.
                                slot.set(null, method)
                                val stored = ((MethodLookup.getCached(-1659296527) ?: MethodLookup.resolve(
                                    436 - Drawable.resolveOpacity(0, 0),
                                    AndroidCharacter.getMirror('0').code - 42,
                                    Color.red(0).toChar(),
                                    594887023,
                                    false,
                                    decodeLookupName((-lookupBytes[10]).toByte(), (-lookupBytes[10]).toByte(), lookupBytes[7]),
                                    null
                                )) as Field).get(null)
                                unwrapping {
                                    val register = MethodLookup.getCached(1304646653) ?: MethodLookup.resolve(
                                        436 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
                                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                        -206621085,
                                        false,
                                        decodeLookupName(lookupBytes[7], lookupBytes[7], (-lookupBytes[10]).toByte()),
                                        arrayOf(Long::class.java, Method::class.java)
                                    )
                                    (register as Method).invoke(null, 0L, stored) as Long
                                }
                                // The first match wins; the remaining methods are not examined.
                                break
                            }
                        }
                    }
                    index++
                }
            }
            // Read after the scan, this holds the method just stored, a method stored by an
            // earlier call, or null if none was ever found.
            val registered = ((MethodLookup.getCached(-1659296527) ?: MethodLookup.resolve(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 436,
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5,
                (android.os.Process.myPid() shr 22).toChar(),
                594887023,
                false,
                decodeLookupName((-lookupBytes[10]).toByte(), (-lookupBytes[10]).toByte(), lookupBytes[7]),
                null
            )) as Field).get(null)
            // prepare receives the slot value first; compute then returns a Long from index 0, the
            // methods array and a null list, and that Long is the hash mixed below.
            val hash = unwrapping {
                val prepare = MethodLookup.getCached(-1414347526) ?: MethodLookup.resolve(
                    435 - ExpandableListView.getPackedPositionChild(0L),
                    7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    366911844,
                    false,
                    decodeLookupName(lookupBytes[7], lookupBytes[7], (lookupBytes[7] + 2).toByte()),
                    arrayOf(Any::class.java)
                )
                (prepare as Method).invoke(null, registered)
                val compute = MethodLookup.getCached(920929823) ?: MethodLookup.resolve(
                    523 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    2 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (7705 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    -2004343935,
                    false,
                    decodeLookupName(lookupBytes[7], lookupBytes[7], (lookupBytes[7] + 2).toByte()),
                    arrayOf(Int::class.java, Array<Method>::class.java, List::class.java)
                )
                (compute as Method).invoke(null, 0, methods, null) as Long
            }
            val base = -1565351336L
            val noise = Random().nextInt().toLong()
            val all = -1L
            val notBase = base xor all
            val notHash = hash xor all
            // Mixed bitwise-arithmetic terms combine base, hash and a fresh value from Random into
            // hashBits; the split below reads its two 32-bit halves.
            val hashBits = 592 * base + -590 * hash + -1182 * ((notBase or hash) xor all) +
                -591 * ((((notBase or notHash) or (noise xor all)) xor all) or ((hash or base) xor all)) +
                591 * ((noise or notBase) or notHash) + -542250501
            // highMask is derived from the heap limit and lowMask from the inverted process CPU
            // time; they gate the upper and lower halves of hashBits before those halves are ORed
            // into one Int.
            val memory = Runtime.getRuntime().maxMemory().toInt()
            val cpu = android.os.Process.getElapsedCpuTime().toInt().inv()
            val highMask = 2023552460 +
                ((0xa7cda9cf.toInt() or memory).inv() or (0xfd77ff7a.toInt() or memory).inv()) * 69 +
                ((memory or 0xfc33df78.toInt()).inv() or ((0xa68989cd.toInt() or memory).inv() or 0x1442002)) * -69 +
                879362152
            val lowMask = -1510028679 +
                (0x69eeffb5 or cpu).inv() * 52 +
                ((0x48e6beb4 or cpu).inv() or ((0x9e91145e.toInt() or cpu).inv() or 0x21084101)) * -52 +
                ((cpu or 0xb719414b.toInt()).inv() or 0x8801414) * 52
            val combined = ((hashBits shr 32).toInt() and highMask) or (hashBits.toInt() and lowMask)
            // high is the top 8 bits and low the bottom 24; for example, combined 0x05000000 gives
            // high 5 and low 0.
            val high = combined ushr 24
            val low = combined and 0xffffff
            // A nonzero high is the only way flag becomes 1 and a signature can be recorded.
            // Otherwise the call appends null and returns 0.
            if (high != 0) {
                flowState = (flowCounter + 103) % 128
                flag = 1
            }
            if (flag != 0) {
                var frame = flowState
                flowCounter = (frame + 81) % 128
                // low is never negative, so low < 1 means low is exactly 0, the one index methods
                // has.
                if (low < 1) {
                    frame += 3
                    flowCounter = frame % 128
                    // frame here is flowState + 3, and the call throws when it is odd. For
                    // example, flowState 56 gives 59 and throws, while 55 gives 58 and goes on to
                    // read methods[0].
                    if (frame % 2 != 0) {
                        throw NullPointerException()
                    }
                    // Method.toString yields the modifiers, return type, declaring class, name and
                    // parameter types.
                    val method = methods[low]
                    if (method != null) {
                        signature = method.toString()
                    }
                }
            }
            // Each call that reaches this point appends exactly one entry, null when no signature
            // was chosen.
            list.add(signature)
            // Returns 0 when flag is 0, and high + 6 otherwise; with high 5 the result is 11.
            return (high + 6) * flag
        }
    }

    /**
     * Parses in the calling coroutine's context and returns nothing; any result reaches the view
     * model only through FidoRegistrationCallback.
     */
    suspend fun start() {
        flowState = (flowCounter + 47) % 128
        // Gson throws on malformed JSON, so a bad payload ends start before the helper is touched.
        val response: CreateRegResponse = Gson().fromJson(payload, CreateRegResponse::class.java)
        // When fortonixor is null the block is skipped: no payload request is made, no callback is
        // created, and the model is never notified.
        val fortanixor = FidoHelper.fortonixor
        fortanixor?.also {
            // The user id is decrypted at call time, so the helper receives it in plain form.
            it.getRegistrationPayload(
                response,
                APIHelper.userId.decrypt(),
                FidoRegistrationCallback(model)
            )
            // flowState is updated only after getRegistrationPayload returns without throwing.
            flowState = (flowCounter + 3) % 128
        }
    }
}
