/*
 * Loads bill data for online government and business payments as soon as the view model is
 * created, then filters and sorts its bill list and publishes it through gnbBills. Server-level
 * failures and transport errors both go to sendErrorEvent. A click on a listed bill sends one
 * navigation event through a channel that the screen collects as a flow. Each event carries the
 * stored billData, so clicks must come after a successful load.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.list

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.toGetBillDataModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.ByteCursor
import guard.MethodCache
import java.lang.reflect.Method
import java.util.Locale
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class OnlineListViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {


  /**
   * The repository is created lazily, on its first use inside getBillData.
   */
  private val repoPay by lazy {
    PaymentsRepoImpl()
  }
  private val _gnbBills = MutableLiveData<List<GetBillData.GnbBillList>>()
  val gnbBills: LiveData<List<GetBillData.GnbBillList>> = _gnbBills

  /**
   * This is assigned only when the response reports success. onItemClicked reads it, so a click
   * before that throws UninitializedPropertyAccessException.
   */
  private lateinit var billData: GetBillData

  /**
   * A default Channel is a rendezvous channel, so send suspends until a collector takes the event.
   * With receiveAsFlow, each event reaches exactly one collector.
   */
  private val onlineListEventsChannel = Channel<OnlineListEvent>()
  val onlineListEvents = onlineListEventsChannel.receiveAsFlow()

  init {
    // The load starts immediately, so the list is requested before the screen asks for it.
    getBillData()
  }

  fun getBillData() = vmScopeLaunch {
    showLoader()

    when (val result = repoPay.getBillDataOL(
      decodeString(byteArrayOf(), null, 128 - Process.getElapsedCpuTime().sign, null)
    )) {
      is Result.Success -> {
        val response = result.data.toGetBillDataModel()
        hideLoader()

        // A Result.Success only means the call returned. The mapped response can still report a
        // failure, and that case is sent with its strReturnMessage.
        if (response.response.isSuccessful()) {
          billData = response

          val fil = mutableListOf<GetBillData.GnbBillList>()
          // The non-null assertion throws if a successful response has no outDTDataset. Entries
          // whose payType matches the first decoded value are always kept. All other entries are
          // kept unless their companyName is in the excluded list.
          response.outDTDataset!!.gnbBillList.forEach {
            if (it.payType == decodeString(
                byteArrayOf(), null, ((Process.getThreadPriority(0) + 20) shr 6) + 127, null
              )
            ) {
              fil.add(it)
            } else {

              /**
               * Other pay types are kept unless the company name is one of the excluded ones.
               */
              if (!listOf(
                  decodeString(byteArrayOf(), null, 127 - signOf(TypedValue.complexToFloat(0)), null),
                  decodeString(byteArrayOf(), null, signOf(ViewConfiguration.getScrollFriction()) + 126, null),
                  decodeString(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0), null),
                  decodeString(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0) + 128, null)
                ).contains(it.companyName)
              ) {
                fil.add(it)
              }
            }
          }

          // Names are lowercased with Locale.US, so the order ignores case and does not depend on
          // the device locale. For example, "beta" and "Alpha" sort as "Alpha", "beta".
          val gnbSortedList = fil.sortedBy {
            it.companyName.lowercase(
              Locale.US
            )
          }
          // postValue can be called from any thread. If several values are posted before the main
          // thread runs, only the last one is delivered.
          _gnbBills.postValue(gnbSortedList)
        } else {
          sendErrorEvent(response.strReturnMessage)
        }
      }
      is Result.Error -> sendErrorEvent(result.error)
    }
  }

  fun onItemClicked(item: GetBillData.GnbBillList) = vmScopeLaunch {

    // is1Bill alone picks the destination. Both events carry the same item and billData.
    if (item.is1Bill)
      onlineListEventsChannel.send(
        OnlineListEvent.NavigateToAddOneBillScreen(
          item,
          billData
        )
      )
    else
      onlineListEventsChannel.send(
        OnlineListEvent.NavigateToPayScreen(
          item,
          billData
        )
      )
  }

  /**
   * Because the class is sealed, collectors can handle both events with an exhaustive when.
   */
  sealed class OnlineListEvent {
    data class NavigateToAddOneBillScreen(
      val bill: GetBillData.GnbBillList,
      val billData: GetBillData
    ) : OnlineListEvent()

    data class NavigateToPayScreen(
      val bill: GetBillData.GnbBillList,
      val billData: GetBillData
    ) : OnlineListEvent()
  }

  private companion object {
    const val NAME_SEED = 57
    val nameBytes: ByteArray? = byteArrayOf()
    val charTable: CharArray? = charArrayOf()
    val keySeed = 2083946462
    val useCharInput = true
    val useByteInput = true

    /**
     * Returns 1, 0 or -1. A NaN fails both comparisons and gives -1.
     */
    fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    /** Runs a reflective call and rethrows the underlying cause of a failure. */
    inline fun <T> unwrapping(block: () -> T): T = try {
      block()
    } catch (e: Throwable) {
      // Method.invoke wraps exceptions from the target method. Rethrowing the cause surfaces the
      // original exception, and a throwable with no cause is rethrown as it is.
      throw e.cause ?: e
    }

    /** Decodes an obfuscated string constant. */
    fun decodeString(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
      val cursor = ByteCursor()
      // When charTable is present, each of its characters is passed by code to the reflectively
      // loaded method. The results fill a new array, leaving the companion's array untouched.
      var table = charTable
      if (table != null) {
        val mapped = CharArray(table.size)
        for (index in table.indices) {
          val c = table[index]
          mapped[index] = unwrapping {
            val method = MethodCache.find(884647761)
              ?: MethodCache.load(
                Color.blue(0) + 48, 6 - Gravity.getAbsoluteGravity(0, 0),
                AndroidCharacter.getMirror('0') - 48, -1965636913, false, "",
                arrayOf<Class<*>>(Integer.TYPE)
              )
            (method as Method).invoke(null, c.code) as Char
          }
        }
        table = mapped
      }
      // The key is computed once per call from keySeed and is subtracted from every output
      // character.
      val key = unwrapping {
        val method = MethodCache.find(-527748713)
          ?: MethodCache.load(
            (ViewConfiguration.getTouchSlop() shr 8) + 535,
            (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
            ExpandableListView.getPackedPositionType(0L).toChar(), 1592218633, false,
            methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE)
          )
        (method as Method).invoke(null, keySeed) as Int
      }
      if (useByteInput) {
        cursor.length = bytes!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
          // The input is read from the end backwards, so out[0] comes from the last byte. For a
          // length of 3, index 0 reads bytes[2]. The byte plus offset selects a table entry, and
          // the key is then subtracted from it.
          out[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + offset] - key
          // Nothing in this loop increments cursor.index itself. The cursor is passed as both
          // arguments of the reflective call.
          unwrapping {
            val method = MethodCache.find(-986271398) ?: run {
              val b = (NAME_SEED and 7).toByte()
              val b1 = (b - 1).toByte()
              MethodCache.load(
                Drawable.resolveOpacity(0, 0) + 296, SystemClock.uptimeMillis().sign + 5,
                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), 2069550276, false,
                methodName(b.toInt(), b1.toInt(), b1.toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, cursor, cursor)
          }
        }
        // intern returns the canonical instance, so equal decoded strings share one object.
        return String(out).intern()
      }
      if (useCharInput) {
        cursor.length = chars!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
          out[cursor.index] = table!![chars[cursor.length - 1 - cursor.index].code - offset] - key
          unwrapping {
            val method = MethodCache.find(-986271398) ?: run {
              val b = (NAME_SEED and 7).toByte()
              val b1 = (b - 1).toByte()
              MethodCache.load(
                296 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                TextUtils.indexOf("", "", 0, 0) + 6,
                View.MeasureSpec.getSize(0).toChar(), 2069550276, false,
                methodName(b.toInt(), b1.toInt(), b1.toInt()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, cursor, cursor)
          }
        }
        return String(out).intern()
      }
      cursor.length = ints!!.size
      val out = CharArray(cursor.length)
      cursor.index = 0
      while (cursor.index < cursor.length) {
        out[cursor.index] = table!![ints[cursor.length - 1 - cursor.index] - offset] - key
        cursor.index++
      }
      return String(out).intern()
    }

    /** Builds the name of a reflectively loaded method. */
    fun methodName(seed: Int, lengthSeed: Int, indexSeed: Int): String {
      // The output has 1 - lengthSeed * 4 bytes, so a lengthSeed of -1 gives 5 bytes. The first
      // byte comes from seed, and each later byte subtracts the next nameBytes entry from the
      // previous value. The read starts at position 4 - indexSeed * 3.
      var index = 3 - indexSeed * 3
      val length = 1 - lengthSeed * 4
      var value = seed * 4 + 112
      val source = nameBytes
      val out = ByteArray(length)
      var pos = 0
      // Without a source table, the start value is negated and the length added. With a length of
      // 1 the loop then stops before it ever reads source.
      if (source == null) {
        value = -value + length
      }
      while (true) {
        out[pos] = value.toByte()
        pos++
        index++
        if (pos == length) {
          break
        }
        value = -source!![index] + value
      }
      // ISO-8859-1 maps each byte to exactly one char in the range 0 to 255.
      return String(out, Charsets.ISO_8859_1)
    }
  }
}
