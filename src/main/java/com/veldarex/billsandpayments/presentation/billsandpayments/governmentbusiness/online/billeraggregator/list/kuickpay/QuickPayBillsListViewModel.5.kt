/*
 * Provides a bill-list view model whose delete action emits a confirmation-dialog event for the
 * chosen bill, and a companion helper that builds a string through a character table and stores it
 * in a one-slot array. The helper reads and updates the shared counters cursorA and cursorB. It
 * uses mirrorFlag and reverseFlag to choose one of three loops. It gets each reflective method
 * from MethodLookup.lookup, falling back to MethodLookup.resolve when lookup returns null.
 * onDeleteClicked launches its emission first, then updates boundaryIndex from stateCounter.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

class QuickPayBillsListViewModel(
) : BaseViewModel() {

    /**
     * Every instance shares this state, and both decryptText and onDeleteClicked read and write
     * these counters.
     */
    companion object {
        private val encodedBytes84: ByteArray = byteArrayOf()
        private var keyOffset: Int = 0
        private var cursorA: Int = 0
        private var cursorB: Int = 0
        private var stateCounter: Int = 0
        private var boundaryIndex: Int = 0
        /**
         * When non-null, each entry is mapped through a reflected Int-to-Char method into a local
         * copy; the field itself is left unchanged.
         */
        private var decodeTable: CharArray? = null
        private var stepIndex: Int = 0
        /**
         * mirrorFlag is checked before reverseFlag, so it wins when both are set; with neither
         * set, the normIndices loop runs.
         */
        private var reverseFlag: Boolean = false
        private var mirrorFlag: Boolean = false

        // Decodes an obfuscated string into resultHolder[0]
        private fun decryptText(
            ciphertext: ByteArray,
            normIndices: IntArray,
            correction: Int,
            stringBuilder: CharArray,
            resultHolder: Array<Any>
        ) {
            // The mirror and reverse loops never increment om.index themselves, so their progress
            // depends on the method that is invoked with om.
            val om = IntPair()
            var table = decodeTable
            if (table != null) {
                // Example: with cursorA at 0, step is 71, cursorB becomes 71, and cursorA becomes
                // (71 + 123) % 128 = 66.
                val step = cursorA + 71
                cursorB = step % 128
                cursorA = (cursorB + 123) % 128
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue = try {
                        var method: Any? = MethodLookup.lookup(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.indexOf("", "") + 48,
                                TextUtils.lastIndexOf("", '0', 0) + 7,
                                TextUtils.indexOf("", "", 0).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures, so the cause is rethrown when present;
                        // otherwise the Throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                // Only the local table is replaced, so a later call remaps from the unchanged
                // decodeTable.
                table = decoded
            }

            val currentStep = stepIndex
            // The reflected result is subtracted from each looked-up char code, or used as a shift
            // count on one path.
            val adjustment = try {
                var method: Any? = MethodLookup.lookup(-527748713)
                if (method == null) {
                    val offset = Process.getGidForName("") + 536
                    val size = (Process.myPid() shr 22) + 3
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    method = MethodLookup.resolve(
                        offset, size, key, 1592218633, false, decodeLiteral(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, currentStep) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Reads ciphertext from its last byte to its first and offsets each byte by correction
            // to index the table. Bytes are signed, so each index falls within -128..127 plus
            // correction.
            if (mirrorFlag) {
                om.length = ciphertext.size
                val out = CharArray(om.length)
                om.index = 0
                while (om.index < om.length) {
                    out[om.index] =
                        (table!![ciphertext[om.length - 1 - om.index] + correction].code - adjustment).toChar()
                    try {
                        var method: Any? = MethodLookup.lookup(-986271398)
                        if (method == null) {
                            val offset = 295 - Process.getGidForName("")
                            val size = 6 - TextUtils.getOffsetBefore("", 0)
                            val key = (Process.getGidForName("") + 1).toChar()
                            method = MethodLookup.resolve(
                                offset, size, key, 2069550276, false, decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, om, om)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning here keeps the reverse and default loops from also running.
                resultHolder[0] = String(out)
                return
            }

            // Same reversed walk, but the table index comes from each char code minus correction.
            if (reverseFlag) {
                om.length = stringBuilder.size
                val out = CharArray(om.length)
                om.index = 0
                while (om.index < om.length) {
                    // With cursorB at 71, this sets cursorA to (71 + 119) % 128 = 62.
                    val step = cursorB + 119
                    cursorA = step % 128
                    out[om.index] =
                        (table!![stringBuilder[om.length - 1 - om.index].code - correction].code - adjustment).toChar()
                    try {
                        var method: Any? = MethodLookup.lookup(-986271398)
                        if (method == null) {
                            val offset = 295 - TextUtils.indexOf("", '0')
                            val size = 6 - TextUtils.indexOf("", "")
                            val length = PointF.length(0.0f, 0.0f)
                            val key = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                            method = MethodLookup.resolve(
                                offset, size, key, 2069550276, false, decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, om, om)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                resultHolder[0] = String(out)
                return
            }

            om.length = normIndices.size
            val out = CharArray(om.length)
            om.index = 0
            while (om.index < om.length) {
                // cursorA does not change inside this loop, so step and its parity are the same on
                // every pass. Example: with cursorA at 66, step is 99, which is odd, so every
                // character takes the reversed branch.
                val step = cursorA + 33
                cursorB = step % 128
                val current: Int
                if (step % 2 == 0) {
                    out[om.index] =
                        (table!![normIndices[om.length % om.index] + correction].code ushr adjustment).toChar()
                    current = om.index
                } else {
                    out[om.index] =
                        (table!![normIndices[om.length - 1 - om.index] - correction].code - adjustment).toChar()
                    current = om.index
                }
                // Unlike the other two loops, this one advances the index itself.
                om.index = current + 1
            }
            // Callers must pass a resultHolder of size at least one.
            resultHolder[0] = String(out)
        }
    }

    fun onDeleteClicked(item: GetOneBillPaymentLists.DtOneBillList): Job {
        // Emission happens asynchronously in the view-model scope. The job is already started
        // before the counter check below runs.
        val job = vmScopeLaunch {
            _events.emit(Events.ShowDeleteConfirmationDialog(item))
        }
        // With stateCounter at its initial 0, step is 19, which is odd, so boundaryIndex becomes
        // 19 and the job is returned. An even step throws NullPointerException after the launch.
        val step = stateCounter + 19
        boundaryIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return job
    }
}
