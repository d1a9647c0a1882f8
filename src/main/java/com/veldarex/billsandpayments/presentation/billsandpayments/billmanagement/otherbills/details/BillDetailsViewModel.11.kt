/*
 * Loads the payment details for the bill held by this view model and turns the outcome into
 * observable state: a payable flag, a UBL payment type whose enum is picked from its after- and
 * before-due-date amounts, and one-shot error events sent through a channel. getBillPayment shows
 * the loader, calls the repository with the bill's consumer number, company name and access key,
 * and hides the loader on either outcome. It then either posts false and emits an error, or posts
 * true and builds the payment type. A private helper object rebuilds string constants at run time
 * from key-masked tables, resolving its helper methods reflectively through a cached lookup before
 * invoking them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentType
import com.veldarex.shared.data.model.paymentsmodels.UBLPaymentTypeEnum
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class BillDetailsViewModel: BaseViewModel() {

    /**
     * One-shot UI events; ShowErrorMessage carries the text to display.
     */
    sealed class BillDetailsEvent{
        class ShowErrorMessage(val errorMessage: String): BillDetailsEvent()
    }

    /**
     * Channel() has rendezvous capacity, so send suspends until a collector of billDetailsEvents
     * takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val billDetailsEventsChannel = Channel<BillDetailsEvent>()
    val billDetailsEvents = billDetailsEventsChannel.receiveAsFlow()

    private fun setUblPaymentType(ublPaymentType: UBLPaymentType){
        // toFloatOrNull yields null for unparsable text and the elvis turns that into 0, so bad
        // amounts count as not positive. Example: after "50" and before "100" gives
        // BEFORE_AND_AFTER, after "50" and before "abc" gives AFTER_DUE_DATE, and after "0" gives
        // BEFORE_DUE_DATE whatever the before amount is.
        if (((ublPaymentType.calculateAmountAfterDueDate().toFloatOrNull()?: 0f) > 0) &&
            ((ublPaymentType.calculateAmountBeforeDueDate().toFloatOrNull()?: 0f) > 0)){
            ublPaymentType.ublPaymentTypeEnum = UBLPaymentTypeEnum.BEFORE_AND_AFTER
        } else
            if(((ublPaymentType.calculateAmountAfterDueDate().toFloatOrNull()?: 0f) > 0) ){
                ublPaymentType.ublPaymentTypeEnum = UBLPaymentTypeEnum.AFTER_DUE_DATE
            }else {
                // Reached whenever the after-due-date amount is not positive, even if the before
                // amount is not positive either.
                ublPaymentType.ublPaymentTypeEnum = UBLPaymentTypeEnum.BEFORE_DUE_DATE
            }
        postUblPaymentType(ublPaymentType)
    }

    private var _ublPaymentTypes = MutableLiveData<UBLPaymentType>()
    val ublPaymentTypes: LiveData<UBLPaymentType> = _ublPaymentTypes

    /**
     * LiveData.setValue throws off the main thread, so this must be called from the main thread.
     */
    private fun postUblPaymentType(pt: UBLPaymentType){
        _ublPaymentTypes.value = pt
    }

    /**
     * Starts false, so observers treat the bill as not payable until a successful response
     * arrives.
     */
    private val isPayable = MutableLiveData(false)
    fun isPayable() = isPayable

    fun getBill(): LiveData<GetBill.GNBBill> = _gnbBill

    /**
     * getBill must already hold a bill with consumer number, company name and access key set; the
     * !! asserts throw inside the coroutine otherwise, after showLoader has run.
     */
    private fun getBillPayment(): Job = vmScopeLaunch{
            showLoader()
            when(val result = repoPay.getBillPayment(
                getBill().value!!.consumerNo!!, getBill().value!!.companyName!!, getBill().value!!.accessKey!!
            )){
                is Result.Success -> {
                    // hideLoader runs first in each branch, so the loader clears before the
                    // suspending send, which can wait for a collector.
                    hideLoader()
                    val billPayment = result.data
                    // A Result.Success can still carry a failed response code; that case is marked
                    // not payable and its return message is shown.
                    if(!billPayment.response.isSuccessful()){
                        isPayable().postValue(false)
                        billDetailsEventsChannel.send(
                            BillDetailsEvent.ShowErrorMessage(billPayment.strReturnMessage?: "")
                        )
                    }else{
                        isPayable().postValue(true)
                        // Minimum payments after and before the due date come from the response;
                        // the third argument is rebuilt at run time by BillPaymentStrings.decode.
                        ublPaymentType = UBLPaymentType(
                            billPayment.miniPaymentAfterDueDate,
                            billPayment.miniPaymentBeforeDueDate,
                            BillPaymentStrings.decode(
                                TextUtils.indexOf("", '0', 0, 0) - 106,
                                KeyEvent.getModifierMetaStateMask().toByte() + 664059160,
                                TextUtils.indexOf("", "", 0, 0).toShort(),
                                (Gravity.getAbsoluteGravity(0, 0) + 16).toByte(),
                                2023764865 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ).intern()
                        )
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    billDetailsEventsChannel.send(
                        BillDetailsEvent.ShowErrorMessage(result.error))
                }
            }
        }

}

/** Decodes the obfuscated string constants used while loading the bill payment. */
private object BillPaymentStrings {
    /**
     * Table entries, and the keys on the direct paths, are XORed with MASK and narrowed to Int,
     * Short or Byte before use.
     */
    private const val MASK = 0x2b0eaabdaf2d6d33L
    private const val INDEX_KEY = 2001088043
    private const val LENGTH_KEY = -1355977383
    private const val APPEND_KEY = 678601191

    private var shortTable: ShortArray? = null
    private val nameTable: ByteArray? = byteArrayOf()
    private var byteTable: ByteArray? = byteArrayOf()

    /**
     * First, a reflectively resolved method maps lengthSeed to a length, and a length of -1
     * switches to reading it from a table entry instead. Then, for a positive length, a second
     * resolved method writes the first char and sets holder, and a loop adds the rest.
     */
    fun decode(lengthSeed: Int, offset: Int, shift: Short, mask: Byte, appendSeed: Int): String {
        val holder = PositionHolder()
        val builder = StringBuilder()
        var length = try {
            // Resolved Method objects are cached by id, so resolve and its platform-derived
            // arguments run only on a cache miss; the same id is used again when reading the index
            // below.
            var method = MethodLookup.getCached(-1536757839)
            if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                method = MethodLookup.resolve(
                    184 - Color.green(0),
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                    TextUtils.indexOf("", "", 0).toChar(),
                    436898351, false, decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, lengthSeed, LENGTH_KEY) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps callee errors in InvocationTargetException; rethrowing the cause
            // surfaces the callee's own exception, and the caught one is rethrown when it has no
            // cause.
            throw e.cause ?: e
        }
        // A length of -1 means the characters come from the byte table instead of the short table.
        val usesBytes = if (length == -1) 1 else 0
        if (usesBytes != 0) {
            val source = byteTable
            // Each table byte is passed through a resolved one-argument method; whether this copy
            // exists decides which table supplies the length.
            val bytes = if (source != null) ByteArray(source.size) { i ->
                try {
                    var method = MethodLookup.getCached(1027704143)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            344 - KeyEvent.keyCodeFromString(""),
                            6 - (android.os.Process.myTid() shr 22),
                            View.MeasureSpec.getSize(0).toChar(),
                            -2094145327, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, source[i].toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else null
            length = if (bytes != null) {
                val table = byteTable
                val index = try {
                    var method = MethodLookup.getCached(-1536757839)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.resolve(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 184,
                            6 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            436898351, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, offset, INDEX_KEY) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((table!![index].toLong() xor MASK).toInt().toByte() + (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                ((shortTable!![offset + (INDEX_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                        + (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        if (length > 0) {
            // holder.index counts down in the loop, so characters are read from the end of the run
            // backwards; usesBytes adds one to the start in the byte-table case.
            holder.index = offset + length - 2 + (INDEX_KEY.toLong() xor MASK).toInt() + usesBytes
            val appended = try {
                var method = MethodLookup.getCached(1851659315)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = MethodLookup.resolve(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 141,
                        5 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 28756).toChar(),
                        -802000467, false, decodeName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, appendSeed, APPEND_KEY, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(holder.current)
            holder.previous = holder.current
            val source = byteTable
            // Unlike the earlier copy, this one XORs each byte with MASK directly.
            val bytes = if (source != null) ByteArray(source.size) { i ->
                (source[i].toLong() xor MASK).toInt().toByte()
            } else null
            // Only whether the byte table is non-null picks the byte path; otherwise the short
            // table is read.
            val useBytes = if (bytes != null) 1 else 0
            holder.count = 1
            // count starts at 1 because the first char is already appended, so exactly length
            // chars come out; a length of 3 runs the loop twice.
            while (holder.count < length) {
                if ((useBytes xor 1) != 0) {
                    val value = (shortTable!![holder.index--].toLong() xor MASK).toInt().toShort()
                    // Each char is a running sum: the unmasked entry plus shift, narrowed to
                    // Short, XORed with mask and added to the previous char code; toChar keeps the
                    // low 16 bits.
                    holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (byteTable!![holder.index--].toLong() xor MASK).toInt().toByte()
                    // The byte variant narrows to Byte after adding shift, so the value is within
                    // -128..127 before the XOR.
                    holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.count++
            }
        }
        // When the length is not positive, no characters were appended.
        return builder.toString()
    }

    private fun decodeName(seed: Short, start: Short, lengthSeed: Int): String {
        // size is 1 - 4 * lengthSeed, so a seed of 0 gives one byte and each negative step adds
        // four; a positive seed gives a negative size, and ByteArray throws.
        val size = 1 - lengthSeed * 4
        var index = start * 4 + 4
        val table = nameTable
        // The first byte comes from seed; each later byte is the previous one minus the next table
        // value, a running difference read forward from 4 * start + 4.
        var value = seed * 2 + 108
        val out = ByteArray(size)
        run fill@{
            var step: Int
            var written: Int
            if (table == null) {
                step = index
                value = size
                written = 0
            } else {
                out[0] = value.toByte()
                written = 1
                // A size of 1 stops after the seed byte, so the table is never read.
                if (written == size) return@fill
                step = table[index].toInt()
            }
            while (true) {
                index++
                value -= step
                // written moves one past each stored byte, and the loop ends as soon as it reaches
                // size.
                out[written++] = value.toByte()
                if (written == size) break
                step = table!![index].toInt()
            }
        }
        // Each byte becomes one char with a zero high byte.
        return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
    }
}
