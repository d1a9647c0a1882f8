/*
 * Turns a bill-management tap into a navigation event: the clicked item is cast to a bill, put
 * into a Bundle as a Parcelable and sent on the view model's event channel with the bills and
 * payments graph id. The Bundle key comes from decode, which runs each char through static helpers
 * found by reflection, all sharing one PairHolder for the key and loop index.
 */
package app.com.brd.ui.localsearch

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.R
import app.com.brd.ui.localsearch.LocalSearchViewModel.LocalSearchEvent
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import kotlinx.coroutines.CoroutineScope
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import kotlin.math.sign

internal class LocalSearchViewModelOnBillManagementClicked1(
    private val any: Any?,
    private val viewModel: LocalSearchViewModel
) {

    companion object {
        private const val KEY_MASK = -6149634778555478198L

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decode(key: Int, chars: CharArray): String {
            val holder = PairHolder()
            holder.key = key
            val length = chars.size
            val values = LongArray(length)
            holder.index = 0
            // holder.index is not incremented in this loop itself; progress relies on the advance
            // call below.
            while (holder.index < chars.size) {
                val position = holder.index
                val c = chars[holder.index]
                // A cached Method is used when MethodLookup has one; otherwise it is resolved with
                // the given id and parameter types.
                val transform = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                    35 - ImageFormat.getBitsPerPixel(0),
                    TextUtils.lastIndexOf("", '0', 0) + 7,
                    (View.MeasureSpec.getMode(0) + 36910).toChar(),
                    1162056812, false, "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                )
                val longValue = callStatic(transform, c.code, holder, holder) as Long
                // Each transformed value is masked with KEY_MASK XORed with a second constant, so
                // both constants must change together.
                values[position] = longValue xor (KEY_MASK xor 0x2513b1a0286094e7L)
                val advance = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30,
                    Process.getElapsedCpuTime().sign + 5,
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                callStatic(advance, holder, holder)
            }
            val result = CharArray(length)
            // Reset because the first pass left the index at the array's end.
            holder.index = 0
            while (holder.index < chars.size) {
                // Only the low 16 bits of each masked value survive the Long to Char narrowing.
                result[holder.index] = values[holder.index].toInt().toChar()
                val pointLength = PointF.length(0.0f, 0.0f)
                val advance = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 30,
                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                callStatic(advance, holder, holder)
            }
            return String(result)
        }

        // Invokes a static method, rethrowing the cause of a failed invocation.
        private fun callStatic(method: Any, vararg args: Any?): Any? {
            try {
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException so callers see the helper's own exception,
                // or the original error when there is no cause.
                throw e.cause ?: e
            }
        }
    }

    suspend fun invoke(scope: CoroutineScope) {
        // The item must be a GetBill.GNBBill; any other value, including null, makes the cast
        // throw before anything is sent.
        val bill = any as GetBill.GNBBill
        val bundle = payLoadBundle(bill)
        viewModel.localSearchEventsChannel.send(
            LocalSearchEvent.NavigateToBillManagement(
                R.id.bills_and_payments_nav_graph,
                bundle
            )
        )
    }

    private fun payLoadBundle(bill: GetBill.GNBBill): Bundle {
        val bundle = Bundle()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // The key argument is 65028 minus the sign of the elapsed time, so 65027 for any positive
        // reading and 65028 for zero.
        val intern = decode(65028 - elapsedRealtimeNanos.sign, charArrayOf()).intern()
        bundle.putParcelable(intern, bill)
        return bundle
    }
}
