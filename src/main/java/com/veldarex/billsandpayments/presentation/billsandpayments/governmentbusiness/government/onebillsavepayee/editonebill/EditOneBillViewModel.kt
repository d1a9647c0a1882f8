/*
 * Holds the bill handed to this screen through SavedStateHandle, exposes it as LiveData, and
 * renames its payee through the payments repository. editPayeeName shows the loader, sends the new
 * name with the bill's consumer number and ttId to updateBills, hides the loader, and emits
 * one-shot events through a channel read as a Flow: an error message on failure, or a
 * navigate-back event carrying the response text on success. The state-handle key and one extra
 * accepted response value are built at runtime by the companion helpers, which call methods looked
 * up through MethodCache and return their result in a one-element array.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.editonebill

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import codec.KeyState
import codec.MethodCache
import codec.RotateState
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class EditOneBillViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Created on first access, which in this class happens inside editPayeeName.
     */
    val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }
    /**
     * Assigned once in the init block below; the bill must be present because the value is forced
     * non-null.
     */
    private val data: GetOneBillPaymentList.GnbBillListDTO

    /**
     * Initializers run in declaration order, so this block must stay above _bill; moving it below
     * would let _bill read data before it is set.
     */
    init {
        val os = arrayOfNulls<Any>(1)
        decodeChars(62119 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), os)
        // The !! throws if nothing is stored under the key, so the screen must be opened with the
        // bill argument.
        data = savedStateHandle.get<GetOneBillPaymentList.GnbBillListDTO>((os[0] as String).intern())!!
    }

    /**
     * Seeded once with the saved bill; nothing in this class posts a later value.
     */
    private val _bill = MutableLiveData(data)
    val bill: LiveData<GetOneBillPaymentList.GnbBillListDTO> = _bill

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * event; receiveAsFlow hands each event to only one collector.
     */
    private val editOneBillEventsChannel = Channel<EditOneBillEvents>()
    val editOneBillEvents: Flow<EditOneBillEvents> = editOneBillEventsChannel.receiveAsFlow()

    /**
     * Returns the launched Job so a caller can cancel or join the update.
     */
    fun editPayeeName(name: String): Job = vmScopeLaunch {
        showLoader()
        // consumerNumber and ttId are forced non-null here, so a bill lacking either throws inside
        // the coroutine before any request is made.
        val response = repoPay.updateBills(
            name,
            data.consumerNumber!!,
            data.ttId!!
        )
        when (response) {
            is Result.Error -> {
                // The send suspends until the UI collects the event, so the loader stays visible
                // until the error is delivered.
                editOneBillEventsChannel.send(EditOneBillEvents.ShowErrorMessage(response.error))
                hideLoader()
            }
            is Result.Success -> {
                // On success the loader is hidden before the response is inspected, so it is gone
                // whichever branch follows.
                hideLoader()
                with(response.data) {
                    // isSuccessful is checked on the response text itself, not on a status code.
                    if (!this.response.isSuccessful()) {
                        // An unsuccessful response is still accepted when it matches this encoded value
                        val os = arrayOfNulls<Any>(1)
                        decodeRotatedChars(
                            177 - AudioTrack.getMinVolume().compareTo(0.0f),
                            charArrayOf(),
                            5 - Process.getElapsedCpuTime().compareTo(0L),
                            1 - (KeyEvent.getMaxKeyCode() shr 16),
                            false,
                            os
                        )
                        // Returning from the with block skips the navigation event, so the screen
                        // stays open and no further event is sent.
                        if (this.response != (os[0] as String).intern()) {
                            return@with
                        }
                    }
                    // The response text is passed back so the previous screen can act on it.
                    editOneBillEventsChannel.send(
                        EditOneBillEvents.NavigateBackToAddOneBillScreen(
                            this.response
                        )
                    )
                }
            }
        }
    }

    /**
     * Sealed so a collector's when over these events can be exhaustive.
     */
    sealed class EditOneBillEvents {
        data class NavigateBackToAddOneBillScreen(val response: String) : EditOneBillEvents()
        data class ShowErrorMessage(val msg: String) : EditOneBillEvents()
    }

    private companion object {
        private const val stringKey = -4317813357715576654L
        private const val rotateKey = -1215772574
        private const val lookupSeed = 145
        private val lookupBytes: ByteArray? = byteArrayOf()

        // Decodes an encoded string through reflectively resolved helpers; the result goes to os[0]
        private fun decodeChars(seed: Int, cs: CharArray, os: Array<Any?>) {
            // Works in two passes over cs: the first turns each char into a long and masks it, the
            // second narrows each long back to a char.
            val state = KeyState()
            state.seed = seed
            val length = cs.size
            val ls = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index; the loop depends on the second invoked
            // helper, which receives state, to move it forward.
            while (state.index < cs.size) {
                val index = state.index
                val c = cs[state.index]
                val value = try {
                    // Uses the cached Method when present and resolves it only on a miss.
                    var method = MethodCache.getCached(-80743950)
                    if (method == null) {
                        method = MethodCache.resolve(
                            36 - ((Process.getThreadPriority(0) + 20) shr 6),
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (36909 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original error.
                    throw e.cause ?: e
                }
                // Both operands are constants, so the mask is the same for every char.
                ls[index] = value xor (stringKey xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodCache.getCached(2115236661)
                    if (method == null) {
                        method = MethodCache.resolve(
                            31 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            6 - TypedValue.complexToFloat(0).compareTo(0.0f),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val cs1 = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {
                // Only the low 16 bits of each long survive the narrowing to Char.
                cs1[state.index] = ls[state.index].toInt().toChar()
                try {
                    var method = MethodCache.getCached(2115236661)
                    if (method == null) {
                        method = MethodCache.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 29,
                            AudioTrack.getMinVolume().compareTo(0.0f) + 6,
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through os[0] because the function returns nothing.
            os[0] = String(cs1)
        }

        // Decodes an encoded string, then rotates and optionally reverses it; the result goes to os[0]
        private fun decodeRotatedChars(
            offset: Int,
            cs: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            os: Array<Any?>
        ) {
            // Adds offset to each input char, passes the sum with rotateKey to a helper, then
            // optionally rotates and reverses the whole array.
            val state = RotateState()
            var result = CharArray(length)
            state.index = 0
            // The loop reads cs at every index below length, so cs must hold at least length chars
            // or it throws ArrayIndexOutOfBoundsException.
            while (state.index < length) {
                state.current = cs[state.index]
                // The sum is truncated to 16 bits by toChar, so it wraps instead of failing on
                // overflow.
                result[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val c = result[index]
                val decoded = try {
                    var method = MethodCache.getCached(590080652)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodCache.resolve(
                            TextUtils.getOffsetBefore("", 0) + 448,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                            (Color.alpha(0) + 59491).toChar(), -1656254702, false,
                            decodeLookupName(b, b1, (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, c.code, rotateKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[index] = decoded
                try {
                    var method = MethodCache.getCached(-490233314)
                    if (method == null) {
                        val b = (lookupSeed and 7).toByte()
                        val b1 = (-b).toByte()
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", "") + 508,
                            KeyEvent.getDeadChar(0, 0) + 3,
                            (SystemClock.uptimeMillis().compareTo(0L) + 22440).toChar(), 1554761600, false,
                            decodeLookupName(b, b1, (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift: for "abcde" with shift 2, the first two chars go to the end
            // and the rest move to the front, giving "cdeab"; a shift larger than length makes
            // arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                // A copy is needed because both arraycopy calls write into result while reading
                // the original order.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversing runs after rotation, so "cdeab" from the example becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodCache.getCached(-490233314)
                        if (method == null) {
                            val b = (lookupSeed and 7).toByte()
                            val b1 = (-b).toByte()
                            method = MethodCache.resolve(
                                507 - TextUtils.indexOf("", '0', 0),
                                Process.getGidForName("") + 4,
                                (22441 - TextUtils.indexOf("", "", 0)).toChar(), 1554761600, false,
                                decodeLookupName(b, b1, (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces result, so the reversal is what reaches os[0].
                result = reversed
            }
            os[0] = String(result)
        }

        // Builds the name used to resolve a helper method
        private fun decodeLookupName(b: Byte, b1: Byte, count: Int): String {
            // Produces 1 - 3 × count bytes: each step stores value, then subtracts the next lookup
            // byte from it; with count 0 the single byte is written and returned before bs is ever
            // read.
            var position = b1 + 4
            var value = 99 - b
            val bs = lookupBytes
            val scaled = count * 3
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            // Applies only when no lookup table exists.
            if (bs == null) {
                value += -position
            }
            while (true) {
                out[i] = value.toByte()
                position++
                val next = i + 1
                if (i == last) {
                    // Each byte is read as unsigned, so values from 128 to 255 become chars 128 to
                    // 255 rather than negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Reading bs happens only after the first byte, so a longer output needs a
                // non-null table with enough entries past position.
                value += -bs!![position]
                i = next
            }
        }
    }
}
