/*
 * Runs the account-type selection screen: three cards and a link, with each card leading to a
 * bottom sheet and then a navigation destination. For two of the cards, a click stores the account
 * type in the view model. It then either checks the device location at once, when both location
 * permissions are held, or requests permissions and resumes the check from the launcher callback
 * using accountTypeToCheck. The location check runs on a background coroutine and switches to the
 * main thread for loaders and dialogs. On success it writes coordinates into SmartAccountSession
 * or APIHelper before showing the matching sheet. Event collection starts only after the entry
 * animation ends. The companion builds the strings used as account-type keys and other values by
 * calling reflective helpers cached in MethodCache.
 */
package app.com.brd.ui.accountopening.selectaccounttype

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.databinding.FragmentAOSelectAccountTypeBinding
import app.com.brd.ui.smartaccount.SmartAccountActivity
import app.com.brd.ui.smartaccount.components.HeaderComponent
import app.com.brd.utils.extensions.hasCoarseLocationPermission
import app.com.brd.utils.extensions.hasFineLocationPermission
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.GenericBottomSheetDialog
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.isLocationEnabled
import com.veldarex.shared.extensions.launchBrowser
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.utils.extensions.awaitLocationAddressNew
import decoding.ByteDecodeState
import decoding.LongDecodeState
import decoding.MethodCache
import decoding.ShiftDecodeState
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectAccountTypeFragment :
    BaseFragmentVBDIBP<FragmentAOSelectAccountTypeBinding, SelectAccountTypeViewModel>(FragmentAOSelectAccountTypeBinding::inflate) {
    override val viewModel: SelectAccountTypeViewModel by viewModel()

    /**
     * Holds the account type whose location check is waiting on the permission result; it is
     * written just before the request is launched and read only in the launcher callback.
     */
    private var accountTypeToCheck: String? = null
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. The check resumes only if every requested permission was
     * granted.
     */
    private val smartAccountPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            // Handle Permission granted/rejected
            result.forEach {
                // The first denied entry shows one dialog and ends the callback, so several
                // denials still produce a single dialog.
                if (!it.value) {
                    DialogBox.ok(
                        msg = getString(R.string.location_permission_required_desc),
                        title = getString(R.string.location_permission_required),
                        buttonText = getString(R.string.done),
                        onClick = {
                        },
                    ).show(childFragmentManager)
                    // The labelled return leaves the whole result lambda, not just the current
                    // forEach iteration, so the location check below is skipped.
                    return@registerForActivityResult
                }
            }
            // Stays null only if no card click set it, in which case a granted result does
            // nothing.
            accountTypeToCheck?.let {
                checkCurrentLocationForAccount(it)
            }
        }

    override fun onViewReady() {
        binding.apply {
            // Built only for its effect on the header views; the instance is not kept.
            HeaderComponent(
                header,
                getString(R.string.title_select_account),
                getString(R.string.select_type_of_account),
            )
            componentTopHeader.arrowBack.setSingleClickListener { onBack() }
            cardSmartAccount.root.setSingleClickListener {
                // The type is stored in the view model before the permission branch, so it is set
                // whichever path follows.
                viewModel.setAccountType(decodeChars(5, 19837.toChar(), 0))
                // Both fine and coarse permission must be held; if either is missing, the
                // permission request path runs instead.
                if (hasFineLocationPermission() && hasCoarseLocationPermission()) {
                    checkCurrentLocationForAccount(decodeChars(5, 19837.toChar(), 0))
                } else {
                    // Saved so the launcher callback knows which account type to check once
                    // permissions are granted.
                    accountTypeToCheck = decodeChars(5, 19837.toChar(), 0)
                    // Requests five permission names in one dialog; the callback receives one map
                    // entry per name.
                    smartAccountPermissionLauncher.launch(
                        arrayOf(
                            decodeBytes(byteArrayOf(), null, 127, null),
                            decodeChars(37, 0.toChar(), 5),
                            decodeChars(35, 44507.toChar(), 42),
                            decodeBytes(byteArrayOf(), null, 127, null),
                            decodeBytes(byteArrayOf(), null, 127, null),
                        ),
                    )
                }
            }

            cardSmartAccount.apply {
                bankTitle.text = getString(R.string.title_smart_account)
                btInfo1.text = getString(R.string.info1_smart_account)
                btInfo2.text = getString(R.string.info2_smart_account)
                btInfo3.text = getString(R.string.info3_smart_account)
                ivMobileAccount.setImageResource(R.drawable.ic_menu_smart_account)
            }

            // Same flow as the first card but with a different account-type key, which selects the
            // APIHelper branch once the location is resolved.
            cardDigitalMukammalAccount.root.setSingleClickListener {
                viewModel.setAccountType(decodeBytes(byteArrayOf(), null, 127, null))
                if (hasFineLocationPermission() && hasCoarseLocationPermission()) {
                    checkCurrentLocationForAccount(decodeBytes(byteArrayOf(), null, 127, null))
                } else {
                    accountTypeToCheck = decodeBytes(byteArrayOf(), null, 127, null)
                    smartAccountPermissionLauncher.launch(
                        arrayOf(
                            decodeBytes(byteArrayOf(), null, 127, null),
                            decodeChars(37, 0.toChar(), 5),
                            decodeChars(35, 44507.toChar(), 42),
                            decodeBytes(byteArrayOf(), null, 127, null),
                            decodeBytes(byteArrayOf(), null, 127, null),
                        ),
                    )
                }
            }

            cardDigitalMukammalAccount.apply {
                bankTitle.text = getString(R.string.title_mukammal_account)
                btInfo1.text = getString(R.string.info1_mukammal_account)
                btInfo2.text = getString(R.string.info2_mukammal_account)
                btInfo3.text = getString(R.string.info3_mukammal_account)

                ivMobileAccount.setImageResource(R.drawable.menu_mukammal_account)

                // Keeps the horizontal padding and sets top and bottom to the same _2sdp dimension
                // for this card only.
                btInfo3.setPadding(
                    /* left = */
                    btInfo3.paddingLeft,
                    /* top = */
                    resources.getDimensionPixelSize(R.dimen._2sdp),
                    /* right = */
                    btInfo3.paddingRight,
                    /* bottom = */
                    resources.getDimensionPixelSize(R.dimen._2sdp),
                )
            }

            // This card skips both permission and location checks and opens its sheet directly.
            cardRoshanDigitalAccount.root.setSingleClickListener {
                GenericBottomSheetDialog.newInstance(
                    heading = getString(R.string.heading_roshan_account),
                    details = getString(R.string.detail_roshan_account),
                    btnText = getString(R.string.get_started),
                    icon = R.drawable.roshan_account_view,
                ) {
                    val directions =
                        SelectAccountTypeFragmentDirections.actionSelectAccountTypeFragmentToMAGuidelinesFragment2(
                            accountType = decodeBytes(byteArrayOf(), null, 127, null),
                        )
                    // Navigation and dismissal happen in the exit animation's completion callback,
                    // so the screen animates out before the destination appears.
                    buildOutAnimation(true) {
                        findNavController().navigate(directions)
                        it.dismiss()
                    }
                }.show(childFragmentManager)
            }
            cardRoshanDigitalAccount.apply {
                bankTitle.text = getString(R.string.title_roshan_account)
                btInfo1.text = getString(R.string.info1_roshan_account)
                btInfo2.text = getString(R.string.info2_roshan_account)
                btInfo3.text = getString(R.string.info3_roshan_account)

                ivMobileAccount.setImageResource(R.drawable.menu_roshan_account)
            }

            // Opens the decoded address in an external browser through the shared launchBrowser
            // extension.
            tvLink.setSingleClickListener {
                requireContext().launchBrowser(decodeChars(49, 57073.toChar(), 77))
            }
        }

        /**
         * always call addObservers at the end
         */
        buildIn(buildAnim()) {
            // Placed in the completion callback of buildIn, so events are collected only once the
            // entry animation has finished.
            addObservers()
        }
    }

    /**
     * Uses the same view list as the entry animation, so the exit affects exactly the views that
     * animated in.
     */
    override fun buildOutAnimation(
        isBack: Boolean,
        onEnd: () -> Unit,
    ) {
        buildOut(buildAnim(), isBack, onEnd)
    }

    /**
     * Returns a new list on each call: heading, sub-heading, the three cards, then the link, each
     * tagged with its animation style.
     */
    private fun buildAnim() =
        binding.run {
            arrayListOf(
                AnimModel(view = header.tvHeading, animType = ComponentAnimation.HEADING),
                AnimModel(view = header.tvSubHeading, animType = ComponentAnimation.SUB_HEADING),
                AnimModel(view = cardSmartAccount.root, animType = ComponentAnimation.CARD),
                AnimModel(view = cardDigitalMukammalAccount.root, animType = ComponentAnimation.CARD),
                AnimModel(view = cardRoshanDigitalAccount.root, animType = ComponentAnimation.CARD),
                AnimModel(view = tvLink, animType = ComponentAnimation.TEXT_FIELD),
            )
        }

    /**
     * Runs after the smart-account sheet is dismissed. The cast throws ClassCastException if the
     * fragment is hosted by any activity other than SmartAccountActivity.
     */
    private fun onContinueClick() {
        val directions = SelectAccountTypeFragmentDirections.actionSelectAccountTypeFragmentToSaFetchNumberFragment()
        buildOutAnimation(true) {
            findNavController().navigate(directions)
            (requireActivity() as SmartAccountActivity).fadeInLargeBox()
        }
    }

    /**
     * Resolves the current location and dispatches to the sheet for accountType. When location
     * services are off, it shows a dialog instead of starting any coroutine.
     */
    private fun checkCurrentLocationForAccount(
        accountType: String,
    ) {
        if (isLocationEnabled()) {
            // Started on the IO dispatcher so the location lookup does not block the main thread.
            // Every UI call below is wrapped in withContext(Dispatchers.Main).
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    showLoader()
                }
                // Suspends until the shared extension returns a LocationData; the fields read
                // below are hasLocation, city, latLng, area and isPK.
                val location =
                    awaitLocationAddressNew()

                // Without a fix, the loader is hidden and a dialog is shown; nothing is written to
                // the session holders.
                if (!location.hasLocation) {
                    withContext(Dispatchers.Main) {
                        hideLoader()
                        DialogBox.ok(
                            msg = decodeShifted(267, charArrayOf(), 34, 30, true),
                            onClick = {},
                        ).show(childFragmentManager)
                    }
                    return@launch
                }
                // On this path the loader stays visible and the coroutine ends; the outcome
                // depends on the view model's city lookup.
                if (location.city.isEmpty()) {
                    // The city is not known yet, so resolve it through the view model
                    viewModel.getCityByLocation(location)
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    hideLoader()
                    // Compares the decoded keys by string equality. A type that matches neither
                    // branch only hides the loader.
                    when (accountType) {
                        decodeShifted(280, charArrayOf(), 5, 4, true) -> showSmartAccountBottomSheet(location)
                        // For this type, the coordinates and area go into APIHelper before the
                        // sheet opens, which the other branch does not do.
                        decodeShifted(279, charArrayOf(), 8, 8, false) -> {
                            APIHelper.latitude = location.latLng.latitude.toString()
                            APIHelper.longitude = location.latLng.longitude.toString()
                            APIHelper.area = location.area

                            showMukammalAccountBottomSheet(location)
                        }
                    }
                }
            }
        } else {
            // The dialog's button starts an activity for an intent action decoded at click time;
            // there is no result callback, so the check does not resume on return.
            DialogBox.ok(
                msg = getString(R.string.turn_on_location_msg),
                onClick = {
                    startActivity(Intent(decodeBytes(byteArrayOf(), null, 127, null)))
                },
            ).show(childFragmentManager)
        }
    }

    /**
     * Public variant of the dispatch in checkCurrentLocationForAccount. It first rejects locations
     * outside PK with an alert on childFragmentManager, then applies the same two-way match and
     * the same APIHelper writes.
     */
    fun showBottomSheets(
        location: LocationData,
        accountType: String,
    ) {
        if (location.isPK) {
            when (accountType) {
                decodeChars(5, 19837.toChar(), 0) -> showSmartAccountBottomSheet(location)
                decodeBytes(byteArrayOf(), null, 127, null) -> {
                    APIHelper.latitude = location.latLng.latitude.toString()
                    APIHelper.longitude = location.latLng.longitude.toString()
                    APIHelper.area = location.area
                    showMukammalAccountBottomSheet(location)
                }
            }
        } else {
            DialogBox.ok(
                msg = getString(R.string.desc_not_in_pk),
                title = getString(R.string.title_alert),
                buttonText = getString(R.string.done),
            ).show(childFragmentManager)
        }
    }

    /**
     * Writes latitude, longitude and city into SmartAccountSession before the isPK test, so the
     * session is updated even when the alert is shown instead of the sheet.
     */
    private fun showSmartAccountBottomSheet(location: LocationData) {
        SmartAccountSession.latitude = location.latLng.latitude.toString()
        SmartAccountSession.longitude = location.latLng.longitude.toString()
        SmartAccountSession.city = location.city
        // Non-PK locations get the alert on parentFragmentManager, whereas showBottomSheets uses
        // childFragmentManager for the same alert.
        if (location.isPK) {
            GenericBottomSheetDialog.newInstance(
                heading = getString(R.string.heading_smart_account),
                details = getString(R.string.detail_smart_account),
                btnText = getString(R.string.get_started),
                icon = R.drawable.smart_view,
            ) {
                // The sheet is dismissed before the exit animation and navigation in
                // onContinueClick begin.
                it.dismiss()
                onContinueClick()
            }.show(childFragmentManager)
        } else {
            DialogBox.ok(
                msg = getString(R.string.desc_not_in_pk),
                title = getString(R.string.title_alert),
                buttonText = getString(R.string.done),
            ).show(parentFragmentManager)
        }
    }

    /**
     * Shows the sheet whose button navigates to the guidelines destination, passing a decoded
     * account type as the navigation argument. Outside PK, the alert is shown on
     * parentFragmentManager.
     */
    private fun showMukammalAccountBottomSheet(location: LocationData) {
        if (location.isPK) {
            GenericBottomSheetDialog.newInstance(
                heading = getString(R.string.heading_mukammal_account),
                details = getString(R.string.detail_mukammal_account),
                btnText = getString(R.string.get_started),
                icon = R.drawable.mukammal_account_view,
            ) {
                val directions =
                    SelectAccountTypeFragmentDirections.actionSelectAccountTypeFragmentToMAGuidelinesFragment2(
                        accountType = decodeBytes(byteArrayOf(), null, 127, null),
                    )
                // Unlike the smart-account sheet, this sheet is dismissed after navigation, inside
                // the animation's completion callback.
                buildOutAnimation(true) {
                    findNavController().navigate(directions)
                    it.dismiss()
                }
            }.show(childFragmentManager)
        } else {
            DialogBox.ok(
                msg = getString(R.string.desc_not_in_pk),
                title = getString(R.string.title_alert),
                buttonText = getString(R.string.done),
            ).show(parentFragmentManager)
        }
    }

    /**
     * Collects view-model events through an EventsCollector bound to this fragment, with
     * collection launched through launchWhenStarted.
     */
    private fun addObservers() {
        launchWhenStarted {
            viewModel.event.collect(EventsCollector(this@SelectAccountTypeFragment))
        }
    }

    /**
     * Pops the back stack only after the exit animation completes; both the header arrow and the
     * system back press come here.
     */
    private fun onBack() {
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

    override fun onBackPress() {
        onBack()
    }

    companion object {
        /**
         * Constant inputs to the decoders: BYTE_TABLE_KEY feeds the tableKey helper in
         * decodeBytes, CHAR_TABLE_KEY the per-character helper in decodeChars, and SHIFT_KEY the
         * per-character helper in decodeShifted.
         */
        private const val BYTE_TABLE_KEY = 2083946021
        private const val CHAR_TABLE_KEY = 2771279420250334608L
        private const val SHIFT_KEY = -1215772518

        /**
         * Tables read by the decoders: byteTable by decodeBytes, charTable by decodeChars,
         * nameTable by methodName and shiftNameTable by shiftName.
         */
        private val byteTable = charArrayOf()
        private val charTable = charArrayOf()
        private val nameTable = byteArrayOf()
        private val shiftNameTable = byteArrayOf()
        /**
         * With both flags true, decodeBytes always reads from its bytes argument and returns
         * before reaching the chars or ints paths.
         */
        private val useByteInput = true
        private val useCharInput = true

        // Looks up a cached reflective helper (resolving it on a miss) and invokes it, rethrowing the underlying cause
        private inline fun invokeCached(
            id: Int,
            vararg args: Any?,
            resolve: () -> Any?,
        ): Any? =
            try {
                ((MethodCache.cached(id) ?: resolve()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException; rethrowing
                // the cause surfaces the helper's own exception, and other failures are rethrown
                // unchanged.
                throw e.cause ?: e
            }

        /**
         * Masking with 0xff maps each byte to a char from 0 to 255, so a byte of -1 becomes code
         * 255 rather than a sign-extended value.
         */
        private fun latin1(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Builds end*3+1 bytes. The first is 116 - seed, and each later byte subtracts the next
         * nameTable entry, starting at index 4 - start*3. With end 0 the loop returns after one
         * byte, so nameTable is never read.
         */
        private fun methodName(
            seed: Int,
            start: Byte,
            end: Byte,
        ): String {
            var position = 4 - start * 3
            val last = end * 3
            var value = 116 - seed
            val out = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                out[i] = value.toByte()
                if (i == last) return latin1(out)
                value -= nameTable[position++]
            }
        }

        /**
         * Builds 1 - start*2 bytes: the first is seed + 98, and each later byte subtracts the next
         * shiftNameTable entry from index index*4 + 4. With start 0 the result is one byte and the
         * table is not read.
         */
        private fun shiftName(
            start: Byte,
            seed: Short,
            index: Int,
        ): String {
            var value = seed + 98
            val last = -(start * 2)
            var position = index * 4 + 4
            val out = ByteArray(1 - start * 2)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                if (i == last) return latin1(out)
                i++
                value -= shiftNameTable[position++]
            }
        }

        /**
         * Loop step for decodeChars; both loops there end only through whatever this helper does
         * to state.index.
         */
        private fun advanceLong(state: LongDecodeState) {
            invokeCached(-1087935850, state, state) {
                MethodCache.resolve(
                    414, 10, 0.toChar(), 21696264, false, methodName(7, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
        }

        // Decodes a string from the char table, one character per position
        private fun decodeChars(
            length: Int,
            key: Char,
            offset: Int,
        ): String {
            // Works in two passes. The first turns each charTable entry at offset + index into a
            // Long through two cached helpers, the second taking the position, CHAR_TABLE_KEY and
            // key. The second pass narrows each Long to a char.
            val state = LongDecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val mixed = invokeCached(-723015336, charTable[offset + index].code) {
                    MethodCache.resolve(
                        112, 6, 0.toChar(), 1787546822, false, methodName(11, 0, 0),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                } as Long
                values[index] = invokeCached(-1106379734, mixed, index.toLong(), CHAR_TABLE_KEY, key.code) {
                    MethodCache.resolve(
                        535, 3, 0.toChar(), 6396340, false, methodName(9, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    )
                } as Long
                advanceLong(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt() followed by toChar() keeps only the low 16 bits of each computed Long.
                chars[state.index] = values[state.index].toInt().toChar()
                advanceLong(state)
            }
            // Interning makes equal decoded strings share one instance; the when branches still
            // compare them with equals.
            return String(chars).intern()
        }

        /**
         * Loop step for the two helper-driven loops in decodeBytes.
         */
        private fun advanceBytes(state: ByteDecodeState) {
            invokeCached(-986271398, state, state) {
                MethodCache.resolve(
                    296, 6, 0.toChar(), 2069550276, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
        }

        // Decodes a string by indexing the byte table with the given input, read back to front
        private fun decodeBytes(
            bytes: ByteArray?,
            ints: IntArray?,
            offset: Int,
            chars: CharArray?,
        ): String {
            // First maps every byteTable entry through a cached helper to build a lookup table. It
            // then derives tableKey from BYTE_TABLE_KEY and subtracts it from each looked-up char
            // code.
            val state = ByteDecodeState()
            val table = CharArray(byteTable.size)
            for (i in byteTable.indices) {
                table[i] = invokeCached(884647761, byteTable[i].code) {
                    MethodCache.resolve(
                        48, 6, 0.toChar(), -1965636913, false, "",
                        arrayOf<Class<*>>(Int::class.java),
                    )
                } as Char
            }
            // The resolver for this helper builds its name with methodName, using nameTable's size
            // as the seed and that size minus 4 as both start and end.
            val tableKey = invokeCached(-527748713, BYTE_TABLE_KEY) {
                val size = nameTable.size.toByte()
                val end = (size - 4).toByte()
                MethodCache.resolve(
                    535, 3, 0.toChar(), 1592218633, false, methodName(size.toInt(), end, end),
                    arrayOf<Class<*>>(Int::class.java),
                )
            } as Int
            if (useByteInput) {
                // Throws NullPointerException if bytes is null while this path is selected.
                val input = bytes!!
                state.length = input.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Reads the input back to front: for three bytes, out[0] comes from input[2]
                    // and out[2] from input[0]. The byte value plus offset gives the table index.
                    out[state.index] =
                        (table[input[state.length - 1 - state.index] + offset].code - tableKey).toChar()
                    advanceBytes(state)
                }
                return String(out).intern()
            }
            if (useCharInput) {
                val input = chars!!
                state.length = input.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // The chars path subtracts offset from each char code before indexing, where
                    // the bytes path adds it.
                    out[state.index] =
                        (table[input[state.length - 1 - state.index].code - offset].code - tableKey).toChar()
                    advanceBytes(state)
                }
                return String(out).intern()
            }
            val input = ints!!
            state.length = input.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = (table[input[state.length - 1 - state.index] - offset].code - tableKey).toChar()
                // Only this path advances the index directly rather than through a cached helper.
                state.index = state.index + 1
            }
            return String(out).intern()
        }

        /**
         * Loop step for both loops in decodeShifted.
         */
        private fun advanceShift(state: ShiftDecodeState) {
            invokeCached(-490233314, state, state) {
                MethodCache.resolve(
                    508, 3, 22441.toChar(), 1554761600, false, shiftName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
        }

        // Decodes a string by shifting each character, then optionally rotating and reversing the result
        private fun decodeShifted(
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
        ): String {
            // Reads the first length entries of chars, adds offset to each code and passes the sum
            // with SHIFT_KEY through a cached helper. It then optionally rotates the result left
            // and reverses it.
            val state = ShiftDecodeState()
            var out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index].code
                out[state.index] = (offset + state.current).toChar()
                val index = state.index
                out[index] = invokeCached(590080652, out[index].code, SHIFT_KEY) {
                    MethodCache.resolve(
                        448, 5, 59491.toChar(), -1656254702, false, shiftName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                } as Char
                advanceShift(state)
            }
            // Rotates left by rotation: for length 5 and rotation 2, [a,b,c,d,e] becomes
            // [c,d,e,a,b]. A rotation greater than length makes arraycopy throw, and zero or a
            // negative rotation skips this step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, out, 0, length - state.rotation)
            }
            // Runs after the rotation, so [c,d,e,a,b] becomes [b,a,e,d,c].
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    advanceShift(state)
                }
                out = reversed
            }
            return String(out).intern()
        }
    }
}
