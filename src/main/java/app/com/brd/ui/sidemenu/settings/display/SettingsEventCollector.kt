/*
 * Handles settings events from a flow and drives the owning SettingsFragment. For InitBMV it
 * checks a runtime permission whose name is rebuilt at run time by decode. It then either launches
 * the fragment's permission request launcher or logs an analytics event and asks the fragment for
 * the user location. NavigateToAccountSelection logs an event and navigates into the BMV nested
 * graph through the start-destination extension, while DismissBMVLoading closes the fragment's
 * loading dialog if one exists. decode and buildName keep no fields of their own and hand their
 * results back through a return value or a caller-supplied one-slot array.
 */
package app.com.brd.ui.sidemenu.settings.display

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect this only while the fragment is attached, because emit calls requireContext and
 * findNavController, and both throw on a detached fragment.
 */
internal class SettingsEventCollector(private val fragment: SettingsFragment) :
    FlowCollector<SettingsViewModel.SettingEvent> {

    override suspend fun emit(value: SettingsViewModel.SettingEvent) {
        // Any event type not matched below falls to the else branch and is ignored.
        when (value) {
            is SettingsViewModel.SettingEvent.InitBMV -> {
                val context = fragment.requireContext()
                // decode returns nothing and writes its string into slot 0, so it must run before
                // the cast below reads the slot.
                val permission = arrayOfNulls<Any>(1)
                decode(
                    161 - signOf(PointF.length(0f, 0f)),
                    charArrayOf(),
                    41 - Color.alpha(0),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 16,
                    false,
                    permission
                )
                // Only a missing grant triggers a request; an existing grant goes straight to
                // analytics and the location lookup.
                if (ActivityCompat.checkSelfPermission(
                        context,
                        (permission[0] as String).intern()
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // A separate one-slot array receives the name passed to the launcher, which
                    // takes an array of permission names.
                    val requested = arrayOfNulls<Any>(1)
                    decode(
                        161 - View.MeasureSpec.getMode(0),
                        charArrayOf(),
                        41 - Color.blue(0),
                        16 - Drawable.resolveOpacity(0, 0),
                        false,
                        requested
                    )
                    fragment.requestLocationPermissionLauncher.launch(
                        arrayOf((requested[0] as String).intern())
                    )
                } else {
                    AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.SideMenu.VERIFY_ACCOUNT)
                    fragment.getUserLocation()
                }
            }

            is SettingsViewModel.SettingEvent.NavigateToAccountSelection -> {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.SideMenu.BMV_MULTIPLE_ACCOUNTS)
                // The navigate call is passed as a block to the extension together with the graph
                // id and the account selection destination.
                fragment.temporarilyChangeNestedGraphStartDestination(
                    R.id.bmv_navigation_graph,
                    R.id.BMVAccountSelectionFragment
                ) {
                    fragment.findNavController().navigate(R.id.bmv_navigation_graph)
                }
            }

            is SettingsViewModel.SettingEvent.DismissBMVLoading -> {
                // The property is read again with !! after the null check; this assumes nothing
                // clears it in between on this thread.
                if (fragment.bmvLoadingDialog != null) {
                    fragment.bmvLoadingDialog!!.dismiss()
                }
            }

            else -> Unit
        }
    }

    companion object {
        private val NAME_TABLE = byteArrayOf()
        private const val NAME_SEED = 87
        private const val CHAR_KEY = -1215772575

        /**
         * Returns 1, 0 or -1; NaN fails both comparisons and so gives -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        /** Runs [block] and rethrows the cause of any failure, or the failure itself when it has none. */
        private inline fun <R> unwrapCause(block: () -> R): R =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective calls wrap thrown errors, so the cause is rethrown to surface the
                // real failure.
                throw e.cause ?: e
            }

        /**
         * Rebuilds a protected string from [chars] through reflectively resolved helpers,
         * optionally rotating and reversing it, and stores it in `out[0]`.
         */
        private fun decode(
            base: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // state holds the loop index, the current char code and the shift, and it is passed to
            // the reflectively found stepper. The loop never increments index itself, so it ends
            // only because the stepper advances state.index.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // chars must hold at least length entries, or this indexing throws.
                state.current = chars[state.index].code
                // Each char is first offset by base and then replaced by the mixer's result for
                // that code and CHAR_KEY.
                result[state.index] = (base + state.current).toChar()
                val position = state.index
                val mixed = unwrapCause {
                    // The method is resolved only on a cache miss; later iterations reuse the
                    // cached one.
                    var mixer = MethodLookup.cached(590080652)
                    if (mixer == null) {
                        val time = SystemClock.currentThreadTimeMillis()
                        val nameKey: Byte = 0
                        mixer = MethodLookup.resolve(
                            447 - TextUtils.lastIndexOf("", '0', 0, 0),
                            6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            ((if (time < -1L) -1 else if (time == -1L) 0 else 1) + 59490).toChar(),
                            -1656254702,
                            false,
                            buildName(nameKey.toInt(), nameKey, nameKey.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (mixer as Method).invoke(null, result[position].code, CHAR_KEY) as Char
                }
                result[position] = mixed
                unwrapCause {
                    var stepper = MethodLookup.cached(-490233314)
                    if (stepper == null) {
                        // NAME_SEED is odd, so nameKey is 1 and nameOffset is 0, giving buildName
                        // a third argument of 0.
                        val nameKey = (NAME_SEED and 1).toByte()
                        val nameOffset = (nameKey - 1).toByte()
                        stepper = MethodLookup.resolve(
                            signOf(TypedValue.complexToFloat(0)) + 508,
                            signOf(TypedValue.complexToFloat(0)) + 3,
                            (22441 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            1554761600,
                            false,
                            buildName(nameKey.toInt(), nameOffset, nameOffset.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepper as Method).invoke(null, state, state)
                }
            }
            // This rotates left by shift: the chars from shift onward move to the front and the
            // first shift chars go to the end. For example, "abcde" with rotation 2 becomes
            // "cdeab". A rotation larger than length makes a negative copy length, and arraycopy
            // throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // reversed[i] takes result[length - 1 - i]; as in the first loop, the stepper advances
            // the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    unwrapCause {
                        var stepper = MethodLookup.cached(-490233314)
                        if (stepper == null) {
                            val nameKey = (NAME_SEED and 1).toByte()
                            val nameOffset = (nameKey - 1).toByte()
                            stepper = MethodLookup.resolve(
                                TextUtils.getOffsetAfter("", 0) + 508,
                                3 - View.MeasureSpec.getMode(0),
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 22441).toChar(),
                                1554761600,
                                false,
                                buildName(nameKey.toInt(), nameOffset, nameOffset.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepper as Method).invoke(null, state, state)
                    }
                }
                result = reversed
            }
            // The caller reads this slot and casts it to String.
            out[0] = String(result)
        }

        /** Builds a lookup name from [NAME_TABLE]; each byte becomes one char with a zero high byte. */
        private fun buildName(first: Int, second: Byte, third: Int): String {
            // The array size is 1 - last and the loop stops at index -last, so third must be zero
            // or negative. A positive value gives a negative array size and throws. With third 0,
            // one byte is written and the method returns before reading the table.
            val last = third * 2
            val table = NAME_TABLE
            var value = 99 - first
            var tableIndex = second * 3 + 4
            val bytes = ByteArray(1 - last)
            val end = 0 - last
            var i = 0
            while (true) {
                // Each byte is the running value truncated to 8 bits, so sums past the byte range
                // wrap around.
                bytes[i] = value.toByte()
                val next = i + 1
                if (i == end) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Table reads start at second * 3 + 4 and run consecutively, so the table needs
                // that many entries plus end.
                value += table[tableIndex]
                tableIndex++
                i = next
            }
        }
    }
}
