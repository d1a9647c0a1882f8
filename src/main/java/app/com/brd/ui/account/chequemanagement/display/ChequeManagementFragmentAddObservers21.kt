/*
 * Collects cheque-management navigation events and turns each into a screen change on the fragment
 * or, for the deposit click, a view-model call; five of the six cases first send an analytics
 * event. The deposit-cheque case builds a dialog model from string resources and a text key made
 * by the companion's decode routine, then hands both to a bottom navigator whose callback opens
 * the tutorial screen. The companion builds that text by sending character pairs through a table,
 * using methods found by reflective lookup and cached under integer keys, and then removing an xor
 * mask.
 */
package app.com.brd.ui.account.chequemanagement.display

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import androidx.appcompat.app.AppCompatActivity

import app.com.brd.R
import app.com.brd.ui.activities.bottommenu.BottomNavigator
import app.com.brd.ui.activities.bottommenu.DialogModel
import app.com.brd.utils.extensions.deviceMemory

import reflect.CharPairState
import reflect.MethodLookup

import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emit reaches into the fragment's navigation, resources, activity or view model, so it has
 * to be collected while the fragment is attached; requireActivity throws otherwise.
 */
internal class ChequeManagementFragmentAddObservers21<T>(private val fragment: ChequeManagementFragment) : FlowCollector<T> {
    companion object {
        private const val KEY_SEED = 170
        /**
         * Source bytes that buildName adds one at a time after the first output byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Encoded table entries; decode maps each through a resolved method before use, and when
         * this is null that mapping step is skipped.
         */
        private var substitutionTable: CharArray? = charArrayOf()
        /**
         * Encoded row width of the table; decode maps it through the same resolved method and uses
         * the resulting code as the width.
         */
        private var encodedWidth: Char = '\u0cf2'

        // Builds the name handed to the reflective method lookup.
        private fun buildName(seed: Short, start: Int, count: Short): String {
            // The first source byte read is at start + 5, because position is incremented before
            // each read.
            var position = start + 4
            val source = nameBytes
            var value = 120 - seed
            val scaled = count * 3
            // The output holds 1 - 3*count bytes, so count 0, as every caller here passes, gives a
            // one-byte array holding 120 - seed that is returned after the first pass without
            // reading source.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                value = position + last
            }
            // Each pass stores the current value, then adds the next source byte to it; the loop
            // stops once slot last has been written.
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to one char, with negative bytes becoming codes
                    // 128 to 255.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source!![position]
            }
        }

        // Decodes character pairs through a substitution table, then removes the xor mask.
        private fun decode(chars: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // Shared scratch object holding the current pair index, the two characters and their
            // rows and columns; it is passed to the resolved methods.
            val state = CharPairState()
            var table = substitutionTable
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    val decodedEntry: Char = try {
                        val args = arrayOf<Any?>(entry.code)
                        // The method is cached under this key, so the lookup arguments below are
                        // built only on the first miss.
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            // Each lookup argument adds a platform call to a constant; with the
                            // zero inputs used, combineMeasuredStates(0, 0) is 0, so the start is
                            // 320.
                            val lookupStart = View.combineMeasuredStates(0, 0) + 320
                            val lookupLength = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val lookupSeed = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3213).toChar()
                            val nameSeed: Byte = 1
                            val nameStart = (-nameSeed).toByte()
                            method = MethodLookup.resolve(lookupStart, lookupLength, lookupSeed, -283978279, false,
                                buildName(nameSeed.toShort(), nameStart.toInt(), (nameStart + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a failure from the invoked method, so the cause is
                        // rethrown to surface the method's own exception.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decodedEntry
                }
                table = decodedTable
            }
            val widthChar = encodedWidth
            // Uses the same cache key and method as the table mapping, so both resolve to one
            // method.
            val width: Char = try {
                val args = arrayOf<Any?>(widthChar.code)
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val lookupStart = TextUtils.indexOf("", "", 0) + 320
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // Uptime is positive on a running device, so the sign term is 1 and the length
                    // is 6, matching the earlier lookup.
                    val lookupLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 5
                    val lookupSeed = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 3213).toChar()
                    val nameSeed: Byte = 1
                    val nameStart = (-nameSeed).toByte()
                    method = MethodLookup.resolve(lookupStart, lookupLength, lookupSeed, -283978279, false,
                        buildName(nameSeed.toShort(), nameStart.toInt(), (nameStart + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last character has no partner and only has the offset
            // subtracted; for example, length 5 leaves index 4 alone and pairs 0-1 and 2-3.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Pairs are only processed when at least one full pair exists; a length of 0 or 1
            // skips straight to the xor step.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of identical characters skips the table entirely and only has the
                    // offset subtracted from each.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The resolved method receives the shared state and the width several
                        // times and returns a column, which is compared with the second
                        // character's column to pick the case.
                        val column: Int = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = width.code
                            args[10] = state
                            args[9] = state
                            args[8] = width.code
                            args[7] = state
                            args[6] = state
                            args[5] = width.code
                            args[4] = state
                            args[3] = state
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val lookupStart = 112 - Color.red(0)
                                val lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 6
                                val lookupSeed = Gravity.getAbsoluteGravity(0, 0).toChar()
                                val nameSeed: Byte = 3
                                val nameStart = (nameSeed - 4).toByte()
                                method = MethodLookup.resolve(lookupStart, lookupLength, lookupSeed, 1269103991, false,
                                    buildName(nameSeed.toShort(), nameStart.toInt(), (nameStart + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // A matching column is the shared-column case: the first index comes from
                        // another resolved method, and the second is computed directly from the
                        // second character's row and column.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = width.code
                                args[8] = state
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = state
                                args[4] = state
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = state
                                args[0] = state
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val lookupStart = 302 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                    val lookupLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                                    val lookupSeed = (TextUtils.indexOf("", "") + 17106).toChar()
                                    val nameSeed: Byte = 0
                                    val nameStart = (nameSeed - 1).toByte()
                                    method = MethodLookup.resolve(lookupStart, lookupLength, lookupSeed, 1368916440, false,
                                        buildName(nameSeed.toShort(), nameStart.toInt(), (nameStart + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with width 5, row 2 and column 3 give 2*5 + 3 = 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns shift left, wrapping around.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle: the columns are swapped.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by a whole pair; pairEnd is even, so the index never lands on the
                    // unpaired last character.
                    state.index += 2
                }
            }
            // The xor runs over every position, including unpaired and identical-pair characters,
            // and only after all table lookups.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The result is returned through the caller's one-slot array rather than as a return
            // value.
            out[0] = String(result)
        }
    }

    /**
     * T is erased, so this cast is checked only at runtime; a value of any other type fails with a
     * ClassCastException here.
     */
    override suspend fun emit(value: T) {
        return emit(value as ChequeManagementViewModel.ScreenToScreenNavigationEvents)
    }

    suspend fun emit(
        event: ChequeManagementViewModel.ScreenToScreenNavigationEvents
    ): Unit{
        when (event) {
            is ChequeManagementViewModel.ScreenToScreenNavigationEvents.NavigateToChequeHistoryDisplay -> {
                // Each navigation case logs its analytics event before navigating, so the event is
                // sent even if navigation then fails.
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ChequeManagement.CHEQUE_HISTORY)
                fragment.navigateTo(
                    ChequeManagementFragmentDirections.actionChequeManagementFragmentToSelectAccountDCFragment()
                )
            }

            is ChequeManagementViewModel.ScreenToScreenNavigationEvents.NavigateToChequeStatus -> {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ChequeManagement.CHEQUE_STATUS)
                fragment.navigateTo(
                    ChequeManagementFragmentDirections.actionChequeManagementFragmentToChequeStatusFragment()
                )
            }

            is ChequeManagementViewModel.ScreenToScreenNavigationEvents.NavigateToChequeBookActivation -> {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ChequeManagement.ACTIVATION)
                fragment.navigateTo(
                    ChequeManagementFragmentDirections.actionChequeManagementFragmentToChequeBookActivationFragment()
                )
            }

            is ChequeManagementViewModel.ScreenToScreenNavigationEvents.NavigateToChequeBookRequest -> {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ChequeManagement.REQUEST)
                fragment.navigateTo(
                    ChequeManagementFragmentDirections.actionChequeManagementFragmentToSelectAccountFragment2()
                )
            }

            is ChequeManagementViewModel.ScreenToScreenNavigationEvents.NavigateToDepositCheque -> {
                // requireActivity throws when the fragment is detached, and the cast fails if the
                // host is not an AppCompatActivity.
                val navigator = BottomNavigator(fragment.requireActivity() as AppCompatActivity)
                val model = DialogModel(
                    fragment.getString(R.string.get_started),
                    fragment.getString(R.string.deposit_cheque),
                    fragment.getString(R.string.deposit_cheque_digitally),
                    R.drawable.deposit_cheque
                )
                // One-slot holder that decode fills with the decoded string.
                val decoded = arrayOfNulls<Any>(1)
                // The platform calls contribute zero, since resolveSizeAndState(0, 0, 0) is 0 and
                // the long-press timeout shifted right by 16 is 0, giving length 26 and offset 19.
                decode(
                    charArrayOf(),
                    26 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (19 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                    decoded
                )
                // Interning passes the canonical instance of the decoded text, and the trailing
                // lambda holds the tutorial navigation that the navigator is given.
                navigator.navigate(
                    (decoded[0] as String).intern(),
                    model
                ) {
                    fragment.navigateTo(
                        ChequeManagementFragmentDirections.actionChequeManagementFragmentToTutorialScreenOne()
                    )
                }
            }
            is ChequeManagementViewModel.ScreenToScreenNavigationEvents.OnDepositCLick -> {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ChequeManagement.DEPOSIT_UBL_CHEQUE)
                // This case does not navigate; it passes the device memory value to the view model
                // and leaves the next step to it.
                fragment.viewModel.onDepositChequeCLick(fragment.deviceMemory())
            }

        }
    }
}
