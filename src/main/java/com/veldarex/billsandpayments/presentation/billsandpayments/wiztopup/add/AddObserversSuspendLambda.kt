/*
 * Updates the continue button of an AddWizTopUpFragment from a card number string: the button is
 * enabled when the length check passes and disabled otherwise. invoke(Any?, Any?) casts its
 * arguments and calls the typed invoke, which uses create to build a fresh instance holding the
 * value in data and then runs invokeSuspend once with a success result. All instances share the
 * companion's step counters; each method advances them modulo 128, and their parity also picks
 * branches. When label is not 0, invokeSuspend builds a message with decodeString, which resolves
 * helpers through MethodLookup and calls them with java.lang.reflect, and throws that message as
 * an IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.add

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.extensions.enable
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * The arity 2 passed to SuspendLambda matches the Function2 interface, so callers invoke it with a
 * value and a continuation.
 */
internal class AddObserversSuspendLambda(
    addWizTopUpFragment: AddWizTopUpFragment,
    continuation: Continuation<in AddObserversSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the value handed to create; invokeSuspend reads it back as the card number String, so
     * a non-String value fails that cast.
     */
    private var data: Any? = null

    /**
     * Coroutine state that nothing shown here changes; 0 leads to the button update and any other
     * value ends in the thrown IllegalStateException.
     */
    var label = 0

    private val fragment: AddWizTopUpFragment = addWizTopUpFragment

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call builds a new instance with the same fragment, so the receiver's own data and
        // label stay untouched.
        val addObserversSuspendLambda = AddObserversSuspendLambda(this.fragment, completion as Continuation<in AddObserversSuspendLambda>)
        addObserversSuspendLambda.data = value
        // Advances the shared counters: with stepCount 0 the seed is 123, stepState becomes 123,
        // and the odd seed skips the branch below.
        val seed = stepCount + 123
        stepState = seed % 128
        if (seed % 2 == 0) {
            throw NullPointerException()
        }
        return addObserversSuspendLambda
    }

    fun invoke(cardNumber: String, continuation: Continuation<Unit>): Any? {
        val seed = stepState + 93
        stepCount = seed % 128
        // Runs the new instance at once with Result.success(Unit); the body never suspends, so it
        // either returns Unit or throws.
        val result = (create(cardNumber, continuation) as AddObserversSuspendLambda).invokeSuspend(Result.success(Unit))
        val exitSeed = stepState + 67
        stepCount = exitSeed % 128
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val seed = stepState + 83
        stepCount = seed % 128
        // These casts throw ClassCastException if p1 is not a String or p2 is not a Continuation.
        val result = invoke(p1 as String, p2 as Continuation<Unit>)
        val exitSeed = stepCount + 3
        stepState = exitSeed % 128
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val entrySeed = stepCount + 103
        stepState = entrySeed % 128
        COROUTINE_SUSPENDED
        if (this.label == 0) {
            val branchSeed = stepState + 61
            stepCount = branchSeed % 128
            // Rethrows the exception held in a failed Result before the fragment's binding is
            // touched.
            result.throwOnFailure()
            val cardNumber = this.data as String
            val button: View
            // The parity of branchSeed selects which length check applies; for example, if
            // stepState is 103 here, branchSeed is 164, which is even, so the 16-character check
            // in the else branch runs.
            if (branchSeed % 2 != 0) {
                button = this.fragment.binding.componentContinue.btnContinue
                if (cardNumber.length == 98) {
                    button.enable(true)
                    return Unit
                }
            } else {
                button = this.fragment.binding.componentContinue.btnContinue
                if (cardNumber.length == 16) {
                    button.enable(true)
                    return Unit
                }
            }
            // Reached only when the selected length check did not match, so the button ends up
            // disabled.
            val disableSeed = stepCount + 49
            stepState = disableSeed % 128
            button.enable(false)
            return Unit
        }
        // For any label other than 0, the arguments for decodeString come from platform calls made
        // with zero or empty inputs, and the decoded text becomes the exception message.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val lengthSeed = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) - 27
        val offsetSeed = ExpandableListView.getPackedPositionType(0L) + 394730839
        val shift = View.resolveSize(0, 0).toShort()
        val mask = Drawable.resolveOpacity(0, 0).toByte()
        val appendSeed = -104294277 - TextUtils.indexOf("", '0', 0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(lengthSeed, offsetSeed, shift, mask, appendSeed, out)
        // intern returns the pooled instance of the decoded String used as the message.
        throw IllegalStateException((out[0] as String).intern())
    }

    companion object {
        /**
         * NAME_SEED and 7 gives 1, the first argument of the methodName call made when resolving
         * the append helper.
         */
        private const val NAME_SEED = 225
        private val nameKey = byteArrayOf()
        private var encodedShorts: ShortArray? = null
        private var decodeTurn = 0
        private var decodePhase = 1
        /**
         * stepCount and stepState are shared by every instance and reduced modulo 128 on each
         * update, so they stay within 0..127.
         */
        private var stepCount = 0
        private var stepState = 1
        /**
         * The three keys are XORed with 0x2b0eaabdaf2d6d33L and truncated to Int before they join
         * index or count arithmetic; their raw values are passed to the resolved helpers.
         */
        private var offsetKey = 1196789658
        private var lengthKey = -1355977432
        private var appendKey = -1457911084
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Rebuilds an encoded message from the static tables into out[0].
        private fun decodeString(lengthSeed: Int, offsetSeed: Int, shift: Short, mask: Byte, appendSeed: Int, out: Array<Any?>) {
            // positionHolder carries the read index, the number of characters emitted, and the
            // current and previous characters between the helper call and the loop below.
            val positionHolder = PositionHolder()
            val sb = StringBuilder()
            val lengthKeyValue = lengthKey
            var count = try {
                // Resolved Method objects are cached by id; on a miss the lookup is built from
                // values derived from platform calls, a name from methodName and the parameter
                // types, here two ints.
                var lookup = MethodLookup.getCached(-1536757839)
                if (lookup == null) {
                    val nameLength = TextUtils.getOffsetBefore("", 0) + 184
                    val elapsed = SystemClock.elapsedRealtimeNanos()
                    val nameStart = 7 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                    val nameChar = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    lookup = MethodLookup.resolve(
                        nameLength, nameStart, nameChar, 436898351, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (lookup as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (th: Throwable) {
                // Unwraps the reflective wrapper so the helper's own exception reaches the caller,
                // or rethrows the Throwable itself when it has no cause.
                throw th.cause ?: th
            }
            val recompute = count == -1
            if (recompute) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val seed = decodeTurn + 45
                    decodePhase = seed % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // The seed's parity decides whether element 0 is skipped in this pass.
                    var index = if (seed % 2 == 0) 1 else 0
                    while (index < size) {
                        val value = bytes[index]
                        val decodedByte = try {
                            var lookup = MethodLookup.getCached(1027704143)
                            if (lookup == null) {
                                val toFloat = TypedValue.complexToFloat(0)
                                val toFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                lookup = MethodLookup.resolve(
                                    344 - (if (toFloat > 0.0f) 1 else if (toFloat == 0.0f) 0 else -1),
                                    (if (toFraction > 0.0f) 1 else if (toFraction == 0.0f) 0 else -1) + 6,
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(), -2094145327,
                                    false, "", arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (lookup as Method).invoke(null, value.toInt()) as Byte
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        decoded[index] = decodedByte
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = encodedBytes
                    val offsetKeyValue = offsetKey
                    val offset = try {
                        var lookup = MethodLookup.getCached(-1536757839)
                        if (lookup == null) {
                            val nameLength = ImageFormat.getBitsPerPixel(0) + 185
                            val nameStart = 5 - TextUtils.indexOf("", '0')
                            val nameChar = View.getDefaultSize(0, 0).toChar()
                            lookup = MethodLookup.resolve(
                                nameLength, nameStart, nameChar, 436898351, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (lookup as Method).invoke(null, offsetSeed, offsetKeyValue) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // count is the table byte at the resolved offset after the XOR, plus the
                    // decoded lengthKey, wrapped back into the signed byte range -128..127.
                    count = ((table!![offset].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the count comes from encodedShorts at offsetSeed plus
                    // the decoded offsetKey and stays in the short range.
                    count = ((encodedShorts!![offsetSeed + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            + (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less appends nothing, so out[0] receives whatever sb already
            // holds.
            if (count > 0) {
                val phase = decodePhase
                val seed = phase + 93
                decodeTurn = seed % 128
                // Reading starts near offsetSeed plus count and moves toward lower indices,
                // because the loop post-decrements index.
                val start = offsetSeed + count - 2 + (offsetKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                val extra: Int
                // A count that was recomputed from the tables shifts the start one element higher.
                if (recompute) {
                    val extraSeed = phase + 3
                    decodeTurn = extraSeed % 128
                    extra = 1
                } else {
                    extra = 0
                }
                positionHolder.index = start + extra
                val appendKeyValue = appendKey
                val appended = try {
                    var lookup = MethodLookup.getCached(1851659315)
                    if (lookup == null) {
                        val nameLength = (Process.myPid() shr 22) + 142
                        val nameStart = TextUtils.getTrimmedLength("") + 6
                        val nameChar = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 28755).toChar()
                        val nameFirst = (NAME_SEED and 7).toByte()
                        val nameOffset = (nameFirst - 1).toByte()
                        lookup = MethodLookup.resolve(
                            nameLength, nameStart, nameChar, -802000467, false,
                            methodName(nameFirst, nameOffset.toInt(), nameOffset.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, positionHolder, appendSeed, appendKeyValue, sb)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                (appended as StringBuilder).append(positionHolder.currentChar)
                positionHolder.previousChar = positionHolder.currentChar
                var bytes = encodedBytes
                if (bytes != null) {
                    val copySeed = decodePhase + 63
                    decodeTurn = copySeed % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    val doneSeed = decodeTurn + 5
                    decodePhase = doneSeed % 128
                    bytes = decoded
                }
                val useBytes: Boolean
                // useBytes only records whether encodedBytes is present; the loop then reads
                // encodedBytes or encodedShorts directly.
                if (bytes != null) {
                    val useSeed = decodeTurn + 29
                    decodePhase = useSeed % 128
                    useBytes = true
                } else {
                    useBytes = false
                }
                // The loop runs count - 1 times, each pass adding one character after the one
                // appended above.
                positionHolder.count = 1
                while (positionHolder.count < count) {
                    if (!useBytes) {
                        // Each character is the previous one plus the table entry, offset by shift
                        // and XORed with mask, so an error in one character carries into every
                        // later character.
                        val value = (encodedShorts!![positionHolder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        positionHolder.currentChar =
                            (positionHolder.previousChar.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![positionHolder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        positionHolder.currentChar =
                            (positionHolder.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    sb.append(positionHolder.currentChar)
                    positionHolder.previousChar = positionHolder.currentChar
                    positionHolder.count++
                }
            }
            // The caller reads the result from out[0], which is why the method returns nothing.
            out[0] = sb.toString()
        }

        // Builds a method name from the name key table.
        private fun methodName(start: Byte, offset: Int, size: Short): String {
            // The result has size * 2 + 1 bytes; with size 0 only one byte, start * 2 + 108, is
            // written and key is never read.
            val last = size * 2
            val key = nameKey
            var index = 4 - offset * 2
            var value = start * 2 + 108
            val chars = ByteArray(last + 1)
            var position: Int
            if (key == null) {
                value = last + -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Each pass stores value and then lowers it by the next key byte, so every byte
                // after the first is the previous one minus a key entry.
                chars[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The String(byte[], int) constructor uses its int argument, here 0, as the
                    // high byte of every char, so each byte becomes a char in 0..255.
                    return java.lang.String(chars, 0).toString()
                }
                value += -key[index]
                index++
                position = next
            }
        }
    }
}
