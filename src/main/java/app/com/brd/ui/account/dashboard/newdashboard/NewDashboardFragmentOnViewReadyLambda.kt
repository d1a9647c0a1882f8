/*
 * Supplies the dashboard's account card as Compose content for NewDashboardFragment. The
 * two-argument invoke casts its arguments to a Composer and an Int flags value, then calls the
 * composable invoke. That method collects three view-model flows, remembers three callbacks,
 * derives the last debit and credit texts from UserSession, and hands everything to
 * MyAccountsCard. Every text literal comes from decodeString, which writes into a one-slot array.
 * decodeString resolves its helpers through MethodLookup, and decodeLiteral supplies some resolve
 * arguments. The companion counters stateA, stateB, flowCounterA and flowCounterB are process-wide
 * mutable ints that most methods rewrite on each call.
 */
package app.com.brd.ui.account.dashboard.newdashboard

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.lang.reflect.Method

/**
 * Acts as a Function2 so that Compose can call it as a lambda. It holds only the fragment, whose
 * viewModel is read on every composition.
 */
internal class NewDashboardFragmentOnViewReadyLambda(private val fragment: NewDashboardFragment) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException. The result is
     * always the Unit captured after the composable call returns.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val i: Int = 2 % 2
        val i2: Int = stateB + 113
        stateA = i2 % 128
        val i3: Int = i2 % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        val unit = Unit
        if (i3 != 0) {
            val i4: Int = 2 / 0
        }
        val i5: Int = stateB + 55
        stateA = i5 % 128
        if (i5 % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * changed holds Compose's change flags for this lambda. The composer is the one running the
     * current composition, and every group this method opens is closed before it returns.
     */
    fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val i: Int = 2 % 2
        // Only when the low two bits of changed equal 2 and the composer reports skipping does the
        // group end early. In that case nothing below runs, and the card keeps what it last
        // emitted.
        if (changed and 3 == 2) {
            val i10: Int = stateB + 21
            stateA = i10 % 128
            val i11: Int = i10 % 2
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The trace label is built by decodeString only while tracing is active. The same key
        // 274984862 is used in both branches, and the traceEventEnd near the end of this method
        // closes the section.
        if (isTraceInProgress()) {
            val i2: Int = stateA + 61
            stateB = i2 % 128
            if (i2 % 2 == 0) {
                val traceMask = (31121 shl (Process.myPid() shl 70)).toChar()
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val traceOffset = -278756617 / (if (quartSec > 1.0) 1 else if (quartSec == 1.0) 0 else -1)
                val traceName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), charArrayOf(), traceMask, traceOffset, charArrayOf(), traceName)
                traceEventStart(274984862, changed, -1, (traceName[0] as String).intern())
            } else {
                val traceMask = ((Process.myPid() shr 22) + 32596).toChar()
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val traceOffset = -278756617 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
                val traceName = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), charArrayOf(), traceMask, traceOffset, charArrayOf(), traceName)
                traceEventStart(274984862, changed, -1, (traceName[0] as String).intern())
            }
        }
        // Each collectAsState call reads the flow through this composer. A new emission from
        // accounts, showBalanceForWidgetsDashboard or enabled therefore recomposes this lambda.
        val accounts =
            fragment.viewModel.accounts.collectAsState(
                null,
                composer,
                0,
                1,
            )
        val showBalance =
            fragment.viewModel.showBalanceForWidgetsDashboard.collectAsState(
                null,
                composer,
                0,
                1,
            )
        // Unlike the other two states, enabled is unwrapped as soon as it is collected. Its value
        // is never held as a State in this method.
        val enabled =
            readEnabled(
                fragment.viewModel.enabled.collectAsState(
                    null,
                    composer,
                    0,
                    1,
                ),
            )
        // The three values are read in this composition. They are passed to MyAccountsCard as
        // plain values, not as State objects.
        val showBalanceValue = readShowBalance(showBalance)
        val accountList = readAccounts(accounts)

        // This replace group stores the click callback in the composer's slot table. A new lambda
        // is built only when the fragment reference changed or the slot is still Composer.Empty.
        // The start and end calls must stay paired, and each group key must differ from its
        // neighbours.
        composer.startReplaceGroup(1329829660)
        val clickChanged = composer.changed(fragment)
        val clickTarget = fragment
        var rememberedClick: Any? = composer.rememberedValue()
        if (clickChanged || rememberedClick === Composer.Empty) {
            // Captures the fragment as clickTarget. Each click on an account goes through
            // handleAccountClick to viewModel.onAccountClick with the AccountInfo that was tapped.
            rememberedClick = { info: AccountInfo ->
                val i9: Int = 2 % 2
                val i10: Int = stateB + 41
                stateA = i10 % 128
                val i11: Int = i10 % 2
                val unit = handleAccountClick(clickTarget, info)
                val i12: Int = stateB + 97
                stateA = i12 % 128
                if (i12 % 2 != 0) {
                    throw NullPointerException()
                }
                unit
            }
            // Stores the new lambda so that later recompositions reuse it rather than creating a
            // fresh instance.
            composer.updateRememberedValue(rememberedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onAccountClick = rememberedClick as (AccountInfo) -> Unit
        composer.endReplaceGroup()

        // Follows the same pattern as the click group. The toggle lambda runs runToggleBalance,
        // then handleToggleBalance, which calls toggleShowBalanceForWidgetsDashboard on the view
        // model.
        composer.startReplaceGroup(1329832544)
        val toggleChanged = composer.changed(fragment)
        val toggleTarget = fragment
        var rememberedToggle: Any? = composer.rememberedValue()
        if (toggleChanged || rememberedToggle === Composer.Empty) {
            rememberedToggle = { runToggleBalance(toggleTarget) }
            composer.updateRememberedValue(rememberedToggle)
        }
        @Suppress("UNCHECKED_CAST")
        val onToggle = rememberedToggle as () -> Unit
        composer.endReplaceGroup()

        // Unlike the two groups above, this one is not keyed on the fragment, because its lambda
        // captures nothing. It is created once per slot and then always reused.
        composer.startReplaceGroup(1329835677)
        var rememberedEdit: Any? = composer.rememberedValue()
        if (rememberedEdit === Composer.Empty) {
            // runIgnoreAccountAction passes both arguments to ignoreAccountAction. That method
            // returns Unit without reading either the index or the AccountInfo.
            rememberedEdit = { index: Int, info: AccountInfo -> runIgnoreAccountAction(index, info) }
            composer.updateRememberedValue(rememberedEdit)
        }
        @Suppress("UNCHECKED_CAST")
        val onEdit = rememberedEdit as (Int, AccountInfo) -> Unit
        composer.endReplaceGroup()

        // lastDebitText is picked from three cases. If the debit contains the decoded marker,
        // ignoring case, each occurrence of the marker is replaced. If the debit is blank, a
        // decoded placeholder is used. Otherwise the raw UserSession.lastDebit is used.
        val lastDebit: CharSequence = UserSession.lastDebit
        val debitMarker = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 16620).toChar(),
            ImageFormat.getBitsPerPixel(0) + 1,
            charArrayOf(),
            debitMarker,
        )
        // The check ignores case, but the replace at the end of this branch does not. A debit that
        // holds the marker only in another case passes the check and comes out unchanged.
        val debitHasMarker = lastDebit.contains((debitMarker[0] as String).intern(), true)
        val fallback = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf('\uc2ce'),
            (KeyEvent.keyCodeFromString("") + 49785).toChar(),
            484133677 - TextUtils.getCapsMode("", 0, 0),
            charArrayOf(),
            fallback,
        )
        // This starts as the decoded fallback text. It is kept only when lastCredit is blank,
        // since both credit branches below overwrite it.
        var lastCreditText: String = (fallback[0] as String).intern()
        val lastDebitText: String
        // Each branch reads UserSession.lastDebit again rather than reusing lastDebit. Each case
        // therefore works on whatever value the session holds at that moment.
        if (debitHasMarker) {
            val debit = UserSession.lastDebit
            val marker = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                (16620 - View.combineMeasuredStates(0, 0)).toChar(),
                ExpandableListView.getPackedPositionType(0L),
                charArrayOf(),
                marker,
            )
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val replacement = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf('\u854b'),
                ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 40946).toChar(),
                2131295580 - AndroidCharacter.getMirror('0').code,
                charArrayOf(),
                replacement,
            )
            // replace with ignoreCase false swaps every exact match of the marker. For example, a
            // debit of "xMy" with marker "M" and replacement "R" gives "xRy".
            lastDebitText = debit.replace((marker[0] as String).intern(), (replacement[0] as String).intern(), false)
        } else if (UserSession.lastDebit.isBlank()) {
            val i4: Int = stateA + 49
            stateB = i4 % 128
            val i5: Int = i4 % 2
            val blankDebit = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf('\uc2ce'),
                (TextUtils.lastIndexOf("", '0', 0) + 49786).toChar(),
                484133677 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                charArrayOf(),
                blankDebit,
            )
            // Uses the same encoded char and similar arguments as the fallback decoded before the
            // debit branches. Its result goes only into lastDebitText.
            lastDebitText = (blankDebit[0] as String).intern()
            val i7: Int = stateA + 33
            stateB = i7 % 128
            val i8: Int = i7 % 2
        } else {
            lastDebitText = UserSession.lastDebit
        }

        // The credit text follows the same rules as the debit text. It has no separate blank
        // branch, because a blank credit keeps the fallback assigned above.
        val lastCredit: CharSequence = UserSession.lastCredit
        val creditMarker = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (TextUtils.lastIndexOf("", '0', 0) + 16621).toChar(),
            View.combineMeasuredStates(0, 0),
            charArrayOf(),
            creditMarker,
        )
        // As on the debit side, containment is checked ignoring case, while the replacement below
        // matches case exactly.
        if (lastCredit.contains((creditMarker[0] as String).intern(), true)) {
            val credit = UserSession.lastCredit
            val marker = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                (16620 - TextUtils.indexOf("", "", 0)).toChar(),
                TextUtils.lastIndexOf("", '0') + 1,
                charArrayOf(),
                marker,
            )
            val pointLength = PointF.length(0.0f, 0.0f)
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val replacement = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf('\u854b'),
                ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 40947).toChar(),
                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 2131295531,
                charArrayOf(),
                replacement,
            )
            // Every exact, case-sensitive occurrence of the decoded marker in the credit is
            // replaced with the decoded replacement text.
            lastCreditText = credit.replace((marker[0] as String).intern(), (replacement[0] as String).intern(), false)
        } else if (!UserSession.lastCredit.isBlank()) {
            val i4: Int = stateB + 33
            stateA = i4 % 128
            if (i4 % 2 != 0) {
                UserSession.lastCredit
                throw NullPointerException()
            }
            // A credit that is neither blank nor holds the marker is shown exactly as UserSession
            // stores it.
            lastCreditText = UserSession.lastCredit
        }

        // Receives the collected values, the three remembered callbacks and both derived texts,
        // followed by the composer and Compose's flag arguments.
        MyAccountsCard(
            enabled,
            showBalanceValue,
            accountList,
            onAccountClick,
            onToggle,
            onEdit,
            lastDebitText,
            lastCreditText,
            null,
            composer,
            196608,
            256,
        )
        // This closes the trace section opened at the start of the method, again only while
        // tracing is active.
        if (isTraceInProgress()) {
            val i8: Int = stateB + 11
            stateA = i8 % 128
            val i9: Int = i8 % 2
            traceEventEnd()
            if (i9 != 0) {
                throw NullPointerException()
            }
            val i12: Int = stateA + 75
            stateB = i12 % 128
            val i13: Int = i12 % 2
        }

    }

    /**
     * The fields below are shared by every instance and call site of this lambda. The counters are
     * read and overwritten without any synchronisation.
     */
    companion object {
        /**
         * decodeLiteral reads this array. In every call shown, count is 0, so the loop returns
         * before it reads any element.
         */
        private val literalBytes: ByteArray = byteArrayOf()
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * These three constants are each XORed with the same 64-bit mask before decodeString folds
         * them into an output char.
         */
        private val xorKey: Long = 4297718083844353783L
        private val xorSeed: Int = -1873447299
        private val xorChar: Char = '\u767d'

        /**
         * Forwards the tapped account to the view model. Because the remembered click lambda calls
         * it, it runs on each account click, not during composition.
         */
        private fun handleAccountClick(fragment: NewDashboardFragment, info: AccountInfo): Unit {
            val i: Int = 2 % 2
            val i1: Int = stateA + 53
            stateB = i1 % 128
            if (i1 % 2 == 0) {
                fragment.viewModel.onAccountClick(info)
                val unit = Unit
                throw NullPointerException()
            }
            fragment.viewModel.onAccountClick(info)
            val unit = Unit
            val i2: Int = stateA + 53
            stateB = i2 % 128
            if (i2 % 2 == 0) {
                val i3: Int = 25 / 0
            }
            return unit
        }

        /**
         * Flips the view model's show-balance flag. The new value reaches this lambda through the
         * showBalanceForWidgetsDashboard flow it collects.
         */
        private fun handleToggleBalance(fragment: NewDashboardFragment): Unit {
            val i: Int = 2 % 2
            val i1: Int = stateB + 17
            stateA = i1 % 128
            val i2: Int = i1 % 2
            fragment.viewModel.toggleShowBalanceForWidgetsDashboard()
            val unit: Unit
            if (i2 != 0) {
                unit = Unit
                val i3: Int = 96 / 0
            } else {
                unit = Unit
            }
            return unit
        }

        /**
         * Ignores both arguments and returns Unit, so the edit callback passed to the card
         * triggers no view-model call.
         */
        private fun ignoreAccountAction(index: Int, info: AccountInfo): Unit {
            val i1: Int = 2 % 2
            val i2: Int = stateA + 55
            stateB = i2 % 128
            val unit: Unit
            if (i2 % 2 == 0) {
                unit = Unit
                val i3: Int = 96 / 0
            } else {
                unit = Unit
            }
            return unit
        }

        /**
         * Builds a string from the given char arrays, using reflectively resolved helpers,
         * and stores it in result[0].
         */
        private fun decodeString(
            keyChars: CharArray,
            encoded: CharArray,
            keyMask: Char,
            stateOffset: Int,
            stateChars: CharArray,
            result: Array<Any?>,
        ) {
            // keyChars must hold at least four chars, because indexes 0 to 3 are read. stateChars
            // must hold at least three, because index 2 is written. Shorter arrays end in
            // ArrayIndexOutOfBoundsException. The output always has encoded.size chars.
            val i: Int = 2 % 2
            // The holder carries the loop index and a running char value. It is the object passed
            // to the reflective helpers, and holder.value is copied into keys after each step.
            val holder: CharIntHolder = CharIntHolder()
            val keys: CharArray = CharArray(keyChars.size)
            val states: CharArray = CharArray(stateChars.size)
            // The working copies keep keyChars and stateChars unmodified, even though keys and
            // states are rewritten on every pass.
            System.arraycopy(keyChars, 0, keys, 0, keys.size)
            System.arraycopy(stateChars, 0, states, 0, states.size)
            // Only the first key char is mixed with keyMask. Only the third state char is shifted
            // by the low 16 bits of stateOffset, since toChar keeps those bits alone.
            keys[0] = (keys[0].code xor keyMask.code).toChar()
            states[2] = (states[2].code + stateOffset.toChar().code).toChar()
            val decoded: CharArray = CharArray(encoded.size)
            holder.index = 0
            // Each pass produces one output char, at holder.index, from the encoded char at the
            // same index. On empty input the loop does not run, and the result is an empty string.
            while (holder.index < decoded.size) {
                val stateIndex: Int
                val keyIndex: Int
                try {
                    // MethodLookup.lookup is tried first. Only when it returns null is
                    // MethodLookup.resolve called with the numbers, char, literal and parameter
                    // types given here.
                    var first = MethodLookup.lookup(-616750766)
                    if (first == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val elapsed = SystemClock.elapsedRealtime()
                        first = MethodLookup.resolve(
                            362 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            6 - Color.green(0),
                            ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 48926).toChar(),
                            1699824844,
                            false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // Both lookups are invoked as static methods on the holder. Their Int results
                    // choose which state slot is read and which key slot is written in this pass.
                    stateIndex = (first as Method).invoke(null, holder) as Int
                    var second = MethodLookup.lookup(-2127209001)
                    if (second == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        second = MethodLookup.resolve(
                            60 - View.MeasureSpec.getMode(0),
                            6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (TextUtils.indexOf("", '0', 0) + 43250).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    keyIndex = (second as Method).invoke(null, holder) as Int
                } catch (throwable: Throwable) {
                    // Method.invoke wraps an exception thrown inside the target in an
                    // InvocationTargetException. Rethrowing its cause lets callers see the
                    // original exception, and a throwable with no cause is rethrown as it is.
                    throw throwable.cause ?: throwable
                }
                // The key char is chosen by the loop index modulo 4, so keys 0 to 3 are cycled in
                // turn. For example, at index 5 keys[1] is used.
                val mixed: Int = keys[holder.index % 4].code * 32718
                val stateChar: Char = states[stateIndex]
                try {
                    // update receives the holder, the scaled key and the current state char. Any
                    // value it leaves in holder.value is what gets written to keys[keyIndex] after
                    // combine.
                    var update = MethodLookup.lookup(1900689338)
                    if (update == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        update = MethodLookup.resolve(
                            374 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 7,
                            ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 58975).toChar(),
                            -819572188,
                            false,
                            decodeLiteral(0, 14, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE),
                        )
                    }
                    (update as Method).invoke(null, holder, mixed, stateChar.code)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                val mixedKey: Int = keys[keyIndex].code * 32718
                val nextStateChar: Char = states[stateIndex]
                val newState: Char
                try {
                    var combine = MethodLookup.lookup(622277679)
                    if (combine == null) {
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        combine = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0') + 449,
                            Color.alpha(0) + 6,
                            (59492 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)).toChar(),
                            -1686416975,
                            false,
                            decodeLiteral(0, 13, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                        )
                    }
                    // combine must return a Char, or the cast throws. That char becomes the new
                    // state at keyIndex, so later passes read the updated state.
                    newState = (combine as Method).invoke(null, mixedKey, nextStateChar.code) as Char
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                states[keyIndex] = newState
                keys[keyIndex] = holder.value
                // The encoded char is XORed with the freshly written key char and the three masked
                // constants. The result is then cut down to its low 16 bits as a char.
                decoded[holder.index] = (
                    (encoded[holder.index].code xor keys[keyIndex].code).toLong()
                        xor (xorKey xor 0x44faa26c9055767dL)
                        xor (xorSeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (xorChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Advancing the index here ends the pass. The reflective helpers also receive the
                // holder and can read its index.
                holder.index++
                val i4: Int = flowCounterA + 65
                flowCounterB = i4 % 128
                if (i4 % 2 == 0) {
                    val i5: Int = 2 % 4
                }
            }
            // The decoded chars are copied into a new String, and result[0] is the only slot the
            // caller reads.
            val text = String(decoded)
            val i2: Int = flowCounterB + 107
            flowCounterA = i2 % 128
            val i3: Int = i2 % 2
            result[0] = text
        }

        /**
         * Returns the current list from the collected accounts state. Reading value here is what
         * ties this composition to later emissions.
         */
        private fun readAccounts(state: State<List<AccountInfo>>): List<AccountInfo> {
            val i: Int = 2 % 2
            val i1 = stateA + 111
            stateB = i1 % 128
            val i2 = i1 % 2
            val value = state.value
            val i3 = stateA + 27
            stateB = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Returns the current show-balance flag, which is passed to MyAccountsCard as
         * showBalanceValue.
         */
        private fun readShowBalance(state: State<Boolean>): Boolean {
            val i = 2 % 2
            val i1 = stateB + 29
            stateA = i1 % 128
            val i2 = i1 % 2
            val value = state.value
            if (i2 != 0) {
                throw NullPointerException()
            }
            val booleanValue: Boolean = value
            val i3 = stateA + 89
            stateB = i3 % 128
            if (i3 % 2 == 0) {
                val i4: Int = 2 / 0
            }
            return booleanValue
        }

        /**
         * Returns the current enabled flag that the card receives as its first argument.
         */
        private fun readEnabled(state: State<Boolean>): Boolean {
            val i = 2 % 2
            val i1 = stateA + 13
            stateB = i1 % 128
            val i2 = i1 % 2
            val value = state.value
            if (i2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * The remembered toggle lambda calls this. It returns whatever handleToggleBalance
         * returns.
         */
        fun runToggleBalance(fragment: NewDashboardFragment): Unit {
            val i: Int = 2 % 2
            val i1: Int = stateA + 125
            stateB = i1 % 128
            val i2: Int = i1 % 2
            val unit = handleToggleBalance(fragment)
            val i3: Int = stateA + 5
            stateB = i3 % 128
            val i4: Int = i3 % 2
            return unit
        }

        /**
         * The remembered edit lambda calls this. Both arguments go straight to
         * ignoreAccountAction.
         */
        fun runIgnoreAccountAction(index: Int, info: AccountInfo): Unit {
            val i1: Int = 2 % 2
            val i2: Int = stateB + 15
            stateA = i2 % 128
            val i3: Int = i2 % 2
            val unit = ignoreAccountAction(index, info)
            val i4: Int = stateB + 41
            stateA = i4 % 128
            if (i4 % 2 != 0) {
                val i5: Int = 70 / 0
            }
            return unit
        }

        /**
         * Builds a string of count times 3 plus 1 chars. The first byte is 122 minus seed times 4,
         * and each later byte is the previous byte minus literalBytes at an index that starts just
         * past 3 minus shift times 4.
         */
        private fun decodeLiteral(
            count: Int,
            seed: Short,
            shift: Int,
        ): String {
            var value = 122 - seed * 4
            val bytes: ByteArray = literalBytes
            var index: Int = 3 - shift * 4
            // With count 0, last is 0 and out has one byte. The loop then writes that first value
            // and returns at once, so the result depends on seed alone.
            val last: Int = count * 3
            val out: ByteArray = ByteArray(last + 1)
            var position: Int = -1
            if (bytes == null) {
                value = last + -index
                position = -1
            }
            while (true) {
                ++position
                ++index
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The subtraction is done in Int, and each byte is written with toByte, which
                // keeps only the low 8 bits. The value can therefore wrap, for example 5 minus 10
                // gives byte -5, which is stored as the char 251.
                value += -bytes[index]
            }
        }
    }
}
