/*
 * Shows a referral-code entry screen where the user can type a code, skip, go back, or scan a QR
 * code whose text fills the field. Dialog text and the permission name are not stored as plain
 * literals; companion helpers rebuild them at call time by walking encoded arrays and applying
 * keys returned by reflectively resolved methods. The scan button checks the permission first. It
 * either opens the scanner directly or asks through a launcher whose callback opens the scanner or
 * shows a dialog. Continue passes the typed text to the view model, and two collectors started in
 * onViewReady consume the view model's flows. Skip, the back arrow and the system back press all
 * run the out-animation before navigating back.
 */
package app.com.brd.ui.smartaccount.accountinfo.referral

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSaReferralCodeBinding
import app.com.brd.utils.PermissionsManager
import app.com.brd.utils.PermissionsManager.getPermissionLauncher
import app.com.brd.utils.PermissionsManager.isPermissionAlreadyGranted
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setQrCodeResultListener
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method

/**
 * Overrides hooks of BaseFragmentVBDIBP: onViewReady for setup, and onBackPress and
 * buildOutAnimation for leaving the screen; the binding is inflated through
 * FragmentSaReferralCodeBinding::inflate.
 */
class SAReferralCodeFragment : BaseFragmentVBDIBP<FragmentSaReferralCodeBinding, SAReferralCodeViewModel>(
    FragmentSaReferralCodeBinding::inflate
) {
    /**
     * Holds the string-rebuilding helpers plus the tables and integer seeds they read; every
     * member is private, so only this fragment calls them.
     */
    companion object {
        // Decodes an encrypted string literal into out[0].
        private fun decodeStringA(bytes: ByteArray?, ints: IntArray?, seed: Int, chars: CharArray?, out: Array<Any?>) {
            // IntPair carries the loop's length and index, so both can be handed to the
            // reflectively invoked step method as one object.
            val p = IntPair()
            var table = charTable
            // When charTable is present, each char is passed through a reflective Int-to-Char
            // method into a fresh array. Only the local table is replaced and the field is
            // unchanged, so this mapping is redone on every call.
            if (table != null) {
                val decoded = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    decoded[index] = try {
                        // The cache id is tried first, and loadMethod is reached only when that
                        // lookup yields null; the loaded method is not stored back here.
                        var method = MethodLookup.getCachedMethod(884647761)
                        if (method == null) {
                            method = MethodLookup.loadMethod(
                                (ViewConfiguration.getTouchSlop() shr 8) + 48,
                                Drawable.resolveOpacity(0, 0) + 6,
                                View.resolveSize(0, 0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps the callee's exception, so its cause is rethrown
                        // to surface the original error; a throwable with no cause is rethrown as
                        // is.
                        throw e.cause ?: e
                    }
                    index++
                }
                table = decoded
            }
            // The key subtracted from every table char below is the result of a reflective
            // Int-to-Int method applied to decodeSeedA.
            val keySeed = decodeSeedA
            val key = try {
                var method = MethodLookup.getCachedMethod(-527748713)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val b = 0.toByte()
                    val b1 = (b + 2).toByte()
                    method = MethodLookup.loadMethod(
                        536 - threadTime.compareTo(-1L),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 3,
                        ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar(),
                        1592218633,
                        false,
                        decodeLiteralA(b.toShort(), b1.toInt(), (b1 - 2).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The forward flag is tested before the reverse flag and returns early, so it takes
            // precedence when both are set. The three branches differ mainly in their source
            // array: bytes, chars or ints.
            if (useForwardFlag) {
                // bytes must be non-null here or the !! throws; its size fixes the output length.
                p.length = bytes!!.size
                val cs = CharArray(p.length)
                p.index = 0
                while (p.index < p.length) {
                    // Reads the source back to front: with length 3, index 0 takes bytes[2] and
                    // index 2 takes bytes[0]. The byte plus seed selects a table char, and that
                    // char's code minus key becomes the output char.
                    cs[p.index] = (table!![bytes[p.length - 1 - p.index] + seed].code - key).toChar()
                    // This branch has no p.index++ of its own; the IntPair is passed as both
                    // arguments to the invoked method, so the loop's progress depends on that
                    // call.
                    try {
                        var method = MethodLookup.getCachedMethod(-986271398)
                        if (method == null) {
                            val length = PointF.length(0.0F, 0.0F)
                            val b = encodedBytes.size.toByte()
                            method = MethodLookup.loadMethod(
                                (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 296,
                                6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                2069550276,
                                false,
                                decodeLiteralA(0.toShort(), b.toInt(), (b - 4).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, p, p)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Callers read the result from out[0] and cast it to String.
                out[0] = String(cs)
                return
            }
            // Same scheme with a CharArray source, except that the char code minus seed, rather
            // than plus, indexes the table.
            if (useReverseFlag) {
                p.length = chars!!.size
                val cs = CharArray(p.length)
                p.index = 0
                while (p.index < p.length) {
                    cs[p.index] = (table!![chars[p.length - 1 - p.index].code - seed].code - key).toChar()
                    try {
                        var method = MethodLookup.getCachedMethod(-986271398)
                        if (method == null) {
                            val b = encodedBytes.size.toByte()
                            method = MethodLookup.loadMethod(
                                296 - ExpandableListView.getPackedPositionGroup(0L),
                                TextUtils.indexOf("", '0') + 7,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                2069550276,
                                false,
                                decodeLiteralA(0.toShort(), b.toInt(), (b - 4).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, p, p)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(cs)
                return
            }
            // Last branch, with an IntArray source. Here the index is advanced locally and no
            // reflective call is made per char.
            p.length = ints!!.size
            val cs = CharArray(p.length)
            p.index = 0
            while (p.index < p.length) {
                cs[p.index] = (table!![ints[p.length - 1 - p.index] - seed].code - key).toChar()
                p.index++
            }
            out[0] = String(cs)
        }

        // Decodes an encrypted string literal into out[0].
        private fun decodeStringB(lookupValue: Int, stepSeed: Int, xorMask: Byte, offset: Int, addend: Short, out: Array<Any?>) {
            // PositionHolder tracks the read position, the loop index and the current and previous
            // chars; it is shared with the reflective first-char step.
            val p = PositionHolder()
            val builder = StringBuilder()
            val keyB = keySeedB
            // The initial length comes from a reflective two-Int method applied to lookupValue and
            // keySeedB. A result of -1 switches to the keyed path, which reads the length from a
            // table instead.
            var length = try {
                var method = MethodLookup.getCachedMethod(-1536757839)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val b = 0.toByte()
                    val b1 = b
                    method = MethodLookup.loadMethod(
                        (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 184,
                        6 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        (timeout.compareTo(0L) - 1).toChar(),
                        436898351,
                        false,
                        decodeLiteralA(b.toShort(), b1.toInt(), b1.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, lookupValue, keyB) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // isKeyed is also added to the start position below, so the keyed path starts one
            // element further along.
            val isKeyed = if (length == -1) 1 else 0
            if (isKeyed != 0) {
                // Each creationTable byte is mapped through a reflective Int-to-Byte method into a
                // local copy; as in decodeStringA, the field itself is left untouched.
                var table = creationTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in 0 until table.size) {
                        decoded[index] = try {
                            var method = MethodLookup.getCachedMethod(1027704143)
                            if (method == null) {
                                val pointLength = PointF.length(0.0F, 0.0F)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = MethodLookup.loadMethod(
                                    View.MeasureSpec.getSize(0) + 344,
                                    (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 6,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, table[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // With a byte table, the length is read from creationTable at an index computed
                // reflectively from offset and keySeedA. Without one, it is read from
                // boundaryTable at offset plus a key derived from keySeedA.
                if (table != null) {
                    val source = creationTable
                    val keyA = keySeedA
                    val position = try {
                        var method = MethodLookup.getCachedMethod(-1536757839)
                        if (method == null) {
                            val b = 0.toByte()
                            val b1 = b
                            method = MethodLookup.loadMethod(
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 183,
                                6 - TextUtils.getTrimmedLength(""),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                436898351,
                                false,
                                decodeLiteralA(b.toShort(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, keyA) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table element and keySeedB are each XORed with the same 64-bit constant
                    // and truncated. The sum is cut to a byte, so the length lies in -128..127.
                    length = ((source!![position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (keySeedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // Short variant: the sum is cut to 16 bits, so lengths up to 32767 are
                    // possible here.
                    length = ((boundaryTable!![offset + (keySeedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (keySeedB.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, and out[0] then receives an empty
            // string.
            if (length > 0) {
                // The start position is the far end of the encoded run: offset plus length minus
                // 2, plus the key-derived shift, plus isKeyed. The loop below then walks downward
                // from it.
                p.position = offset + length - 2 + (keySeedA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + isKeyed
                val keyC = keySeedC
                // The first char comes from a reflective method given the holder, stepSeed,
                // keySeedC and the builder. Its return value is cast to StringBuilder and
                // p.current is appended, so the first char is whatever that call leaves in the
                // holder.
                val appended = try {
                    var method = MethodLookup.getCachedMethod(1851659315)
                    if (method == null) {
                        val b = 0.toByte()
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.loadMethod(
                            142 - View.resolveSize(0, 0),
                            Color.green(0) + 6,
                            (28755 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -802000467,
                            false,
                            decodeLiteralA(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, p, stepSeed, keyC, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(p.current)
                // previous starts the delta chain: every later char is built from the one before
                // it.
                p.previous = p.current
                var table = creationTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in 0 until table.size) {
                        decoded[index] = (table[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = decoded
                }
                // Chooses the element type for the loop: bytes when creationTable exists,
                // otherwise shorts from boundaryTable.
                val useBytes = if (table != null) 1 else 0
                p.index = 1
                // The loop runs length - 1 times because the first char is already appended; each
                // p.position-- reads one element and moves one step down.
                while (p.index < length) {
                    if (useBytes != 0) {
                        val value = (creationTable!![p.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // Each char is the previous char plus a delta: the de-XORed element plus
                        // addend, truncated to a byte, then XORed with xorMask. For example,
                        // previous 'a' (97) and a delta of 1 give 'b' (98). A wrong delta
                        // therefore shifts every following char as well.
                        p.current = (p.previous.code + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (boundaryTable!![p.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        // The short variant truncates the sum to 16 bits before the mask, so
                        // deltas can exceed a byte's range.
                        p.current = (p.previous.code + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(p.current)
                    p.previous = p.current
                    p.index++
                }
            }
            // out[0] is written on every path that gets this far, holding an empty string when the
            // length was not positive.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked-up method.
        private fun decodeLiteralA(count: Short, base: Int, offset: Short): String {
            // The output holds count*2 + 1 bytes, and the loop stops right after writing index
            // last.
            val last = count * 2
            // Each byte after the first is the previous value minus the next source byte, read
            // forward from offset*2 + 4. With count 1 and i = offset*2 + 4, the buffer gets value,
            // then value - source[i], then value - source[i] - source[i+1].
            var value = base * 2 + 108
            var index = offset * 2 + 4
            val source = encodedBytes
            val buffer = ByteArray(last + 1)
            var position = 0
            while (true) {
                buffer[position] = value.toByte()
                if (position == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into a
                    // char with a zero high byte, so bytes are read as 0..255 rather than as
                    // signed values.
                    return java.lang.String(buffer, 0).toString()
                }
                val b = source[index]
                position++
                value += -b
                index++
            }
        }

        /**
         * Source bytes read by decodeLiteralA when it builds the names passed to loadMethod.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Char table indexed by decodeStringA after its per-call mapping; a null value skips that
         * mapping.
         */
        private val charTable: CharArray? = charArrayOf()

        private val useReverseFlag = true

        /**
         * Byte table for decodeStringB; when it is non-null, the byte path is chosen over
         * boundaryTable.
         */
        private val creationTable: ByteArray? = byteArrayOf()

        private val useForwardFlag = true

        /**
         * Passed only to the first-char step of decodeStringB.
         */
        private val keySeedC = 269744600

        /**
         * Used by decodeStringB for the initial length lookup and as the additive part of the
         * keyed length.
         */
        private val keySeedB = -1355977358

        /**
         * Used by decodeStringB for the keyed length index and the start-position shift.
         */
        private val keySeedA = 570550173

        /**
         * Short table that decodeStringB reads only when creationTable is null.
         */
        private val boundaryTable: ShortArray? = null

        /**
         * Input to the key method that decodeStringA applies before decoding.
         */
        private val decodeSeedA = 2083946246
    }

    /**
     * Koin supplies the view model lazily, scoped to this fragment.
     */
    override val viewModel: SAReferralCodeViewModel by viewModel()

    /**
     * Callback for the permission request: true opens the scanner, while false shows an OK dialog
     * with text rebuilt by decodeStringA.
     */
    private val permissionLauncher = getPermissionLauncher {
        if (it) launchQrScanner()
        else {
            val out = arrayOfNulls<Any>(1)
            decodeStringA(byteArrayOf(), null, 127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), null, out)
            // The rebuilt string is interned before display; the dialog's callback is empty, so
            // dismissing it only closes it.
            DialogBox.ok((out[0] as String).intern()) { }.show(childFragmentManager)
        }
    }

    override fun onViewReady() {
        // Header and button texts are set from resources before the entrance animation starts.
        binding.compSignupHeader.apply {
            tvHeading.text = getString(R.string.referral_verification)
            tvSubHeading.text = getString(R.string.referral_verification_details)
        }
        binding.componentContinue.btnContinue.text = getString(R.string.next)
        // Entrance animation list. buildOutAnimation animates the same eight views with the same
        // kinds, so changes here should be mirrored there.
        buildIn(
            arrayOf(
                AnimModel(binding.compSignupHeader.tvHeading, ComponentAnimation.HEADING),
                AnimModel(binding.compSignupHeader.tvSubHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.referralIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.tvSkip, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.ivScanQr, ComponentAnimation.CARD),
                AnimModel(binding.tvHelperText, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            )
        )
        binding.root.setKeyboardHideOnClickListener(true)
        // Skip and the back arrow leave the same way as the system back press, through onBack.
        binding.tvSkip.setSingleClickListener { onBack() }
        binding.componentTopHeader.arrowBack.setSingleClickListener { onBack() }
        // The permission name is rebuilt on each tap. If it is already granted, the scanner opens
        // directly; otherwise the launcher asks and its callback decides what follows.
        binding.ivScanQr.setSingleClickListener {
            val permission = arrayOfNulls<Any>(1)
            decodeStringA(byteArrayOf(), null, TextUtils.lastIndexOf("", '0', 0) + 128, null, permission)
            if (isPermissionAlreadyGranted((permission[0] as String).intern())) {
                launchQrScanner()
            } else {
                val requested = arrayOfNulls<Any>(1)
                // A separate decode builds the string that is requested; its seed comes from a
                // different platform call than the check above.
                decodeStringA(byteArrayOf(), null, android.os.Process.getGidForName("") + 128, null, requested)
                permissionLauncher.launch((requested[0] as String).intern())
            }
        }
        // The text is read at click time and passed to the view model as is, even when empty.
        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onContinueClick(
                binding.etReferral.text.toString()
            )
        }
        // Scanner results longer than 30 characters are rejected with a dialog, and shorter ones
        // replace the field text. A 31-character result is therefore never entered.
        setQrCodeResultListener {
            if (it.length > 30) {
                val out = arrayOfNulls<Any>(1)
                decodeStringB(
                    -16777282 - Color.rgb(0, 0, 0),
                    1086417770 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    Color.red(0).toByte(),
                    1926460754 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    View.resolveSize(0, 0).toShort(),
                    out
                )
                DialogBox.ok((out[0] as String).intern()) { }.show(childFragmentManager)
            }
            else binding.etReferral.setText(it)
        }
        addObservers()
    }

    /**
     * navigateBack runs only in the animation's completion callback, so the views finish animating
     * out first.
     */
    private fun onBack() {
        buildOutAnimation {
            navigateBack()
        }
    }

    /**
     * Opens the QR scanner through a global navigation action, passing a resource string as its
     * argument.
     */
    private fun launchQrScanner() {
        findNavController().navigate(
            SAReferralCodeFragmentDirections.actionGlobalQrScanFragment(
                getString(R.string.scan_referral)
            )
        )
    }

    /**
     * Two coroutines started by launchWhenStarted collect separately: the view model's channel
     * goes to the navigation collector, and its baseEvents go to SAReferralCodeErrorCollector.
     */
    private fun addObservers() {
        launchWhenStarted {
            viewModel.channel.collect(SAReferralCodeNavigationCollector(this@SAReferralCodeFragment))
        }
        launchWhenStarted {
            viewModel.baseEvents.collect(SAReferralCodeErrorCollector(this@SAReferralCodeFragment))
        }
    }

    /**
     * Exit animation over the same views as buildIn, forwarding isBack and the completion callback
     * to buildOut.
     */
    override fun buildOutAnimation(isBack: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(binding.compSignupHeader.tvHeading, ComponentAnimation.HEADING),
                AnimModel(binding.compSignupHeader.tvSubHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.referralIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.tvSkip, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.ivScanQr, ComponentAnimation.CARD),
                AnimModel(binding.tvHelperText, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
            ),
            isBack,
            onComplete
        )
    }

    /**
     * The system back press behaves like Skip and the back arrow.
     */
    override fun onBackPress() {
        onBack()
    }
}
