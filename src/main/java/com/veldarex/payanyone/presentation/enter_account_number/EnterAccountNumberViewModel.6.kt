/*
 * Adds a RaaST payee through the payments repository inside a view-model coroutine, then reports
 * the outcome by error event, success message or a payee refresh. The request name, a preference
 * key and the success text are not stored as literals: each is rebuilt at run time by the nested
 * Decoder. Decoder.decodeChars substitutes characters in pairs through a grid alphabet, then
 * applies an XOR mask, and places the finished String in out[0], which the caller reads right
 * after the call. Its helper functions are fetched by reflection through MethodCache. Its stepOne
 * and stepTwo counters persist between calls and choose which XOR mask is used.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.qrpayments.SetQRInstant
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.getVmPreference
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import protection.MethodCache
import protection.PairCipherState
import java.lang.reflect.Method

class EnterAccountNumberViewModel(
) : BaseViewModel() {

    companion object {
        // Counters feeding the parity checks spread through the class.
        private var artificialFrame = 0
        private var boundaryIndex = 0
        private var creationTime = 0L
        private var currentIndex = 0
        private var debugChar = ' '
        private var flagIndex = 0
        private var stackFrames = 0
    }

    /* -------------------- Add RaaST Payee -------------------- */

    private fun addRaastPayee(isPayOnce: Boolean): Job {
        // vmScopeLaunch hands back the Job at once, so the counter update below runs before the
        // repository call completes.
        val job = vmScopeLaunch {
            showLoader()
            // The cached pay-to-anyone value is cleared before the request is sent.
            CachedResponse.PAY_TO_ANYONE = ""

            val accountNumberValue = accountNumber.value
            // The !! operators throw NullPointerException inside the coroutine if dsOut or its
            // information is null, and first() throws on an empty information list.
            val dsOut = titleFetchSOA.dsOut!!
            val bic = titleFetchSOA.dsOut!!.information!!.first().bic
            // One-slot output array: decodeChars writes the decoded String into index 0, and the
            // repository call reads it from there and interns it.
            val nameOut = arrayOfNulls<Any>(1)
            Decoder.decodeChars(
                charArrayOf('\u35de', '\u35de', '\u35de', '\u35de', '\u35de', '\u35de'),
                Gravity.getAbsoluteGravity(0, 0) + 6,
                (ImageFormat.getBitsPerPixel(0) + 52).toByte(),
                nameOut
            )
            // The result is a Result; the when below handles Success and Error only.
            val result = payAnyoneRepo.addRaastPayee(
                (nameOut[0] as String).intern(),
                accountNumberValue,
                dsOut,
                bic
            )

            when (result) {
                is Result.Success -> {
                    val model = this@EnterAccountNumberViewModel
                    // The cast assumes a successful result always carries a SetQRInstant; any
                    // other type throws ClassCastException.
                    val setQRInstant = result.data as SetQRInstant
                    // A transport-level success can still carry a failed server response, which is
                    // reported through strReturnMessage.
                    if (!setQRInstant.response.isSuccessful()) {
                        model.sendErrorEvent(setQRInstant.strReturnMessage)
                    } else {
                        // The returned id is kept on both paths, with null stored as an empty
                        // string.
                        model.addedPayeeAccountId = setQRInstant.strRetVal ?: ""
                        if (isPayOnce) {
                            val vmPreference = model.getVmPreference()
                            val retVal = setQRInstant.strRetVal ?: ""
                            val keyOut = arrayOfNulls<Any>(1)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // The key is rebuilt the same way as the name above; the preference
                            // write stores the new payee id under it.
                            Decoder.decodeChars(
                                charArrayOf(),
                                18 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (TextUtils.getOffsetAfter("", 0) + 59).toByte(),
                                keyOut
                            )
                            vmPreference.putAny(
                                (keyOut[0] as String).intern(),
                                retVal
                            )
                            // On the pay-once path the payee list is refreshed, and the loader is
                            // not hidden here.
                            model.getPayees()
                        } else {
                            // For a normal add, the loader is hidden first, then a decoded success
                            // message goes out on the base events channel.
                            model.hideLoader()
                            val channel = model.baseEventsChannel
                            val messageOut = arrayOfNulls<Any>(1)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            Decoder.decodeChars(
                                charArrayOf(),
                                40 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (40 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                                messageOut
                            )
                            // send is a suspending call and waits until the channel accepts the
                            // event.
                            channel.send(
                                BaseViewModel.BaseEvent.ShowSuccessMessage(
                                    (messageOut[0] as String).intern()
                                )
                            )
                        }
                    }
                }

                is Result.Error -> {
                    // A repository error is passed straight to the error event.
                    sendErrorEvent(result.error)
                }
            }
        }
        val counter = artificialFrame + 13
        // Modulo 128 keeps boundaryIndex in 0..127.
        boundaryIndex = counter % 128
        return job
    }

    /**
     * String cipher used by [addRaastPayee]: characters are substituted in pairs
     * through a grid built from [creationChars], then masked with XOR.
     */
    private object Decoder {
        /**
         * Non-null and empty, so decodeString skips its null branch and reads this array as its
         * byte source.
         */
        private val emptyBytes: ByteArray? = byteArrayOf()

        private val keyLength = 36
        /**
         * stepOne and stepTwo are shared by every call and are rewritten on each call; stepTwo's
         * parity chooses the XOR mask at the end of decodeChars.
         */
        private var stepOne = 0
        private var stepTwo = 1
        private var flagBase = 0
        private var countA = 1
        /**
         * Grid alphabet: in step 1 each character is mapped through a reflective helper, and grid
         * cells are read from it at row * width + column.
         */
        private var creationChars: CharArray? = charArrayOf()
        /**
         * Mapped through the same helper as the alphabet, this character's code becomes the grid
         * width.
         */
        private var markerChar: Char = '\u0cf0'

        /**
         * Decodes the first length chars of chars using shift, and returns the result only through
         * out[0].
         */
        fun decodeChars(chars: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Shared with the reflective helpers: it carries the current pair index, both pair
            // characters and their rows and columns.
            val state = PairCipherState()
            var alphabet = creationChars

            // ----- Step 1: map the grid alphabet through the resolved method -----
            if (alphabet != null) {
                // With stepOne even (it starts at 0), stepTwo becomes odd, for example 77 on the
                // first call.
                val counter = stepOne + 77
                stepTwo = counter % 128
                val size = alphabet.size
                val shifted = CharArray(size)
                for (i in 0 until size) {
                    val ch = alphabet[i]
                    shifted[i] = try {
                        // The cached Method is looked up by id, and it is resolved and built only
                        // on a miss.
                        var method: Any? = MethodCache.find(1367257159)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val methodIndex = (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1) + 320
                            val pointLength = PointF.length(0f, 0f)
                            val parameterCount = 6 - (if (pointLength > 0f) 1
                                else if (pointLength == 0f) 0 else -1)
                            val seed = (TextUtils.indexOf("", '0') + 3214).toChar()
                            val nameBase = 2.toByte()
                            val nameOffset = (nameBase - 2).toByte()
                            method = MethodCache.resolve(
                                methodIndex,
                                parameterCount,
                                seed,
                                -283978279,
                                false,
                                decodeString(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                }
                // Grid lookups below use the mapped alphabet, not the stored creationChars.
                alphabet = shifted
            }

            // Grid width derived from markerChar
            val width = try {
                // Same method id as step 1, so markerChar goes through the same mapping.
                var method: Any? = MethodCache.find(1367257159)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                    val methodIndex = (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 320
                    val parameterCount = Color.argb(0, 0, 0, 0) + 6
                    val seed = (3213 - TextUtils.indexOf("", "", 0)).toChar()
                    val nameBase = 2.toByte()
                    val nameOffset = (nameBase - 2).toByte()
                    method = MethodCache.resolve(
                        methodIndex,
                        parameterCount,
                        seed,
                        -283978279,
                        false,
                        decodeString(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, markerChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // ----- Step 2: Prepare output buffer -----
            val result = CharArray(length)

            // Odd length: the last char is only shifted by -shift
            var effectiveLength = length
            // Pairs need an even count. For length 5, effectiveLength is 4, result[4] = chars[4] -
            // shift, and pairs (0,1) and (2,3) go through the grid.
            if (length % 2 != 0) {
                effectiveLength = length - 1
                // chars must hold at least length entries, or this indexing throws.
                result[effectiveLength] = (chars[effectiveLength].code - shift).toChar()
            }

            // ----- Step 3: Main pair-based transform -----
            if (effectiveLength > 1) {
                // An odd stepTwo plus 41 gives an even stepOne, for example (77 + 41) % 128 = 118.
                val counter = stepTwo + 41
                stepOne = counter % 128
                state.index = 0
                while (state.index < effectiveLength) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]

                    // Two equal characters are not looked up in the grid; each one is only lowered
                    // by shift.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - shift).toChar()
                        result[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // After this helper returns, the branches below read firstRow, secondRow,
                        // firstColumn and secondColumn from state, and compare the returned column
                        // with secondColumn.
                        val column = try {
                            var method: Any? = MethodCache.find(-171403031)
                            if (method == null) {
                                val methodIndex = 111 - TextUtils.lastIndexOf("", '0')
                                val complexValue = TypedValue.complexToFloat(0)
                                val parameterCount = 6 - (if (complexValue > 0f) 1
                                    else if (complexValue == 0f) 0 else -1)
                                val seed = (Process.myTid() shr 22).toChar()
                                val nameBase = 0.toByte()
                                val nameOffset = nameBase
                                method = MethodCache.resolve(
                                    methodIndex,
                                    parameterCount,
                                    seed,
                                    1269103991,
                                    false,
                                    decodeString(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                                    arrayOf(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java)
                                )
                            }
                            val args = arrayOf<Any?>(
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            )
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // When the returned column matches secondColumn, a second helper computes
                        // the first cell index, while the second cell comes directly from the
                        // second row and column.
                        if (column == state.secondColumn) {
                            val firstPosition = try {
                                var method: Any? = MethodCache.find(-269196218)
                                if (method == null) {
                                    val methodIndex = 302 - View.MeasureSpec.getSize(0)
                                    val parameterCount = 5 - Process.getGidForName("")
                                    val seed = (AndroidCharacter.getMirror('0').code + 17058).toChar()
                                    val nameBase = 3.toByte()
                                    val nameOffset = (nameBase - 3).toByte()
                                    method = MethodCache.resolve(
                                        methodIndex,
                                        parameterCount,
                                        seed,
                                        1368916440,
                                        false,
                                        decodeString(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                                        arrayOf(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    )
                                }
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                )
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns step one to the left with wraparound. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes
                            // 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstPosition = state.firstRow * width.code + state.firstColumn
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        } else {
                            // Different row and column: the two characters trade columns and keep
                            // their rows, taking the opposite corners of their rectangle.
                            val firstPosition = state.firstRow * width.code + state.secondColumn
                            val secondPosition = state.secondRow * width.code + state.firstColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        }
                    }
                    // Moves to the next pair; because effectiveLength is even, index + 1 stays in
                    // range.
                    state.index += 2
                }
            }

            // Final XOR mask; the mask and step depend on the counter parity
            var position = 0
            while (position < length) {
                // stepTwo does not change inside this loop, so the parity is the same for every
                // position in a call. On the first call 77 + 3 = 80 is even, so each char is XORed
                // with 0x359a, one position at a time.
                val counter = stepTwo + 3
                stepOne = counter % 128
                if (counter % 2 != 0) {
                    result[position] = (result[position].code xor 0x428a).toChar()
                    // On the odd path only positions 0, 72, 144 and so on are masked, so for
                    // length up to 72 only position 0 changes.
                    position += 72
                    continue
                }
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
            }

            // The caller reads the result from out[0], so the slot must exist before the call.
            out[0] = String(result)
        }

        /**
         * Builds a string from a running byte sum. With count 0, as every shown caller passes,
         * last is 0 and the single byte holds base + 117, so the result is one character.
         */
        fun decodeString(base: Int, count: Int, offset: Byte): String {
            val last = count * 4
            var position = 4 - offset * 3
            val source = emptyBytes
            var value = base + 117
            val bytes = ByteArray(last + 1)

            var index = 0
            // Only a null source takes this branch; it advances the start value by last and the
            // read position by one.
            if (source == null) {
                value += last
                position++
            }

            while (true) {
                // When count is above 0, each further byte adds source[position] to the running
                // value, so source must hold at least position + last entries.
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += source!![position]
                position++
            }
        }
    }
}
