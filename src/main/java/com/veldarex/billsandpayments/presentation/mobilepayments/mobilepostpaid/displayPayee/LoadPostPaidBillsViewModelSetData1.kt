/*
 * Fills a LoadPostPaidBillsViewModel from a GetBill response, and acts only when the selected bill
 * type is MOBILE_BILL. invoke stores the response and sets noDataFound from the mobile bill list.
 * It then compares resultOB with text built by the companion's decode. On a match it sets each
 * bill's type, posts the list to _bills and may send NoDataFound; on a mismatch it sends
 * NoDataFound directly. The companion keeps counters shared by every instance and call, and
 * updates them with modulo-128 steps as control passes through.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.orFalse
import com.veldarex.shared.utils.schedulepayment.BillType
import decoder.CipherState
import decoder.ReflectionCache
import java.lang.reflect.Method

internal class LoadPostPaidBillsViewModelSetData1(private val bills: GetBill, private val viewModel: LoadPostPaidBillsViewModel) {
  @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
  public suspend operator fun invoke() {
        // The response is stored before any check, so the view model keeps it even when billType
        // is null or is not MOBILE_BILL.
        viewModel.getBill = bills
        val billType: BillType? = viewModel.billType.value
        if (billType != null) {
            when (billType) {
                BillType.MOBILE_BILL -> {
                    // The !! throws when datasetOB is null, before noDataFound or any event is
                    // set.
                    val mobileBills = bills.datasetOB!!.mobileBills
                    // This starts true and turns false only for a non-null, non-empty list, so a
                    // null list and an empty list both count as no data.
                    var noData = true
                    if (mobileBills != null) {
                        // Shared-counter update; for example counterOdd 1 gives (1 + 105) % 128 =
                        // 106.
                        counterEven = (counterOdd + 105) % 128
                        if (!mobileBills.isEmpty()) {
                            noData = false
                        }
                    }
                    if (noData) {
                        counterEven = (counterOdd + 99) % 128
                    }
                    viewModel.noDataFound.value = noData
                    val out = arrayOfNulls<Any>(1)
                    decode(Color.rgb(0, 0, 0) + 16777216, charArrayOf(), out)
                    // Kotlin == compares with equals, so this matches on content. Any other
                    // resultOB, including null, takes the else branch.
                    if (bills.resultOB == (out[0] as String).intern()) {
                        val datasetOB = bills.datasetOB
                        if (datasetOB != null) {
                            counterOdd = (counterEven + 85) % 128
                            val datasetBills = datasetOB.mobileBills
                            if (datasetBills != null) {
                                for (mobileBill in datasetBills) {
                                    // This reads _billType, not the billType value checked above,
                                    // and its !! throws if _billType is null.
                                    mobileBill.billType = viewModel._billType.value!!
                                }
                            }
                        }

                        val shownDataset = bills.datasetOB
                        val shownBills = if (shownDataset != null) {
                            // With counterEven 0, step is 103, which is odd, so the dataset's list
                            // is returned below.
                            val step = counterEven + 103
                            counterOdd = step % 128
                            if (step % 2 == 0) {
                                shownDataset.mobileBills
                                throw NullPointerException()
                            }
                            shownDataset.mobileBills
                        } else {
                            null
                        }
                        // A missing dataset or list is posted as an empty list, so observers never
                        // receive null.
                        viewModel._bills.postValue(shownBills ?: emptyList())
                        // Unlike noDataFound, this event needs the list to be present and empty;
                        // the null outcome of the safe calls is handed to orFalse.
                        if (bills.datasetOB?.mobileBills?.isEmpty().orFalse()) {
                            counterOdd = (counterEven + 105) % 128
                            viewModel.loadBillsEventsChannel.send(LoadPostPaidBillsViewModel.LoadBillsEvent.NoDataFound)
                        }
                    } else {
                        viewModel.loadBillsEventsChannel.send(LoadPostPaidBillsViewModel.LoadBillsEvent.NoDataFound)
                    }
                }

                else -> {}
            }
        }
  }

  private companion object {
      private val SEED_BYTES: ByteArray? = byteArrayOf()
      private var decodeCounter = 0
      private var decodeStep = 1
      private var counterEven = 0
      private var counterOdd = 1
      private const val CIPHER_KEY = -6420918218495395398L

      // Decodes an obfuscated string and stores it in out[0].
      private fun decode(offset: Int, chars: CharArray, out: Array<Any?>) {
          // The first four decoded elements act as a repeating key; each later element is XORed
          // with element index % 4 and then passed through the reflected method.
          val state = CipherState()
          val decoded = CipherState.expand(CIPHER_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
          state.index = 4
          while (state.index < decoded.size) {
              state.shiftedIndex = state.index - 4
              val position = state.index
              val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
              val shifted = state.shiftedIndex.toLong()
              val key = CIPHER_KEY
              try {
                  // The method is looked up by id and created on a miss. It is then called
                  // statically with the mixed value, the shifted index and the key, and must
                  // return a Char.
                  var method = ReflectionCache.cached(-212998403)
                  if (method == null) {
                      val zero: Byte = 0
                      val minusOne = (zero - 1).toByte()
                      method = ReflectionCache.create(
                          View.resolveSize(0, 0) + 106,
                          Gravity.getAbsoluteGravity(0, 0) + 6,
                          (53785 - Color.blue(0)).toChar(),
                          1294041955,
                          false,
                          buildName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                          arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!)
                      )
                  }
                  decoded[position] = (method as Method).invoke(null, mixed, shifted, key) as Char
              } catch (e: Throwable) {
                  // Reflection wraps thrown exceptions, so the underlying cause is rethrown when
                  // there is one.
                  throw e.cause ?: e
              }
              try {
                  var method = ReflectionCache.cached(1863778244)
                  if (method == null) {
                      method = ReflectionCache.create(
                          (KeyEvent.getMaxKeyCode() shr 16) + 60,
                          java.lang.Long.signum(SystemClock.elapsedRealtime()) + 5,
                          (java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 43248).toChar(),
                          -780494246,
                          false,
                          "",
                          arrayOf<Class<*>>(Any::class.java, Any::class.java)
                      )
                  }
                  (method as Method).invoke(null, state, state)
              } catch (e: Throwable) {
                  throw e.cause ?: e
              }
              decodeCounter = (decodeStep + 59) % 128
          }
          // The four key elements are dropped from the result.
          val text = String(decoded, 4, decoded.size - 4)
          val step = decodeStep + 73
          decodeCounter = step % 128
          // Within this file decodeStep stays 1, so step is 74, which is even, and the text
          // reaches out[0].
          if (step % 2 != 0) {
              throw ArithmeticException("/ by zero")
          }
          out[0] = text
      }

      private fun buildName(count: Short, start: Short, seed: Byte): String {
          // With the arguments passed from decode (count 0, start -1, seed 0), length is 1. The
          // loop returns after its first write and never reads SEED_BYTES.
          val length = 1 - count * 2
          var index = start + 4
          val source = SEED_BYTES
          var value = 67 - seed * 2
          val result = ByteArray(length)
          var position = 0
          if (source == null) {
              value = index + -value
          }
          while (true) {
              val next = position + 1
              result[position] = value.toByte()
              index++
              if (next == length) {
                  return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
              }
              value += -source!![index]
              position = next
          }
      }
  }
}
