/*
 * Holds the state of a personal details screen, along with two string decoders in its companion
 * object. The fragment keeps a nullable view binding behind a non-null getter, CIF update data,
 * two address chooser components with their expand flags, and the contact email and mobile number.
 * Two result launchers are created during construction, one for identity verification and one for
 * the camera permission, and each passes its result on to a handler together with the fragment.
 * The decoders look up helper methods by numeric id through MethodLookup and call them by
 * reflection for each character, so they read charKey and longKey once initStaticState() has run.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.result.ActivityResultLauncher
import app.com.brd.R
import app.com.brd.databinding.FragmentPersonalDetailsBinding
import app.com.brd.ui.components.chooser.AddressChooserComponent
import app.com.brd.utils.PermissionsManager
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.ocr.IdentityResultLauncher
import com.veldarex.shared.ocr.registerForIdentityVerification
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Personal details of user
 */
class PersonalDetailsFragment : BaseFragmentWithVm<PersonalDetailsViewModel>(
    R.layout.fragment_personal_details, PersonalDetailsViewModel::class.java), View.OnClickListener {
    companion object {
        // Keys used by the string decoders, set up by initStaticState()
        private var charKey = 0L
        private var longKey = 0L
        private val BYTE_TABLE = byteArrayOf()
        private val BYTE_SEED = 250
        /**
         * Each counter and shadow pair is updated from the other modulo 128 whenever the decoders,
         * the binding getter or the launcher callbacks run, so every value stays within 0..127.
         */
        private var decodeCounter = 0
        private var decodeShadow = 1
        private var initCounter = 0
        private var initShadow = 1
        internal var accessCounter = 0
        internal var accessShadow = 1

        /**
         * The companion init block calls initStaticState() before any decoder can run, because
         * both decoders read charKey or longKey. It then sets initCounter from initShadow modulo
         * 128.
         */
        init {
            initStaticState()
            val counter = initShadow + 55
            initCounter = counter % 128
        }

        /**
         * Decodes [encoded] by XOR-ing each char past the first four with a key char and
         * writes the resulting string to output[0].
         */
        private fun decodeXorChars(shift: Int, encoded: CharArray, output: Array<Any?>) {
            val permuter = CharPermuter()
            val chars = CharPermuter.permute(charKey xor -0x25bb913bc27165a8L, encoded, shift)
            // permute reorders the encoded chars using a key built from charKey and shift. The
            // first four chars of that result then act as a repeating key, so decoding starts at
            // index 4.
            permuter.index = 4
            while (permuter.index < chars.size) {
                decodeShadow = (decodeCounter + 95) % 128
                permuter.offset = permuter.index - 4
                val index = permuter.index
                // The char at index i is XOR-ed with the key char at i % 4. For example, index 6
                // uses chars[2] and index 9 uses chars[1].
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = charKey
                chars[index] = try {
                    // resolve runs only when getCached returns null. The resolved method takes
                    // mixed, offset and charKey as three long arguments and returns the
                    // replacement char.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            106 - View.getDefaultSize(0, 0),
                            TextUtils.lastIndexOf("", '0', 0) + 7,
                            (53785 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1294041955, false, decodeBytes(low.toShort(), zero.toInt(), zero),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions in InvocationTargetException, so the
                    // underlying cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                try {
                    // This call receives the permuter as both arguments. Nothing else in the loop
                    // writes permuter.index, so the loop ends only if this helper advances the
                    // index.
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 60,
                            TextUtils.indexOf("", "", 0) + 6,
                            (43249 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounter = (decodeShadow + 51) % 128
            }
            // The four key chars are left out, so a permuted array of n chars gives a string of n
            // - 4 chars, which is returned through the first slot of output.
            output[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Decodes [encoded] char by char into long values XOR-ed with a key and writes the
         * resulting string to output[0].
         */
        private fun decodeLongChars(key: Int, encoded: CharArray, output: Array<Any?>) {
            // holder carries the caller's key and the shared loop index into every reflected
            // helper.
            val holder = PairHolder()
            holder.key = key
            val length = encoded.size
            val values = LongArray(length)
            holder.index = 0
            // The first pass converts each char code into a long using a helper that receives the
            // code and holder.
            while (holder.index < encoded.size) {
                decodeCounter = (decodeShadow + 59) % 128
                val index = holder.index
                val c = encoded[holder.index]
                val value: Long = try {
                    var method = MethodLookup.getCached(-80743950)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            zoomControlsTimeout.compareTo(0L) + 35,
                            7 - currentThreadTimeMillis.compareTo(-1L),
                            (TextUtils.indexOf("", '0', 0) + 36911).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, holder, holder) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each long is XOR-ed with longKey combined with a fixed constant and then stored
                // at the same index.
                values[index] = value xor (longKey xor 0x2513b1a0286094e7L)
                // As in decodeXorChars, no other code in the loop changes holder.index, so this
                // helper must advance it for the loop to end.
                try {
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", "", 0, 0) + 30,
                            5 - MotionEvent.axisFromString(""),
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The index is reset so the second pass walks the values again from position 0.
            holder.index = 0
            while (holder.index < encoded.size) {
                // toInt().toChar() keeps only the low 16 bits of each long, so values above 0xFFFF
                // wrap around into the char range.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    // This uses the same id and signature as the advance helper in the first pass,
                    // so both loops step holder.index through the same method.
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                        method = MethodLookup.resolve(
                            frictionSign + 29,
                            TextUtils.indexOf("", "", 0) + 6,
                            KeyEvent.keyCodeFromString("").toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = String(chars)
            val counter = decodeCounter + 113
            decodeShadow = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            output[0] = decoded
        }
    }

    /**
     * _binding is null whenever no view is attached. The binding getter applies !! to it, so
     * reading binding at those times throws.
     */
    private var _binding: FragmentPersonalDetailsBinding? = null
    private val binding: FragmentPersonalDetailsBinding
        get() {
            accessShadow = (accessCounter + 109) % 128
            val binding = _binding!!
            val counter = accessShadow + 119
            accessCounter = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return binding
        }

    /**
     * CifUpdate model
     */
    private var cifUpdateModel: CifUpdateDataModel? = null

    /**
     * Cities address chooser
     */
    private var citiesAddressChooserComponent: AddressChooserComponent? = null

    /**
     * This flag toggles cities address chooser
     */
    private var isCitiesChooserExpanded = false
    /**
     * This flag toggles province address chooser
     */
    private var isProvinceChooserExpanded = false

    /**
     * Province address chooser
     */
    private var provinceAddressChooserComponent: AddressChooserComponent? = null
    private var emailAddress = ""
    private var mobileNumber = ""

    /**
     * The launcher is built in a property initializer, so registration happens while the fragment
     * is being constructed, before any lifecycle callback. Each result goes to
     * onVerificationResult together with this fragment.
     */
    private val verificationLauncher: IdentityResultLauncher = registerForIdentityVerification { result ->
        accessCounter = (accessShadow + 59) % 128
        val unit = onVerificationResult(this, result)
        accessCounter = (accessShadow + 83) % 128
        unit
    }
    /**
     * The permission callback receives the Boolean grant flag and forwards it with this fragment
     * to onCameraPermissionResult, which is the value the callback returns.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        PermissionsManager.getPermissionLauncher(this) { isGranted ->
            val counter = accessShadow + 85
            accessCounter = counter % 128
            val unit = onCameraPermissionResult(this@PersonalDetailsFragment, isGranted)
            if (counter % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            unit
        }

}
