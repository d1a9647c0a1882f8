/*
 * Turns view-model events from the MTag review-payments screen into dialogs on the fragment's
 * child fragment manager. It also holds private helpers that rebuild text from packed integer
 * data. decryptString derives a round-key array from encodedInts, runs each two-int block of its
 * input through sixteen rounds, and writes the resulting characters into the caller's array.
 * decodeString builds the string argument that those rounds pass to MethodLookup.resolve, reading
 * the shared encodedBytes table.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method

class AllObserversEventHandler(private val fragment: MTagReviewPaymentsFragment) {

    /**
     * Source of both the transformed input and the round keys in decryptString, which reassigns
     * only local copies and so leaves this field unchanged.
     */
    private var encodedInts: IntArray? = intArrayOf()

    private val keyLength = 36


    /**
     * Events of any other type have no effect. The OTP dialog's close callback forwards its value
     * to payBillConfirmSubmit, and its resend callback asks the view model for a new code. The
     * error dialog's button does nothing.
     */
    fun handle(event: BaseViewModel.BaseEvent) {

        if (event is BaseViewModel.BaseEvent.OTPGenerated) {
            OTPDialog(close = {
                fragment.viewModel.payBillConfirmSubmit(it)
            }, resendAction = {
                fragment.viewModel.onResendOtp()
            }).apply { isCancelable = true }.show(fragment.childFragmentManager)
        }
        else if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(event.msg){}.show(fragment.childFragmentManager)
        }
    }


    // Block-decrypts keyList with the transformed key schedule and stores the text in result[0]
    private fun decryptString(length: Int, keyList: IntArray, result: Array<Any?>) {
        val t = IntArrayUtils()
        val encodedChunk = CharArray(4)
        val decodedString = CharArray(keyList.size * 2)

        // Each element goes through the same one-int static method. The cached lookup by id is
        // tried first, and resolve runs only on a miss. Only the length of this result is used
        // below.
        var cipherInts = encodedInts
        if (null != cipherInts) {
            val kLen = cipherInts.size
            val lDecoded = IntArray(kLen)
            var k = 0
            while (k < kLen) {
                lDecoded[k] = try {
                    var method = MethodLookup.findCached(-642622809)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 511,
                            TextUtils.getOffsetBefore("", 0) + 3,
                            (37198 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1742618425,
                            false,
                            decodeString(0.toByte(), 0.toShort(), 0.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, cipherInts[k]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures of the invoked method, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                k += 1
            }
            cipherInts = lDecoded
        }

        // Sized to encodedInts, since the element-wise pass keeps the length. Keys 0 to 17 are
        // read below, so the array needs at least 18 entries.
        val encodedKeysArr = IntArray(cipherInts!!.size)
        // The same transform is applied a second time, and this result becomes the round keys
        // copied into encodedKeysArr.
        var keyInts = encodedInts
        if (keyInts != null) {
            val encodedKeysArrSize = keyInts.size
            val tempArr = IntArray(encodedKeysArrSize)
            var k = 0
            while (k < encodedKeysArrSize) {
                tempArr[k] = try {
                    var method = MethodLookup.findCached(-642622809)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            510 - TextUtils.indexOf("", '0', 0),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeString(0.toByte(), 0.toShort(), 0.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keyInts[k]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                k++
            }
            keyInts = tempArr
        }
        System.arraycopy(keyInts, 0, encodedKeysArr, 0, encodedKeysArr.size)

        t.index = 0

        // Each block reads keyList[t.index] and keyList[t.index + 1], so keyList needs an even
        // size for the reads to stay in bounds.
        while (t.index < keyList.size) {

            // Each int is split into a high and a low 16-bit char. For 0x12345678 that gives
            // 0x1234 and 0x5678, and the lines below rejoin them into 0x12345678.
            encodedChunk[0] = (keyList[t.index] shr 16).toChar()
            encodedChunk[1] = keyList[t.index].toChar()
            encodedChunk[2] = (keyList[t.index + 1] shr 16).toChar()
            encodedChunk[3] = keyList[t.index + 1].toChar()


            t.left = (encodedChunk[0].toInt() shl 16) + encodedChunk[1].toInt()
            t.right = (encodedChunk[2].toInt() shl 16) + encodedChunk[3].toInt()

            // Called before the rounds and again after each block's output, so each block uses the
            // key array as left by both calls.
            IntArrayUtils.scramble(encodedKeysArr)

            // Each round XORs left with key y and passes it through substitute. It then combines
            // the result through the resolved four-argument method, moves right into left and puts
            // the new value in right.
            for (y in 0 until 16) {

                t.left = t.left xor encodedKeysArr[y]
                val substituted = IntArrayUtils.substitute(t.left)

                val methodInvoked = try {
                    var method = MethodLookup.findCached(1115630962)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            535 - View.combineMeasuredStates(0, 0),
                            3 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            -65845012,
                            false,
                            decodeString(1.toByte(), 0.toShort(), 0.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, t, substituted, t, t) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                t.left = t.right
                t.right = methodInvoked
            }


            // Undoes the swap from the last round before keys 16 and 17 are applied.
            val tempLeft: Int = t.left
            t.left = t.right
            t.right = tempLeft


            t.right = t.right xor encodedKeysArr[16]
            t.left = t.left xor encodedKeysArr[17]

            // Output order is left high, left low, right high, right low, giving four chars per
            // block.
            encodedChunk[0] = (t.left ushr 16).toChar()
            encodedChunk[1] = t.left.toChar()
            encodedChunk[2] = (t.right ushr 16).toChar()
            encodedChunk[3] = t.right.toChar()

            IntArrayUtils.scramble(encodedKeysArr)

            // Writes go to t.index * 2 through t.index * 2 + 3, so t.index must stay at most
            // keyList.size - 2 to fit the buffer.
            decodedString[t.index * 2] = encodedChunk[0]
            decodedString[t.index * 2 + 1] = encodedChunk[1]
            decodedString[t.index * 2 + 2] = encodedChunk[2]
            decodedString[t.index * 2 + 3] = encodedChunk[3]

            // Advances t.index to the next block
            try {
                var method = MethodLookup.findCached(-286704317)
                if (method == null) {
                    method = MethodLookup.resolve(
                        TextUtils.indexOf("", "", 0) + 24,
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        (10249 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, t, t)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars are kept, so length must not exceed keyList.size * 2, and
        // any extra chars of the last block are dropped.
        result[0] = String(decodedString, 0, length)
    }


    // Builds a short name from encodedBytes, one Latin-1 char per byte
    private fun decodeString(gIndex: Byte, gCount: Short, gTextOffset: Short): String {
        // t starts at gIndex + 100. Each later byte is the previous value minus the next table
        // byte, read from offset gTextOffset * 3 + 4.
        val bytes = encodedBytes
        var t = gIndex + 100
        var index = gTextOffset * 3 + 4
        // The result holds 1 - gCount * 3 bytes. For gCount = -1 that is 4 bytes: the loop stops
        // at p = 3 after reading three table bytes. For gCount = 0 one byte is stored and the
        // table is not read.
        val count = gCount * 3
        val res = ByteArray(1 - count)
        val limit = 0 - count
        var p = -1

        if (bytes == null) {
            t = index++ + -limit
        }
        while (true) {
            p++
            res[p] = t.toByte()
            if (p == limit) {
                return String(CharArray(res.size) { (res[it].toInt() and 0xff).toChar() })
            }
            val b = bytes!![index]
            index++
            t += -b
        }
    }

    companion object {
        /**
         * Shared by all instances and read only by decodeString.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
    }
}
