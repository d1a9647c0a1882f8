/*
 * Turns the bill-list view model's events into screen actions: navigation, a delete confirmation,
 * a delete-success dialog and a plain alert. invoke branches on the event type inside
 * fragment.run, so buildOutAnimation, getString and childFragmentManager all come from the
 * fragment. Navigation runs inside the block given to buildOutAnimation. Dialog buttons call back
 * into the fragment's view model to delete, reload or add. The success dialog's title is built at
 * runtime by unscrambleChars, which decodes int pairs through a key schedule and helper methods
 * looked up reflectively.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import guard.CipherState
import guard.MethodRegistry
import java.lang.reflect.Method

/**
 * Holds only the fragment. All navigation, dialogs and view-model calls go through it, so it must
 * be created with the fragment it serves.
 */
internal class OneLoadBillsListEventObserver(
  private val fragment: OneLoadBillsListFragment
) {

  /**
   * A suspend operator, so the event stream collector can call the observer as observer(event).
   * Each branch hands the already-matched event to a companion helper, which casts it back to that
   * same subtype.
   */
  suspend operator fun invoke(
    events: OneLoadBillListViewModel.Events
  ) {
    fragment.run {
      when (events) {
        is OneLoadBillListViewModel.Events.NavigateToAggregatorAddScreen -> buildOutAnimation(true) {
          navigateToAddBill(
            events,
            fragment
          )
        }
        is OneLoadBillListViewModel.Events.NavigateToAggregatorPayBillScreen -> buildOutAnimation(true) {
          navigatePayBill(
            events,
            fragment
          )
        }
        is OneLoadBillListViewModel.Events.NavigateAggregatorEditBillScreen -> buildOutAnimation(true) {
          navigateEditBill(
            events,
            fragment
          )
        }
        is OneLoadBillListViewModel.Events.ShowDeleteConfirmationDialog -> DialogBox.deleteCancel(
          onDelete = { deleteBillConfirmed(fragment, events) },
          onCancel = { dismissDeleteConfirmation() }
        ).show(childFragmentManager)
        // Matched by equality rather than with is, so this event is a single value that carries no
        // data.
        OneLoadBillListViewModel.Events.ShowDeleteSuccessDialog -> {
          val buttonText = fragment.getString(
            R.string.done
          )
          val title = fragment.getString(
            R.string.bill_deleted_successfully
          )
          // One-slot array that unscrambleChars fills with its result, used as an output
          // parameter.
          val decoded = arrayOfNulls<Any>(1)
          // View.resolveSizeAndState(0, 0, 0) returns 0 (size 0, unspecified mode), so 23
          // characters are requested.
          unscrambleChars(View.resolveSizeAndState(0, 0, 0) + 23, intArrayOf(), decoded)
          // Both closing paths reload the bill list, so the deleted bill disappears however the
          // dialog is closed.
          DialogBox.ok(
            msg = title,
            title = (decoded[0] as String).intern(),
            buttonText = buttonText,
            onClick = { reloadOnSuccessClick(fragment, it) },
            onDismiss = { reloadAfterDismiss(fragment) }
          ).show(childFragmentManager)
        }
        is OneLoadBillListViewModel.Events.ShowAlertDialog -> DialogBox.ok(
          msg = events.msg,
          onClick = { addBillClick(fragment, it) },
          onDismiss = { dismissAlert() }
        ).show(childFragmentManager)
      }
    }
  }

  private companion object {
    /**
     * Key source for unscrambleChars. A null value skips the key mapping, but the later keys!!
     * would then throw.
     */
    private val cipherKeys: IntArray? = intArrayOf()

    /**
     * Byte source read by unpackString. When it is null, the start value is computed differently.
     */
    private val encodedBytes: ByteArray? = byteArrayOf()

    /**
     * Each navigation helper casts the general event back to the subtype that invoke matched.
     * Calling it with any other event throws ClassCastException.
     */
    private fun navigateToAddBill(events: OneLoadBillListViewModel.Events, fragment: OneLoadBillsListFragment) {
      fragment.findNavController().navigate(
        OneLoadBillsListFragmentDirections.actionOneloadBillsListFragmentToAddBillFragment(
          (events as OneLoadBillListViewModel.Events.NavigateToAggregatorAddScreen).model
        )
      )
    }

    private fun navigatePayBill(events: OneLoadBillListViewModel.Events, fragment: OneLoadBillsListFragment) {
      fragment.findNavController()
        .navigate(
          OneLoadBillsListFragmentDirections.actionOneloadBillsListFragmentToPayBillFragment2(
            (events as OneLoadBillListViewModel.Events.NavigateToAggregatorPayBillScreen).model
          )
        )
    }

    private fun navigateEditBill(events: OneLoadBillListViewModel.Events, fragment: OneLoadBillsListFragment) {
      fragment.findNavController()
        .navigate(
          OneLoadBillsListFragmentDirections.actionOneloadBillsListFragmentToAggregatorEditBillFragment(
            (events as OneLoadBillListViewModel.Events.NavigateAggregatorEditBillScreen).model
          )
        )
    }

    /**
     * Passes the row item carried by the confirmation event to the view model, which performs the
     * delete.
     */
    private fun deleteBillConfirmed(
      fragment: OneLoadBillsListFragment,
      events: OneLoadBillListViewModel.Events
    ) {
      fragment.viewModel.deleteBill(
        (events as OneLoadBillListViewModel.Events.ShowDeleteConfirmationDialog).item
      )
    }

    /**
     * Cancelling needs no view-model work, so the list stays as it is.
     */
    private fun dismissDeleteConfirmation() {
    }

    /**
     * The clicked view is not used. Tapping the button only triggers a reload.
     */
    private fun reloadOnSuccessClick(fragment: OneLoadBillsListFragment, it: View) {
      fragment.viewModel.getOnlineBillsList()
    }

    private fun reloadAfterDismiss(fragment: OneLoadBillsListFragment) {
      fragment.viewModel.getOnlineBillsList()
    }

    /**
     * The alert's OK button leads into the add-bill flow rather than just closing the alert.
     */
    private fun addBillClick(fragment: OneLoadBillsListFragment, it: View) {
      fragment.viewModel.onAddClick()
    }

    private fun dismissAlert() {
    }

    // Builds a string from encodedBytes; each byte becomes one char (high byte 0).
    private fun unpackString(i: Int, s: Int, s1: Int): String {
      // Each later byte is the previous value minus encodedBytes[position]. The array holds 1 -
      // 4*s1 bytes, so s1 must be 0 or less for the size to be positive.
      var position = i + 4
      var value = s + 100
      val scaled = s1 * 4
      val source = encodedBytes
      val bytes = ByteArray(1 - scaled)
      val last = 0 - scaled
      var index = 0
      if (source == null) {
        value = -position + last
      }
      while (true) {
        position++
        bytes[index] = value.toByte()
        // With s1 = 0, last is 0, so the loop returns after writing the first byte and never reads
        // encodedBytes.
        if (index == last) {
          return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        value = -source!![position] + value
      }
    }

    // Deciphers data block by block and stores the first outLength chars in out[0].
    private fun unscrambleChars(outLength: Int, data: IntArray, out: Array<Any?>) {
      val state = CipherState()
      val block = CharArray(4)
      val chars = CharArray(data.size * 2)
      // Each key is replaced by the result of a reflectively found int-to-int method. The Method
      // is taken from the registry by id, and resolve runs only when no Method is registered under
      // that id yet.
      var keys = cipherKeys
      if (keys != null) {
        val mapped = IntArray(keys.size)
        for (index in keys.indices) {
          mapped[index] = try {
            var method = MethodRegistry.find(-642622809)
            if (method == null) {
              val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
              method = MethodRegistry.resolve(
                511 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                (37199 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toChar(),
                1742618425,
                false,
                unpackString(-1, 0, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
              )
            }
            (method as Method).invoke(null, keys[index]) as Int
          } catch (e: Throwable) {
            // Method.invoke wraps a thrown error in InvocationTargetException. Rethrowing the
            // cause gives the caller the original error.
            throw e.cause ?: e
          }
        }
        keys = mapped
      }
      // The schedule length comes from the first mapped copy, while its contents come from the
      // second. roundKeys must therefore have at least that many entries.
      val length = keys!!.size
      val schedule = IntArray(length)
      var roundKeys = cipherKeys
      if (roundKeys != null) {
        val mapped = IntArray(roundKeys.size)
        for (index in roundKeys.indices) {
          mapped[index] = try {
            var method = MethodRegistry.find(-642622809)
            if (method == null) {
              val maxVolume = AudioTrack.getMaxVolume()
              method = MethodRegistry.resolve(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 511,
                4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                (37198 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                1742618425,
                false,
                unpackString(-1, 0, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
              )
            }
            (method as Method).invoke(null, roundKeys[index]) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        roundKeys = mapped
      }
      System.arraycopy(roundKeys, 0, schedule, 0, length)
      state.index = 0
      // Each block takes two ints, split into four 16-bit chars. Nothing here assigns state.index
      // directly, so it changes only through the reflective calls that receive state.
      while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // The schedule is permuted before the rounds and again after them, so each block starts
        // from a different key order.
        CipherState.permuteKeys(schedule)
        // Sixteen rounds: left is XORed with a round key, mixed and passed to the helper; then the
        // halves shift, with right taking the helper's result.
        for (round in 0 until 16) {
          state.left = state.left xor schedule[round]
          val mixed = CipherState.mix(state.left)
          val next = try {
            var method = MethodRegistry.find(1115630962)
            if (method == null) {
              method = MethodRegistry.resolve(
                535 - TextUtils.indexOf("", "", 0),
                3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                -65845012,
                false,
                unpackString(-1, 1, 0),
                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
              )
            }
            (method as Method).invoke(null, state, mixed, state, state) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = next
        }
        // Swapping back undoes the last round's exchange. Whitening then uses schedule[16] and
        // schedule[17], so the schedule needs at least 18 entries.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor schedule[16]
        state.left = state.left xor schedule[17]
        // ushr shifts in zeros rather than copies of the sign bit, and toChar keeps only the low
        // 16 bits of each half.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKeys(schedule)
        // The four chars go to index*2 through index*2+3, which stays inside chars as long as data
        // holds whole pairs.
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        try {
          var method = MethodRegistry.find(-286704317)
          if (method == null) {
            method = MethodRegistry.resolve(
              (ViewConfiguration.getScrollDefaultDelay() shr 16) + 24,
              (Process.myTid() shr 22) + 6,
              (View.combineMeasuredStates(0, 0) + 10249).toChar(),
              1350916317,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first outLength chars are kept. outLength larger than chars.size makes the String
      // constructor throw.
      out[0] = String(chars, 0, outLength)
    }
  }

}
