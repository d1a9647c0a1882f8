/*
 * Shows a mobile top-up review and decides whether the entered account can be scheduled: a
 * coroutine asks the payments repo for saved pay-to accounts, matches the account number from the
 * top-up data, records the result and sends a message event. Message texts come from
 * decryptString, which runs packed int pairs through a sixteen-round block transform keyed by
 * stringKey, with helper methods fetched reflectively from MethodCache. decodeName builds those
 * method names from nameBytes.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import cipher.BlockState
import cipher.MethodCache
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.models.TopUpModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job

class ReviewTopUpViewModel(
  val paymentsRepo: PaymentsRepo,
  val data: LiveData<TopUpModel>
) : BaseViewModel() {
  /**
   * Passes false to the continue flow rather than having a separate resend path.
   */
  fun onResendOtp() {
    onContinueClicked(false)
  }

  /**
   * The loader is hidden on both result branches before any event is sent.
   */
  fun checkIfUserCanSchedule(): Job =
    vmScopeLaunch {
      showLoader()
      when (val result = paymentsRepo.scheduleGetPayToAccount()) {
        is Result.Success -> {
          hideLoader()
          val accounts = result.data
          // A response that is not successful still counts as success at the result level, so it
          // falls to the plain message.
          if (accounts.response.isSuccessful) {
            val list = accounts.payToAccount!!.list
            if (list != null) {
              // The account can be scheduled only if it is already a saved bill
              val bill = list.firstOrNull {
                it.consumerNo == data.value!!.accountNumber
              }
              // The schedule message below is sent whenever the response is successful, even if no
              // matching bill was found or the list was null.
              canSchedule.value = bill != null
              if (bill != null) {
                setBill(bill)
              }
            }
            reviewTopUpEventsChannel.send(
              ReviewTopUpEvents.ShowSuccessMessageWithSchedule(
                message = decryptString(31 - KeyEvent.getModifierMetaStateMask().toByte(), intArrayOf()).intern()
              )
            )
          } else {
            reviewTopUpEventsChannel.send(
              ReviewTopUpEvents.ShowSuccessMessage(
                message = decryptString(TextUtils.getCapsMode("", 0, 0) + 32, intArrayOf()).intern()
              )
            )
          }
        }

        is Result.Error -> {
          hideLoader()
          reviewTopUpEventsChannel.send(
            ReviewTopUpEvents.ShowSuccessMessage(
              message = decryptString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 32, intArrayOf()).intern()
            )
          )
        }
      }
    }

  /**
   * Callers tell by the event type whether to offer scheduling; both types carry only a text.
   */
  sealed class ReviewTopUpEvents {
    class ShowSuccessMessage(val message: String) : ReviewTopUpEvents()

    class ShowSuccessMessageWithSchedule(val message: String) : ReviewTopUpEvents()
  }
}

/**
 * Key words for decryptString; each word is mapped through a reflectively resolved method before
 * use.
 */
private val stringKey: IntArray? = intArrayOf()

/**
 * Byte deltas that decodeName adds up to build a method name.
 */
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Decodes an obfuscated string from its packed 32-bit blocks, keeping the first [length] chars.
 */
private fun decryptString(length: Int, data: IntArray): String {
  val state = BlockState()
  val block = CharArray(4)
  val chars = CharArray(data.size * 2)
  // This first mapping pass is used only for its size, which sets keyLength.
  var sizingKey = stringKey
  if (sizingKey != null) {
    val unmasked = IntArray(sizingKey.size)
    for (index in sizingKey.indices) {
      unmasked[index] = try {
        // A method is looked up by id and resolved only on a cache miss, so a later call can reuse
        // it.
        var method = MethodCache.cached(-642622809)
        if (method == null) {
          method = MethodCache.resolve(
            TextUtils.getOffsetBefore("", 0) + 511,
            TextUtils.indexOf("", "") + 3,
            (TextUtils.getOffsetBefore("", 0) + 37198).toChar(),
            1742618425,
            false,
            decodeName(0, 1, 0),
            arrayOf(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, sizingKey[index]) as Int
      } catch (e: Throwable) {
        // Reflection wraps errors thrown by the invoked method, so the cause is rethrown to
        // surface the original exception.
        throw e.cause ?: e
      }
    }
    sizingKey = unmasked
  }
  val keyLength = sizingKey!!.size
  val keys = IntArray(keyLength)
  var sourceKey = stringKey
  if (sourceKey != null) {
    val unmasked = IntArray(sourceKey.size)
    for (index in sourceKey.indices) {
      unmasked[index] = try {
        var method = MethodCache.cached(-642622809)
        if (method == null) {
          val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
          method = MethodCache.resolve(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 511,
            3 - packedPosition.compareTo(0L),
            (37198 - (Process.myPid() shr 22)).toChar(),
            1742618425,
            false,
            decodeName(0, 1, 0),
            arrayOf(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, sourceKey[index]) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    sourceKey = unmasked
  }
  // The round keys are a copy, so permuteKeys changes only this local array and not stringKey.
  System.arraycopy(sourceKey, 0, keys, 0, keyLength)
  state.index = 0
  // Each block reads data[index] and data[index + 1], so data is consumed in pairs. Nothing in
  // this loop assigns state.index directly.
  while (state.index < data.size) {
    block[0] = (data[state.index] shr 16).toChar()
    block[1] = data[state.index].toChar()
    block[2] = (data[state.index + 1] shr 16).toChar()
    block[3] = data[state.index + 1].toChar()
    state.left = (block[0].code shl 16) + block[1].code
    state.right = (block[2].code shl 16) + block[3].code
    BlockState.permuteKeys(keys)
    // In each of the sixteen rounds, left is mixed with its round key and the reflective call
    // computes the new right half from state and mixed. The halves then move over by one place.
    for (round in 0 until 16) {
      state.left = state.left xor keys[round]
      val mixed = BlockState.roundFunction(state.left)
      val next = try {
        var method = MethodCache.cached(1115630962)
        if (method == null) {
          val zeroLength = PointF.length(0.0f, 0.0f)
          method = MethodCache.resolve(
            KeyEvent.keyCodeFromString("") + 535,
            TextUtils.getTrimmedLength("") + 3,
            (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1).toChar(),
            -65845012,
            false,
            decodeName(0, 0, 0),
            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
          )
        }
        (method as Method).invoke(null, state, mixed, state, state) as Int
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      state.left = state.right
      state.right = next
    }
    // The swap undoes the last round's exchange. Then keys[16] and keys[17] whiten the halves, so
    // keys needs at least eighteen entries.
    val swap = state.left
    state.left = state.right
    state.right = swap
    state.right = state.right xor keys[16]
    state.left = state.left xor keys[17]
    block[0] = (state.left ushr 16).toChar()
    block[1] = state.left.toChar()
    block[2] = (state.right ushr 16).toChar()
    block[3] = state.right.toChar()
    BlockState.permuteKeys(keys)
    // Each block writes four chars starting at index * 2.
    chars[state.index * 2] = block[0]
    chars[state.index * 2 + 1] = block[1]
    chars[state.index * 2 + 2] = block[2]
    chars[state.index * 2 + 3] = block[3]
    try {
      var method = MethodCache.cached(-286704317)
      if (method == null) {
        val zeroLength = PointF.length(0.0f, 0.0f)
        method = MethodCache.resolve(
          24 - View.getDefaultSize(0, 0),
          (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 6,
          (Color.blue(0) + 10249).toChar(),
          1350916317,
          false,
          "",
          arrayOf(Any::class.java, Any::class.java)
        )
      }
      (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // Only the first length chars are kept, so length must not exceed twice data.size.
  return String(chars, 0, length)
}

/**
 * Builds the name of a reflectively looked-up method from [nameBytes].
 */
private fun decodeName(offset: Short, shift: Int, count: Int): String {
  val bytes = nameBytes
  // With offset 0, reading starts at nameBytes[4]. With count 0, last is 0, so out holds one byte
  // and the loop returns after its first write without indexing nameBytes.
  var position = offset * 3 + 4
  val last = count * 2
  var value = 101 - shift
  val out = ByteArray(last + 1)
  val index = 0
  var current = index
  // When nameBytes is null, position is added into the starting value and then moved on by one
  // before the loop.
  if (bytes == null) {
    value += position
    position++
  }
  while (true) {
    out[current] = value.toByte()
    if (current == last) {
      return String(out, Charsets.ISO_8859_1)
    }
    current++
    value += bytes!![position]
    position++
  }
}
