/*
 * Collects the add-bill confirm events from the shared view model and turns each one into UI work
 * on the owning fragment: error and success dialogs, an OTP dialog that reports back to the view
 * model, and navigation to the pay or schedule-payment screens. The success dialogs need a title
 * and bill-type names that are not stored as literals. The companion's decoders build that text at
 * runtime and write it into a one-slot output array, which the caller then reads back. The
 * fragment's tcAccessKey is matched against the decoded names to choose a BillType, and any key
 * that does not match sends the user back to the bills navigation graph. The decoders call helper
 * methods that they find by numeric id through MethodLookup and invoke reflectively, so much of
 * each decoding step happens inside those helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.findNavController

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.AddBillConfirmSharedViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateExclusivelyToDashBoard
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.utils.schedulepayment.BillType

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

import app.reflect.CharIntHolder
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup

/**
 * Byte table read by decodeEncodedString as a running sum. Its size and its entries also supply
 * seeds for helper names inside the decoders.
 */
private val encodedData = byteArrayOf()
/**
 * Source of the sub keys in decodeIntArray. Both the key copy and the source copy there start from
 * this array and go through the same helper. A null value makes the keys!! check in decodeIntArray
 * throw.
 */
private val encodedInts: IntArray? = intArrayOf()
/**
 * In decodeCharArray this is XORed with the same 64-bit constant as creationKey and debugKey, and
 * the whole Long joins the mask before the final narrowing to a char.
 */
private val boundaryKey: Long = -3107652223682750806L
/**
 * After the XOR with the shared constant, only the low 32 bits survive the toInt in
 * decodeCharArray.
 */
private val creationKey: Int = -1873447299
/**
 * After the XOR with the shared constant, only the low 16 bits survive the toChar in
 * decodeCharArray.
 */
private val debugKey: Char = '\u767d'

/**
 * Holds only the fragment reference. Every branch reaches strings, the view model, tcAccessKey,
 * childFragmentManager and the nav controller through owner, and those platform accessors need the
 * fragment to be attached.
 */
internal class AddBillConfirmEventCollector(private val owner: AddBillConfirmFragment) : FlowCollector<AddBillConfirmSharedViewModel.AddBillConfirmEvent> {
    /**
     * Called once per collected event, in collection order. The dispatch covers the six event
     * subtypes named here, and the closing else throws NoWhenBranchMatchedException for any other
     * subtype.
     */
    override suspend fun emit(value: AddBillConfirmSharedViewModel.AddBillConfirmEvent) {
        when (value) {
            is AddBillConfirmSharedViewModel.AddBillConfirmEvent.ShowErrorMessage -> {
                // The OK callback is empty, so pressing OK only closes the dialog. The message
                // text comes straight from the event.
                DialogBox.ok(value.msg) {
                }.show(owner.childFragmentManager)
            }
            is AddBillConfirmSharedViewModel.AddBillConfirmEvent.OTPGenerated -> {
                // The value passed to close goes unchanged to reviewBill, and a resend request
                // goes to onResendOtp. The dialog itself only forwards both.
                val dialog = OTPDialog(close = {
                    owner.viewModel.reviewBill(it)
                }, resendAction = {
                    owner.viewModel.onResendOtp()
                })
                dialog.show(owner.childFragmentManager)
            }
            is AddBillConfirmSharedViewModel.AddBillConfirmEvent.ShowBillAddedMessage -> {
                // The single button's label comes from the pay-now string resource, while the
                // title is decoded just below.
                val okText = owner.getString(R.string.pay_now)
                // The decoders return nothing and report through this one-slot array. Slot 0 must
                // hold a String afterwards for the cast below to work.
                val titleOutput = arrayOfNulls<Any>(1)
                // The title is decoded from empty key, encoded and table arrays. Its seed and
                // offset are computed from platform calls combined with constants.
                decodeCharArray(CharArray(0), CharArray(0), (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        -1838979941 - View.resolveSizeAndState(0, 0, 0), CharArray(0), titleOutput)
                // The cast throws ClassCastException if the decoder left slot 0 null. intern
                // returns the pooled instance of the same text.
                val title = (titleOutput[0] as String).intern()
                DialogBox.ok(
                        value.msg,
                        title = title,
                        buttonText = okText,
                        onClick = {
                            // Reloads the bills of the access key's bill type, else returns to the bills graph
                            val accessKey = owner.tcAccessKey
                            when (accessKey.hashCode()) {
                                // The hash picks a candidate branch cheaply. The equality check
                                // that follows confirms it, because different strings can share a
                                // hash. A key with this hash but different text falls back to the
                                // bills graph, the same as the else branch.
                                2515 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    // Decodes this branch's two-char encoded name.
                                    // makeMeasureSpec(0, 0) packs a zero size with a zero mode and
                                    // returns 0, so the seed is the char with code 37924.
                                    decodeCharArray(CharArray(0), charArrayOf('\ub1d9', '\u6c69'),
                                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 37924).toChar(),
                                            -1 - Process.getGidForName(""), CharArray(0), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        // A match reloads the bills of the mobile type through the
                                        // view model. This branch does not navigate.
                                        owner.viewModel.getBills(BillType.MOBILE_BILL)
                                    } else {
                                        // When the text does not match, the user returns to the
                                        // bills navigation graph, the same fallback used by every
                                        // case.
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                // Same hash-then-equality pattern as above, but the encoded array
                                // here is empty.
                                72806 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    decodeCharArray(CharArray(0), CharArray(0),
                                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47947).toChar(),
                                            -1977564753 - View.getDefaultSize(0, 0), CharArray(0), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.ISP_BILL)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                83811 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    // Color.blue(0) is 0, so the requested length is 3.
                                    // decodeIntArray turns the two ints into four chars and keeps
                                    // the first three.
                                    decodeIntArray(3 - Color.blue(0), intArrayOf(-513157018, 1389500225), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.UTILITY_BILL)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                80540653 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    // TextUtils.getOffsetBefore("", 0) returns 0 for an empty
                                    // text, so the length argument is 5.
                                    decodeIntArray(5 - TextUtils.getOffsetBefore("", 0), IntArray(0), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.UBL_BILL)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                // This is the last hashed case. Its result is compared against the
                                // access key exactly as in the other cases.
                                106520016 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    decodeCharArray(CharArray(0), CharArray(0),
                                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                            1 - SystemClock.uptimeMillis().compareTo(0L), CharArray(0), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.CREDIT_CARD)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                else -> owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                ) {
                    // Opens the bill list of the access key's bill type, else returns to the bills graph
                    val accessKey = owner.tcAccessKey
                    // This trailing lambda repeats the matching from onClick but calls
                    // navigateToList instead of getBills. When a bill type is added, both lambdas
                    // and both dialogs need the same new case.
                    when (accessKey.hashCode()) {
                        2515 -> {
                            val output = arrayOfNulls<Any>(1)
                            // Decodes with the same encoded chars and base seed as the onClick
                            // mobile case, so both lambdas compare against matching text when
                            // their platform-derived arguments agree.
                            decodeCharArray(CharArray(0), charArrayOf('\ub1d9', '\u6c69'),
                                    (37924 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
                                    Gravity.getAbsoluteGravity(0, 0), CharArray(0), output)
                            if (accessKey == (output[0] as String).intern()) {
                                // Opens the list screen for the mobile bill type instead of
                                // reloading in place.
                                owner.navigateToList(BillType.MOBILE_BILL)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        72806 -> {
                            val output = arrayOfNulls<Any>(1)
                            decodeCharArray(CharArray(0), CharArray(0),
                                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 47947).toChar(),
                                    -1977564752 - SystemClock.currentThreadTimeMillis().compareTo(-1L), CharArray(0), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.ISP_BILL)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        83811 -> {
                            val output = arrayOfNulls<Any>(1)
                            decodeIntArray(3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    intArrayOf(-513157018, 1389500225), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.UTILITY_BILL)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        80540653 -> {
                            val output = arrayOfNulls<Any>(1)
                            // Color.alpha(0) is 0, so the length is 5, the same as the onClick UBL
                            // case.
                            decodeIntArray(5 - Color.alpha(0), IntArray(0), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.UBL_BILL)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        106520016 -> {
                            val output = arrayOfNulls<Any>(1)
                            // The sign of complexToFloat(0) becomes the seed char. The three-way
                            // if gives the same -1, 0 or 1 as Float.compareTo.
                            val complexValue = TypedValue.complexToFloat(0)
                            decodeCharArray(CharArray(0), CharArray(0),
                                    (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1).toChar(),
                                    KeyEvent.getMaxKeyCode() shr 16, CharArray(0), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.CREDIT_CARD)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        else -> owner.navigate(R.id.bills_and_payments_nav_graph)
                    }
                }.show(owner.childFragmentManager)
            }
            is AddBillConfirmSharedViewModel.AddBillConfirmEvent.NavigateToPayScreen -> {
                // The generated directions carry the event's bill as the argument to the pay-bill
                // destination.
                val directions = AddBillConfirmFragmentDirections.actionAddBillConfirmFragmentToPayBillFragment(value.bill)
                // The navigation is passed as the callback of buildOutAnimation(true), so it runs
                // when that helper invokes it, not directly in this branch.
                owner.buildOutAnimation(true) {
                    owner.findNavController().navigate(directions)
                }
            }
            is AddBillConfirmSharedViewModel.AddBillConfirmEvent.NavigateToSchedulePaymentScreen -> {
                owner.buildOutAnimation(true) {
                    // Inside the animation callback, the nested graph value.id has its start
                    // destination temporarily set to paySchedulePaymentFragment while
                    // navigateExclusivelyToDashBoard runs with the event's id and bundle. The
                    // dashboard navigation has to stay inside this block so that it sees the
                    // temporary start.
                    owner.temporarilyChangeNestedGraphStartDestination(value.id, R.id.paySchedulePaymentFragment) {
                        owner.navigateExclusivelyToDashBoard(value.id, value.bundle)
                    }
                }
            }
            is AddBillConfirmSharedViewModel.AddBillConfirmEvent.ShowBillAddedMessageWithSchedule -> {
                // The positive label reuses the pay-now string, the negative label is the schedule
                // string, and the message comes from the event.
                val okText = owner.getString(R.string.pay_now)
                val message = value.msg
                val cancelText = owner.getString(R.string.schedule)
                val titleOutput = arrayOfNulls<Any>(1)
                // Color.green(0) is 0, so the seed is the char with code 0. The empty arrays match
                // the single-button title decode.
                decodeCharArray(CharArray(0), CharArray(0), Color.green(0).toChar(),
                        Process.getGidForName("") - 1838979940, CharArray(0), titleOutput)
                val title = (titleOutput[0] as String).intern()
                // There are three callbacks here. The positive one reloads bills by type, the
                // negative one asks the view model to start scheduling, and the trailing one opens
                // the list by type.
                DialogBox.okCancel(title = title,
                        positiveText = okText,
                        negativeText = cancelText,
                        message = message,
                        onPositiveClick = {
                            // Reloads the bills of the access key's bill type, else returns to the bills graph
                            val accessKey = owner.tcAccessKey
                            when (accessKey.hashCode()) {
                                2515 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    decodeCharArray(CharArray(0), charArrayOf('\ub1d9', '\u6c69'),
                                            (TextUtils.lastIndexOf("", '0', 0, 0) + 37925).toChar(),
                                            (Process.getThreadPriority(0) + 20) shr 6, CharArray(0), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.MOBILE_BILL)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                72806 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    decodeCharArray(CharArray(0), CharArray(0),
                                            (KeyEvent.getDeadChar(0, 0) + 47947).toChar(),
                                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1977564753,
                                            CharArray(0), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.ISP_BILL)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                83811 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    decodeIntArray(3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                            intArrayOf(-513157018, 1389500225), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.UTILITY_BILL)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                80540653 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    // The length argument depends on the sign of the process's
                                    // elapsed CPU time compared with zero.
                                    decodeIntArray(6 - Process.getElapsedCpuTime().compareTo(0L), IntArray(0), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.UBL_BILL)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                106520016 -> {
                                    val output = arrayOfNulls<Any>(1)
                                    // keyCodeFromString with an empty string gives the seed char.
                                    decodeCharArray(CharArray(0), CharArray(0), KeyEvent.keyCodeFromString("").toChar(),
                                            View.getDefaultSize(0, 0), CharArray(0), output)
                                    if (accessKey == (output[0] as String).intern()) {
                                        owner.viewModel.getBills(BillType.CREDIT_CARD)
                                    } else {
                                        owner.navigate(R.id.bills_and_payments_nav_graph)
                                    }
                                }
                                else -> owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        },
                        onNegativeClick = {
                            owner.viewModel.onScheduleClicked()
                        }) {
                    // Opens the bill list of the access key's bill type, else returns to the bills graph
                    val accessKey = owner.tcAccessKey
                    // This is the same matching as onPositiveClick but with navigateToList. Keep
                    // its case list in step with the other three lambdas.
                    when (accessKey.hashCode()) {
                        2515 -> {
                            val output = arrayOfNulls<Any>(1)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            decodeCharArray(CharArray(0), charArrayOf('\ub1d9', '\u6c69'),
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37924).toChar(),
                                    1 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                    CharArray(0), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.MOBILE_BILL)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        72806 -> {
                            val output = arrayOfNulls<Any>(1)
                            decodeCharArray(CharArray(0), CharArray(0),
                                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 47946).toChar(),
                                    -1977564753 - (ViewConfiguration.getWindowTouchSlop() shr 8), CharArray(0), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.ISP_BILL)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        83811 -> {
                            val output = arrayOfNulls<Any>(1)
                            // TextUtils.getOffsetAfter("", 0) is 0 for an empty text, so the
                            // length is 3, matching the other utility cases.
                            decodeIntArray(3 - TextUtils.getOffsetAfter("", 0), intArrayOf(-513157018, 1389500225), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.UTILITY_BILL)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        80540653 -> {
                            val output = arrayOfNulls<Any>(1)
                            // The length here is derived from getGidForName with an empty name,
                            // which differs from the constant-based length of the other UBL cases.
                            decodeIntArray(4 - Process.getGidForName(""), IntArray(0), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.UBL_BILL)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        106520016 -> {
                            val output = arrayOfNulls<Any>(1)
                            decodeCharArray(CharArray(0), CharArray(0),
                                    (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                                    Process.myPid() shr 22, CharArray(0), output)
                            if (accessKey == (output[0] as String).intern()) {
                                owner.navigateToList(BillType.CREDIT_CARD)
                            } else {
                                owner.navigate(R.id.bills_and_payments_nav_graph)
                            }
                        }
                        else -> owner.navigate(R.id.bills_and_payments_nav_graph)
                    }
                }.show(owner.childFragmentManager)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The companion's decoders keep no state of their own apart from the top-level tables. Each
     * call builds fresh arrays and a fresh holder object.
     */
    companion object {
        // Decodes a string stored as pairs of ints with a 16-round Feistel cipher
        private fun decodeIntArray(length: Int, encoded: IntArray, output: Array<Any?>) {
            // The state object carries index, left and right. The same instance is passed to the
            // reflective helpers, so they can read and change it.
            val stream = IntArrayUtils()
            val block = CharArray(4)
            // Each encoded Int yields two chars, so two ints fill four chars.
            val text = CharArray(encoded.size * 2)
            // Each key entry is transformed through the one-int helper. The transformed key array
            // is only used afterwards for its size.
            var keys = encodedInts
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    val subKey = keys[index]
                    mapped[index] = try {
                        // The helper is looked up by id first. load runs only when lookup returns
                        // null, and it gets a name from decodeEncodedString and a parameter list
                        // of one primitive int.
                        var method = MethodLookup.lookup(-642622809)
                        if (method == null) {
                            method = MethodLookup.load(
                                    511 - KeyEvent.getDeadChar(0, 0),
                                    4 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                    (37198 - TextUtils.getTrimmedLength("")).toChar(),
                                    1742618425, false,
                                    decodeEncodedString(0, 0, 0x22),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, subKey) as Int
                    } catch (e: Throwable) {
                        // A reflective call wraps the helper's own exception, so its cause is
                        // rethrown when present. Otherwise the caught throwable itself is
                        // rethrown.
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            // If encodedInts is null, keys is still null here and the !! throws
            // NullPointerException.
            val keyCount = keys!!.size
            val subKeys = IntArray(keyCount)
            // The source copy also starts from encodedInts and goes through the same transform, so
            // it has exactly keyCount entries.
            var source = encodedInts
            if (source != null) {
                val mapped = IntArray(source.size)
                for (index in source.indices) {
                    val subKey = source[index]
                    mapped[index] = try {
                        var method = MethodLookup.lookup(-642622809)
                        if (method == null) {
                            method = MethodLookup.load(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 511,
                                    3 - Color.argb(0, 0, 0, 0),
                                    (Color.blue(0) + 37198).toChar(),
                                    1742618425, false,
                                    decodeEncodedString(0, 0, 0x22),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, subKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // Copies the transformed source into subKeys. Indexing subKeys[17] below needs at
            // least 18 entries.
            System.arraycopy(source, 0, subKeys, 0, keyCount)

            stream.index = 0
            // Each block reads encoded[index] and encoded[index + 1], so the encoded array needs
            // an even number of ints.
            while (stream.index < encoded.size) {
                block[0] = (encoded[stream.index] shr 16).toChar()
                block[1] = encoded[stream.index].toChar()
                block[2] = (encoded[stream.index + 1] shr 16).toChar()
                block[3] = encoded[stream.index + 1].toChar()
                // Splitting each Int into two 16-bit chars and joining them again gives back the
                // same Int. For example, 0x12345678 splits to 0x1234 and 0x5678 and recombines to
                // 0x12345678, with wrap-around for negative values.
                stream.left = (block[0].code shl 16) + block[1].code
                stream.right = (block[2].code shl 16) + block[3].code
                // mixKeys runs on the shared subKeys before and after every block, so later blocks
                // see changed keys.
                IntArrayUtils.mixKeys(subKeys)

                var roundCounter = 0
                while (roundCounter < 16) {
                    // In each round, the left half is XORed with that round's sub key and then
                    // scrambled. The helper returns the new right half, and the old right half
                    // moves to the left.
                    stream.left = stream.left xor subKeys[roundCounter]
                    val scrambledRight = IntArrayUtils.scramble(stream.left)
                    val next = try {
                        var method = MethodLookup.lookup(1115630962)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.load(
                                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 534,
                                    2 - TextUtils.lastIndexOf("", '0'),
                                    Color.blue(0).toChar(),
                                    -65845012, false,
                                    decodeEncodedString(0, 0, (-encodedData[2]).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, stream, scrambledRight, stream, stream) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stream.left = stream.right
                    stream.right = next
                    roundCounter++
                }
                // Undoes the last round's swap, then whitens with sub keys 16 and 17. This is the
                // same layout the 16 rounds use subKeys 0 to 15 for.
                val temp = stream.left
                stream.left = stream.right
                stream.right = temp
                stream.right = stream.right xor subKeys[16]
                stream.left = stream.left xor subKeys[17]
                // ushr takes the high 16 bits without sign extension, and toChar keeps the low 16
                // bits.
                block[0] = (stream.left ushr 16).toChar()
                block[1] = stream.left.toChar()
                block[2] = (stream.right ushr 16).toChar()
                block[3] = stream.right.toChar()
                IntArrayUtils.mixKeys(subKeys)
                // Writes at twice the Int index. With the index at 2, the chars go to positions 4
                // to 7, directly after the first block's 0 to 3.
                text[stream.index * 2] = block[0]
                text[stream.index * 2 + 1] = block[1]
                text[stream.index * 2 + 2] = block[2]
                text[stream.index * 2 + 3] = block[3]
                // This helper receives the state object after every block. stream.index is not
                // changed in this loop body, so the loop ends only if the invoked helpers move it
                // forward.
                try {
                    var method = MethodLookup.lookup(-286704317)
                    if (method == null) {
                        method = MethodLookup.load(
                                24 - ((Process.getThreadPriority(0) + 20) shr 6),
                                TextUtils.indexOf("", "", 0, 0) + 6,
                                (TextUtils.lastIndexOf("", '0') + 10250).toChar(),
                                1350916317, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, stream, stream)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars. For example, two ints give four chars and a
            // length of 3 keeps the first three. A length above the char count throws.
            output[0] = String(text, 0, length)
        }

        // Decodes a string stored as chars with a key- and table-driven stream cipher
        private fun decodeCharArray(key: CharArray, encoded: CharArray, seed: Char, offset: Int, table: CharArray, output: Array<Any?>) {
            // The holder carries position and current, and the reflective helpers read and set
            // them.
            val localIndex = CharIntHolder()
            val keyChars = CharArray(key.size)
            val tableChars = CharArray(table.size)
            // The key and table are copied, so the caller's arrays stay unchanged while the
            // working copies are modified.
            System.arraycopy(key, 0, keyChars, 0, key.size)
            System.arraycopy(table, 0, tableChars, 0, table.size)
            // The seed is folded into the first key char and the low 16 bits of the offset are
            // added to the third table char. The key needs at least one entry and the table at
            // least three.
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            tableChars[2] = (tableChars[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            localIndex.position = 0
            // Produces exactly one output char per encoded char, with the holder's position acting
            // as the index.
            while (localIndex.position < encoded.size) {
                // Both indices come from helpers that read the holder. readIndex selects a table
                // char, and writeIndex selects the table and key slots that get replaced.
                val readIndex = try {
                    var method = MethodLookup.lookup(-616750766)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val complexValue = TypedValue.complexToFloat(0)
                        method = MethodLookup.load(
                                363 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                                ExpandableListView.getPackedPositionChild(0L) + 7,
                                (48927 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1)).toChar(),
                                1699824844, false,
                                decodeEncodedString(0, 0, 0x38),
                                arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, localIndex) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val writeIndex = try {
                    var method = MethodLookup.lookup(-2127209001)
                    if (method == null) {
                        val pointLength = PointF.length(0f, 0f)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.load(
                                TextUtils.indexOf("", "", 0) + 60,
                                (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 6,
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 43249).toChar(),
                                1062811721, false, "",
                                arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, localIndex) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Cycles through the first four key chars. For example, position 5 uses key char
                // 1, and its code is multiplied by 32718 as an Int.
                val keyProduct = keyChars[localIndex.position % 4].code * 32718
                val tableChar = tableChars[readIndex]
                // This helper's result is not kept. Its only effect is whatever it writes into the
                // holder from the product and the table char.
                try {
                    var method = MethodLookup.lookup(1900689338)
                    if (method == null) {
                        method = MethodLookup.load(
                                374 - TextUtils.getOffsetAfter("", 0),
                                6 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (58976 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                -819572188, false,
                                decodeEncodedString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, localIndex, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The second product uses the key char at writeIndex. The mixing helper turns it
                // and the table char into the new char stored at 540.
                val mixProduct = keyChars[writeIndex].code * 32718
                val mixChar = tableChars[readIndex]
                val mixed = try {
                    var method = MethodLookup.lookup(622277679)
                    if (method == null) {
                        method = MethodLookup.load(
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 447,
                                SystemClock.elapsedRealtime().compareTo(0L) + 5,
                                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 59490).toChar(),
                                -1686416975, false,
                                decodeEncodedString(0, 0, encodedData.size.toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the table means later positions read the updated table, so the
                // order of positions matters.
                tableChars[writeIndex] = mixed
                // The key slot at writeIndex is replaced by the holder's current char, and that
                // same slot supplies this position's XOR just below.
                keyChars[writeIndex] = localIndex.current
                // The encoded char is XORed with the key char and then with a mask built from the
                // three top-level keys, each XORed with the same constant. Because the result is
                // narrowed to a char, only the low 16 bits of the mask matter.
                decoded[localIndex.position] = ((encoded[localIndex.position].code xor keyChars[writeIndex].code).toLong()
                        xor (boundaryKey xor 0x44faa26c9055767dL)
                        xor (creationKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (debugKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decodeIntArray, the position is advanced here in the loop itself.
                localIndex.position++
            }
            output[0] = String(decoded)
        }

        // Builds a short name from the encoded byte table, one byte per char
        private fun decodeEncodedString(position: Byte, length: Short, seed: Int): String {
            // The first output byte is the low byte of seed plus 66. For example, a seed of 10
            // starts at 76.
            var value = seed + 66
            // Each position step moves the read start by four. Position 0 starts at 3, so the
            // first read, after the increment, is at index 4.
            var index = 3 - position * 4
            // The output has 2 × length + 1 bytes. A length of 0 skips the loop and leaves one
            // byte.
            val last = length * 2
            val source = encodedData
            val bytes = ByteArray(last + 1)
            var count = 0
            bytes[count] = value.toByte()
            while (count != last) {
                index++
                value = source[index] + value
                count++
                bytes[count] = value.toByte()
            }
            // Each byte is read as unsigned, so -1 becomes the char with code 255, giving one char
            // per byte in the 0 to 255 range.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
