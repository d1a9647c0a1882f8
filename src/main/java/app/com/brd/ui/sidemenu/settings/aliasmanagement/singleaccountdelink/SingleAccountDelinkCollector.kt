/*
 * Reacts to delink and relink events from the view model by opening the relink screen or showing
 * dialogs on the fragment's child fragment manager. Each dialog text comes from decryptText or
 * decryptChars. Both write their result into a one-element array that the caller casts to String
 * and interns. The companion holds mutable counters that emit and both decoders update on every
 * call, shared by all instances. The decoders get helper methods through MethodLookup, checking a
 * cache by integer id before doing a lookup, and call them by reflection, rethrowing the
 * underlying cause when a call fails.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import app.com.brd.ui.sidemenu.settings.aliasmanagement.singleaccountdelink.SingleAccountDelinkViewModel.DelinkRelinkEvent
import app.reflect.CharIntHolder
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements FlowCollector, so each event arrives through emit. It holds only the fragment it
 * navigates from and shows dialogs on.
 */
internal class SingleAccountDelinkCollector(private val fragment: SingleAccountDelinkFragment) :
    FlowCollector<SingleAccountDelinkViewModel.DelinkRelinkEvent> {
    override suspend fun emit(event: SingleAccountDelinkViewModel.DelinkRelinkEvent) {
        // Both counters are kept modulo 128, so they stay in 0..127. The value read here is the
        // base for the branch updates below.
        creationCounter = (boundaryState + 15) % 128
        val counter = creationCounter
        boundaryState = (counter + 81) % 128
        when (event) {
            is DelinkRelinkEvent.NavigateToRelinkScreen -> {
                // The same sum feeds both the new boundaryState and the parity check after
                // navigation.
                val next = counter + 9
                boundaryState = next % 128
                // The generated directions carry the event's alias value and customer info as
                // arguments to the relink screen.
                val action: NavDirections =
                    SingleAccountDelinkFragmentDirections.actionSingleAccountDelinkFragmentToRelinkAliasFragment(
                        event.aliasValue, event.getCustomerInfo,
                    )
                fragment.navigateNext(action)
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
            is DelinkRelinkEvent.ShowErrorMessage -> {
                // A single-button dialog shows the event's own message text. Only its show tag is
                // decoded.
                val dialog: DialogFragment = DialogBox.ok(event.msg)
                val childFragmentManager = fragment.childFragmentManager
                // A one-slot array serves as an out-parameter, because decryptText returns nothing
                // and stores its String in slot 0.
                val tagOutput = arrayOfNulls<Any>(1)
                // The char key is a constant offset minus what AndroidCharacter.getMirror returns
                // for '0', so the key depends on that platform call's result.
                decryptText(
                    charArrayOf(),
                    charArrayOf('\ud5a2', '\ue2db'),
                    (19581 - AndroidCharacter.getMirror('0').code).toChar(),
                    KeyEvent.getDeadChar(0, 0),
                    charArrayOf(),
                    tagOutput,
                )
                // intern returns the pooled instance of the decoded tag, so equal tags share one
                // String object.
                dialog.show(childFragmentManager, (tagOutput[0] as String).intern())
                // This update is based on creationCounter, which was set at the top of emit, not
                // on the branch-local value.
                boundaryState = (creationCounter + 67) % 128
            }
            is DelinkRelinkEvent.ShowSuccesMessage -> {
                val titleOutput = arrayOfNulls<Any>(1)
                // The title is decoded with reverse false, so its characters are only shifted,
                // mapped and rotated, never mirrored.
                decryptChars(
                    323 - AndroidCharacter.getMirror('0').code,
                    false,
                    159 - View.MeasureSpec.getSize(0),
                    charArrayOf(),
                    173 - (android.os.Process.myTid() shr 22),
                    titleOutput,
                )
                val title = (titleOutput[0] as String).intern()

                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                // The sign of the fraction (-1, 0 or 1) is added to 281. For example, a zero
                // result from complexToFraction gives a shift of exactly 281.
                val messageShift = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 281
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // A positive CPU time gives a mask of 14, a zero time gives 13 and a negative time
                // gives 12. This mask is the rotation amount in decryptChars.
                val messageMask = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 13
                val messageOutput = arrayOfNulls<Any>(1)
                decryptChars(
                    messageShift,
                    true,
                    messageMask,
                    charArrayOf(),
                    23 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    messageOutput,
                )
                val message = (messageOutput[0] as String).intern()

                val thirdOutput = arrayOfNulls<Any>(1)
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int.
                // Adding 16777497 gives a shift of 281, the same as the message's shift when the
                // fraction is zero.
                decryptChars(
                    Color.rgb(0, 0, 0) + 16777497,
                    true,
                    14 - Color.green(0),
                    charArrayOf(),
                    23 - TextUtils.getCapsMode("", 0, 0),
                    thirdOutput,
                )
                val third = (thirdOutput[0] as String).intern()

                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // The sign of the converted degrees is subtracted from 280. With zero input and a
                // zero result, okShift is 280.
                val okShift = 280 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val okMask = 4 - (android.os.Process.myPid() shr 22)
                val complexFloat = TypedValue.complexToFloat(0)
                // A zero result from complexToFloat gives a length of 4, and a positive result
                // gives 3. This length is the count of characters decryptChars produces.
                val okLength = 4 - (if (complexFloat > 0.0F) 1 else if (complexFloat == 0.0F) 0 else -1)
                val okOutput = arrayOfNulls<Any>(1)
                // This decodes the fourth string passed to DialogBox.ok. The returned dialog is
                // cast to BottomSheetDialogFragment before being shown, so a different return type
                // would fail at that cast.
                decryptChars(okShift, true, okMask, charArrayOf(), okLength, okOutput)

                (DialogBox.ok(
                    title,
                    message,
                    third,
                    (okOutput[0] as String).intern(),
                ) as BottomSheetDialogFragment).show(fragment.childFragmentManager)
            }
            // ConfirmDelink carries no data, so it is matched by identity rather than by an
            // is-check.
            DelinkRelinkEvent.ConfirmDelink -> {
                val titleOutput = arrayOfNulls<Any>(1)
                decryptText(
                    charArrayOf(),
                    charArrayOf(),
                    (View.combineMeasuredStates(0, 0) + 52199).toChar(),
                    ViewConfiguration.getKeyRepeatDelay() shr 16,
                    charArrayOf(),
                    titleOutput,
                )
                val title = (titleOutput[0] as String).intern()

                val messageOutput = arrayOfNulls<Any>(1)
                decryptText(
                    charArrayOf(),
                    charArrayOf(),
                    (8040 - Drawable.resolveOpacity(0, 0)).toChar(),
                    2039397493 - View.combineMeasuredStates(0, 0),
                    charArrayOf(),
                    messageOutput,
                )
                val message = (messageOutput[0] as String).intern()

                val okCharKey = (33897 - KeyEvent.getDeadChar(0, 0)).toChar()
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The key-timeout sign minus one is 0 for a positive timeout and -1 for a zero
                // timeout.
                val okIntKey = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) - 1
                val okOutput = arrayOfNulls<Any>(1)
                decryptText(
                    charArrayOf(),
                    charArrayOf('\u8f72', '\ua8db'),
                    okCharKey,
                    okIntKey,
                    charArrayOf(),
                    okOutput,
                )
                val okText = (okOutput[0] as String).intern()

                val uptime = SystemClock.uptimeMillis()
                // A positive uptime makes the sign 1, so the char key becomes code 0. A zero
                // uptime would give code 0xFFFF after the Int-to-Char conversion.
                val cancelCharKey = ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
                val cancelOutput = arrayOfNulls<Any>(1)
                decryptText(
                    charArrayOf(),
                    charArrayOf(),
                    cancelCharKey,
                    (ViewConfiguration.getTapTimeout() shr 16) + 1950871449,
                    charArrayOf(),
                    cancelOutput,
                )
                // The four decoded strings go into an OK/Cancel dialog. Only the positive button
                // calls deLinkAlias on the fragment's view model. Cancel has no handler here.
                val cancelText = (cancelOutput[0] as String).intern()

                (DialogBox.okCancel(
                    title,
                    message = message,
                    positiveText = okText,
                    negativeText = cancelText,
                    onPositiveClick = {
                        boundaryState = (creationCounter + 123) % 128
                        creationCounter = (boundaryState + 71) % 128
                        fragment.getViewModel.deLinkAlias()
                        val listenerNext = boundaryState + 33
                        creationCounter = listenerNext % 128
                        if (listenerNext % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        val wrapperNext = boundaryState + 61
                        creationCounter = wrapperNext % 128
                        if (wrapperNext % 2 != 0) {
                            throw NullPointerException()
                        }
                    },
                ) as BottomSheetDialogFragment).show(fragment.childFragmentManager)
            }
        }
        // After every branch, the final update adds 73 to boundaryState, so creationCounter ends
        // within 0..127.
        val next = boundaryState + 73
        creationCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Companion state is shared by every collector instance. The counters and seeds are read and
     * written by emit and by both decoders without synchronization.
     */
    private companion object {
        /**
         * decodeBytes reads from this array only when its length argument is above zero. With
         * length 0 it stops before reading any entry.
         */
        val encodedBytes = byteArrayOf()
        val keyLength = 22
        /**
         * These two indices are rewritten from each other, modulo 128, at fixed points inside
         * decryptChars and decryptText.
         */
        var rotatingIndexA = 0
        var rotatingIndexB = 1
        var creationCounter = 0
        var boundaryState = 1
        /**
         * frameSeed, frameMask and debugChar are each XORed with the same 64-bit constant inside
         * decryptText's character formula.
         */
        var frameSeed: Long = 1494634828028662069L
        var frameMask: Int = -1873447299
        var debugChar: Char = '\u767d'
        /**
         * boundarySeed is the second argument to the per-character mapping call in decryptChars.
         */
        var boundarySeed: Int = -1215772516

        /**
         * Builds length * 3 + 1 bytes as running sums. The sum starts at baseOffset + 66 and adds
         * one encodedBytes entry per step. Each byte becomes one char, so with length 0 the result
         * is a one-character string taken from baseOffset + 66.
         */
        private fun decodeBytes(
            baseOffset: Int,
            length: Int,
            seedOffset: Byte,
        ): String {
            // A seedOffset of 0 puts position at 3, and because position is incremented before
            // each read, the first read index is 4.
            var position = 3 - (seedOffset * 3)
            val result = ByteArray(length * 3 + 1)
            var keyIndex = 0
            var currentSum = baseOffset + 66
            // The loop ends through the break on the last index, because keyIndex reaches length *
            // 3 exactly when i does.
            for (i in result.indices) {
                result[i] = currentSum.toByte()
                position++

                if (keyIndex == length * 3) {
                    break
                }

                // Adding a Byte to an Int sign-extends, so negative entries lower the running sum.
                // Only the low 8 bits are kept when it is stored.
                currentSum += encodedBytes[position]
                keyIndex++
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }

        /**
         * For each of the first checksum chars, adds shift, maps the char through a reflected
         * (Int, Int) call with boundarySeed, then advances the state through a second reflected
         * call. After that it optionally rotates left by mask and optionally reverses. The loop
         * body never increments state.index itself, so progress depends on the reflected call that
         * is handed state.
         */
        private fun decryptChars(
            shift: Int,
            reverse: Boolean,
            mask: Int,
            scrambled: CharArray,
            checksum: Int,
            output: Array<Any?>,
        ) {
            val state = IntTriple()
            // The output has length checksum, not scrambled.size, so checksum sets both the loop
            // bound and the final string length.
            var outputBuffer = CharArray(checksum)
            state.index = 0
            while (state.index < checksum) {
                state.current = scrambled[state.index].code
                outputBuffer[state.index] = (shift + state.current).toChar()
                val position = state.index
                val current = outputBuffer[position]
                val seed = boundarySeed
                val decoded: Char
                try {
                    val args = arrayOf<Any?>(current.code, seed)
                    // The integer id is a cache key. Only on a miss is lookupMethod called with
                    // arguments built from platform calls.
                    var method: Any? = MethodLookup.findCachedMethod(590080652)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val first = 449 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6
                        val realtime = SystemClock.elapsedRealtime()
                        val third = (59492 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar()
                        method = MethodLookup.lookupMethod(
                            first,
                            second,
                            third,
                            -1656254702,
                            false,
                            decodeBytes(33, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    // invoke with a null receiver calls a static method, and the result is cast
                    // straight to Char.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception to the caller.
                    throw (e.cause ?: e)
                }
                outputBuffer[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.findCachedMethod(-490233314)
                    if (method == null) {
                        val length = PointF.length(0.0F, 0.0F)
                        method = MethodLookup.lookupMethod(
                            (KeyEvent.getMaxKeyCode() shr 16) + 508,
                            3 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (22441 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1)).toChar(),
                            1554761600,
                            false,
                            decodeBytes(32, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }
            // Rotates left by mask. For example, with checksum 5 and mask 2, "abcde" becomes
            // "cdeab". The first two chars are copied to the tail and the rest are shifted to the
            // front. mask must not exceed checksum, or arraycopy throws.
            if (mask > 0) {
                rotatingIndexA = (rotatingIndexB + 53) % 128
                state.offset = mask
                val temp = CharArray(checksum)
                // The copy into temp is needed because both following copies write into
                // outputBuffer while reading the original order.
                System.arraycopy(outputBuffer, 0, temp, 0, checksum)
                System.arraycopy(temp, 0, outputBuffer, checksum - state.offset, state.offset)
                System.arraycopy(temp, state.offset, outputBuffer, 0, checksum - state.offset)
            }
            // Reversing happens after rotation, so the two steps are applied in that fixed order.
            if (reverse) {
                val reversed = CharArray(checksum)
                state.index = 0
                rotatingIndexB = (rotatingIndexA + 79) % 128
                while (state.index < checksum) {
                    // Index i takes the char from checksum - 1 - i. As in the first loop,
                    // advancing state.index is left to the reflected call.
                    reversed[state.index] = outputBuffer[checksum - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = MethodLookup.findCachedMethod(-490233314)
                        if (method == null) {
                            method = MethodLookup.lookupMethod(
                                508 - Gravity.getAbsoluteGravity(0, 0),
                                3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (22441 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                1554761600,
                                false,
                                decodeBytes(32, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                }
                outputBuffer = reversed
            }
            output[0] = String(outputBuffer)
        }

        /**
         * Works on copies of key and cipher, so the caller's arrays are never modified. For each
         * position of mask, it gets two indices from holder by reflection, rewrites one cipher
         * slot and one key slot, and XORs the mask char with the updated key slot and fixed seeds.
         */
        private fun decryptText(
            key: CharArray,
            mask: CharArray,
            charKey: Char,
            intKey: Int,
            cipher: CharArray,
            output: Array<Any?>,
        ) {
            val holder = CharIntHolder()

            val safeKey = CharArray(key.size)
            val safeCipher = CharArray(cipher.size)
            System.arraycopy(key, 0, safeKey, 0, key.size)
            System.arraycopy(cipher, 0, safeCipher, 0, cipher.size)

            // This step needs key to have at least one entry. The next step needs cipher to have
            // at least three entries.
            safeKey[0] = (safeKey[0].code xor charKey.code).toChar()

            safeCipher[2] = (safeCipher[2].code + intKey).toChar()

            // The output length equals mask.size, so an empty mask yields an empty string without
            // entering the loop.
            val decryptedChars = CharArray(mask.size)
            holder.index = 0
            rotatingIndexA = (rotatingIndexB + 25) % 128
            while (holder.index < mask.size) {
                rotatingIndexB = (rotatingIndexA + 117) % 128
                val cipherIndex: Int
                val keyIndex: Int
                try {
                    val firstArgs = arrayOf<Any?>(holder)
                    var firstMethod: Any? = MethodLookup.findCachedMethod(-616750766)
                    if (firstMethod == null) {
                        firstMethod = MethodLookup.lookupMethod(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 362,
                            Color.red(0) + 6,
                            (48926 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1699824844,
                            false,
                            decodeBytes(56, 0, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // The cipher and key indices come only from the reflected calls on holder.
                    // Both must fall within the bounds of safeCipher and safeKey.
                    cipherIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(holder)
                    var secondMethod: Any? = MethodLookup.findCachedMethod(-2127209001)
                    if (secondMethod == null) {
                        val second = (ViewConfiguration.getTouchSlop() shr 8) + 60
                        val length = PointF.length(0.0F, 0.0F)
                        secondMethod = MethodLookup.lookupMethod(
                            second,
                            6 - (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1),
                            (43249 - View.combineMeasuredStates(0, 0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    keyIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }

                // The index modulo 4 picks among the first four key slots. For example, position 5
                // uses slot 1.
                val scaledKey = safeKey[holder.index % 4].code * 32718
                val cipherChar = safeCipher[cipherIndex]
                try {
                    val args = arrayOf<Any?>(holder, scaledKey, cipherChar.code)
                    var method: Any? = MethodLookup.findCachedMethod(1900689338)
                    if (method == null) {
                        method = MethodLookup.lookupMethod(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 374,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (58975 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -819572188,
                            false,
                            decodeBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }

                // A separate slot, chosen by keyIndex, is scaled by the same factor 32718 and
                // mixed with the cipher char by another reflected (Int, Int) call that returns a
                // Char.
                val scaledSlot = safeKey[keyIndex].code * 32718
                val temp = safeCipher[cipherIndex]
                val mixed: Char
                try {
                    val args = arrayOf<Any?>(scaledSlot, temp.code)
                    var method: Any? = MethodLookup.findCachedMethod(622277679)
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val first = 449 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                        val second = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val third = (AndroidCharacter.getMirror('0').code + 59443).toChar()
                        val sizeByte = encodedBytes.size.toByte()
                        val shiftedByte = (sizeByte - 4).toByte()
                        method = MethodLookup.lookupMethod(
                            first,
                            second,
                            third,
                            -1686416975,
                            false,
                            decodeBytes(sizeByte.toInt(), shiftedByte.toInt(), shiftedByte),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    mixed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
                // The mixed char replaces the cipher at keyIndex rather than at cipherIndex, so
                // later positions read the updated cipher.
                safeCipher[keyIndex] = mixed
                // The key slot takes whatever holder.seed holds after the reflected calls that
                // received holder on this pass.
                safeKey[keyIndex] = holder.seed

                // Each stored seed is XORed with the same 64-bit constant. The frameMask term is
                // cut to 32 bits and the debugChar term to 16 bits before joining the chain.
                val decrypted =
                    (mask[holder.index].code.toLong() xor safeKey[keyIndex].code.toLong() xor
                            (frameSeed xor 0x44faa26c9055767dL) xor
                            (frameMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (debugChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                // toInt followed by toChar keeps only the low 16 bits of the 64-bit result, so the
                // higher bits of the seed terms never reach the output.
                decryptedChars[holder.index] = decrypted.toInt().toChar()
                holder.index++
                rotatingIndexA = (rotatingIndexB + 81) % 128
            }

            // The caller reads this String from slot 0 and interns it.
            output[0] = String(decryptedChars)
        }
    }
}
