/*
 * Runs MainActivity's bottom navigation: tapping Accounts, Payments or Services fills a grid sheet
 * inside a MotionLayout with MenuOption entries from the inner Menus class. Tapping an entry
 * collapses the sheet and navigates through the NavController, often after an intro dialog handed
 * to BottomNavigator, then sends a (section, event) pair to analytics. A favourites mode swaps the
 * grid for an add-favourites list whose ticks go to MainActivityViewModel, and fetched favourites
 * come back through an observer. Keys and event names come from the companion's decoders, which
 * write each result into a one-element array that the caller reads and interns.
 */
package app.com.brd.ui.activities.bottommenu

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.com.brd.R
import app.com.brd.customviews.BottomNavItem
import app.com.brd.data.adapters.AddFavouriteAdapter
import app.com.brd.data.adapters.MenusAdapter
import app.com.brd.data.models.sharedmodels.MenuOption
import app.com.brd.databinding.ActivityMainBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.activities.MainActivityViewModel
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.utils.ClickViaTouchListener
import app.com.brd.utils.PermissionsManager
import app.com.brd.utils.extensions.containsMoreThanOneElement
import app.com.brd.utils.extensions.openAppSystemSettings
import app.com.brd.utils.extensions.setStatusBarColor
import app.com.brd.utils.postDelayed
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.base.fragment.BaseFragmentVB
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.changeTextTypeFaceToIbmSemiBold
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.findHeight
import com.veldarex.shared.extensions.formatMixLanguage
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isUrduLanguage
import com.veldarex.shared.extensions.setLeftMargin
import com.veldarex.shared.extensions.setRightMargin
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.startDestination
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.peekaboo.Peekaboo
import decoder.CharCipher
import decoder.LongCipher
import decoder.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign
import protection.CharCursor
import protection.MethodResolver

class BottomMenuUtils(
    val activity: MainActivity,
    val binding: ActivityMainBinding,
    private val navController: NavController,
    val navHostFragment: NavHostFragment,
    var viewModel: MainActivityViewModel
) {
    /**
     * ACCOUNTS, PAYMENTS and SERVICES equal the indices of the three items in bottomItems, so
     * passing one to setBottomNavSelection highlights the matching item. NONE equals
     * bottomItems.size, so it falls into that method's branch that clears all three items and uses
     * the dashboard status bar colour.
     */
    companion object {
        const val ACCOUNTS = 0
        const val PAYMENTS = 1
        const val SERVICES = 2
        const val NONE = 3

        private var stateFrames = 1
        private var sequenceA = 0
        private var sequenceB = 1
        private var counterSeed = 1
        private var stateCreation = 0
        private var stateBoundary = 0

        private val encodedData = byteArrayOf()
        private val modulus = 128
        // key and character table read when decoding the encoded strings
        private var decodeKey = 0L
        private var decodeTable: CharArray? = null

        /**
         * Fills decodeKey and decodeTable. The companion's init calls it before anything else, so
         * decodeString always sees decodeKey already set.
         */
        @JvmStatic
        internal fun initDecodeTables() {
            decodeKey = -2431163346683237298L
            decodeTable = charArrayOf('\u6ba6', '\u6b8e', '\u6b8f', '\u6b8b', '\u6b2c', '\u6b28', '\u6b2f',
                '\u6b2e', '\u6ba6', '\u6b8e', '\u6b8a', '\u6b8a')
        }

        /**
         * Runs once, when the companion is first used, so the decode key is in place before any
         * instance code can reach the private decoders.
         */
        init {
            initDecodeTables()
            var i = stateBoundary + 27
            counterSeed = i % modulus
        }

        // Decodes the given encrypted characters and stores the resulting string in os[0].
        private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>) {
            try {
                // CharCursor.transform builds the working array from cs, the offset i and
                // decodeKey mixed with a fixed mask. Its first four chars act as a rolling key:
                // decoding starts at index 4, and those four are never overwritten.
                val cursor = CharCursor()
                val chars = CharCursor.transform(decodeKey xor 0xda446ec43d8e9a58UL.toLong(), cs, i)
                cursor.position = 4
                // Nothing in the loop body assigns cursor.position. The loop can end only through
                // the second reflective call, which receives the cursor itself as both arguments.
                while (cursor.position < chars.size) {
                    val i2 = sequenceA + 7
                    sequenceB = i2 % modulus
                    cursor.offset = cursor.position - 4
                    val position = cursor.position
                    // Each char is XORed with one of the four leading chars, picked by position %
                    // 4. For position 9 that is chars[1]. The mixed value, the output offset
                    // position - 4 and decodeKey become the three Long arguments of the decoding
                    // call.
                    val l = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                    val l1 = cursor.offset.toLong()
                    val l2 = decodeKey
                    val charValue = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = l2
                        args[1] = l1
                        args[0] = l
                        // The decoding method is looked up by a fixed id first. Only on a miss is
                        // it resolved from the computed parameters, with a Long, Long, Long
                        // signature that matches args.
                        var method: Any? = MethodResolver.getCached(-212998403)
                        if (method == null) {
                            val i4 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 106
                            val i5 = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                            val c = (TextUtils.getTrimmedLength("") + 53785).toChar()
                            val b: Byte = 0
                            method = MethodResolver.resolve(
                                i4, i5, c, 1294041955, false, decode(39.toShort(), b, b.toInt()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a failure inside the invoked method in an
                        // InvocationTargetException. Rethrowing its cause surfaces the decoder's
                        // own exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    // The decoded char replaces the mixed one in place. Later positions still XOR
                    // against the untouched leading four, so each step reads only key chars, never
                    // earlier output.
                    chars[position] = charValue
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodResolver.getCached(1863778244)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                AndroidCharacter.getMirror('0').code + 12,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                (43249 - TextUtils.getTrimmedLength("")).toChar(), -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // The four key chars are dropped, so a working array of n chars yields a string of
                // n - 4 chars.
                val s = String(chars, 4, chars.size - 4)
                val i2 = sequenceA + 83
                sequenceB = i2 % modulus
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }

                // Callers read the result from os[0], so os needs at least one slot. Every caller
                // passes a fresh arrayOfNulls(1).
                os[0] = s
            } catch (exception: Throwable) {
                throw rethrow(exception)
            }
        }

        private fun rethrow(exception: Throwable): Throwable = exception

        private var charTable: CharArray? = null
        private val byteTable = byteArrayOf()
        private var byteSeed = 0
        private var branchIndex = 0
        private var branchParity = 0
        private var entryCounter = 0
        private var entryParity = 0
        private var exitCounter = 0
        private var exitParity = 0

        // Builds a string from byteTable by running subtraction over a start value.
        private fun decode(s: Short, b: Byte, i: Int): String {
            // The first byte is 106 - s. Each later byte subtracts the next table entry from the
            // running value, starting at index 4 - 2i. The output length is 2b + 1.
            var value = 106 - s
            val length = b * 2 + 1
            var index = 4 - i * 2
            val table = byteTable
            val bytes = ByteArray(length)
            run decoding@{
                var step: Int
                var position: Int
                if (table == null) {
                    step = length
                    position = 0
                } else {
                    position = 1
                    bytes[0] = value.toByte()
                    // With b = 0 the length is 1, so only the first byte is written, the early
                    // return is taken and byteTable is never indexed.
                    if (position == length) {
                        return@decoding
                    }
                    step = table[index].toInt()
                }
                while (true) {
                    value += -step
                    index++
                    bytes[position++] = value.toByte()
                    if (position == length) {
                        break
                    }
                    // Every byte after the first consumes one table entry. A length L above one
                    // needs byteTable to hold at least 4 - 2i + L - 1 entries.
                    step = table[index].toInt()
                }
            }
            // Each byte maps to a char with a zero high byte.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }

        private val menusByteTable = byteArrayOf()
        private val menusByteSeed = 92
        private var menusBranchIndex = 0
        private var menusBranchParity = 1
        private var menusEntryCounter = 0
        private var menusEntryParity = 1
        /**
         * longKey is folded into every value decodeLongs produces, on either of its two paths.
         * charKey, XORed with a fixed mask, seeds CharCipher.expand in decodeChars.
         */
        private var longKey = 682634406019937424L
        private var charKey = -1377045026098814826L

        // Decodes chars from index 4 on through reflectively loaded methods; result goes to out[0].
        private fun decodeChars(offset: Int, chars: CharArray, out: Array<Any?>) {
            val cipher = CharCipher()
            // Works like decodeString but through CharCipher and MethodCache. expand builds the
            // working array from charKey and the offset, and its first four chars are the rolling
            // key, so decoding starts at index 4.
            val decoded = CharCipher.expand(charKey xor -0x25bb913bc27165a8L, chars, offset)
            cipher.index = 4
            // The loop condition reads cipher.index, which nothing in the body assigns. Progress
            // depends on the second reflective call, which is handed the cipher twice.
            while (cipher.index < decoded.size) {
                val branch = menusBranchIndex + 57
                menusBranchParity = branch % 128
                cipher.outputIndex = cipher.index - 4
                val position = cipher.index
                // The mix takes the current char XOR the key char at index % 4. For index 6 that
                // is decoded[2]. The mixed value, the output offset index - 4 and charKey are the
                // call's arguments.
                val mixed = (decoded[cipher.index].code xor decoded[cipher.index % 4].code).toLong()
                val outputIndex = cipher.outputIndex.toLong()
                val key = charKey
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = outputIndex
                    args[0] = mixed
                    // Looked up by id first. On a miss the method is loaded from computed
                    // arguments with a Long, Long, Long signature that matches args.
                    var method = MethodCache.lookup(-212998403)
                    if (method == null) {
                        val first = 105 - MotionEvent.axisFromString("")
                        val second = 6 - Color.red(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val third = (53786
                                - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                        val zero = 0.toByte()
                        val minusOne = (zero - 1).toByte()
                        method = MethodCache.load(first, second, third, 1294041955, false,
                                decode(zero.toShort(), minusOne, minusOne + 1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the decoder's own exception. A
                    // failure with no cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writes the decoded char back in place. The four leading key chars stay intact
                // for the rest of the loop.
                decoded[position] = charValue
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = MethodCache.lookup(1863778244)
                    if (method == null) {
                        method = MethodCache.load(60 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                6 - ExpandableListView.getPackedPositionGroup(0L),
                                (43249 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), -780494246, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val next = menusBranchIndex + 17
                menusBranchParity = next % 128
            }
            // Drops the four key chars, so out[0] receives decoded.size - 4 chars.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes each char to a long through reflectively loaded methods, then back to chars in out[0].
        private fun decodeLongs(key: Int, chars: CharArray, out: Array<Any?>) {
            val cipher = LongCipher()
            // The cipher carries the key and a running index. All reflective calls in this method
            // receive it as their object arguments.
            cipher.key = key
            val length = chars.size
            // values holds one long per input char. Chars are rebuilt only in the second loop,
            // after every long has been computed.
            val values = LongArray(length)
            cipher.index = 0
            val entry = menusBranchIndex + 73
            menusBranchParity = entry % 128
            while (cipher.index < chars.size) {
                // The path is chosen by the parity of branch, which is derived from the shared
                // menus counters. Example: with menusBranchIndex 0 on entry, menusBranchParity
                // becomes 73 and branch is 172, which is even, so the XOR path runs and
                // menusBranchIndex becomes 44.
                val branch = menusBranchParity + 99
                menusBranchIndex = branch % 128
                if (branch % 2 != 0) {
                    val position = cipher.index
                    val c = chars[cipher.index]
                    val longValue: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cipher
                        args[1] = cipher
                        args[0] = c.code
                        var method = MethodCache.lookup(-80743950)
                        if (method == null) {
                            val first = 35 - ImageFormat.getBitsPerPixel(0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MethodCache.load(first,
                                    6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 36910).toChar(),
                                    1162056812, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        // The reflective call maps the char code, with the cipher as context, to a
                        // Long. A cached lookup by id avoids resolving the method again.
                        longValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // On this path the value is multiplied by longKey masked with a fixed
                    // constant. The product wraps on overflow like any Long product, and only its
                    // low 16 bits survive the later conversion to char.
                    values[position] = longValue * (longKey and 0x2513b1a0286094e7L)
                    try {
                        val args = arrayOf<Any?>(cipher, cipher)
                        var method = MethodCache.lookup(2115236661)
                        if (method == null) {
                            val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 30
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.load(first,
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), -1065380181, false,
                                    "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                } else {
                    // The else path differs only in how longKey is folded in. Both paths store at
                    // the position read before the index-moving call.
                    val position = cipher.index
                    val c = chars[cipher.index]
                    val longValue: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cipher
                        args[1] = cipher
                        args[0] = c.code
                        var method = MethodCache.lookup(-80743950)
                        if (method == null) {
                            method = MethodCache.load(35 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                    ((KeyEvent.getMaxKeyCode() shr 16) + 36910).toChar(), 1162056812, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        longValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // On this path the value is XORed with longKey XOR the same fixed mask that
                    // the multiply path ANDs with.
                    values[position] = longValue xor (longKey xor 0x2513b1a0286094e7L)
                    try {
                        val args = arrayOf<Any?>(cipher, cipher)
                        var method = MethodCache.lookup(2115236661)
                        if (method == null) {
                            method = MethodCache.load(30 - ExpandableListView.getPackedPositionType(0L),
                                    TextUtils.indexOf("", "", 0) + 6, KeyEvent.normalizeMetaState(0).toChar(),
                                    -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            val result = CharArray(length)
            // The index is reset so the second pass walks the same positions. Advancing it again
            // relies on the reflective call below.
            cipher.index = 0
            while (cipher.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits. For example, a long of 0x10041
                // becomes the char with code 0x41.
                result[cipher.index] = values[cipher.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cipher, cipher)
                    var method = MethodCache.lookup(2115236661)
                    if (method == null) {
                        method = MethodCache.load(ExpandableListView.getPackedPositionType(0L) + 30,
                                6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (android.os.Process.myPid() shr 22).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(result)
        }


        /**
         * Collapses the sheet, then hands BottomNavigator a decoded key and an intro DialogModel.
         * DialogModel takes button text, title, message and image in that order, as the named
         * locals in wealthManagementAction show. The trailing lambda holds the navigation and
         * event that follow the intro.
         */
        fun onInsuranceSelected(utils: BottomMenuUtils, menus: Menus) {
            utils.collapseMenu()
            val os = arrayOfNulls<Any>(1)
            decodeLongs(51749 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), os)
            utils.bottomNavigator.navigate(
                (os[0] as String).intern(), DialogModel(
                    utils.activity.getString(R.string.get_started),
                    utils.activity.getString(R.string.insurance),
                    utils.activity.getString(R.string.insuarance_subheading),
                    R.drawable.insurance_intro
                )
            ) { navigateToInsurance(menus, utils) }
        }

        /**
         * Opens the insurance graph, then reports a pair of the Menus section tag and a decoded
         * event name.
         */
        private fun navigateToInsurance(menus: Menus, utils: BottomMenuUtils) {
            menus.navigateTo(R.navigation.payment_insurance_graph)
            val os = arrayOfNulls<Any>(1)
            decodeChars(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), os)
            utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
        }

        /**
         * Uses the same intro-then-navigate pattern as insurance. Its follow-up only opens the
         * digital invoice graph and sends no analytics event.
         */
        fun onDigitalInvoiceSelected(utils: BottomMenuUtils, menus: Menus) {
            utils.collapseMenu()
            val os = arrayOfNulls<Any>(1)
            decodeChars(-1 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), os)
            utils.bottomNavigator.navigate(
                (os[0] as String).intern(), DialogModel(
                    utils.activity.getString(R.string.get_started),
                    utils.activity.getString(R.string.digital_invoice_intro_title),
                    utils.activity.getString(R.string.digtial_invoice_subheading),
                    R.drawable.digital_invoice_intro_icon
                )
            ) { navigateToDigitalInvoice(menus) }
        }

        private fun navigateToDigitalInvoice(menus: Menus) {
            menus.navigateTo(R.navigation.payment_digital_invoice_graph)
        }

        /**
         * Uses the same intro pattern, with the raast texts and image. The follow-up opens the
         * raast payment graph and reports an event.
         */
        fun onRaastSelected(utils: BottomMenuUtils, menus: Menus) {
            utils.collapseMenu()
            val os = arrayOfNulls<Any>(1)
            decodeLongs(KeyEvent.keyCodeFromString("") + 6029, charArrayOf(), os)
            utils.bottomNavigator.navigate(
                (os[0] as String).intern(), DialogModel(
                    utils.activity.getString(R.string.get_started),
                    utils.activity.getString(R.string.pay_via_raast_intro),
                    utils.activity.getString(R.string.raast_subheading),
                    R.drawable.raast_intro
                )
            ) { navigateToRaast(menus, utils) }
        }

        private fun navigateToRaast(menus: Menus, utils: BottomMenuUtils) {
            menus.navigateTo(R.navigation.payment_raast_graph)
            val os = arrayOfNulls<Any>(1)
            decodeLongs((ViewConfiguration.getLongPressTimeout() shr 16) + 33931, charArrayOf(), os)
            utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
        }

        /**
         * Uses the same intro pattern. The follow-up opens the remittances graph and reports an
         * event.
         */
        fun onRemittancesSelected(utils: BottomMenuUtils, menus: Menus) {
            utils.collapseMenu()
            val os = arrayOfNulls<Any>(1)
            decodeLongs(19793 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), os)
            utils.bottomNavigator.navigate(
                (os[0] as String).intern(), DialogModel(
                    utils.activity.getString(R.string.get_started),
                    utils.activity.getString(R.string.remittances),
                    utils.activity.getString(R.string.remittances_subheading),
                    R.drawable.remittances_intro
                )
            ) { navigateToRemittances(menus, utils) }
        }

        private fun navigateToRemittances(menus: Menus, utils: BottomMenuUtils) {
            menus.navigateTo(R.navigation.payment_oftt_graph)
            val os = arrayOfNulls<Any>(1)
            decodeChars(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), os)
            utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
        }

        /**
         * Uses the same intro pattern for donations and zakat. The follow-up,
         * navigateToDonationsAndZakat, opens the graph and reports an event.
         */
        fun onDonationsAndZakatSelected(utils: BottomMenuUtils, menus: Menus) {
            utils.collapseMenu()
            val os = arrayOfNulls<Any>(1)
            decodeChars(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf(), os)
            utils.bottomNavigator.navigate(
                (os[0] as String).intern(), DialogModel(
                    utils.activity.getString(R.string.get_started),
                    utils.activity.getString(R.string.donation_and_zakat),
                    utils.activity.getString(R.string.donation_and_zakat_subheading),
                    R.drawable.donations_zakat_intro
                )
            ) { navigateToDonationsAndZakat(menus, utils) }
        }

        private fun navigateToDonationsAndZakat(menus: Menus, utils: BottomMenuUtils) {
            menus.navigateTo(R.navigation.payment_donations_and_zakat_graph)
            val os = arrayOfNulls<Any>(1)
            decodeChars(TextUtils.indexOf("", "", 0, 0), charArrayOf(), os)
            utils.sendUIEvent(
                Pair(
                    menus.epicType,
                    (os[0] as String).intern()
                )
            )
        }

        /**
         * Unlike the intro handlers, this one and onListOfAccountsSelected take Menus first and
         * navigate at once. navigateTo collapses the sheet itself, so no explicit collapse is
         * needed.
         */
        fun onPaymentRequestsSelected(menus: Menus, utils: BottomMenuUtils) {
            menus.navigateTo(R.navigation.p2m_request_to_pay_nav_graph)
            val os = arrayOfNulls<Any>(1)
            decodeChars(TextUtils.getOffsetAfter("", 0), charArrayOf(), os)
            utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
        }

        /**
         * Opens the list of accounts graph without an intro, then reports the section tag with a
         * decoded event name.
         */
        fun onListOfAccountsSelected(menus: Menus, utils: BottomMenuUtils) {
            menus.navigateTo(R.navigation.account_list_of_accounts_graph)
            val os = arrayOfNulls<Any>(1)
            decodeLongs(18516 - TextUtils.lastIndexOf("", '0'), charArrayOf(), os)
            utils.sendUIEvent(Pair(menus.epicType, (os[0] as String).intern()))
        }

        // Done under the add-favourites list saves the ticked favourites.
        private fun onDoneTouched(utils: BottomMenuUtils, view: View) {
            utils.onFavoritesClick()
        }

        // A tap outside the expanded menu closes it.
        private fun onDismissClicked(utils: BottomMenuUtils, view: View) {
            utils.collapseMenu()
        }

        // The payment entries that open a feature's graph: Mobile Payments, Transfer Within My Accounts, Pay Anyone,
        // Bills & Payments, Schedule Payments.
        fun mobilePaymentsLambda2(utils: BottomMenuUtils, menus: Menus) {
            // With singleTop, navigateTo treats the id as a destination and skips the call when
            // that destination is already current.
            menus.navigateTo(R.id.mobile_payments_nav_graph, singleTop = true)
        }

        fun transferWithinAccountLambda4(utils: BottomMenuUtils, menus: Menus) {
            // selectPayFromAndPayToFragment is a single fragment destination, reached with
            // singleTop, so repeating the tap on that screen does nothing.
            menus.navigateTo(R.id.selectPayFromAndPayToFragment, singleTop = true)
        }

        fun payAnyOneLambda6(utils: BottomMenuUtils, menus: Menus) {
            // A navigation resource without singleTop: navigateTo inflates it to find the graph
            // id, and skips the call when the user already sits on its start destination.
            menus.navigateTo(R.navigation.pay_anyone_nav_graph)
        }

        fun billManagementLambda9(utils: BottomMenuUtils, menus: Menus) {
            menus.navigateTo(R.id.bills_and_payments_nav_graph, singleTop = true)
        }

        fun schedulePaymentsLambda11(utils: BottomMenuUtils, menus: Menus) {
            menus.navigateTo(R.navigation.payment_schedule_payment_graph)
        }

        // Decodes a hidden string from the runtime's byte table; the table is not part of this build.
        private fun decodeByteString(reverse: Boolean, flags: ByteArray?, params: IntArray, out: Array<Any?>) {
            throw UnsupportedOperationException("the protected member table is not part of this build")
        }

        /**
         * Data binding entry point for bindMenuList. A null list leaves the RecyclerView
         * untouched. Otherwise the view's context must be a MainActivity, or the cast throws. The
         * work goes to that activity's bottomUtils, and nothing happens while it is null.
         */
        @JvmStatic
        @BindingAdapter(value = ["bindMenuList"])
        fun bindAdapter(view: RecyclerView, menuOptions: List<MenuOption>?) {
            menuOptions?.let {
                val bottomMenuUtils = (view.context as MainActivity).bottomUtils
                bottomMenuUtils?.bindAdapter(view, menuOptions)
            }
        }

        private fun onAccountsClicked(
            utils: BottomMenuUtils,
            binding: ActivityMainBinding,
            view: View
        ) {
            var i = 2 % 2
            i = stateFrames + 3
            stateCreation = i % modulus
            // toggleBottomMenu compares the title with expandedMenuTitle, so a second tap on
            // Accounts collapses the sheet, while a tap coming from another item swaps the list in
            // place. The selection flags are set afterwards on all three items, so only Accounts
            // stays marked.
            utils.toggleBottomMenu(R.string.accounts_translated)
            utils.mBottomItem = binding.bnAccounts
            binding.bnAccounts.setAsSelected(true)
            binding.bnPayments.setAsSelected(false)
            binding.bnServices.setAsSelected(false)
            utils.showAddFav(false)

            i = stateCreation + 77
            stateFrames = i % modulus
        }

        private fun onPaymentsClicked(
            utils: BottomMenuUtils,
            binding: ActivityMainBinding,
            view: View
        ) {
            var i = 2 % 2
            // Follows the same steps as Accounts: toggle with the payments title, then mark
            // Payments as selected and the other two as not. The selected item also gets the
            // payments icon set again.
            utils.toggleBottomMenu(R.string.payments_translated)
            utils.mBottomItem = binding.bnPayments
            binding.bnPayments.setAsSelected(true)
            binding.bnAccounts.setAsSelected(false)
            binding.bnServices.setAsSelected(false)
            val item = utils.mBottomItem
            if (item != null) {
                i = stateFrames + 1
                stateCreation = i % modulus
                if (i % 2 != 0) {
                    item.setIcon(R.drawable.ic_icon_bottom_bar_payments)
                    throw NullPointerException()
                }
                item.setIcon(R.drawable.ic_icon_bottom_bar_payments)
                i = stateFrames + 1
                stateCreation = i % modulus
            }

            utils.showAddFav(false)
        }

        private fun onServicesClicked(
            utils: BottomMenuUtils,
            binding: ActivityMainBinding,
            view: View
        ) {
            var i = 2 % 2
            utils.toggleBottomMenu(R.string.services_translated)
            utils.mBottomItem = binding.bnServices
            binding.bnServices.setAsSelected(true)
            binding.bnAccounts.setAsSelected(false)
            binding.bnPayments.setAsSelected(false)
            // Payments and Accounts are disabled as soon as the Services sheet is toggled. A
            // callback 200 ms later re-enables Payments, and re-enables Accounts depending on the
            // parity of a shared counter.
            binding.bnPayments.enable(false)
            binding.bnAccounts.enable(false)
            postDelayed(200L) {
                val i1 = stateCreation + 13
                stateFrames = i1 % modulus
                if (i1 % 2 == 0) {
                    binding.bnPayments.enable(true)
                    binding.bnAccounts.enable(false)
                } else {
                    binding.bnPayments.enable(true)
                    binding.bnAccounts.enable(true)
                }

                val i2 = stateFrames + 77
                stateCreation = i2 % modulus
                if (i2 % 2 != 0) {
                    val i3 = 19 / 0
                }
            }

            i = stateFrames + 99
            stateCreation = i % modulus
            if (i % 2 != 0) {
                val i2 = 31 / 0
            }
        }
    }

    /**
     * Title resource of the list the sheet currently shows. 0 means none, which
     * setBottomNavSelection restores after every collapse.
     */
    private var expandedMenuTitle = 0
    /**
     * The default of 3 is replaced in init by the width-based count before the grid is created.
     */
    private var spanCount = 3
    /**
     * The bottom item the user last tapped. Menus reads its id at construction to pick the section
     * tag.
     */
    private var mBottomItem: BottomNavItem? = null
    /**
     * Assigned only in bindAdapter, which is also where the RecyclerView receives its
     * MenusAdapter. updateAdapter's else branch uses it only once the adapter is a MenusAdapter.
     */
    private lateinit var menuAdapter: MenusAdapter
    private val bottomNavigator = BottomNavigator(activity)
    /**
     * Restored by the collapse listener through setBottomNavSelection. It starts as NONE, so no
     * item is highlighted at first.
     */
    private var bottomNavState = NONE
    /**
     * The order must match ACCOUNTS, PAYMENTS and SERVICES, because setBottomNavSelection
     * highlights by index.
     */
    private val bottomItems = listOf(binding.bnAccounts, binding.bnPayments, binding.bnServices)
    private val adapterFav = AddFavouriteAdapter()
    private var menus: Menus = Menus()

    /**
     * Property initializers run top to bottom, so menus is already assigned when these three lists
     * are built from it.
     */
    private var mAccountMenus = menus!!.getAccountMenu()
    private var mPaymentMenus = menus!!.getPaymentsMenu()
    private var mServicesMenu = menus!!.getServicesMenu()

    init {
        // The favourites observer is registered first. Then the column count is measured and the
        // MotionLayout is hidden, so nothing of the sheet shows until a bottom item expands it.
        addObservers()
        spanCount = calculateAdaptiveSpanCount(binding.root.context, 100, 8)
        enableSwipeTransition(enable = false)

        bottomItems.forEach { item ->
            val i = stateCreation + 5
            stateFrames = i % modulus
            if (i % 2 == 0) {
                item.changeTextType()
                val i2 = 68 / 0
            } else {
                item.changeTextType()
            }
        }

        // Each click calls a companion handler with this instance passed in. Done uses a touch
        // listener wrapper instead of setSingleClickListener.
        binding.bnAccounts.setSingleClickListener { onAccountsClicked(this, binding, it) }
        binding.bnPayments.setSingleClickListener { onPaymentsClicked(this, binding, it) }
        binding.bnServices.setSingleClickListener { onServicesClicked(this, binding, it) }
        binding.tvDone.setOnTouchListener(ClickViaTouchListener { onDoneTouched(this, it) })
        binding.viewToDismiss.setSingleClickListener { onDismissClicked(this, it) }

        binding.motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

            // Only completion matters here. On reaching menuCollapse, the highlight returns to
            // bottomNavState and setBottomNavSelection hides the MotionLayout again, so the sheet
            // stays gone between uses.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                when (currentId) {
                    R.id.menuCollapse -> {
                        setBottomNavSelection(bottomNavState)
                    }
                }
            }
        })

        binding.bottomsheetRecyclerview.apply {
            // The grid starts with the measured spanCount. setHasFixedSize tells the RecyclerView
            // that adapter changes do not change its own size.
            layoutManager = GridLayoutManager(activity, spanCount)
            setHasFixedSize(true)
        }

        val i1 = stateFrames + 7
        stateCreation = i1 % modulus
    }

    fun refresh() {
        // A new Menus picks up the current mBottomItem for its section tag and the current
        // UserSession flags for its conditional entries. menus is assigned before the getters run
        // because they read the outer menus field. Each old list is cleared before its reference
        // is replaced.
        menus = Menus()
        mAccountMenus.clear()
        mAccountMenus = menus!!.getAccountMenu()
        mPaymentMenus.clear()
        mPaymentMenus = menus!!.getPaymentsMenu()
        mServicesMenu.clear()
        mServicesMenu = menus!!.getServicesMenu()
        val i = stateCreation + 9
        stateFrames = i % modulus
    }

    fun setDataOFBottomMenu(
        accountMenus: ArrayList<MenuOption>,
        paymentMenus: ArrayList<MenuOption>,
        servicesMenu: ArrayList<MenuOption>,
    ) {
        // Each list is replaced in place, not swapped for a new reference, so any holder of these
        // list objects sees the new options.
        mAccountMenus.apply {
            clear()
            addAll(accountMenus)
        }
        mPaymentMenus.apply {
            clear()
            addAll(paymentMenus)
        }
        mServicesMenu.apply {
            clear()
            addAll(servicesMenu)
        }
    }

    internal fun onFavoritesClick() {
        // Switches the sheet back to favourites mode without a new fetch. The add-favourites list
        // is saved only when it has entries, so a list that was never filled is not sent as an
        // empty favourites set.
        setUpMenuAdapter(R.string.favorites, false)
        if (adapterFav.currentList.isNotEmpty()) {
            viewModel.setFavourite(adapterFav.currentList)
        }
    }

    // Number of grid columns that fit the screen width, at least one.
    private fun calculateAdaptiveSpanCount(context: Context, itemWidthDp: Int, itemMarginDp: Int): Int {
        // Example: a width of 1080 px at density 2.75 gives 1080 / (108 × 2.75), about 3.6, which
        // truncates to 3 columns. A width narrower than one item truncates to 0 and is raised to
        // 1.
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return (displayMetrics.widthPixels / ((itemWidthDp + itemMarginDp) * displayMetrics.density)).toInt()
            .coerceAtLeast(1)
    }

    private fun toggleBottomMenu(titleId: Int) {
        // Three cases. Collapsed: fill the sheet for titleId and expand. Expanded with the same
        // title: collapse. Expanded with another title: refill in place with no transition. The
        // RecyclerView is made visible in every case, because the empty-favourites path can leave
        // it gone.
        if (!isMenuExpanded) {
            setUpMenuAdapter(titleId)
            expandedMenuTitle = titleId
            expandMenu()
        } else {
            if (expandedMenuTitle == titleId) {
                collapseMenu()
            } else {
                setUpMenuAdapter(titleId)
                expandedMenuTitle = titleId
            }
        }
        binding.bottomsheetRecyclerview.visible()
    }

    fun collapseMenu() {
        // Only starts the transition. Deselecting and hiding the MotionLayout happen later, in the
        // completion listener set up in init.
        binding.motionLayout.transitionToState(R.id.menuCollapse)
    }

    private fun enableSwipeTransition(enable: Boolean) {
        // Shows or hides the whole MotionLayout rather than changing any swipe setting. It is
        // visible only from expandMenu until a collapse completes.
        if (enable) binding.motionLayout.visible() else binding.motionLayout.gone()
    }

    private fun expandMenu() {
        // Visibility is set before transitionToState so the expand runs on a shown view. The
        // status bar is dimmed to match the overlay.
        enableSwipeTransition(true)
        binding.motionLayout.transitionToState(R.id.menuExpand)
        activity.setStatusBarColor(R.color.black_alpha_30)
    }

    val isMenuExpanded: Boolean
        get() = binding.motionLayout.currentState == R.id.menuExpand

    private fun setUpMenuAdapter(titleId: Int, shouldCallGetFavourites: Boolean = true) {
        binding.tvTitleSheet.apply {
            text = activity.getString(titleId)
            if (context.isUrduLanguage)
                changeTextTypeFaceToIbmSemiBold()
        }
        binding.tvDone.gone()
        // A title not listed here only updates the heading and hides Done. Favourites clears the
        // grid and shows the add button, then asks the view model for favourites unless
        // shouldCallGetFavourites is false, as on the Done path, which saves instead.
        when (titleId) {
            R.string.accounts_translated -> {
                showAddFav(false)
                updateAdapter(mAccountMenus)
            }

            R.string.payments_translated -> {
                showAddFav(false)
                updateAdapter(mPaymentMenus)
            }

            R.string.services_translated -> {
                showAddFav(false)
                updateAdapter(mServicesMenu)
            }

            R.string.favorites -> {
                showAddFav(true)
                updateAdapter(arrayListOf())
                if (shouldCallGetFavourites) viewModel.getFavourites()
            }
        }
    }

    private fun updateAdapter(list: List<MenuOption>) {
        val recyclerView = binding.bottomsheetRecyclerview
        // GridLayoutManager extends LinearLayoutManager, so this check holds for the grid as well
        // as for the vertical list. A fresh grid manager is installed whenever either one is
        // present.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
        }
        recyclerView.apply {
            setRightMargin(R.dimen._10sdp)
            setLeftMargin(R.dimen._15sdp)
            // A non-MenusAdapter means either no adapter yet or the add-favourites adapter. The
            // grid adapter is then rebuilt inside findHeight's callback, because bindAdapter sizes
            // items from the view's width.
            if (adapter !is MenusAdapter)
                findHeight {
                    bindAdapter(recyclerView, list)
                }
            else {
                // With the grid adapter already in place, the sheet's bounds animate and only the
                // data is swapped.
                animateLayout(binding.llMenu)
                menuAdapter.updateData(list)

            }
        }
    }

    fun setBottomNavSelection(item: Int) {
        bottomNavState = item
        // Example: item 1 marks only Payments and uses the concrete status bar colour. NONE (3) is
        // not below bottomItems.size, so all three items are cleared and the dashboard colour is
        // used.
        if (item < bottomItems.size) {
            activity.setStatusBarColor(R.color.concrete)
            bottomItems.forEachIndexed { i, it ->
                it.setAsSelected(i == item)
            }
        }
        else {
            activity.setStatusBarColor(R.color.dashboard_bg)
            bottomItems.forEach {
                it.setAsSelected(false)
            }
        }
        // Clearing expandedMenuTitle makes the next toggle treat any title as new. Hiding the
        // MotionLayout completes the collapse started by collapseMenu.
        expandedMenuTitle = 0
        enableSwipeTransition(false)
    }

    private fun showFavouritesSheet(view: View) {
        // Opened from the empty-state add button. It shows the add-favourites list, hides the
        // empty-state button and label, and makes the list visible again.
        showAddFavouritesList()
        showAddFav(false)
        binding.bottomsheetRecyclerview.visible()
    }

    private fun handleFavourites(list: ArrayList<String>?) {
        // list must not be null, because the !! throws. Known codes become options in API order,
        // and the edit item is put first so it leads the grid. With no known codes the grid is
        // hidden, and the add button, rebound on each call, opens the add-favourites list.
        val items = createMenuOptions(list!!)
        if (items.isNotEmpty()) {
            binding.bottomsheetRecyclerview.visible()
            showAddFav(false)
            items.add(0, getAddFavItem())
            updateAdapter(items)
        } else {
            showAddFav(true)
            binding.bottomsheetRecyclerview.gone()
            binding.btnAddFav.setSingleClickListener {
                showFavouritesSheet(
                    it
                )
            }
        }
    }

    private fun showAddFav(show: Boolean) {
        // The add button and its label always share one visibility.
        binding.btnAddFav.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvAddFav.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showAddFavouritesList() {
        binding.tvTitleSheet.text = activity.getString(R.string.add_favourites)
        binding.bottomsheetRecyclerview.run {
            setRightMargin(R.dimen._18sdp)
            setLeftMargin(R.dimen._18sdp)
            // Switches the RecyclerView to a vertical list with the favourites adapter. The next
            // updateAdapter call restores the grid manager and the MenusAdapter.
            layoutManager = LinearLayoutManager(context)
            adapter = adapterFav
        }
        // options whose code matches one of these are left out
        val list = menus.getAll()
            .filter {
                // Each condition decodes its string again for every option. && stops at the first
                // failed comparison, so later decodes run only for options that passed the earlier
                // ones.
                it.code != (arrayOfNulls<Any>(1).also { out ->
                    decodeString(
                        ViewConfiguration.getKeyRepeatDelay() shr 16,
                        charArrayOf('\u8f71', '\u8f43', '\ubc7c', '\uca5a', '\u5c2e', '\ub033', '\u43f6', '\u218c'),
                        out
                    )
                }[0] as String).intern()
                        && it.code != (arrayOfNulls<Any>(1).also { out ->
                    decodeByteString(true, byteArrayOf(1, 1, 0, 1), intArrayOf(0, 4, 0, 3), out)
                }[0] as String).intern()
                        && it.code != (arrayOfNulls<Any>(1).also { out ->
                    decodeByteString(true, null, intArrayOf(4, 4, 96, 1), out)
                }[0] as String).intern()
                        && it.code != (arrayOfNulls<Any>(1).also { out ->
                    decodeByteString(false, byteArrayOf(0, 1, 0, 1), intArrayOf(8, 4, 0, 3), out)
                }[0] as String).intern()
            }
        list.forEach {
            // isFavourite is set from viewModel.favourites by code, on the same MenuOption
            // instances the grid lists hold, because getAll returns those instances.
            it.isFavourite = viewModel.favourites.contains(it.code)
        }
        adapterFav.submitList(list)
        // Done appears only in this mode. setUpMenuAdapter hides it again on any list change.
        binding.tvDone.visible()
        animateLayout(binding.llMenu)
    }

    fun setFavouriteError() {
        // Rebuilds the add-favourites list, with ticks recomputed from viewModel.favourites.
        showAddFavouritesList()
    }

    private fun addObservers() {
        // Each emission, delivered with the activity as lifecycle owner, reruns handleFavourites
        // with the list from the API.
        viewModel.favouritesFromApi.observe(activity) {
            handleFavourites(it)
        }

    }
    /**
     * Builds a new MenuOption on each call, with the edit icon and two decoded strings. Tapping it
     * opens the add-favourites list.
     */
    private fun getAddFavItem() = MenuOption(
        R.drawable.ic_icon_button_edit,
        (arrayOfNulls<Any>(1).also { out ->
            decodeString(
                ViewConfiguration.getLongPressTimeout() shr 16,
                charArrayOf('\uc59b', '\uc5dd', '\ueda3', '\u9be3', '\u0d3b', '\ue124', '\u2fd5', '\u4da5', '\u1dfc', '\ud5a4', '\u25ff'),
                out
            )
        }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also { out ->
            decodeString(
                ExpandableListView.getPackedPositionForGroup(0).sign,
                charArrayOf('\u45ec', '\u45dc', '\u9b5e', '\uf68b', '\uc12e'),
                out
            )
        }[0] as String).intern()
    ) { addFavItemClick() }

    private fun addFavItemClick() {
        showAddFavouritesList()
    }

    private fun createMenuOptions(list: ArrayList<String>): ArrayList<MenuOption> {
        // Unknown codes are dropped without notice. The output keeps the input order, and a
        // duplicate code yields the same option twice.
        val itemsFromApi = ArrayList<MenuOption>()

        list.forEach { item ->
            val menuOption = menus.getMenuOption(item)
            if (menuOption != null)
                itemsFromApi.add(menuOption)
        }

        return itemsFromApi
    }

    fun favouritesFetched() {
    }

    @JvmName("bindMenuAdapter")
    private fun bindAdapter(view: RecyclerView, menuOptions: List<MenuOption>) {

        val margin = activity.resources.getDimensionPixelSize(R.dimen._8sdp) //left and right margin equal

        // Example: a view 1080 px wide, an 8sdp margin of 22 px and 3 columns give (1080 - 66) / 3
        // = 338 px per item.
        val itemWidth = (view.width - margin * spanCount) / spanCount

        // Each bind creates a new adapter. updateAdapter then reuses it through menuAdapter until
        // the add-favourites list replaces it on the view.
        menuAdapter = MenusAdapter(itemWidth)
        view.adapter = menuAdapter
        menuAdapter.updateData(menuOptions)
        // The bounds animation runs only while the sheet is open. When bound during a collapsed
        // state, the list just appears.
        if (isMenuExpanded) {
            animateLayout(binding.llMenu)
        }
    }

    private fun animateLayout(layout: ConstraintLayout) {
        // Loads the constraints of the activity_main layout and applies them to layout inside a
        // 200 ms ChangeBounds transition. beginDelayedTransition must come before applyTo, so the
        // transition can capture the bounds before the change.
        val menuConstraintSet = ConstraintSet()
        menuConstraintSet.clone(activity, R.layout.activity_main)
        val transition = ChangeBounds().apply { duration = 200 }
        TransitionManager.beginDelayedTransition(layout, transition)
        menuConstraintSet.applyTo(layout)
    }

    fun sendUIEvent(pair: Pair<String,String>) {
        // Every menu event goes through here, with the section tag first and the event name
        // second.
        AnalyticsProvider.analytics.sendUIEvents(pair)
    }

    private fun startProfileManagementActivity() {
        val mIntent = Intent(activity, ProfileManagementActivity::class.java)
        // The extra's key is decoded at runtime. Its value, the integer 3, travels to
        // ProfileManagementActivity.
        mIntent.putExtra(
            (arrayOfNulls<Any>(1).also { out ->
                decodeString(
                    ViewConfiguration.getMaximumFlingVelocity() shr 16,
                    charArrayOf('\u2e5f', '\u2e2c', '\u3f4a', '\u4928', '\u4397', '\uafda', '\ub219', '\ud029', '\uf673', '\u0719',
                        '\u6b3a', '\u88e6', '\u9e9c', '\u6f9a', '\u336f', '\ua085', '\ua736', '\ub642', '\uda87', '\u593c',
                        '\u4f51'),
                    out
                )
            }[0] as String).intern(),
            3
        )
        activity.startActivity(mIntent)
    }

    // Builds the bottom menu options; epicType follows the selected bottom navigation item.
    inner class Menus {
        /**
         * Section tag sent as the first element of every analytics pair. It is fixed when this
         * Menus is built, so it follows a later bottom item change only after refresh() builds a
         * new Menus.
         */
        val epicType : String

        /************** Payment Menu Options Start */
        private val mobilePayments: MenuOption
        private val transferWithinAccount: MenuOption
        private val payAnyOne: MenuOption
        private val billManagement: MenuOption
        private val schedulePayments: MenuOption
        private val feePayment: MenuOption
        private val qrPay: MenuOption
        private val franchisePayment: MenuOption
        private val digitalInvoice: MenuOption
        private val donationsAndZakat: MenuOption
        private val remittances: MenuOption
        private val paymentRequests: MenuOption
        private val raast: MenuOption
        private val insurance: MenuOption
        /************** Payment Menu Options End */

        /************** Account Menu Options Start */
        private val listOfAccounts: MenuOption
        private val miniStatement: MenuOption
        private val cardManagement: MenuOption
        private val chequeManagement: MenuOption
        private val accountStatement: MenuOption
        private val withHoldingTaxStatement: MenuOption
        private val wealthManagement: MenuOption
        private val eTransactionHistory: MenuOption
        private val certificates: MenuOption
        private val digitalAccountFunding: MenuOption
        /************** Account Menu Options End */

        /************** Services Menu Options Start */
        private val ublDrive: MenuOption
        private val roshanServices: MenuOption
        /************** Services Menu Options End */

        /************** Offers Menu Options Start */
        private val dealsAndDiscounts: MenuOption
        /************** Offers Menu Options End */

        /************** Explore Menu Options Start */
        private val favourites: MenuOption
        private val profileUpdate: MenuOption
        private val currencyExchange: MenuOption
        /************** Explore Menu Options End */

        private val menuMap: HashMap<String, MenuOption> = hashMapOf()
        init {
            epicType =
                    when (mBottomItem?.id) {
                        R.id.bnAccounts -> arrayOfNulls<Any>(1).let { os ->
                            decodeLongs(Drawable.resolveOpacity(0, 0) + 2213, charArrayOf(), os)
                            (os[0] as String).intern()
                        }
                        R.id.bnPayments -> arrayOfNulls<Any>(1).let { os ->
                            decodeChars(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), os)
                            (os[0] as String).intern()
                        }
                        R.id.bnServices -> arrayOfNulls<Any>(1).let { os ->
                            decodeChars(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), os)
                            (os[0] as String).intern()
                        }
                        else -> ""
                    }
            /*************************************** PAYMENT MENUS *****************************************/

            mobilePayments = MenuOption(
                    icon = R.drawable.menu_mobile_payments,
                    title = activity.getString(R.string.mobile_payments_translated),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(TextUtils.getOffsetBefore("", 0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        mobilePaymentsLambda2(this@BottomMenuUtils, this)
                    })

            transferWithinAccount = MenuOption(
                    icon = R.drawable.menu_pay_transfer_within_my_accounts,
                    title = activity.getString(R.string.menu_transfer_within_accounts),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(android.os.Process.myTid() shr 22, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        transferWithinAccountLambda4(this@BottomMenuUtils, this)
                    })

            payAnyOne = MenuOption(
                    icon = R.drawable.menu_pay_paytoanyone,
                    title = activity.getString(R.string.menu_pay_anyone),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(Gravity.getAbsoluteGravity(0, 0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        payAnyOneLambda6(this@BottomMenuUtils, this)
                    })

            billManagement = MenuOption(
                    icon = R.drawable.menu_pay_bill_and_payments,
                    title = activity.getString(R.string.bills_and_payments_translated),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ExpandableListView.getPackedPositionType(0L), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        billManagementLambda9(this@BottomMenuUtils, this)
                    })

            schedulePayments = MenuOption(
                    icon = R.drawable.menu_pay_schedule_payment,
                    title = activity.getString(R.string.menu_schedule_payments),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        schedulePaymentsLambda11(this@BottomMenuUtils, this)
                    })

            // Fee payment shows an intro, then opens its graph and reports an event.
            // getPaymentsMenu does not list it, but initMenusMap maps it, so a saved favourite
            // code can still reach it.
            feePayment = MenuOption(
                    icon = R.drawable.menu_pay_fee_payment,
                    title = activity.getString(R.string.menu_fee_payments),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(View.MeasureSpec.getMode(0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        collapseMenu()
                        val model = DialogModel(
                            activity.getString(R.string.get_started),
                            activity.getString(R.string.fee_payments),
                            activity.getString(R.string.fee_payments_subheading),
                            R.drawable.fee_voucher_payment_intro
                        )
                        // The decoders write the decoded string into the single-element array.
                        val navigateKey = arrayOfNulls<Any>(1)
                        decodeChars(TextUtils.getOffsetBefore("", 0), charArrayOf(), navigateKey)
                        bottomNavigator.navigate((navigateKey[0] as String).intern(), model) {
                            navigateTo(R.navigation.payment_fee_and_voucher_graph)

                            val eventValue = arrayOfNulls<Any>(1)
                            decodeChars(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), eventValue)
                            sendUIEvent(epicType to (eventValue[0] as String).intern())
                        }
                    })

            // formatMixLanguage is applied to the QR Pay title before it goes into the option.
            val fullTitle = activity.getString(R.string.menu_qr_pay)
            val qrPayTitleString = fullTitle.formatMixLanguage()
            qrPay = MenuOption(
                    icon = R.drawable.menu_pay_qr_pay,
                    title = qrPayTitleString,
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ImageFormat.getBitsPerPixel(0) + 1, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        collapseMenu()
                        val model = DialogModel(
                            activity.getString(R.string.get_started),
                            activity.getString(R.string.qr_pay),
                            activity.getString(R.string.qr_pay_subheading),
                            R.drawable.qr_pay
                        )
                        val navigateKey = arrayOfNulls<Any>(1)
                        decodeChars(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf(), navigateKey)
                        bottomNavigator.navigate((navigateKey[0] as String).intern(), model) {
                            // After the intro, an event is sent, then a second dialog offers a
                            // direction: its first action opens receive money, its second opens
                            // send money.
                            val eventValue = arrayOfNulls<Any>(1)
                            decodeLongs(15541 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), eventValue)
                            sendUIEvent(epicType to (eventValue[0] as String).intern())

                            val dialogKey = arrayOfNulls<Any>(1)
                            decodeLongs(15541 - View.resolveSize(0, 0), charArrayOf(), dialogKey)
                            (DialogBox.okCancel(
                                (dialogKey[0] as String).intern(),
                                activity.getString(R.string.qr_pay),
                                activity.getString(R.string.receive_money),
                                activity.getString(R.string.send_money),
                                activity.getString(R.string.qr_pay_msg),
                                {
                                    (navController.graph.findNode(R.id.payment_qr_code_pay_graph) as? NavGraph)?.apply {
                                        // The start destination is changed on the node already
                                        // inside the controller's graph, before navigateTo reaches
                                        // that node by its id. Once changed, it stays changed for
                                        // later visits.
                                        setStartDestination(R.id.receiveMoneyQRFragment)
                                        navigateTo(R.navigation.payment_qr_code_pay_graph)
                                    }
                                },
                                {
                                    val permissionName = arrayOfNulls<Any>(1)
                                    decodeChars(View.combineMeasuredStates(0, 0), charArrayOf(), permissionName)
                                    // Sending needs a permission named by a decoded string. When
                                    // it is not granted, a second dialog offers the app's system
                                    // settings instead of navigating.
                                    if (with(PermissionsManager) {
                                            activity.isPermissionAlreadyGranted((permissionName[0] as String).intern())
                                        }
                                    ) {
                                        (navController.graph.findNode(R.id.payment_qr_code_pay_graph) as? NavGraph)?.apply {
                                            setStartDestination(R.id.sendMoneyQRFragment)
                                            navigateTo(R.navigation.payment_qr_code_pay_graph)
                                        }
                                    } else {
                                        val settingsDialogKey = arrayOfNulls<Any>(1)
                                        decodeChars(
                                            -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                            charArrayOf(),
                                            settingsDialogKey
                                        )
                                        (DialogBox.okCancel(
                                            (settingsDialogKey[0] as String).intern(),
                                            activity.getString(R.string.camera_permission_required),
                                            activity.getString(R.string.cancel),
                                            activity.getString(R.string.settings),
                                            activity.getString(R.string.camera_permission_description),
                                            {},
                                            {
                                                activity.openAppSystemSettings()
                                            },
                                            {}
                                        ) as BottomSheetDialogFragment).show(activity.supportFragmentManager)
                                    }
                                },
                                {}
                            ) as BottomSheetDialogFragment).show(activity.supportFragmentManager)
                        }
                    })

            // Franchise payments use the intro pattern. getPaymentsMenu and initMenusMap include
            // this option only when UserSession.isFranchiseEnabled is set.
            franchisePayment = MenuOption(
                    icon = R.drawable.menu_pay_franchise_payment,
                    title = activity.getString(R.string.menu_franchise_payments),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(TextUtils.indexOf("", "", 0) + 11321, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        collapseMenu()
                        val model = DialogModel(
                            activity.getString(R.string.get_started),
                            activity.getString(R.string.franchise_payments),
                            activity.getString(R.string.franchise_payments_subheading),
                            R.drawable.franchise_payments_intro
                        )
                        val navigateKey = arrayOfNulls<Any>(1)
                        decodeLongs(View.MeasureSpec.getSize(0) + 11321, charArrayOf(), navigateKey)
                        bottomNavigator.navigate((navigateKey[0] as String).intern(), model) {
                            navigateTo(R.navigation.payment_franchise_payment_graph)

                            val eventValue = arrayOfNulls<Any>(1)
                            decodeChars(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), eventValue)
                            sendUIEvent(epicType to (eventValue[0] as String).intern())
                        }
                    })

            digitalInvoice = MenuOption(
                    icon = R.drawable.icon_menu_digital_invoice,
                    title = activity.getString(R.string.menu_digital_invoice),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        onDigitalInvoiceSelected(this@BottomMenuUtils, this)
                    })

            donationsAndZakat = MenuOption(
                    icon = R.drawable.menu_pay_donation_and_zakat,
                    title = activity.getString(R.string.menu_donation_and_zakat),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        onDonationsAndZakatSelected(this@BottomMenuUtils, this)
                    })

            remittances = MenuOption(
                    icon = R.drawable.menu_pay_remittance,
                    title = activity.getString(R.string.menu_pay_remittance),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(android.os.Process.getGidForName("") + 19794, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        onRemittancesSelected(this@BottomMenuUtils, this)
                    })

            // isNew is read from viewModel.hasPaymentRequest when this Menus is built. It changes
            // only when refresh() builds a new Menus.
            paymentRequests = MenuOption(
                    icon = R.drawable.menu_payment_request,
                    title = activity.getString(R.string.menu_payment_requests_translated),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(15401 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    isNew = viewModel.hasPaymentRequest,
                    onClick = {
                        onPaymentRequestsSelected(this, this@BottomMenuUtils)
                    })

            // Raast and insurance delegate to companion handlers that show an intro first. Neither
            // appears in the three menu lists, but both are mapped for favourites.
            raast = MenuOption(
                    icon = R.drawable.ic_menu_raast,
                    title = activity.getString(R.string.pay_via_raast_intro_translated),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(6029 - KeyEvent.normalizeMetaState(0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        onRaastSelected(this@BottomMenuUtils, this)
                    })

            insurance = MenuOption(
                    icon = R.drawable.ic_icon_insurance,
                    title = activity.getString(R.string.menu_insurance),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(51749 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        onInsuranceSelected(this@BottomMenuUtils, this)
                    })

            /*************************************** ACCOUNT MENUS *****************************************/

            listOfAccounts = MenuOption(
                    icon = R.drawable.menu_acc_list_of_accounts,
                    title = activity.getString(R.string.menu_listofaccounts),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars(TypedValue.complexToFloat(0).compareTo(0.0f), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        onListOfAccountsSelected(this, this@BottomMenuUtils)
                    })

            miniStatement = MenuOption(
                    icon = R.drawable.ic_menu_mini_statement,
                    title = activity.getString(R.string.menu_ministatement),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(View.getDefaultSize(0, 0) + 2647, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        miniStatementAction()
                    })

            cardManagement = MenuOption(
                    icon = R.drawable.menu_acc_card_management,
                    title = activity.getString(R.string.menu_card_managment),
                    epicType = arrayOfNulls<Any>(1).let { os ->
                        decodeChars((android.os.Process.getThreadPriority(0) + 20) shr 6, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        cardManagementAction()
                    })

            chequeManagement = MenuOption(
                    icon = R.drawable.menu_acc_cheque_management,
                    title = activity.getString(R.string.menu_cheque_management),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9586,
                                charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        chequeManagementAction()
                    })

            accountStatement = MenuOption(
                    icon = R.drawable.menu_acc_account_statement,
                    title = activity.getString(R.string.menu_account_statment),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 1, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        accountStatementAction()
                    })

            withHoldingTaxStatement = MenuOption(
                    icon = R.drawable.menu_acc_wht_statement,
                    title = activity.getString(R.string.menu_with_holding_tax_statement),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(Drawable.resolveOpacity(0, 0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        withHoldingTaxStatementAction()
                    })

            wealthManagement = MenuOption(
                    icon = R.drawable.ic_invest,
                    title = activity.getString(R.string.saving_and_investment),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        wealthManagementAction()
                    })

            eTransactionHistory = MenuOption(
                    icon = R.drawable.ic_transaction_history_icon,
                    title = activity.getString(R.string.digital_transaction),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(41802 - SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        eTransactionHistoryAction()
                    })

            certificates = MenuOption(
                    icon = R.drawable.menu_certificate,
                    title = activity.getString(R.string.certificates_translated),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(ExpandableListView.getPackedPositionChild(0L) + 12042, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        certificatesAction()
                    })

            digitalAccountFunding = MenuOption(
                    icon = R.drawable.menu_digital_account_funding,
                    title = activity.getString(R.string.menu_account_funding),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(TextUtils.indexOf("", '0') + 1, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        digitalAccountFundingAction()
                    })


            /*************************************** SERVICES MENUS *****************************************/

            ublDrive = MenuOption(
                    icon = R.drawable.menu_pay_auto_loan,
                    title = activity.getString(R.string.menu_car_loan),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        ublDriveLambda()
                    })

            roshanServices = MenuOption(
                    icon = R.drawable.ic_icon_menu_bill_management_copy,
                    title = activity.getString(R.string.menu_roshan_services),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(1 - android.os.Process.getElapsedCpuTime().compareTo(0L), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        roshanServicesLambda()
                    })


            /*************************************** Offers MENUS *****************************************/

            dealsAndDiscounts = MenuOption(
                    icon = R.drawable.icon_menu_deals_discounts,
                    title = activity.getString(R.string.deals_and_discounts_translated),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 43661, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        dealsAndDiscountsLambda()
                    })

            /*************************************** Explore MENUS *****************************************/

            favourites = MenuOption(
                    icon = R.drawable.icon_menu_favourities,
                    title = activity.getString(R.string.favorites_translated),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(KeyEvent.keyCodeFromString(""), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        favouritesLambda()
                    })


            // Profile update is built with isMalfunctioned set to true; its onClick runs
            // profileUpdateLambda.
            profileUpdate = MenuOption(
                    icon = R.drawable.icon_menu_personal_details,
                    title = activity.getString(R.string.profile_update_translated),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeLongs(Gravity.getAbsoluteGravity(0, 0) + 54049, charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    isMalfunctioned =  true,
                    onClick = {
                        profileUpdateLambda()
                    })

            currencyExchange = MenuOption(
                    icon = R.drawable.icon_currency_exchange,
                    title = activity.getString(R.string.currency_exchange),
                    epicType =  arrayOfNulls<Any>(1).let { os ->
                        decodeChars(-1 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), os)
                        (os[0] as String).intern()
                    },
                    onClick = {
                        currencyExchangeLambda()
                    })


        }

        fun getDigitalInvoice(): MenuOption {
            return digitalInvoice
        }

        fun getDonationsAndZakat(): MenuOption {
            return donationsAndZakat
        }

        fun getRemittances(): MenuOption {
            return remittances
        }

        fun getPaymentRequests(): MenuOption {
            return paymentRequests
        }

        fun getRaast(): MenuOption {
            return raast
        }

        fun getInsurance(): MenuOption {
            return insurance
        }

        fun getListOfAccounts(): MenuOption {
            return listOfAccounts
        }

        internal fun miniStatementAction() {
            val miniStatementGraph = navController.graph.findNode(R.id.account_mini_statement_graph)
            // With exactly one eligible account, that account is stored in TempAccount and the
            // graph starts at the list screen. The node must exist and be a NavGraph, or the cast
            // fails. With zero or several accounts the graph keeps its current start.
            if (UserSession.eligibleAccountsForMiniStatement.size == 1) {
                TempAccount.set(UserSession.eligibleAccountsForMiniStatement.first())
                (miniStatementGraph as NavGraph).setStartDestination(R.id.accountMiniStatementList)
            }
            navigateTo(R.navigation.account_mini_statement_graph)
            // Event names are stored encoded and decoded at runtime
            val eventName = arrayOfNulls<Any>(1)
            decodeLongs(56333 - TextUtils.indexOf("", ""), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun cardManagementAction() {
            navigateTo(R.navigation.account_card_management_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeLongs(4690 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun chequeManagementAction() {
            navigateTo(R.navigation.account_cheque_management_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeLongs(26399 - TextUtils.getTrimmedLength(""), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun accountStatementAction() {
            // Does nothing when there are no accounts. Otherwise the first account travels in the
            // bundle under a decoded key, and an event is sent.
            if (UserSession.allAccounts.isNotEmpty()) {
                val argumentKey = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.indexOf("", ""), charArrayOf(), argumentKey)
                navigateTo(
                    R.navigation.account_account_statement_graph,
                    bundleOf((argumentKey[0] as String).intern() to UserSession.allAccounts.first()),
                )
                val eventName = arrayOfNulls<Any>(1)
                decodeLongs(23894 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf(), eventName)
                sendUIEvent(epicType to (eventName[0] as String).intern())
            }
        }

        internal fun withHoldingTaxStatementAction() {
            // The activity's tax statement handler runs before navigation starts.
            activity.onWHTStatementClick()
            navigateTo(R.navigation.account_wht_statement_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeLongs(KeyEvent.getModifierMetaStateMask().toByte() + 59922, charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun wealthManagementAction() {
            collapseMenu()
            val navigator = bottomNavigator
            // Unlike the other intros, the button here reads start investing. The graph and the
            // event wait for the intro's callback.
            val title = activity.getString(R.string.saving_and_investment)
            val message = activity.getString(R.string.saving_investment_detail_label)
            val buttonText = activity.getString(R.string.start_investing)
            val model = DialogModel(buttonText, title, message, R.drawable.wealth_management_intro)
            val dialogKey = arrayOfNulls<Any>(1)
            decodeChars(ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), dialogKey)
            navigator.navigate((dialogKey[0] as String).intern(), model) {
                navigateTo(R.navigation.account_wealth_management_graph)
                val eventName = arrayOfNulls<Any>(1)
                decodeChars(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), eventName)
                sendUIEvent(epicType to (eventName[0] as String).intern())
            }
        }

        internal fun eTransactionHistoryAction() {
            // Navigates at once, like cardManagementAction, then reports the section tag with a
            // decoded event name.
            navigateTo(R.navigation.payment_digital_transaction_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeLongs(39838 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun certificatesAction() {
            navigateTo(R.navigation.account_certificates_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeLongs(SystemClock.elapsedRealtime().sign + 21556, charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        internal fun digitalAccountFundingAction() {
            navigateTo(R.navigation.account_funding_graph)
            val eventName = arrayOfNulls<Any>(1)
            decodeChars(Color.blue(0), charArrayOf(), eventName)
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        private fun ublDriveLambda() {
            // Intro, then the auto loan graph. No analytics event is sent for this option.
            collapseMenu()
            val navKey = arrayOfNulls<Any>(1)
            decodeChars(
                View.MeasureSpec.getMode(0),
                charArrayOf('\u9ab2', '\u9a83', '\u0d2e', '\uc020', '\uf7d0', '\u358c', '\u9910', '\u6943'),
                navKey
            )
            bottomNavigator.navigate(
                (navKey[0] as String).intern(),
                DialogModel(
                    activity.getString(R.string.get_started),
                    activity.getString(R.string.car_loan),
                    activity.getString(R.string.ubl_drive_subheading),
                    R.drawable.auto_loan_intro
                )
            ) {
                navigateTo(R.navigation.payment_auto_loan_graph)
            }
        }

        private fun roshanServicesLambda() {
            // Intro, then the Roshan services graph and an event decoded from its own char array.
            collapseMenu()
            val navKey = arrayOfNulls<Any>(1)
            decodeChars(
                KeyEvent.keyCodeFromString(""),
                charArrayOf('\uc647', '\uc676', '\ud607', '\u08ab', '\u2cf9', '\ufd06', '\u35f5', '\uc5ad'),
                navKey
            )
            bottomNavigator.navigate(
                (navKey[0] as String).intern(),
                DialogModel(
                    activity.getString(R.string.get_started),
                    activity.getString(R.string.menu_roshan_services),
                    activity.getString(R.string.menu_roshan_services_details),
                    R.drawable.roshan_services_intro
                )
            ) {
                navigateTo(R.navigation.payment_roshan_services)
                val eventName = arrayOfNulls<Any>(1)
                decodeLongs(
                    41212 + ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    charArrayOf('\ua025', '\u00e5', '\ue1fe', '\u42e8', '\u23e2', '\u84e8', '\u65b9', '\uc6cf', '\ua7fa',
                        '\u08e0', '\ue9e3', '\u4ac1', '\u2bc8', '\u8ccb', '\u6dd2'),
                    eventName
                )
                sendUIEvent(epicType to (eventName[0] as String).intern())
            }
        }

        private fun dealsAndDiscountsLambda() {
            collapseMenu()
            // Opens deals through Peekaboo rather than the NavController, after collapsing the
            // sheet, then reports an event.
            Peekaboo.openDealsAndDiscounts(activity)
            val eventName = arrayOfNulls<Any>(1)
            decodeChars(
                ViewConfiguration.getKeyRepeatDelay() shr 16,
                charArrayOf('\u9fcd', '\u9f89', '\uca6f', '\u27d7', '\u30c4', '\ud22a', '\u9a4e', '\u7486', '\u6a48',
                    '\ud6e2', '\u32d8', '\ub1e0', '\u49f9', '\ue193', '\u1e55', '\uacf1', '\u5e0a', '\u8cc7',
                    '\u6500', '\ud82e', '\u335e'),
                eventName
            )
            sendUIEvent(epicType to (eventName[0] as String).intern())
        }

        fun getFavourites() = favourites

        private fun favouritesLambda() {

            // adapterFav is filled only by showAddFavouritesList, so an empty list triggers a
            // fetch. Otherwise the sheet switches without a fetch and the current ticks are saved,
            // the same as the Done button.
            if (adapterFav.currentList.isEmpty()) {
                setUpMenuAdapter(R.string.favorites)
            } else {
                setUpMenuAdapter(R.string.favorites, false)
                viewModel.setFavourite(adapterFav.currentList)
            }
        }

        fun getProfileUpdate() = profileUpdate

        fun getRoshanServices() = roshanServices

        fun getDealsAndDiscounts() = dealsAndDiscounts

        private fun profileUpdateLambda() {
            collapseMenu()
            val navKey = arrayOfNulls<Any>(1)
            decodeLongs(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 54049,
                charArrayOf('\ua045', '\u7366', '\u0604', '\ud92d'),
                navKey
            )
            bottomNavigator.navigate(
                (navKey[0] as String).intern(), DialogModel(
                    activity.getString(R.string.get_started),
                    activity.getString(R.string.profile_update),
                    activity.getString(R.string.menu_profile_update_details),
                    R.drawable.ic_cif_tutorial
                )
            ) {
                // fragments[0] throws when the host has no child fragment. The activity starts
                // only when that fragment is one of the three base fragment types.
                navHostFragment.childFragmentManager.fragments[0].let {
                    when (it) {
                        is BaseFragment -> { startProfileManagementActivity() }
                        is BaseFragmentVB<*> -> { startProfileManagementActivity() }
                        is BaseFragmentVBDI<*, *> -> { startProfileManagementActivity() }
                    }
                }

                val eventName = arrayOfNulls<Any>(1)
                decodeChars(
                    TextUtils.getCapsMode("", 0, 0),
                    charArrayOf('\u56d2', '\u5682', '\u354e', '\u79be', '\ucff2', '\u8c4d', '\u0cf3', '\ubd83', '\ufcff',
                        '\u2998', '\u6cfc', '\u277d', '\u80f7', '\u1ebc', '\u4025', '\u3a44', '\u970e', '\u73e1'),
                    eventName
                )
                sendUIEvent(epicType to (eventName[0] as String).intern())

            }

            // Sent right after the intro is requested, outside its callback, so it does not wait
            // for the intro's outcome.
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.CifUpdate.TAP_PROFILE_UNDER_SERVICES)
        }

        fun getCurrencyExchange(): MenuOption = currencyExchange

        private fun currencyExchangeLambda() {
           navigateTo(R.navigation.currency_exchange_graph)
        }

        fun getAccountMenu(): ArrayList<MenuOption> {
            // Options come from the outer menus field, not from this instance. menus must already
            // point at the intended Menus, which refresh() ensures by assigning it first.
            val list = ArrayList<MenuOption>()
            list.add(menus.listOfAccounts)

            if (UserSession.hasEligibleAccountsForMiniStatement) {
                list.add(menus.miniStatement)
            }

            list.add(menus.accountStatement)
            list.add(menus.cardManagement)
            list.add(menus.chequeManagement)

            // The tax statement is hidden when the user has only an omni account. Funding is shown
            // only when an omni account id is set.
            if (!UserSession.onlyOmniAccount) {
                list.add(menus.withHoldingTaxStatement)
            }

            list.add(menus.wealthManagement)
            list.add(menus.eTransactionHistory)

            if (UserSession.omniRegisteredAccountId.isNotBlank()) {
                list.add(menus.digitalAccountFunding)
            }

            list.add(menus.certificates)
            return list
        }

        fun getMenuOption(menuOptionLabel: String) = menuMap.run {
            // The map is built on the first lookup. Conditional entries reflect UserSession at
            // that moment and are not revisited. A label not in the map returns null.
            if (isEmpty()) initMenusMap()
            this[menuOptionLabel]
        }

        fun getPaymentsMenu(): ArrayList<MenuOption> {
            val menuOptions = arrayListOf<MenuOption>()
            menuOptions.add(menus.payAnyOne)
            menuOptions.add(menus.billManagement)
            // Transfer within accounts appears only with more than one account. Payment requests
            // need a PKR account, and franchise payments need the franchise flag. Fee payment,
            // raast and insurance are not listed here.
            if (UserSession.accounts.containsMoreThanOneElement())
                menuOptions.add(menus.transferWithinAccount)
            menuOptions.add(menus.mobilePayments)
            menuOptions.add(menus.donationsAndZakat)
            menuOptions.add(menus.qrPay)
            menuOptions.add(menus.schedulePayments)
            menuOptions.add(menus.remittances)
            menuOptions.add(menus.digitalInvoice)

            if (UserSession.hasPKRAccount) {
                menuOptions.add(menus.paymentRequests)
            }
            if (UserSession.isFranchiseEnabled) {
                menuOptions.add(menus.franchisePayment)
            }
            return menuOptions
        }

        fun getServicesMenu(): ArrayList<MenuOption> {
            val menuOptions = arrayListOf<MenuOption>()
            menuOptions.add(menus.ublDrive)
            // Roshan services need an RDA account, and currency exchange needs multiple FCY
            // accounts. Favourites is always listed last but one, or last without currency
            // exchange.
            if(UserSession.hasRdaAccount())
                menuOptions.add(menus.roshanServices)
            menuOptions.add(menus.profileUpdate)
            menuOptions.add(menus.dealsAndDiscounts)
            menuOptions.add(menus.favourites)
            if (UserSession.hasMultipleAndFcyAccounts)
                menuOptions.add(menus.currencyExchange)
            return menuOptions
        }

        fun getAll(): ArrayList<MenuOption> {
            // Concatenates payments, accounts and services in that order. The add-favourites list
            // uses it and then filters out four codes.
            val menuOptions = arrayListOf<MenuOption>()
            menuOptions.addAll(getPaymentsMenu())
            menuOptions.addAll(getAccountMenu())
            menuOptions.addAll(getServicesMenu())
            return menuOptions
        }

        // Map keys are stored encoded and decoded into a one-element holder array
        private fun initMenusMap() {
            menuMap.apply {
                val mobilePaymentsKey = arrayOfNulls<Any>(1)
                decodeChars(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), mobilePaymentsKey)
                put((mobilePaymentsKey[0] as String).intern(), mobilePayments)
                // Conditional entries use the same session checks as the list builders, so an
                // option not offered in the menus cannot be resolved from a saved favourite code
                // either.
                if (UserSession.accounts.containsMoreThanOneElement()) {
                    val transferWithinAccountKey = arrayOfNulls<Any>(1)
                    decodeChars(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), transferWithinAccountKey)
                    put((transferWithinAccountKey[0] as String).intern(), transferWithinAccount)
                }
                val billManagementKey = arrayOfNulls<Any>(1)
                decodeChars(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), billManagementKey)
                put((billManagementKey[0] as String).intern(), billManagement)
                val schedulePaymentsKey = arrayOfNulls<Any>(1)
                decodeChars(AndroidCharacter.getMirror('0').code - 48, charArrayOf(), schedulePaymentsKey)
                put((schedulePaymentsKey[0] as String).intern(), schedulePayments)
                val qrPayKey = arrayOfNulls<Any>(1)
                decodeChars(-1 - Process.getGidForName(""), charArrayOf(), qrPayKey)
                put((qrPayKey[0] as String).intern(), qrPay)
                if (UserSession.isFranchiseEnabled) {
                    val franchisePaymentKey = arrayOfNulls<Any>(1)
                    decodeLongs(11321 - View.combineMeasuredStates(0, 0), charArrayOf(), franchisePaymentKey)
                    put((franchisePaymentKey[0] as String).intern(), franchisePayment)
                }
                val digitalInvoiceKey = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.indexOf("", '0') + 1, charArrayOf(), digitalInvoiceKey)
                put((digitalInvoiceKey[0] as String).intern(), digitalInvoice)
                val listOfAccountsKey = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.getTrimmedLength(""), charArrayOf(), listOfAccountsKey)
                put((listOfAccountsKey[0] as String).intern(), listOfAccounts)
                val cardManagementKey = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.lastIndexOf("", '0', 0) + 1, charArrayOf(), cardManagementKey)
                put((cardManagementKey[0] as String).intern(), cardManagement)
                val chequeManagementKey = arrayOfNulls<Any>(1)
                decodeLongs(9587 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), charArrayOf(), chequeManagementKey)
                put((chequeManagementKey[0] as String).intern(), chequeManagement)
                val accountStatementKey = arrayOfNulls<Any>(1)
                decodeChars(Color.green(0), charArrayOf(), accountStatementKey)
                put((accountStatementKey[0] as String).intern(), accountStatement)
                if (!UserSession.onlyOmniAccount) {
                    val withHoldingTaxStatementKey = arrayOfNulls<Any>(1)
                    decodeChars(TextUtils.indexOf("", '0') + 1, charArrayOf(), withHoldingTaxStatementKey)
                    put((withHoldingTaxStatementKey[0] as String).intern(), withHoldingTaxStatement)
                }
                val payAnyOneKey = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.getTrimmedLength(""), charArrayOf(), payAnyOneKey)
                put((payAnyOneKey[0] as String).intern(), payAnyOne)
                val feePaymentKey = arrayOfNulls<Any>(1)
                decodeChars(Color.red(0), charArrayOf(), feePaymentKey)
                put((feePaymentKey[0] as String).intern(), feePayment)
                val donationsAndZakatKey = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.getOffsetBefore("", 0), charArrayOf(), donationsAndZakatKey)
                put((donationsAndZakatKey[0] as String).intern(), donationsAndZakat)
                val remittancesKey = arrayOfNulls<Any>(1)
                decodeLongs(19793 - TextUtils.indexOf("", "", 0), charArrayOf(), remittancesKey)
                put((remittancesKey[0] as String).intern(), remittances)
                if (UserSession.hasPKRAccount) {
                    val paymentRequestsKey = arrayOfNulls<Any>(1)
                    decodeLongs(TextUtils.lastIndexOf("", '0', 0, 0) + 15402, charArrayOf(), paymentRequestsKey)
                    put((paymentRequestsKey[0] as String).intern(), paymentRequests)
                }
                val raastKey = arrayOfNulls<Any>(1)
                decodeLongs(6029 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), raastKey)
                put((raastKey[0] as String).intern(), raast)
                val miniStatementKey = arrayOfNulls<Any>(1)
                decodeLongs(2647 - Color.green(0), charArrayOf(), miniStatementKey)
                put((miniStatementKey[0] as String).intern(), miniStatement)
                val wealthManagementKey = arrayOfNulls<Any>(1)
                decodeChars(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), wealthManagementKey)
                put((wealthManagementKey[0] as String).intern(), wealthManagement)
                val eTransactionHistoryKey = arrayOfNulls<Any>(1)
                decodeLongs((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41801, charArrayOf(), eTransactionHistoryKey)
                put((eTransactionHistoryKey[0] as String).intern(), eTransactionHistory)
                val ublDriveKey = arrayOfNulls<Any>(1)
                decodeChars(SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1, charArrayOf(), ublDriveKey)
                put((ublDriveKey[0] as String).intern(), ublDrive)
                val insuranceKey = arrayOfNulls<Any>(1)
                decodeLongs(51750 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(), insuranceKey)
                put((insuranceKey[0] as String).intern(), insurance)
                val roshanServicesKey = arrayOfNulls<Any>(1)
                decodeChars(-1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), roshanServicesKey)
                put((roshanServicesKey[0] as String).intern(), roshanServices)
                val profileUpdateKey = arrayOfNulls<Any>(1)
                decodeLongs((Process.myPid() shr 22) + 54049, charArrayOf(), profileUpdateKey)
                put((profileUpdateKey[0] as String).intern(), profileUpdate)
                if (UserSession.hasMultipleAndFcyAccounts) {
                    val currencyExchangeKey = arrayOfNulls<Any>(1)
                    decodeChars(TextUtils.indexOf("", "", 0), charArrayOf(), currencyExchangeKey)
                    put((currencyExchangeKey[0] as String).intern(),currencyExchange)
                }
                if(UserSession.omniRegisteredAccountId.isNotBlank()) {
                    val digitalAccountFundingKey = arrayOfNulls<Any>(1)
                    decodeChars(View.MeasureSpec.getSize(0), charArrayOf(), digitalAccountFundingKey)
                    put((digitalAccountFundingKey[0] as String).intern(),digitalAccountFunding)
                }
            }
        }

        internal fun navigateTo(fragment: Int, bundle: Bundle? = null, singleTop: Boolean = false, isPopBackStack: Boolean = true) {
            // The sheet collapses even when the navigation below is skipped.
            collapseMenu()

            var newDestinationId = fragment
            if (singleTop) {
                // With singleTop, fragment is a destination id, and the call is dropped when that
                // destination is already current.
                if (navController.currentDestination?.id == fragment) return
            } else {
                // Otherwise fragment is a navigation resource, inflated to learn its graph id and
                // start destination. Example: opening pay anyone while already on its start screen
                // returns early when isPopBackStack is true; with false the navigation goes ahead.
                val graph = navController.navInflater.inflate(fragment)
                if (isPopBackStack && navController.currentDestination?.id == graph.startDestination) return
                newDestinationId = graph.id
            }

            // Nothing happens when the host is not added or its first child is not one of the
            // three base fragment types. bundle travels unchanged to navigate.
            if (navHostFragment.isAdded) {
                val it: Fragment = navHostFragment.childFragmentManager.fragments[0]
                // Navigate shortly after the current fragment's exit animation has been started
                when (it) {
                    is BaseFragment -> {
                        it.buildOutAnimation {
                            postDelayed(500) {
                                navController.navigate(newDestinationId, bundle)
                            }
                        }
                    }
                    is BaseFragmentVB<*> -> {
                        it.buildOutAnimation {
                            postDelayed(500) {
                                navController.navigate(newDestinationId, bundle)
                            }
                        }
                    }
                    is BaseFragmentVBDI<*, *> -> {
                        it.buildOutAnimation {
                            postDelayed(500) {
                                navController.navigate(newDestinationId, bundle)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
