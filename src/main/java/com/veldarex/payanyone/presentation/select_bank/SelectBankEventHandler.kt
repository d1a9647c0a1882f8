package com.veldarex.payanyone.presentation.select_bank

import android.media.AudioTrack
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.payanyone.presentation.dialogs.ChoosePaymentOptionDialog
import java.lang.reflect.Method

private val keyBytes: ByteArray = byteArrayOf()
/**
 * XORed with a fixed constant to form the permutation key, and also passed as the third argument
 * to every per-character decode call.
 */
private var keyMask: Long = 384911976281348493L

/**
 * Decodes the encrypted characters [chars] and stores the resulting string in `result[0]`.
 * Each character is decoded by a method that is looked up reflectively.
 */
private fun decryptIntoResult(seed: Int, chars: CharArray, result: Array<Any?>) {
  val state = CharPermuter()
  val decrypted: CharArray = CharPermuter.permute(keyMask xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
  // The first four characters form a prefix: the loop starts after them, and each character is
  // mixed with prefix character index % 4.
  state.position = 4
  while (state.position < decrypted.size) {
    // offset counts from the end of the prefix, so it is 0 for the first decoded character.
    state.offset = state.position - 4
    val index = state.position
    val mixed = (decrypted[index].code xor decrypted[index % 4].code).toLong()
    val offset = state.offset.toLong()
    val key = keyMask
    try {
      // resolve is called only when the cached lookup returns null.
      var decryptChar: Any? = MethodLookup.lookup(-212998403)
      if (decryptChar == null) {
        decryptChar = MethodLookup.resolve(
          View.combineMeasuredStates(0, 0) + 106,
          6 - KeyEvent.normalizeMetaState(0),
          (53785 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
          1294041955,
          false,
          decryptObfuscatedString(0, 0, 0),
          arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
        )
      }
      decrypted[index] = (decryptChar as Method).invoke(null, mixed, offset, key) as Char
    } catch (t: Throwable) {
      // Reflective invocation wraps thrown exceptions, so the underlying cause is rethrown when
      // present.
      throw t.cause ?: t
    }
    try {
      var advance: Any? = MethodLookup.lookup(1863778244)
      if (advance == null) {
        val minVolume = AudioTrack.getMinVolume()
        val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 60
        val second = 6 - (android.os.Process.myPid() shr 22)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // The resolved method receives the same CharPermuter twice; the loop ends only if it
        // raises state.position, since nothing else in the loop changes it.
        advance = MethodLookup.resolve(
          first,
          second,
          ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 43250).toChar(),
          -780494246,
          false,
          "",
          arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
      }
      (advance as Method).invoke(null, state, state)
    } catch (t: Throwable) {
      throw t.cause ?: t
    }
  }
  // Drops the four-character prefix so only the decoded tail becomes the result.
  result[0] = String(decrypted, 4, decrypted.size - 4)
}

/** Builds a method name from [keyBytes]. */
private fun decryptObfuscatedString(lengthFactor: Byte, startFactor: Short, indexFactor: Byte): String {
  // Each output byte is the running sum of the start value and successive keyBytes entries read
  // from index onward.
  var value: Int = startFactor * 3 + 67
  var index: Int = 4 - indexFactor * 4
  val bytes = keyBytes
  val length = lengthFactor * 4 + 1
  val output = ByteArray(length)
  var position = 0
  while (true) {
    val next = position + 1
    output[position] = value.toByte()
    if (next == length) {
      // ISO-8859-1 maps each byte to exactly one character.
      return String(output, Charsets.ISO_8859_1)
    }
    value += bytes[index]
    index++
    position = next
  }
}

internal suspend fun SelectBankFragment.handleEvent(events: SelectBankViewModel.Events) {
  when (events) {
    is SelectBankViewModel.Events.NavigateToPayScreen -> {
      val actionSelectBankFragmentToPayAnyoneFragment: NavDirections =
        SelectBankFragmentDirections.actionSelectBankFragmentToPayAnyonePayFragment(
          events.payee
        )
      // Navigation runs in the callback handed to buildOutAnimation rather than immediately.
      buildOutAnimation(true) {
        findNavController().navigate(actionSelectBankFragmentToPayAnyoneFragment)
      }
    }

    is SelectBankViewModel.Events.ShowChoosePaymentOptionDialog -> {
      // The dialog is stored in the fragment's choosePaymentOptionDialog property and shown
      // through the child fragment manager.
      choosePaymentOptionDialog =
        ChoosePaymentOptionDialog.instance(
          events.payeeName,
          events.accountNumber,
          events.bankName
        )

      val fragmentManager = childFragmentManager
      // One-element holder that decryptIntoResult fills with the tag string.
      val result = arrayOfNulls<Any>(1)
      decryptIntoResult((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, charArrayOf(), result)
      // The decoded tag is interned before being used as the dialog's fragment tag.
      choosePaymentOptionDialog.show(fragmentManager, (result[0] as String).intern())
    }
  }
}
