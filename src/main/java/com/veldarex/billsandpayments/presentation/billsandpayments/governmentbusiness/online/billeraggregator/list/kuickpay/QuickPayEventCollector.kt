/*
 * Routes view-model events for the QuickPay bills list fragment: error-message events open an OK
 * dialog on the fragment's child fragment manager, and other events are ignored. The companion
 * holds a private routine that builds a string from a char array. Each char is passed with a
 * shared PairHolder to a reflectively obtained method, and the returned long is XORed with a fixed
 * mask and stored. A second pass narrows each long to a char, and the string is written into the
 * caller's array.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Holds the fragment only to reach its childFragmentManager when showing dialogs.
 */
internal class QuickPayEventCollector(private val listFragment: QuickPayBillsListFragment) {
    // Shows error message events in an OK dialog.
    suspend fun handleEvent(event: BaseViewModel.BaseEvent) {
        // Any other event type falls through with no effect.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            (DialogBox.ok(
                event.msg
            ) {
                // The OK callback does nothing, so the dialog only shows the message.
                Unit
            } as BottomSheetDialogFragment).show(listFragment.childFragmentManager)
        }
    }

    companion object {
        /**
         * XORed with a second constant to form the mask applied to every value returned in the
         * first loop.
         */
        private const val boundaryMask = -3748165904570900025L

        // Decodes an encoded char array into a string through reflectively resolved helpers.
        private fun decodeString(frame: Int, cs: CharArray, os: Array<Any?>) {
            try {
                // The frame and the current index live in this holder, which is handed to every
                // reflective call in both loops.
                val om = PairHolder()
                om.frame = frame
                val ls = LongArray(cs.size)
                om.index = 0
                while (om.index < cs.size) {
                    // The index is captured before the call because the call receives om and could
                    // change om.index.
                    val index = om.index
                    val charAt = cs[om.index]
                    var valueOf: Long
                    try {
                        valueOf = ((MethodLookup.cachedMethod(-80743950)
                                ?: MethodLookup.createMethod(
                                    View.combineMeasuredStates(0, 0) + 36,
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5,
                                    (36910 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
                                    1162056812, false,
                                    "", arrayOf(
                                        Integer.TYPE,
                                        Any::class.java, Any::class.java
                                    )
                                )) as Method).invoke(
                                null,
                                *arrayOf<Any>(charAt.toInt(), om, om)
                            ) as Long
                    } catch (th: Throwable) {
                        // Method.invoke wraps callee failures in InvocationTargetException, so
                        // rethrowing the cause surfaces the callee's own exception.
                        throw th.cause ?: th
                    }
                    ls[index] = valueOf xor (boundaryMask xor 0x2513b1a0286094e7L)
                    // This call receives the holder, and nothing else in the loop changes
                    // om.index, so the loop ends only if this call advances it.
                    try {
                        ((MethodLookup.cachedMethod(2115236661)
                            ?: MethodLookup.createMethod(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 30,
                                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 5,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                -1065380181, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )) as Method).invoke(null, *arrayOf(om, om))
                    } catch (th2: Throwable) {
                        throw th2.cause ?: th2
                    }
                }
                // The second pass depends on om.index having been reset to zero first.
                val cArr = CharArray(ls.size)
                om.index = 0
                while (om.index < cArr.size) {
                    // toInt().toChar() keeps only the low 16 bits of each stored long.
                    cArr[om.index] = ls[om.index].toInt().toChar()
                    try {
                        ((MethodLookup.cachedMethod(2115236661)
                            ?: MethodLookup.createMethod(
                                30 - (android.os.Process.myTid() shr 22),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                -1065380181, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )) as Method).invoke(null, *arrayOf(om, om))
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                }
                // The function returns Unit, so the result goes out through os[0], and os needs at
                // least one slot.
                os[0] = String(cArr)
            } catch (th4: Throwable) {
                // Any failure is rethrown unchanged, and os[0] is then left as it was.
                throw th4
            }
        }
    }
}
