/*
 * Runs the fee and voucher payment screen around one AddFeePaymentModel that is read from saved
 * state at construction. Each user action writes into that shared model and then sends a
 * navigation event through a channel, so the next screen receives the updated object. The voucher
 * inquiry calls the payments repository with fields of the model's bill and, on success, stores
 * the result before navigating. Strings used for the saved-state key and for the hint are built at
 * runtime by the companion helpers, which call static methods fetched through MethodVault by
 * reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data.toDomain
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.PaymentModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDetails
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.MethodVault
import guard.PairCipherState
import guard.StreamCipherState
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class FeeAndVoucherPayViewModel(savedStateHandle: SavedStateHandle) :
  BaseViewModel() {

  /**
   * Navigation targets sent to the UI; each one carries the shared model instance, not a copy made
   * here.
   */
  sealed class Events {
    data class NavigateToVoucher(val model: AddFeePaymentModel) : Events()
    data class NavigateToAmountComment(val model: AddFeePaymentModel) : Events()
    data class NavigateToReviewScreen(val addFeePaymentModel: AddFeePaymentModel) : Events()
  }

  /**
   * A rendezvous Channel, so send suspends until a collector takes the event; receiveAsFlow hands
   * each event to exactly one collector.
   */
  internal val channelBus = Channel<Events>()
  val channel = channelBus.receiveAsFlow()
  /**
   * Created on first use, which is the first voucher inquiry.
   */
  private val repoPay by lazy { PaymentsRepoImpl() }

  private val selectedAccountPosition = MutableStateFlow(0)
  /**
   * Starts at -1 and is handed out as a MutableStateFlow, so any writes come from callers.
   */
  private val selectedItemPosition = MutableStateFlow(-1)
  /**
   * Read in onVoucherPayClick as the voucherId of the built PaymentModel.
   */
  internal val consumerNumber = MutableStateFlow("")
  private val textBoxHint = MutableStateFlow("")

  internal val addFeePaymentModelData = MutableLiveData<AddFeePaymentModel>()
  /**
   * Read-only view over the same LiveData that this class writes through addFeePaymentModelData.
   */
  private val addFeePaymentModel : LiveData<AddFeePaymentModel> = addFeePaymentModelData

  init {
    // The value may be absent from the saved state, but the code below dereferences it with !!, so
    // a missing model, bill or company name fails at that point.
    addFeePaymentModelData.value = savedStateHandle[decodeStream(
      32353 - ExpandableListView.getPackedPositionType(0L),
      charArrayOf()
    ).intern()]
    vmScopeLaunch {
      // Chooses between two decoded hint strings depending on whether the company name contains a
      // third one, compared ignoring case.
      textBoxHint.emit(if (addFeePaymentModelData.value!!.fcpBills!!.companyName!!.contains(
          decodePairs(
            charArrayOf(),
            5 - MotionEvent.axisFromString(""),
            (96 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()
          ).intern(), true
        )
      )
        decodePairs(
          charArrayOf(),
          ExpandableListView.getPackedPositionChild(0L) + 11,
          (56 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toByte()
        ).intern()
      else
        decodePairs(
          charArrayOf(),
          10 - Color.blue(0),
          (19 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
        ).intern())
    }
  }

  fun getSelectedAccountPosition() = selectedAccountPosition

  fun getSelectedItemPosition() = selectedItemPosition

  fun getConsumerNumber() = consumerNumber

  fun getTextBoxHint() = textBoxHint

  fun getAddFeePaymentModel() = addFeePaymentModel

  @JvmName("repoPayImpl") private fun getRepoPay() = repoPay

  fun onContinueClicked(value: String) {
    vmScopeLaunch {
      // Builds an OnContinueClicked with the entered value and this view model, then calls it as a
      // function inside the coroutine.
      OnContinueClicked(value, this@FeeAndVoucherPayViewModel)()
    }
  }

  /**
   * Returns whatever vmScopeLaunch returns for the launched work; the loader is shown before the
   * repository call.
   */
  internal fun getAutoTypeInquiry(voucherNo: String) = vmScopeLaunch {
    showLoader()
    // Service id, account number and amount all come from the model's fcpBills, and each is
    // required through !!.
    val serviceId = addFeePaymentModelData.value!!.fcpBills!!.consumerNo!!
    val accountNo = addFeePaymentModelData.value!!.fcpBills!!.accessKey!!
    // The amount argument is the bill's TTID field passed through trimDot.
    val amount = addFeePaymentModelData.value!!.fcpBills!!.TTID!!.trimDot()
    val response = getRepoPay().getAutoTypeInquiries(serviceId, voucherNo,accountNo,amount)

    when (response) {
      is Result.Success -> {
        hideLoader()
        // Inside this apply, response and strReturnMessage refer to the converted domain object,
        // not to the repository Result.
        response.data.toDomain().apply {
          if (this.response.isSuccessful()) {
            // Fields are set on the existing object without reassigning the LiveData value, so
            // observers are not notified; the change travels with the event.
            addFeePaymentModelData.value!!.apply {
              this.voucherNumber = voucherNo
              this.getAutoTypeInquiry = response.data.toDomain()
            }
            channelBus.send(Events.NavigateToVoucher(addFeePaymentModelData.value!!))
          } else sendErrorEvent(strReturnMessage)
        }
      }
      is Result.Error -> sendErrorEvent(response.error)
    }
  }

  fun onAmountEntered(comment : AmountComment) {
    vmScopeLaunch {
      addFeePaymentModelData.value!!.amountComment = comment
      // The chosen account position is copied into the model so the review screen reads it from
      // there.
      addFeePaymentModelData.value!!.selectedAccountPosition = selectedAccountPosition.value
      channelBus.send(Events.NavigateToReviewScreen(addFeePaymentModelData.value!!))
    }
  }

  fun onVoucherPayClick(voucher : GetFCPBillsDetails.DtFCPBill) {
    vmScopeLaunch {
      // Unlike onAmountEntered, these writes use ?. and skip silently when there is no model; only
      // the final send requires it.
      addFeePaymentModelData.value?.selectedAccountPosition = selectedAccountPosition.value
      // A voucher is paid for its full payable amount with an empty comment.
      addFeePaymentModelData.value?.amountComment = AmountComment(
        amount = voucher.payableAmount,
        comment = ""
      )

      addFeePaymentModelData.value?.voucher = voucher
      // Voucher fields and bill fields are mixed here; any missing value becomes an empty string,
      // and the voucher id is whatever consumerNumber currently holds.
      val paymentModel = PaymentModel(
        consumerNo = addFeePaymentModelData.value?.voucher?.consumerNo ?: "",
        companyName = addFeePaymentModelData.value?.voucher?.companyName ?: "",
        accessKey = addFeePaymentModelData.value?.voucher?.accessKey ?: "",
        strAccessKey = addFeePaymentModelData.value?.fcpBills?.accessKey ?: "",
        tcAccessKey = addFeePaymentModelData.value?.fcpBills?.tcAccessKey ?: "",
        consumerNick = addFeePaymentModelData.value?.voucher?.accountNo ?: "",
        ttId = addFeePaymentModelData.value?.voucher?.ttId ?: "",
        registeredConsumerId = addFeePaymentModelData.value?.fcpBills?.registeredConsumerId ?: "",
        voucherId = consumerNumber.value
      )

      addFeePaymentModelData.value?.apply {
        // The flag and the payment model are set together, so the review screen always sees both
        // or neither.
        this.isVoucher = true
        this.paymentModel = paymentModel
      }
      channelBus.send(Events.NavigateToReviewScreen(addFeePaymentModelData.value!!))
    }
  }

  companion object {
    /**
     * Combined by xor with a second constant in decodeStream to form the mask applied to every
     * decoded value.
     */
    private const val STREAM_MASK = -4204130223074884543L
    private val PAIR_TABLE = charArrayOf()
    /**
     * Mapped through a looked-up method in decodePairs; the code of the result is the row width of
     * the char grid.
     */
    private const val PAIR_WIDTH_SEED = '\u0cf0'
    /**
     * Holds byte differences that methodName subtracts one after another.
     */
    private val METHOD_NAME_TABLE = byteArrayOf()

    // Runs a reflective step and rethrows the underlying cause of a failure
    private inline fun <T> invokeUnwrapped(block: () -> T): T =
      try {
        block()
      } catch (e: Throwable) {
        // Reflective calls wrap failures in InvocationTargetException, so the cause is rethrown; a
        // throwable with no cause is rethrown as is.
        throw e.cause ?: e
      }

    // Decodes a string stored as a keyed stream of chars
    private fun decodeStream(seed: Int, data: CharArray): String {
      // One state object carries the seed and the current position, and it is passed to both
      // looked-up methods.
      val state = StreamCipherState()
      state.seed = seed
      val length = data.size
      val decoded = LongArray(length)
      state.position = 0
      // Nothing here increments state.position; the loop depends on the second looked-up method to
      // move it forward.
      while (state.position < data.size) {
        val index = state.position
        val symbol = data[state.position]
        val value = invokeUnwrapped {
          // MethodVault is asked for the method by id first and loads it only when lookup returns
          // null; invoke with a null receiver means the method is static.
          val method = MethodVault.lookup(-80743950) ?: MethodVault.load(
            36 - ExpandableListView.getPackedPositionType(0L),
            6 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
            (36910 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
            1162056812, false, "",
            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
          )
          (method as Method).invoke(null, symbol.code, state, state) as Long
        }
        // Each computed Long is masked and stored by index so the second pass can turn it into
        // chars.
        decoded[index] = value xor (STREAM_MASK xor 0x2513b1a0286094e7L)
        invokeUnwrapped {
          val method = MethodVault.lookup(2115236661) ?: MethodVault.load(
            30 - TextUtils.getCapsMode("", 0, 0),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
            -1065380181, false, "",
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
          )
          (method as Method).invoke(null, state, state)
        }
      }
      val chars = CharArray(length)
      // The second pass resets the position and reuses the same advancing method to walk the array
      // again.
      state.position = 0
      while (state.position < data.size) {
        // toInt keeps the low 32 bits and toChar the low 16, so only the bottom 16 bits of each
        // decoded value become the char.
        chars[state.position] = decoded[state.position].toInt().toChar()
        invokeUnwrapped {
          val method = MethodVault.lookup(2115236661) ?: MethodVault.load(
            30 - KeyEvent.getDeadChar(0, 0),
            TextUtils.getCapsMode("", 0, 0) + 6,
            (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
            -1065380181, false, "",
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
          )
          (method as Method).invoke(null, state, state)
        }
      }
      return String(chars)
    }

    // Decodes a string stored as substituted char pairs over a char table
    private fun decodePairs(data: CharArray, length: Int, shift: Byte): String {
      val state = PairCipherState()
      val source = PAIR_TABLE
      // The grid is a copy of PAIR_TABLE with each char passed through the looked-up mapping
      // method; cells are indexed as row times width plus column.
      val table = CharArray(source.size)
      for (i in source.indices) {
        table[i] = invokeUnwrapped {
          val method = MethodVault.lookup(1367257159) ?: MethodVault.load(
            Gravity.getAbsoluteGravity(0, 0) + 320,
            ExpandableListView.getPackedPositionGroup(0L) + 6,
            (3213 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
            -283978279, false, methodName(0, 0, 1),
            arrayOf<Class<*>>(Int::class.java)
          )
          (method as Method).invoke(null, source[i].code) as Char
        }
      }
      val width = invokeUnwrapped {
        val method = MethodVault.lookup(1367257159) ?: MethodVault.load(
          320 - View.resolveSize(0, 0),
          ExpandableListView.getPackedPositionChild(0L) + 7,
          (KeyEvent.normalizeMetaState(0) + 3213).toChar(),
          -283978279, false, methodName(0, 0, 1),
          arrayOf<Class<*>>(Int::class.java)
        )
        (method as Method).invoke(null, PAIR_WIDTH_SEED.code) as Char
      }
      val output = CharArray(length)
      val pairsEnd: Int
      // With an odd length, the last char is decoded alone by subtracting shift; for example
      // length 7 gives pairsEnd 6, pairs at 0-1, 2-3 and 4-5, and index 6 handled here.
      if (length % 2 != 0) {
        pairsEnd = length - 1
        output[pairsEnd] = (data[pairsEnd].code - shift).toChar()
      } else {
        pairsEnd = length
      }
      if (pairsEnd > 1) {
        state.position = 0
        while (state.position < pairsEnd) {
          state.first = data[state.position]
          state.second = data[state.position + 1]
          // Two equal chars are not looked up in the grid; each one is only shifted back.
          if (state.first == state.second) {
            output[state.position] = (state.first.code - shift).toChar()
            output[state.position + 1] = (state.second.code - shift).toChar()
          } else {
            // This call receives the state and width, and the branches below then compare its
            // result with the row and column fields of state.
            val column = invokeUnwrapped {
              val method = MethodVault.lookup(-171403031) ?: MethodVault.load(
                ExpandableListView.getPackedPositionChild(0L) + 113,
                6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                1269103991, false, methodName(0, 0, 3),
                arrayOf<Class<*>>(
                  Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                  Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                  Any::class.java, Any::class.java, Int::class.java, Any::class.java
                )
              )
              (method as Method).invoke(
                null, state, state, width.code, state, state, width.code, state, state,
                width.code, state, state, width.code, state
              ) as Int
            }
            // When the returned column matches the second char's column, the first index comes
            // from another looked-up method and the second is computed directly.
            if (column == state.secondColumn) {
              val firstIndex = invokeUnwrapped {
                val method = MethodVault.lookup(-269196218) ?: MethodVault.load(
                  303 - SystemClock.elapsedRealtime().compareTo(0L),
                  7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                  (17106 - KeyEvent.normalizeMetaState(0)).toChar(),
                  1368916440, false, methodName(0, 0, 0),
                  arrayOf<Class<*>>(
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                    Int::class.java, Any::class.java
                  )
                )
                (method as Method).invoke(
                  null, state, state, width.code, width.code, state, state, width.code,
                  width.code, state, width.code, state
                ) as Int
              }
              val secondIndex = state.secondRow * width.code + state.secondColumn
              output[state.position] = table[firstIndex]
              output[state.position + 1] = table[secondIndex]
            } else if (state.firstRow == state.secondRow) {
              // Same row: each column moves one place left and wraps around; adding width minus 1
              // before the modulo keeps the value non-negative, so width 5 and column 0 give
              // (0+4)%5 = 4.
              state.firstColumn = (state.firstColumn + width.code - 1) % width.code
              state.secondColumn = (state.secondColumn + width.code - 1) % width.code
              output[state.position] = table[state.firstRow * width.code + state.firstColumn]
              output[state.position + 1] = table[state.secondRow * width.code + state.secondColumn]
            } else {
              // Different row and column: the two chars trade columns and keep their rows.
              output[state.position] = table[state.firstRow * width.code + state.secondColumn]
              output[state.position + 1] = table[state.secondRow * width.code + state.firstColumn]
            }
          }
          state.position += 2
        }
      }
      // The fixed xor is applied last, to every output char, including the odd tail char.
      for (i in 0 until length) {
        output[i] = (output[i].code xor 0x359a).toChar()
      }
      return String(output)
    }

    // Rebuilds the name of a reflectively loaded method from the name table
    private fun methodName(offset: Int, start: Int, seed: Int): String {
      // For offset 0, last is 0 and the array holds one byte, so the loop never runs and the name
      // is one char whose code is 120 minus seed.
      var index = start * 4 + 4
      val last = -(offset * 4)
      var value = 120 - seed
      val bytes = ByteArray(1 - offset * 4)
      var position = 0
      bytes[position] = value.toByte()
      while (position != last) {
        // For offset -1 the loop runs four times, giving five bytes, and reads table entries
        // start*4+4 through start*4+7, each subtracted from the running value.
        position++
        value -= METHOD_NAME_TABLE[index]
        index++
        bytes[position] = value.toByte()
      }
      // Masking with 0xff maps each byte to a char in 0 to 255, so negative bytes do not
      // sign-extend.
      return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
  }
}
