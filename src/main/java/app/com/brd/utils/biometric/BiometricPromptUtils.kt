/*
 * Supplies ready-made androidx BiometricPrompt objects and prompt settings for an
 * AppCompatActivity, and routes the prompt's outcome to caller lambdas through a private Callback
 * class. createBiometricPrompt pairs a main-thread executor with a Callback holding the success
 * and cancel lambdas, while createPromptInfo fills a PromptInfo from its arguments or from string
 * resources. The object and the callback's companion each carry a private decryptString that
 * rebuilds text through a key-driven character transform, taking part of each step from static
 * methods looked up through MethodLookup by integer key. Results come back through a one-slot
 * holder array rather than a return value, and the object's init block fills TAG this way once, on
 * first use of the object.
 */
package app.com.brd.utils.biometric

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.com.brd.R
import app.reflect.CharPermuter
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

object BiometricPromptUtils {
    /**
     * Mixed into both the permutation key and each reflective char decode; it stays 0 until
     * initFrameSeed runs, so decryptString must not be called before that.
     */
    private var frameSeed: Long = 0

    private val decodeTable = byteArrayOf()
    private val decodeSeed: Int = 70

    /**
     * Assigned once in init from the first decryptString result and interned, so equal tags share
     * one String instance.
     */
    private val TAG: String

    init {
        // Property initializers run first in declaration order and leave frameSeed at 0; this call
        // has to come before decryptString, which reads frameSeed.
        initFrameSeed()

        val maxVolume = AudioTrack.getMaxVolume()
        // One minus the sign of the maximum volume: a positive value gives 0, zero gives 1 and a
        // negative value gives 2. The result is the length argument for decryptString.
        val i = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)

        val charArray: CharArray = charArrayOf()
        val holder: Array<Any?> = arrayOfNulls(1)

        // The empty charArray is handed to CharPermuter.permute, and the decoded text lands in
        // holder[0].
        decryptString(i, charArray, holder)

        TAG = (holder[0] as String).intern()
    }

    private fun initFrameSeed() {
        frameSeed = 8650273680627760078L
    }

    // Decodes a protected string; the result is stored in holder[0].
    private fun decryptString(length: Int, out: CharArray, holder: Array<Any?>) {
        // Carries the loop position in index and the output-relative position in offset; the
        // second reflective call below receives this object and can change both.
        val state = CharPermuter()
        // The permuted array's first four chars act as a key: each later char is XORed with the
        // key char at index % 4 before decoding, and the key is dropped from the result.
        val encrypted: CharArray = CharPermuter.permute(frameSeed xor -0x25bb913bc27165a8L, out, length)
        state.index = 4
        // Nothing in the loop body assigns state.index directly; the reflective call that receives
        // state as both arguments must advance it, or the loop does not end.
        while (state.index < encrypted.size) {
            // offset counts from 0 at the first char after the four-char key, so index 7 gives
            // offset 3.
            state.offset = state.index - 4
            val position = state.index
            val mixed = (encrypted[state.index].code xor encrypted[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            val seed = frameSeed
            val decodedChar = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = seed
                args[1] = offset
                args[0] = mixed
                // The Method comes from MethodLookup's cache and is resolved only when that
                // returns null. It is static, since it is invoked with a null receiver, and takes
                // three primitive longs (mixed char, offset, seed) and returns the decoded Char.
                var method: Any? = MethodLookup.cached(-212998403)
                if (method == null) {
                    val nameOffset: Byte = 0
                    val nameLength: Byte = nameOffset
                    method = MethodLookup.resolve(
                        ExpandableListView.getPackedPositionChild(0L) + 107,
                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (53785 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        1294041955,
                        false,
                        decodeConstant(nameOffset.toShort(), nameLength, nameLength.toShort()),
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflective invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause hands the target's own exception
                // to the caller.
                throw e.cause ?: e
            }
            // The write goes back into the same array, but key slots 0 to 3 are never written, so
            // every position is mixed with the original key chars.
            encrypted[position] = decodedChar
            try {
                val args = arrayOf<Any?>(state, state)
                // Same lookup pattern as above, with two Object parameters; its return value is
                // ignored.
                var method: Any? = MethodLookup.cached(1863778244)
                if (method == null) {
                    method = MethodLookup.resolve(
                        59 - MotionEvent.axisFromString(""),
                        Gravity.getAbsoluteGravity(0, 0) + 6,
                        (AndroidCharacter.getMirror('0').code + 43201).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Skips the four key chars; a permuted array shorter than four chars makes this
        // constructor throw.
        val decoded = String(encrypted, 4, encrypted.size - 4)

        holder[0] = decoded
    }

    // Builds the name of the reflectively resolved method.
    private fun decodeConstant(first: Short, second: Byte, third: Short): String {
        // With arguments (0, 0, 0), as at the only call site, index starts at 4, last is 0 and sum
        // is 67, so out holds one byte.
        var index = 4 - second * 4
        val table = decodeTable
        val last = third * 2
        var sum = 67 - first * 3
        val out = ByteArray(last + 1)
        var position: Int
        if (table == null) {
            position = 0
            sum += last
            index++
        } else {
            position = 0
        }
        // Writes the running sum as a byte and stops once position reaches last; otherwise it adds
        // the next table byte. When last is 0 it returns after one write and never reads the
        // table.
        while (true) {
            out[position] = sum.toByte()
            if (position == last) {
                // ISO-8859-1 maps each byte to the char with the same unsigned value, so bytes 128
                // to 255 keep their values.
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            sum += table[index]
            index++
        }
    }

    fun createBiometricPrompt(
        activity: AppCompatActivity,
        processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onCancel: (() -> Unit)? = null
    ): BiometricPrompt {

        // Callback methods are delivered on the activity's main thread, so the lambdas may touch
        // views directly.
        val executor = ContextCompat.getMainExecutor(activity)
        // The argument order follows Callback's constructor, with the cancel handler first.
        val callback = Callback(onCancel, processSuccess)

        return BiometricPrompt(activity, executor, callback)
    }

    /**
     * Defaults are read from the activity's string resources on each call, so they follow the
     * current configuration.
     */
    fun createPromptInfo(
        activity: AppCompatActivity,
        title: String = activity.getString(R.string.prompt_info_title),
        subtitle: String = activity.getString(R.string.prompt_info_subtitle),
        confirmationRequired: Boolean = false,
        negativeButtonText: String = activity.getString(R.string.prompt_info_use_app_password)
    ): BiometricPrompt.PromptInfo {

        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()

        promptInfoBuilder.setTitle(title)
        promptInfoBuilder.setSubtitle(subtitle)
        promptInfoBuilder.setConfirmationRequired(confirmationRequired)
        // A negative button text is required because device-credential fallback is not enabled;
        // build() throws IllegalArgumentException if it is empty.
        promptInfoBuilder.setNegativeButtonText(negativeButtonText)

        val promptInfo = promptInfoBuilder.build()

        return promptInfo
    }

    /**
     * Adapts BiometricPrompt's three outcomes to two lambdas: a success goes to processSuccess, an
     * error goes to onCancel, and a not-recognized attempt reaches neither.
     */
    private class Callback(
        private val onCancel: (() -> Unit)?,
        private val processSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
    ) :
        BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)

            val length = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the sign term is 0 and successTextLength is 20.
            val successTextLength = 20 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val successTextHolder: Array<Any?> = arrayOfNulls(1)
            // Inside Callback this resolves to the companion's decryptString, which is nearer in
            // scope than the object's method of the same name.
            decryptString(successTextLength, charArrayOf(), successTextHolder)
            val successText = successTextHolder[0] as String

            val successDetailLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 29
            val successDetailHolder: Array<Any?> = arrayOfNulls(1)
            decryptString(successDetailLength, charArrayOf(), successDetailHolder)
            val successDetail = successDetailHolder[0] as String

            // Runs only after both strings are decoded, so an exception from decoding keeps
            // processSuccess from being called.
            processSuccess(result)
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)

            // Called when an unrecoverable error has been encountered and the operation is complete.
            // No further callbacks will be made on this object.
            val errorTextLength = 10 - KeyEvent.getModifierMetaStateMask().toByte()
            val errorTextHolder: Array<Any?> = arrayOfNulls(1)
            decryptString(errorTextLength, charArrayOf(), errorTextHolder)
            val errorText = errorTextHolder[0] as String

            // MeasureSpec.getSize(0) is 0, so the length is 19.
            val errorDetailLength = View.MeasureSpec.getSize(0) + 19
            val errorDetailHolder: Array<Any?> = arrayOfNulls(1)
            decryptString(errorDetailLength, charArrayOf(), errorDetailHolder)
            val errorDetail = errorDetailHolder[0] as String

            // indexOf on an empty string returns -1, giving 20.
            val errorReasonLength = TextUtils.indexOf("", '0') + 21
            val errorReasonHolder: Array<Any?> = arrayOfNulls(1)
            decryptString(errorReasonLength, charArrayOf(), errorReasonHolder)
            val errorReason = errorReasonHolder[0] as String

            // Pressing the negative button also ends here, with
            // BiometricPrompt.ERROR_NEGATIVE_BUTTON, so onCancel covers that choice as well as
            // cancels and hard errors. A null onCancel leaves errors unreported.
            onCancel?.invoke()
        }

        /**
         * The prompt stays open after a non-matching biometric so the user can retry, and neither
         * lambda is called here.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()

            // Called when a biometric is valid but not recognized.
            val failedTextLength = AndroidCharacter.getMirror('0').code - 28
            val failedTextHolder: Array<Any?> = arrayOfNulls(1)
            decryptString(failedTextLength, charArrayOf(), failedTextHolder)
            val failedText = failedTextHolder[0] as String

            // lastIndexOf on an empty string returns -1, giving 24.
            val failedDetailLength = 23 - TextUtils.lastIndexOf("", '0', 0)
            val failedDetailHolder: Array<Any?> = arrayOfNulls(1)
            decryptString(failedDetailLength, charArrayOf(), failedDetailHolder)
            val failedDetail = failedDetailHolder[0] as String
        }

        companion object {
            private val decodeTable = byteArrayOf()
            private val decodeSeed: Int = 160

            /**
             * Round keys for decryptString: keyC and keyA enter the shifted-sum term, while keyD
             * and keyB go to the reflective call. Nothing in this class reassigns them.
             */
            private var keyA = '\ucafd'
            private var keyB = '\u86af'
            private var keyC = '\uecde'
            private var keyD = '\ucc04'

            // Decodes a protected string block by block; the result is stored in holder[0].
            private fun decryptString(length: Int, out: CharArray, holder: Array<Any?>) {
                // counter.index walks through out block by block; the reflective call after each
                // block receives counter twice and is the only step that advances it.
                val counter = CounterHolder()
                val encrypted: CharArray = CharArray(out.size)
                counter.index = 0
                val src: CharArray = CharArray(2)
                while (counter.index < out.size) {
                    src[0] = out[counter.index]
                    // Each block reads out[index] and out[index + 1], so both positions must lie
                    // inside out; an empty out skips the loop and leaves encrypted empty.
                    src[1] = out[counter.index + 1]
                    var delta = 58224
                    var round = 0
                    // Sixteen Feistel-style rounds: each half in turn is replaced by a reflective
                    // combination of the other half's shifted, delta-mixed value and a round key.
                    while (round < 16) {
                        val si = src[1]
                        val di = src[0]
                        // The key char is widened to Long, XORed with a fixed constant and cut
                        // back to its low 16 bits by toInt().toChar() before it is added to di
                        // shifted left by 4.
                        val mixedLeft = (di.code + delta) xor
                                ((di.code shl 4) + (keyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedLeft = di.code ushr 5
                        val roundKeyD = keyD
                        // Static four-int method under key -1840227751, taking the right half,
                        // mixedLeft, shiftedLeft and keyD; its Char result becomes the new right
                        // half. Both half-rounds share this method.
                        val newRight = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = roundKeyD.code
                            args[2] = shiftedLeft
                            args[1] = mixedLeft
                            args[0] = si.code
                            var method: Any? = MethodLookup.cached(-1840227751)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameOffset: Byte = 0
                                val nameLength: Byte = nameOffset
                                method = MethodLookup.resolve(
                                    packedPosition.sign + 393,
                                    TextUtils.lastIndexOf("", '0', 0) + 11,
                                    (52783 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                    742145991,
                                    false,
                                    decodeConstant(nameOffset, nameLength, nameLength.toInt()),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        src[1] = newRight
                        val charValue = src[0]
                        // Built from newRight, so the second half-round uses the value just stored
                        // in src[1].
                        val mixedRight = (newRight.code + delta) xor
                                ((newRight.code shl 4) + (keyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val roundKeyB = keyB
                        val newLeft = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = roundKeyB.code
                            args[2] = shiftedRight
                            args[1] = mixedRight
                            args[0] = charValue.code
                            var method: Any? = MethodLookup.cached(-1840227751)
                            if (method == null) {
                                val nameOffset: Byte = 0
                                val nameLength: Byte = nameOffset
                                method = MethodLookup.resolve(
                                    TextUtils.lastIndexOf("", '0', 0) + 393,
                                    (Process.myPid() shr 22) + 10,
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 52783).toChar(),
                                    742145991,
                                    false,
                                    decodeConstant(nameOffset, nameLength, nameLength.toInt()),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        src[0] = newLeft
                        // delta runs 58224, 17721, -22782 and so on, ending at -549321 after the
                        // sixteenth round, well inside Int range.
                        delta -= 40503
                        round++
                    }

                    // The finished block goes to the same positions in encrypted, which has the
                    // same size as out.
                    encrypted[counter.index] = src[0]
                    encrypted[counter.index + 1] = src[1]
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method: Any? = MethodLookup.cached(874239138)
                        if (method == null) {
                            val nameOffset: Byte = 0
                            val nameLength: Byte = nameOffset
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 408,
                                TextUtils.getCapsMode("", 0, 0) + 6,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                -1971867332,
                                false,
                                decodeConstant(nameOffset, nameLength, (nameLength + 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // Only the first length chars are kept, so any chars past length are dropped.
                val decoded = String(encrypted, 0, length)

                holder[0] = decoded
            }

            // Builds the name of the reflectively resolved method.
            private fun decodeConstant(first: Byte, second: Byte, third: Int): String {
                // For the call sites' (0, 0, 0) and (0, 0, 1), index is 4, last is 0 and out has
                // one byte; sum is 118 or 121 depending on third.
                var index = first * 2 + 4
                var sum = third * 3 + 118
                val table = decodeTable
                val doubled = second * 2
                // The size is 1 minus twice second, so a second of 1 or more would give a size of
                // zero or less.
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position: Int
                if (table == null) {
                    var nextIndex = index
                    nextIndex++
                    position = 0
                    sum = index + sum
                    index = nextIndex
                } else {
                    position = 0
                }
                while (true) {
                    // Same running-sum loop as the object's decodeConstant; with last at 0 it
                    // returns after one byte and leaves the table unread.
                    out[position] = sum.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    position++
                    val next = table[index]
                    index++
                    sum = next + sum
                }
            }
        }
    }
}
