/*
 * Holds the shared state of the add-bill confirmation flow and sends one-shot navigation events to
 * the screen through a channel exposed as a flow. onScheduleClicked wraps scheduleBill and a bill
 * type into a SelectedRegisteredCompany and emits an event that opens the schedule-payment graph
 * with a two-entry bundle. The bill type comes from matching vmTcAccessKey against strings rebuilt
 * by ScheduleStrings.decode. decode reads stored tables and calls helper methods found through
 * MethodLookup by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import androidx.core.os.bundleOf
import com.veldarex.billsandpayments.R
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup
import app.reflect.PositionHolder

class AddBillConfirmSharedViewModel : BaseViewModel() {
    private lateinit var viewType: String

    private lateinit var addBillConfirm: UtilityBillPaymentConfirmRequest
    val addBillConfirmState = addBillConfirm

    /**
     * The channel is unbuffered, so send suspends until a collector receives. receiveAsFlow hands
     * each event to only one collector.
     */
    private val addBillConfirmEventsChannel = Channel<AddBillConfirmEvent>()
    val addBillConfirmEvents = addBillConfirmEventsChannel.receiveAsFlow()

    private lateinit var companyCategory: String
    /**
     * This is lateinit, so onScheduleClicked throws UninitializedPropertyAccessException if it
     * runs before this is assigned.
     */
    private lateinit var scheduleBill: SGPayToAccount.Table
    private lateinit var inquiryReferenceNumber: String
    private lateinit var _vehicleRegNumber: String

    private lateinit var statusString: String

    fun onScheduleClicked(): Job =
        vmScopeLaunch {
            // scheduleValue yields an empty string when vmTcAccessKey matches none of the four
            // keys.
            val scheduleContent = ScheduleContent(SPType.BILLS, scheduleValue())
            val data = SelectedRegisteredCompany(scheduleBill, null, scheduleContent)
            // The suspending send runs inside vmScopeLaunch's coroutine, and the returned Job lets
            // a caller cancel it.
            addBillConfirmEventsChannel.send(
                AddBillConfirmEvent.NavigateToSchedulePaymentScreen(
                    R.id.payment_schedule_payment_graph, bundleOf(
                        Pair(ScheduleStrings.decode(-33, 1618662599, 13, 0, -1001784572).intern(), data),
                        Pair(
                            ScheduleStrings.decode(-23, 1618662602, -3, 0, -1001784604).intern(),
                            true
                        )
                    )
                )
            )
        }

    /**
     * Each key is rebuilt by decode on every call. when compares with equals, so intern does not
     * change which branch matches.
     */
    private fun scheduleValue() = when (vmTcAccessKey) {
        ScheduleStrings.decode(-34, 1618662594, 50, 0, -1001784592).intern() -> BillType.UTILITY_BILL.value
        ScheduleStrings.decode(-34, 1618662596, -83, 0, -1001784604).intern() -> BillType.ISP_BILL.value
        ScheduleStrings.decode(-35, 1618662598, -76, 0, -1001784598).intern() -> BillType.MOBILE_BILL.value
        ScheduleStrings.decode(-32, 1618662590, -81, 0, -1001784592).intern() -> BillType.UBL_BILL.value
        else -> ""
    }
}

/** Decodes the string constants used by [AddBillConfirmSharedViewModel.onScheduleClicked], which are kept encoded. */
private object ScheduleStrings {
    private val NAME_BYTES = byteArrayOf()
    private const val NAME_SEED = 33
    private const val TABLE_KEY = 816334403
    private const val LENGTH_KEY = -1355977450
    private const val CHAR_KEY = -1801754538
    private const val MASK = 0x2b0eaabdaf2d6d33L
    private val encodedBytes: ByteArray? = byteArrayOf()
    private val encodedShorts: ShortArray? = null

    /**
     * Rebuilds one string. The length comes from indexMethod(seed, LENGTH_KEY), or from the tables
     * when that returns -1. The first character comes from appendMethod. Each later character is
     * the previous character's code plus ((table value + delta) xor mask).
     */
    fun decode(seed: Int, offset: Int, delta: Short, mask: Byte, start: Int): String {
        val holder = PositionHolder()
        val builder = StringBuilder()
        var length = unwrapped { indexMethod().invoke(null, seed, LENGTH_KEY) as Int }
        val fromTable = length == -1
        if (fromTable) {
            // remapped only decides which table supplies the length; its contents are never read.
            val remapped = encodedBytes?.let { source ->
                ByteArray(source.size) { i -> unwrapped { byteMethod().invoke(null, source[i].toInt()) as Byte } }
            }
            length = if (remapped != null) {
                val index = unwrapped { indexMethod().invoke(null, offset, TABLE_KEY) as Int }
                ((encodedBytes!![index].toLong() xor MASK).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                ((encodedShorts!![offset + (TABLE_KEY.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (LENGTH_KEY.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips all work and returns an empty string.
        if (length > 0) {
            // The loop below reads the table downward from this index, which is one higher when
            // the length came from the table.
            holder.position = offset + length - 2 + (TABLE_KEY.toLong() xor MASK).toInt() + (if (fromTable) 1 else 0)
            val appended = unwrapped { appendMethod().invoke(null, holder, start, CHAR_KEY, builder) } as StringBuilder
            appended.append(holder.current)
            holder.previous = holder.current
            // useBytes is true whenever encodedBytes is non-null; the xor-mapped copy itself is
            // discarded.
            val useBytes = encodedBytes?.let { source ->
                ByteArray(source.size) { i -> (source[i].toLong() xor MASK).toInt().toByte() }
            } != null
            // count starts at 1 because the first character is already appended, so a length of 3
            // runs the loop twice.
            holder.count = 1
            while (holder.count < length) {
                if (useBytes) {
                    // The post-decrement reads the current entry, then moves one entry lower for
                    // the next character.
                    val value = (encodedBytes!![holder.position--].toLong() xor MASK).toInt().toByte()
                    // The sum is truncated to a byte before the xor, so each step wraps within
                    // -128..127 before it is added to the previous code.
                    holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![holder.position--].toLong() xor MASK).toInt().toShort()
                    holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(holder.current)
                holder.previous = holder.current
                holder.count++
            }
        }
        return builder.toString()
    }

    /**
     * The cached Method is used when present; resolve is called only when cached returns null.
     */
    private fun indexMethod(): Method = (MethodLookup.cached(-1536757839)
        ?: MethodLookup.resolve(
            184, 6, 0.toChar(), 436898351, false, methodName(0, 0, 0),
            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
        )) as Method

    private fun byteMethod(): Method = (MethodLookup.cached(1027704143)
        ?: MethodLookup.resolve(
            344, 6, 0.toChar(), -2094145327, false, "",
            arrayOf<Class<*>>(Integer.TYPE)
        )) as Method

    private fun appendMethod(): Method {
        // NAME_SEED and 7 is 1, so second is 0 and methodName builds a name of 0*3+1 = 1
        // character.
        val first = (NAME_SEED and 7).toByte()
        val second = (first - 1).toByte()
        return (MethodLookup.cached(1851659315)
            ?: MethodLookup.resolve(
                142, 6, 28755.toChar(), -802000467, false, methodName(first.toInt(), second.toInt(), second),
                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
            )) as Method
    }

    /**
     * Builds second*3+1 bytes. The first byte is first*2+108, and each later byte is the previous
     * one minus the next NAME_BYTES entry, starting at index third*2+4. Bytes are widened as
     * unsigned to form characters.
     */
    private fun methodName(first: Int, second: Int, third: Byte): String {
        var current = first * 2 + 108
        val last = second * 3
        var index = third * 2 + 4
        val out = ByteArray(last + 1)
        var position = 0
        while (true) {
            out[position] = current.toByte()
            // When second is 0, last is 0, so this returns after the first byte without reading
            // NAME_BYTES.
            if (position == last) {
                return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
            }
            val next = NAME_BYTES[index]
            position++
            current = -next + current
            index++
        }
    }

    // Reflection failures are rethrown as their underlying cause.
    private inline fun <T> unwrapped(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
}
