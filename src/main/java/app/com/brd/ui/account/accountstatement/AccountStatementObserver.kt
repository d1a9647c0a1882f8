/*
 * Turns AccountStatementViewModel events into actions on the owning AccountStatementFragment:
 * loading the statement by month, opening the statement dialog, saving a PDF, or showing success
 * and error dialogs. Dialog text that does not come from resources is built at run time by
 * decodeString. decodeString maps the stackFrames characters through methods invoked via
 * java.lang.reflect.Method, takes a slice, can rotate, reverse and shift it, and puts the String
 * in a one-element array. decodeChunk builds short String arguments passed to
 * MethodLookup.createMethod. The companion's cursorA and cursorB are shared mutable counters that
 * every decodeString call rewrites, so concurrent calls interleave their updates.
 */
package app.com.brd.ui.account.accountstatement

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.com.brd.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Keeps only the fragment it reports to; every branch of invoke reads or calls through owner.
 */
class AccountStatementObserver(
    private val owner: AccountStatementFragment
) {
    companion object {
        /**
         * Both counters stay in 0..127 because every write takes % 128. On entry to the mask loop,
         * the parity of cursorB picks the starting index and seed character.
         */
        private var cursorA = 0
        private var cursorB = 1
        /**
         * Empty and non-null. decodeChunk reads it only when asked for more than one byte.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val encodedLength = 140
        /**
         * Source characters for decodeString. Each call maps the whole array before copying out
         * the slice it needs.
         */
        private var stackFrames: CharArray? = charArrayOf()

        // Decodes an obfuscated string and stores it in resultOut[0].
        private fun decodeString(
            frameMetadata: IntArray?,
            encodedMask: ByteArray?,
            useReverse: Boolean,
            resultOut: Array<Any?>
        ) {
            try {
                val cursorHolder = IntHolder2()
                // frameMetadata layout: [0] start of the slice in the mapped characters, [1]
                // result length, [2] amount subtracted from each char at the end, [3]
                // left-rotation amount.
                val sourceIndex = frameMetadata!![0]
                val length = frameMetadata[1]
                val shiftAmount = frameMetadata[2]
                val rotateAmount = frameMetadata[3]

                val frames = stackFrames
                // Each char's code goes to a method taking one int, and the result is cast back to
                // Char. This happens for every position, even those outside the slice.
                val processedChars = if (frames == null) null else {
                    val charArray = CharArray(frames.size)
                    for (i in charArray.indices) {
                        val charValue = frames[i].code
                        val method = MethodLookup.findCachedMethod(848394456) ?: MethodLookup.createMethod(
                            KeyEvent.getDeadChar(0, 0) + 78,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (TextUtils.getOffsetBefore("", 0) + 10756).toChar(),
                            -1929568954, false, decodeChunk(0, 0, 2),
                            arrayOf(Int::class.javaPrimitiveType!!)
                        )
                        charArray[i] = (method as Method).invoke(null, charValue) as Char
                    }
                    charArray
                }
                val tempArray = CharArray(length)
                // Copies length chars starting at sourceIndex. If sourceIndex + length passes the
                // end of the mapped array, System.arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(processedChars, sourceIndex, tempArray, 0, length)

                // With a mask, each position goes through a two-int method chosen by whether its
                // mask byte is 1. That method receives the char code and the previous output char.
                // Without a mask, the slice passes through unchanged.
                val decodedArray = if (encodedMask != null) {
                    val step = cursorB + 39
                    cursorA = step % 128
                    val temp = CharArray(length)
                    var currentChar: Char
                    if (step % 2 != 0) {
                        cursorHolder.index = 1
                        currentChar = '\u0001'
                    } else {
                        cursorHolder.index = 0
                        currentChar = '\u0000'
                    }
                    while (cursorHolder.index < length) {
                        if (encodedMask[cursorHolder.index] == 1.toByte()) {
                            val branch = cursorA + 13
                            cursorB = branch % 128
                            val position = cursorHolder.index
                            val charValue = tempArray[position].code
                            if (branch % 2 == 0) {
                                val method = MethodLookup.findCachedMethod(-712647920) ?: run {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    MethodLookup.createMethod(
                                        TextUtils.getOffsetBefore("", 0) + 484,
                                        TextUtils.indexOf("", "", 0) + 6,
                                        ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 33511).toChar(),
                                        1810480782, false, decodeChunk(0, 0, 0),
                                        arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                temp[position] = (method as Method).invoke(null, charValue, currentChar.code) as Char
                                throw NullPointerException()
                            }
                            // findCachedMethod's result is used unless it is null; only then does
                            // createMethod build one from these arguments.
                            val method = MethodLookup.findCachedMethod(-712647920) ?: MethodLookup.createMethod(
                                TextUtils.lastIndexOf("", '0') + 485,
                                6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (33512 - KeyEvent.keyCodeFromString("")).toChar(),
                                1810480782, false, decodeChunk(0, 0, 0),
                                arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                            temp[position] = (method as Method).invoke(null, charValue, currentChar.code) as Char
                        } else {
                            val position = cursorHolder.index
                            val charValue = tempArray[position].code
                            val method = MethodLookup.findCachedMethod(2099920266) ?: MethodLookup.createMethod(
                                TextUtils.indexOf("", '0') + 73,
                                KeyEvent.normalizeMetaState(0) + 6,
                                (18001 - Color.blue(0)).toChar(),
                                -1018800108, false, "",
                                arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                            temp[position] = (method as Method).invoke(null, charValue, currentChar.code) as Char
                        }
                        // The character just written becomes the second argument for the next
                        // position, so each output depends on all earlier ones.
                        currentChar = temp[cursorHolder.index]
                        val advance = MethodLookup.findCachedMethod(541561906) ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            MethodLookup.createMethod(
                                460 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                6 - (android.os.Process.myPid() shr 22),
                                (54378 - TextUtils.indexOf("", '0', 0)).toChar(),
                                -1641287252, false, decodeChunk(0, 0, 1),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursorHolder, cursorHolder)
                        // The counters are rewritten on every iteration, so their values after a
                        // call depend on how many positions were processed.
                        cursorB = (cursorA + 19) % 128
                    }
                    temp
                } else {
                    tempArray
                }

                // Left rotation. With "abcde" and rotateAmount 2, backup[0..2) lands at positions
                // 3..4 and backup[2..5) at 0..2, giving "cdeab". A rotateAmount of zero leaves the
                // text unchanged.
                if (rotateAmount > 0) {
                    val backup = CharArray(length)
                    System.arraycopy(decodedArray, 0, backup, 0, length)
                    System.arraycopy(backup, 0, decodedArray, length - rotateAmount, rotateAmount)
                    System.arraycopy(backup, rotateAmount, decodedArray, 0, length - rotateAmount)
                }

                // Reversal reads from the mirrored index length - i - 1, so "cdeab" becomes
                // "baedc".
                val finalArray = if (!useReverse) {
                    decodedArray
                } else {
                    val reversed = CharArray(length)
                    cursorHolder.index = 0
                    while (cursorHolder.index < length) {
                        reversed[cursorHolder.index] = decodedArray[length - cursorHolder.index - 1]
                        cursorHolder.index++
                    }
                    reversed
                }

                // Subtracts shiftAmount from every char code in place. For example, 'd' with shift
                // 3 becomes 'a'.
                if (shiftAmount > 0) {
                    cursorA = (cursorB + 89) % 128
                    cursorHolder.index = 0
                    while (cursorHolder.index < length) {
                        finalArray[cursorHolder.index] = finalArray[cursorHolder.index] - shiftAmount
                        cursorHolder.index++
                    }
                }

                // The function returns Unit, so callers read the result from resultOut[0] and cast
                // it to String.
                resultOut[0] = String(finalArray)
            } catch (exc: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException. If the caught
                // throwable has a cause, that cause is thrown; otherwise the throwable itself is
                // rethrown.
                throw exc.also { cause -> cause.cause?.let { throw it } }
            }
        }

        /**
         * Produces a String of 1 - 2 * halfLength bytes. The first byte is charGap * 2 + 102, and
         * each later byte adds encodedBytes[next] to the running value, with next starting at
         * startOffset * 3 + 4.
         */
        private fun decodeChunk(startOffset: Int, halfLength: Byte, charGap: Int): String {
            var value = charGap * 2 + 102
            // Example: halfLength 0 gives one byte and halfLength -1 gives three. Every call shown
            // here passes 0.
            val charLength = 1 - halfLength * 2
            val chars = encodedBytes
            var next = startOffset * 3 + 4
            val output = ByteArray(charLength)
            var pos = 0
            // If encodedBytes were null, the starting value would absorb the first offset and skip
            // it. Here it is non-null.
            if (chars == null) {
                value += next
                next++
            }
            // The first byte is written before any read, and the loop stops once the last slot is
            // filled. So a one-byte request never touches encodedBytes.
            while (true) {
                val following = pos + 1
                output[pos] = value.toByte()
                if (following == charLength) {
                    break
                }
                value += chars!![next]
                next++
                pos = following
            }
            // ISO-8859-1 maps each byte to the one character with the same code 0..255, so byte
            // count equals char count.
            return String(output, Charsets.ISO_8859_1)
        }
    }


    /**
     * Because it is an operator, the observer can be called like a function with the event. Each
     * event type triggers exactly one branch.
     */
    suspend operator fun invoke(event: AccountStatementViewModel.AccountStatementEvent) {
        when (event) {
            is AccountStatementViewModel.AccountStatementEvent.DisplayAccountStatement -> {
                owner.viewModel.getAccountStatement(AccountStatementViewModel.DateOrder.MONTH)
            }
            // The month-ordered load is started before the dialog is shown, so the dialog opens
            // while the statement request is underway.
            AccountStatementViewModel.AccountStatementEvent.FromVoiceCommandPrompt -> {
                owner.viewModel.getAccountStatement(AccountStatementViewModel.DateOrder.MONTH)
                owner.showAccountStatementDialog()
            }
            is AccountStatementViewModel.AccountStatementEvent.ShowSuccessMessage -> {
                // Credit-card results get a two-button dialog whose confirm action saves the PDF.
                // Other results only get an acknowledgement and are not saved from this branch.
                if (event.isCreditCard) {
                    val important = owner.getString(R.string.important_dlg)
                    val done = owner.getString(R.string.done)
                    val resultOut = arrayOfNulls<Any>(1)
                    // The decoded string is passed as the second DialogBox.ok argument. The
                    // reverse flag is true here and false in the non-credit-card branch below.
                    decodeString(intArrayOf(), byteArrayOf(), true, resultOut)
                    DialogBox.ok(
                        event.msg,
                        (resultOut[0] as String).intern(),
                        important,
                        done,
                        { _ ->
                            owner.saveStatement(
                                isCreditCard = event.isCreditCard,
                                byteArray = event.pdf
                            )
                        },
                        { }
                    ).show(owner.childFragmentManager)
                } else {
                    val resultOut = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), byteArrayOf(), false, resultOut)
                    DialogBox.ok(
                        event.msg,
                        (resultOut[0] as String).intern()
                    ).show(owner.childFragmentManager)
                }
            }
            is AccountStatementViewModel.AccountStatementEvent.SaveAccountStatement -> {
                // Saves immediately with the event's flag and PDF bytes, without asking the user
                // first.
                owner.saveStatement(
                    isCreditCard = event.isCreditCard,
                    byteArray = event.pdf
                )
            }
            is AccountStatementViewModel.AccountStatementEvent.ShowErrorMessage -> {
                // Shows the error message with an empty onDismiss, so dismissing the dialog
                // triggers no follow-up action.
                val resultOut = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), byteArrayOf(), true, resultOut)
                DialogBox.ok(
                    event.msg,
                    (resultOut[0] as String).intern(),
                    onDismiss = { }
                ).show(owner.childFragmentManager)
            }
        }
    }
}
