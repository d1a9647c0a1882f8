/*
 * Turns one-shot events from CorporatePayDetailsViewModel into dialogs or navigation on the
 * fragment that owns this handler. invoke branches on the event type. The delete-success and
 * payee-edited events show an OK dialog, and closing that dialog plays the fragment's out
 * animation and then goes back. The confirm-delete event opens a delete dialog that calls back
 * into the view model, and the two navigate events pass the event's model to a navigation action
 * run through buildOutAnimation. The delete-success message comes from decodeString, which reads
 * the shared seedValue in two places: the initial character permutation and every per-character
 * step.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.paydetails

import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.findNavController

import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show

import app.reflect.CharPermuter
import reflect.MethodLookup

import java.lang.reflect.Method

internal class CorporatePayDetailsFragmentAllObservers2_1(private val fragment: CorporatePayDetailsFragment)
{
     /**
      * Being a suspend operator, an observer can call the handler directly as handler(event) from
      * inside a coroutine.
      */
     suspend operator fun invoke(events: CorporatePayDetailsViewModel.Events)
    {
      when (events)
      {
      is CorporatePayDetailsViewModel.Events.BillDeletedSuccessfully ->
      {
          val title = fragment.getString(R.string.payment_delete_success)
          val result = arrayOfNulls<Any>(1)
          // decodeString writes its output into slot 0 of the one-element array rather than
          // returning it; the key comes from the calling thread id shifted right by 22.
          decodeString(Process.myTid() shr 22, charArrayOf(), result)
          // The cast holds because decodeString ends by storing a String in slot 0, unless it
          // throws first.
          val message = (result[0] as String).intern()
          // onClick and onDismiss run the same exit, so tapping OK and dismissing the dialog both
          // leave the screen.
          DialogBox.ok(
              title,
              message,
              onClick = {
                  fragment.buildOutAnimation { fragment.navigateBack() }
              },
              onDismiss = {
                  fragment.buildOutAnimation { fragment.navigateBack() }
              }).show(fragment.childFragmentManager)
      }
      
      is CorporatePayDetailsViewModel.Events.OnPayeeEdited ->
      {
          // Only onDismiss is set here, so leaving the screen waits until the dialog closes.
          DialogBox.ok(
              events.msg,
              onDismiss = {
                  fragment.buildOutAnimation { fragment.navigateBack() }
              }).show(fragment.childFragmentManager)
      }
      
      // This event is matched without is because it is compared as a single object rather than
      // tested by type.
      CorporatePayDetailsViewModel.Events.ShowConfirmDeleteDialog ->
      {
          // deletePayee is only called if the user confirms in the delete dialog.
          DialogBox.delete(
              onDelete = { fragment.viewModel.deletePayee() }
          ).show(fragment.childFragmentManager)
      }
      
      is CorporatePayDetailsViewModel.Events.NavigateCorporateVoucherScreen ->
      {
          // Navigation is handed to buildOutAnimation as its callback instead of being called
          // directly.
          fragment.buildOutAnimation(true) {
              fragment.findNavController().navigate(
                  CorporatePayDetailsFragmentDirections.actionCorporatePayDetailsFragmentToCorporateVouchersFragment(events.model)
              )
          }
      }
      
      is CorporatePayDetailsViewModel.Events.NavigateToPayCorporateScreen ->
      {
          fragment.buildOutAnimation(true) {
              fragment.findNavController().navigate(
                  CorporatePayDetailsFragmentDirections.actionCorporatePayDetailsFragmentToPayCorporateFragment(events.model)
              )
          }
      }
      }
   }
    
      companion object
      {
          private val decodeTable = byteArrayOf()
          // seedValue is shared by the permutation seed and by the third argument of each
          // per-character method call.
          private var seedValue = 4899007647021371162L

          // Builds the name of the reflective decoding method from the table
          private fun decryptString(base: Int, size: Int, start: Byte): String
          {
               val doubledSize = size * 2
               var value = base * 2 + 67
               // Each increase of 1 in start moves the table read position back by four bytes.
               var tableIdx = 4 - start * 4
               val table = decodeTable
               // With size 0 the array holds one byte and lastIndex is 0, so the loop writes base
               // * 2 + 67 once and returns without reading the table.
               val bytes = ByteArray(1 - doubledSize)
               val lastIndex = 0 - doubledSize
               var index = 0
               while (true)
               {
                    // Each byte is the running total so far; the next table byte is added only
                    // after the current one is stored.
                    bytes[index] = value.toByte()
                    if (index == lastIndex)
                    {
                         // Each byte becomes a char with a zero high byte
                         return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    value += table[tableIdx]
                    tableIdx++
               }
          }

          // Decodes an encrypted string; the first four chars of the permuted array are the key block
          private fun decodeString(key: Int, encoded: CharArray, result: Array<Any?>)
          {
               // The first four permuted chars act only as key material and never pass through the
               // loop themselves.
               val keyBlockSize = 4
               val charRev = CharPermuter()
               val chars = CharPermuter.permute(seedValue xor 0xDA446EC43D8E9A58UL.toLong(), encoded, key)
               // Starting the cursor at the key block size leaves those four key chars unchanged.
               charRev.cursor = keyBlockSize
               while (charRev.cursor < chars.size)
               {
                    charRev.offset = charRev.cursor - keyBlockSize
                    val position = charRev.cursor
                    // Each char is XORed with the key char at cursor % 4, so key chars repeat
                    // every four positions.
                    val mixed = (chars[charRev.cursor].code xor chars[charRev.cursor % keyBlockSize].code).toLong()
                    val charValue = try
                    {
                         // A method found by id is reused from the cache; only a cache miss goes
                         // through resolve.
                         val method = MethodLookup.getCached(-212998403) ?: MethodLookup.resolve(
                              107 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                              (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                              (53785 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                              1294041955,
                              false,
                              decryptString(0, 0, 0.toByte()),
                              arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                         (method as Method).invoke(null, mixed, charRev.offset.toLong(), seedValue) as Char
                    }
                    catch (e: Throwable)
                    {
                         // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                         // exception the invoked method threw.
                         throw e.cause ?: e
                    }
                    chars[position] = charValue
                    try
                    {
                         // Nothing else in the loop changes the cursor, so the loop ends only if
                         // this call moves it forward.
                         val method = MethodLookup.getCached(1863778244) ?: MethodLookup.resolve(
                              ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 61,
                              Process.getElapsedCpuTime().compareTo(0L) + 5,
                              (43248 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                              -780494246,
                              false,
                              "",
                              arrayOf<Class<*>>(Any::class.java, Any::class.java))
                         (method as Method).invoke(null, charRev, charRev)
                    }
                    catch (e: Throwable)
                    {
                         throw e.cause ?: e
                    }
               }
               // The key block is removed, so the result is four chars shorter than the permuted
               // array.
               result[0] = String(chars, keyBlockSize, chars.size - keyBlockSize)
          }
      }
}
