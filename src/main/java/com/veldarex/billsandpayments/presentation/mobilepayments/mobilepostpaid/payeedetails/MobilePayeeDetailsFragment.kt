/*
 * Shows the details screen for a postpaid mobile payee: it sets up the title, bottom navigation
 * and a pay-now button, plays an entry animation, and then reacts to view-model events by
 * navigating to the review or amount screens once an exit animation has run. Payee data from the
 * view model's LiveData is rendered into a CardEditComponent whose delete and rename callbacks
 * report back to the view model and mark the payee as changed. Before any navigation event is
 * collected, a reflective integrity check hashes a runtime stamp together with the fragment's
 * identity hash and compares the result with an expected value. The companion's decoders rebuild
 * the title and the class and member names used by that check from char and byte tables at run
 * time. They call helpers obtained through MemberLookup and advance a shared cursor object.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import cipher.CharCipherCursor
import cipher.CipherCursor
import cipher.KeyedCipherCursor
import cipher.MemberLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentMobilePayeeDetailsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.CardEditComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Field
import java.lang.reflect.Method

class MobilePayeeDetailsFragment : BaseFragmentVBDIBP<FragmentMobilePayeeDetailsBinding, MobilePayeeDetailsViewModel>(
    FragmentMobilePayeeDetailsBinding::inflate
) {
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()
    override val viewModel: MobilePayeeDetailsViewModel by viewModel()

    override fun onViewReady() {
        // The title is not a resource string: decodeString builds it from the companion's char
        // table, reading as many characters as its third argument gives, and the result is
        // interned before display.
        showTitleSubtitle(
            decodeString(
                Color.green(0),
                (-1 - Process.getGidForName("")).toChar(),
                (Process.myTid() shr 22) + 13
            ).intern()
        )
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        // A click only forwards to viewModel.onPayNowClicked; the fragment does not navigate here
        // but waits for the resulting event in allObservers.
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.pay_now)
            setSingleClickListener {
                viewModel.onPayNowClicked()
            }
        }
        // The entry animation covers the heading, card and continue button; buildOutAnimation
        // later animates these out together with the generic button.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payeeDetails.rootLayout, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
        )
        // Observers are registered last, after the views they update have been configured.
        allObservers()
    }

    /**
     * Navigation is deferred to the exit animation's onFinished callback, so the destination is
     * pushed only after the heading, card and buttons have been animated out.
     */
    private fun navigateTo(directions: NavDirections) {
        buildOutAnimation(popBack = true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * This only disables the button; nothing in this class enables it again.
     */
    internal fun disableContinueButton() {
        binding.componentContinue.btnContinue.enable(false)
    }

    /**
     * Starts three independent coroutines: one for one-shot screen events, one for the payee card
     * data, and one for the base events.
     */
    private fun allObservers() {
        launchWhenStarted {
            // The check runs in the same coroutine before collect, so no navigation event is
            // handled until it returns. If it throws, this coroutine ends before collection
            // starts.
            verifyIntegrity()
            // NavigateTo carries ready-made directions, while the two screen-specific events carry
            // a payBillModel that is wrapped in the generated directions here. Any other event
            // type is ignored.
            viewModel.mobilePayeeDetailsEvents.collect { event ->
                when (event) {
                    is MobilePayeeDetailsViewModel.MobilePayeeDetailsEvent.NavigateTo -> navigateTo(event.directions)
                    is MobilePayeeDetailsViewModel.MobilePayeeDetailsEvent.DisableContinueButton -> disableContinueButton()
                    is MobilePayeeDetailsViewModel.MobilePayeeDetailsEvent.NavigateToReviewScreen -> navigateTo(
                        MobilePayeeDetailsFragmentDirections.actionMobilePayeeDetailsFragmentToReviewPayPostpaidFragment(event.payBillModel)
                    )
                    is MobilePayeeDetailsViewModel.MobilePayeeDetailsEvent.NavigateToAmountScreen -> navigateTo(
                        MobilePayeeDetailsFragmentDirections.actionMobilePayeeDetailsFragmentToAmmountCommentPostPaidFragment(event.payBillModel)
                    )
                    else -> Unit
                }
            }
        }
        launchWhenStarted {
            // Observation is tied to viewLifecycleOwner, and each emitted bill model builds a
            // fresh CardEditComponent bound to the same payeeDetails views.
            viewModel.postpaidBillModel.observe(viewLifecycleOwner) {
                // A null nick or company name becomes an empty string, but consumerNo is asserted
                // non-null, so a null value throws here. Inside onNameChange, it refers to that
                // lambda's own argument, the edited name, not the outer bill model.
                CardEditComponent(
                    lifeCycle = lifecycle,
                    binding = binding.payeeDetails,
                    name = it.bill.nick ?: "",
                    accountNo = it.bill.consumerNo!!,
                    companyName = it.bill.companyName?.toTitleCase() ?: "",
                    onDelete = {
                        viewModel.onDeleteClick()
                        setPayeeChanged()
                    }, onNameChange = {
                        viewModel.editPayee(it)
                        setPayeeChanged()
                    },
                ) { editCardBinding ->
                    editCardBinding.profileImage.setBackgroundColor(
                        color(R.color.ellipse_orange)
                    )
                    editCardBinding.editView.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach_holo)
                }
            }
        }

        launchWhenStarted {
            // Base events are handed to AllObservers3Collector, which is given this fragment as
            // its argument.
            viewModel.baseEvents.collect(AllObservers3Collector(this@MobilePayeeDetailsFragment))
        }
    }

    // Hashes a runtime stamp against the expected value; after ten failed rounds the tamper report is checked
    private fun verifyIntegrity() {
        // The expected hash is a static int field fetched by reflection. The cached lookup is
        // tried first, and resolve is called with the descriptor arguments only when the cache
        // yields null.
        val expectedHash = ((MemberLookup.cached(1540138974) ?: MemberLookup.resolve(
            View.MeasureSpec.getMode(0) + 6,
            AndroidCharacter.getMirror('0').code - 42,
            Color.green(0).toChar(),
            -442449344,
            false,
            "ArtificialStackFrames",
            null
        )) as Field).getInt(null)
        // The stamp's class and its static no-argument method are both named by decodeName at run
        // time and reached reflectively.
        val stampClass = Class.forName(
            decodeName(5189 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern()
        )
        // Clearing the low ten bits rounds the stamp down to a multiple of 1024, so 5000 becomes
        // 4096 and nearby readings fall into the same window.
        var stamp = (stampClass.getDeclaredMethod(
            decodeName(45179 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()).intern()
        ).invoke(null) as Long) and 0x3ffL.inv()
        val identity = System.identityHashCode(this).toLong()
        val allBits = -1L
        val seedMask = 0xf520b5e95a60d9ecUL.toLong()
        val invertedSeed = allBits xor seedMask
        val seedOrIdentity = invertedSeed or (identity xor allBits)
        val invertedMask = allBits xor 0x13a3246a3351845dL
        // The identity hash and fixed constants are combined with or, xor and weighted sums. The
        // result depends only on identity, so it is computed once and reused by all ten attempts.
        val salted = -112L * 1415014746470581341L + -112L * -783426321314162196L +
            226 * ((seedOrIdentity xor allBits) or 0x13a3246a3351845dL) +
            -113 * ((((invertedMask or seedMask) xor allBits) or ((invertedMask or identity) xor allBits)) or
                ((seedOrIdentity or 0x13a3246a3351845dL) xor allBits)) +
            113 * ((invertedSeed or identity) xor allBits)
        // Up to ten windows are tried: the current one and nine earlier ones, each 1024 lower, for
        // example 4096, 3072 and so on down to -5120.
        var attempts = 0
        while (attempts != 10) {
            // The starting hash is read again at the start of each attempt rather than carried
            // over from the previous one.
            var hash = ((MemberLookup.cached(835721150) ?: MemberLookup.resolve(
                Color.green(0),
                View.MeasureSpec.getSize(0) + 6,
                View.combineMeasuredStates(0, 0).toChar(),
                -1883475424,
                false,
                "ArtificialStackFrames",
                null
            )) as Field).getInt(null)
            var round = 0
            var value = stamp
            // Round 0 hashes the stamp and round 1 hashes salted, after which the loop breaks,
            // giving sixteen update steps in all.
            while (true) {
                // shift counts bits, not bytes, so the eight extracted bytes overlap; for value
                // 0x1FF, shifts 0 and 1 both give 0xFF. Each step is the sdbm-style update c + (h
                // shl 6) + (h shl 16) - h, and Int overflow wraps silently.
                for (shift in 0 until 8) {
                    hash = ((value shr shift).toInt() and 0xff) + (hash shl 6) + (hash shl 16) - hash
                }
                if (round != 0) {
                    break
                }
                round++
                value = salted
            }
            // A match in any window ends the check with no further work.
            if (hash == expectedHash) {
                return
            }
            stamp -= 1024L
            attempts++
        }
        // After ten misses, a report class named at run time is asked for a status by a static
        // method that receives this fragment.
        val reportClass = Class.forName(
            decodeName(ExpandableListView.getPackedPositionType(0L) + 44729, charArrayOf()).intern()
        )
        val status = reportClass.getMethod(
            decodeName(46441 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf()).intern(),
            Any::class.java
        ).invoke(null, this) as Int
        // The report method is looked up with three Int parameters. On a cache miss, its name
        // comes from checkMemberName, which is seeded from checkBytes at indices 14 and 4.
        val report = try {
            val method = MemberLookup.cached(657497009) ?: run {
                val first = 154 - TextUtils.getCapsMode("", 0, 0)
                val second = 7 - SystemClock.elapsedRealtime().compareTo(0L)
                val key = (KeyEvent.keyCodeFromString("") + 62043).toChar()
                val bytes = checkBytes
                val base = bytes[14]
                val start = (-bytes[4]).toByte()
                MemberLookup.resolve(
                    first, second, key, -1721958865, false,
                    checkMemberName(base.toInt(), base, start),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, status, 0, -1894782673) as Array<*>
        } catch (e: Throwable) {
            // Reflective calls wrap callee exceptions in an InvocationTargetException. Rethrowing
            // the cause surfaces the helper's own exception, and every reflective call in this
            // class uses the same pattern.
            throw e.cause ?: e
        }
        // The report is read by position: indices 0 and 3 hold IntArrays whose first elements are
        // compared, and index 1 may hold a string array.
        val expected = (report[3] as IntArray)[0]
        val found = (report[0] as IntArray)[0]
        // When the two counts agree, the method returns without touching the view.
        if (found != expected) {
            val names = ArrayList<String>()
            val reported = report[1] as Array<String>?
            if (reported != null) {
                for (index in reported.indices) {
                    names.add(reported[index])
                }
            }
            val marks = IntArray(found)
            val last = found - 1
            marks[last] = 1
            Toast.makeText(null, marks[found * last % 2 - 1], Toast.LENGTH_LONG).show()
        }
    }

    /**
     * This exit animation is shared by navigateTo and onBackPress. popBack is passed as the
     * animate flag, and onFinished is handed to buildOut.
     */
    override fun buildOutAnimation(popBack: Boolean, onFinished: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.payeeDetails.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = popBack,
            onFinished = onFinished
        )
    }

    /**
     * A back press pops the back stack from onFinished, after the exit animation, using the base
     * declaration's default for popBack.
     */
    override fun onBackPress() = buildOutAnimation(onFinished = { findNavController().popBackStack() })

    companion object {
        // decodeString reads this char table at offset plus position, and STRING_KEY is passed to
        // its second helper.
        private val stringChars = charArrayOf()
        private const val STRING_KEY = 1890742790600583234L
        private val stringMemberBytes = byteArrayOf()

        // Read by checkMemberName and, at indices 4 and 14, by verifyIntegrity to build that
        // method's arguments.
        private val checkBytes = byteArrayOf()
        // decodeName xors this with a fixed literal to form one 64-bit mask, which it applies to
        // every decoded value.
        private const val NAME_KEY = 8293392029957136651L

        // textMemberName reads this table. decodeText xors each of the three TEXT_ constants with
        // the same fixed literal in its final mix.
        private val textMemberBytes = byteArrayOf()
        private const val TEXT_KEY = -469586278992634179L
        private const val TEXT_SEED = -1873447299
        private const val TEXT_CHAR = '\u767d'

        // Decodes a string from the cipher table through reflectively resolved helpers
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // Makes two passes over the same cursor: the first turns each char into a Long through
            // two helpers, and the second narrows each Long to a Char.
            val cursor = CipherCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            // The loop never changes cursor.index itself. Progress relies on the helper invoked
            // with the cursor at the end of each step, which must advance the index or the loop
            // never ends.
            while (cursor.index < length) {
                val position = cursor.index
                val encrypted = stringChars[offset + position]
                val mixed = try {
                    // The first helper takes the char code. The second combines that result with
                    // the position, STRING_KEY and the key char's code.
                    val method = MemberLookup.cached(-723015336) ?: MemberLookup.resolve(
                        (ViewConfiguration.getTouchSlop() shr 8) + 112,
                        TextUtils.indexOf("", "", 0, 0) + 6,
                        (Process.myTid() shr 22).toChar(),
                        1787546822,
                        false,
                        stringMemberName(-1, 0, 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, encrypted.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scrambled = try {
                    val method = MemberLookup.cached(-1106379734) ?: MemberLookup.resolve(
                        535 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        AndroidCharacter.getMirror('0').code - 45,
                        View.MeasureSpec.getMode(0).toChar(),
                        6396340,
                        false,
                        stringMemberName(-1, 0, 1),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, mixed, position.toLong(), STRING_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = scrambled
                try {
                    val method = MemberLookup.cached(-1087935850) ?: MemberLookup.resolve(
                        414 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        10 - Drawable.resolveOpacity(0, 0),
                        KeyEvent.keyCodeFromString("").toChar(),
                        21696264,
                        false,
                        stringMemberName(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // toInt().toChar() keeps only the low 16 bits of each decoded Long.
            val chars = CharArray(length)
            // The index is reset so the second pass walks the same positions from zero, again
            // advanced by the helper with the same id.
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    val method = MemberLookup.cached(-1087935850) ?: run {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        MemberLookup.resolve(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 414,
                            -16777206 - Color.rgb(0, 0, 0),
                            (1 - threadTime.compareTo(-1L)).toChar(),
                            21696264,
                            false,
                            stringMemberName(-1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a Latin-1 name of count * 2 + 1 bytes. The first byte is 109 - 2 * base, and each
        // following byte is the previous one minus the next table byte, starting at table index
        // start + 5.
        private fun stringMemberName(start: Short, count: Short, base: Byte): String {
            val last = count * 2
            var position = start + 4
            val bytes = stringMemberBytes
            var value = 109 - base * 2
            val result = ByteArray(last + 1)
            var index = 0
            // With start -1, the first table read is at index 4. With count 0, last is 0, so the
            // loop returns after one byte and never reads the table.
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = bytes[position]
                index++
                value = -next + value
            }
        }

        // Decodes class and method names used by the integrity check
        private fun decodeName(key: Int, data: CharArray): String {
            // KeyedCipherCursor carries the caller's key into the first helper, which receives the
            // cursor twice together with each char code.
            val cursor = KeyedCipherCursor()
            cursor.key = key
            val length = data.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                val position = cursor.index
                val encrypted = data[cursor.index]
                val mixed = try {
                    val method = MemberLookup.cached(-80743950) ?: run {
                        val cpuTime = Process.getElapsedCpuTime()
                        MemberLookup.resolve(
                            37 - cpuTime.compareTo(0L),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (View.MeasureSpec.getSize(0) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, encrypted.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // NAME_KEY xor the literal is a constant, so each value is xored with the same
                // 64-bit pattern before it is narrowed.
                decoded[position] = mixed xor (NAME_KEY xor 0x2513b1a0286094e7L)
                try {
                    val method = MemberLookup.cached(2115236661) ?: MemberLookup.resolve(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 30,
                        6 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This second pass mirrors decodeString's: each value is narrowed to its low 16 bits
            // and the index is advanced through the helper.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < data.size) {
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    val method = MemberLookup.cached(2115236661) ?: MemberLookup.resolve(
                        TextUtils.getOffsetAfter("", 0) + 30,
                        6 - TextUtils.getOffsetBefore("", 0),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // The output length is 21 - 2 * shrink, so shrink 3 gives 15 bytes with last index 14.
        // Shrink must be at most 10 for a non-empty array, and any larger value gives a negative
        // size, so the allocation throws.
        private fun checkMemberName(shrink: Int, base: Byte, start: Byte): String {
            var position = start + 4
            val bytes = checkBytes
            // Starts at 3 * base + 97; each next byte is the previous one minus the table byte
            // plus 3, with table reads starting at index start + 5.
            var value = base * 3 + 97
            val doubled = shrink * 2
            val result = ByteArray(21 - doubled)
            val last = 20 - doubled
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = value + -bytes[position] + 3
            }
        }

        // Decodes a text resource by mixing the seed, data and table with the fixed keys
        private fun decodeText(seed: CharArray, data: CharArray, key: Char, shift: Int, table: CharArray): String {
            // The seed and table are copied first, so the per-char swaps below never modify the
            // caller's arrays.
            val cursor = CharCipherCursor()
            val length = seed.size
            val seedCopy = CharArray(length)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seed, 0, seedCopy, 0, length)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first seed char and the third table char are perturbed by key and shift.
            // The seed needs at least four chars because of index % 4, and the table needs at
            // least three.
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = tableCopy[2] + shift.toChar().code
            val dataLength = data.size
            val result = CharArray(dataLength)
            cursor.index = 0
            while (cursor.index < dataLength) {
                // first and second are indices returned by the cursor helpers. first selects a
                // table char, and second selects both the seed slot and the table slot to replace,
                // so both must fall inside the copies.
                val first = try {
                    val method = MemberLookup.cached(-616750766) ?: MemberLookup.resolve(
                        361 - Process.getGidForName(""),
                        Process.getGidForName("") + 7,
                        (48927 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        1699824844,
                        false,
                        textMemberName(-1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val method = MemberLookup.cached(-2127209001) ?: run {
                        val maxVolume = AudioTrack.getMaxVolume()
                        MemberLookup.resolve(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 60,
                            View.combineMeasuredStates(0, 0) + 6,
                            (43250 - maxVolume.compareTo(0.0f)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed char is scaled by 32718 before it is handed to the helper with the
                // cursor and the selected table char.
                val mixedSeed = seedCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val method = MemberLookup.cached(1900689338) ?: MemberLookup.resolve(
                        374 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        TextUtils.getOffsetAfter("", 0) + 6,
                        ((ViewConfiguration.getTouchSlop() shr 8) + 58976).toChar(),
                        -819572188,
                        false,
                        textMemberName(-1, 14, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, cursor, mixedSeed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapSeed = seedCopy[second].code * 32718
                val swapChar = tableCopy[first]
                val replaced = try {
                    val method = MemberLookup.cached(622277679) ?: MemberLookup.resolve(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 449,
                        6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (59491 - Color.red(0)).toChar(),
                        -1686416975,
                        false,
                        textMemberName(-1, 13, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, swapSeed, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The swap writes the helper's char into the table and the cursor's current char
                // into the seed, so later positions see state changed by earlier ones.
                tableCopy[second] = replaced
                seedCopy[second] = cursor.current
                // Apart from the data char and the seed char, every term is constant: each TEXT_
                // constant is xored with the same literal. The Int and Char terms are narrowed
                // before being widened, so the Int term is sign-extended.
                result[cursor.index] = (data[cursor.index].code.toLong() xor seedCopy[second].code.toLong() xor
                    (TEXT_KEY xor 0x44faa26c9055767dL) xor
                    (TEXT_SEED.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                    (TEXT_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike the other decoders, this loop advances the index itself.
                cursor.index++
            }
            return String(result)
        }

        // Works like stringMemberName, but starts at 122 - 4 * base and adds each table byte
        // instead of subtracting it. Count 0 yields a single byte without reading the table.
        private fun textMemberName(start: Short, base: Short, count: Byte): String {
            val last = count * 2
            var position = start + 4
            val bytes = textMemberBytes
            var value = 122 - base * 4
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes[position]
                index++
            }
        }
    }
}
