/*
 * Turns view-model events for the product-code screen into dialogs or navigation, using the
 * fragment passed in for strings, location checks, its child fragment manager and its nav
 * controller. invokeSuspend handles each event; the navigate branch runs handleNavigateEvent,
 * which stops at the first failed check and shows a dialog for it. Some dialog text and one intent
 * action come from decrypt, which builds strings from a character table through static methods
 * that invokeStatic looks up by reflection, with names from methodName.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.veldarex.bmvbase.extension.isLocationEnabled
import com.veldarex.moreoptions.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.hasLocationPermission
import com.veldarex.shared.extensions.openAppSystemSettings
import com.veldarex.shared.extensions.show
import app.reflect.IntHolder
import guard.MethodLookup
import java.lang.reflect.Method

class BmvCustomerDetailsProductCodeFragmentObserver(
    private val fragment: BmvCustomerDetailsProductCodeFragment
) {

    /**
     * Handle the [BmvCustomerDetailsProductCodeViewModel.Events] received from the view-model.
     */
    suspend fun invokeSuspend(event: BmvCustomerDetailsProductCodeViewModel.Events) {
        // The when covers both event types, and each branch shows its result on the fragment's
        // child fragment manager.
        when (event) {
            is BmvCustomerDetailsProductCodeViewModel.Events.NavigateToBMVGetStartedScreen -> {
                handleNavigateEvent()
            }

            is BmvCustomerDetailsProductCodeViewModel.Events.ShowErrorDialog -> {
                val dialog = DialogBox.ok(
                    fragment.getString(R.string.bmv_error_dialog_product_code),
                    decrypt(88, 39355.toChar(), 6).intern(),
                    fragment.getString(R.string.alert_),
                    fragment.getString(R.string.done),
                    { },
                    { }
                )
                dialog.show(fragment.childFragmentManager)
            }
        }
    }

    private suspend fun handleNavigateEvent() {
        // The checks run in a fixed order: permission, then whether location is on, then whether a
        // location is available and allowed. Each failure returns early, so the screen is opened
        // only when all of them pass.
        if (!fragment.hasLocationPermission()) {
            val locationPermissionDialog = DialogBox.okCancel(
                decrypt(88, 39355.toChar(), 6).intern(),
                fragment.getString(R.string.location_permission_required),
                fragment.getString(R.string.cancel),
                fragment.getString(R.string.settings),
                fragment.getString(R.string.ubl_requires_access_to_your_phone_s_location_services),
                { },
                {
                    // The settings button sends the user to the app's system settings, where the
                    // permission can be granted; the other two callbacks do nothing.
                    fragment.openAppSystemSettings()
                },
                { }
            )

            locationPermissionDialog.show(fragment.childFragmentManager)
            return
        }
        if (!fragment.isLocationEnabled()) {
            // Tapping OK starts an activity whose intent action is built by decrypt from 41 table
            // characters starting at offset 0.
            val locationServicesDisabledDialog = DialogBox.ok(
                fragment.getString(R.string.turn_on_location_msg),
                onClick = {
                    fragment.startActivity(Intent(decrypt(0, 0.toChar(), 41).intern()))
                }
            )
            locationServicesDisabledDialog.show(fragment.childFragmentManager)
            return
        }

        // If getLocation returns null, nothing happens: no dialog is shown and no navigation takes
        // place.
        fragment.getLocation()?.let { locationData ->
            if (!locationData.isPK) {
                val invalidCountryDialog = DialogBox.ok(
                    fragment.getString(R.string.not_supported_country)
                )
                invalidCountryDialog.show(fragment.childFragmentManager)
                return
            }

            // The scan dialog destination receives the fragment's bmvConsumerProductModel as its
            // argument.
            val navController = fragment.findNavController()
            navController.navigate(
                BmvCustomerDetailsProductCodeFragmentDirections
                    .actionBmvCustomerDetailsProductCodeFragmentToBMVScanDialog(
                        fragment.bmvConsumerProductModel
                    )
            )
            return
        }
    }

    private companion object {
        // Encoded string table read by decrypt.
        private val encryptedChars = charArrayOf()
        private const val DECRYPTION_KEY = -6922234696653129659L

        // Table read by methodName to build reflective method names.
        private val methodNameBytes = byteArrayOf()

        /** Decodes [length] characters of [encryptedChars] starting at [offset], mixed with [seed]. */
        fun decrypt(offset: Int, seed: Char, length: Int): String {
            // The counter is held in an IntHolder so that advance, which works through a
            // reflective call, can change it. Both loops end only when that call raises
            // counter.value to length.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // The caller must keep offset + length within encryptedChars, or this read throws.
                val encoded = encryptedChars[offset + index]
                val mixed = invokeStatic(
                    -723015336, 112, 6, 1787546822, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java),
                    encoded.code
                ) as Long
                // Each output value mixes the reflected result with the character's position,
                // DECRYPTION_KEY and the seed's char code.
                values[index] = invokeStatic(
                    -1106379734, 535, 3, 6396340, methodName(0, 1, 0),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    mixed, index.toLong(), DECRYPTION_KEY, seed.code
                ) as Long
                advance(counter)
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // Only the low 16 bits of each Long survive the Int and Char conversions.
                chars[counter.value] = values[counter.value].toInt().toChar()
                advance(counter)
            }
            return String(chars)
        }

        // Moves the counter to the next position through the reflective helper.
        private fun advance(counter: IntHolder) {
            invokeStatic(
                -1087935850, 414, 10, 21696264, methodName(0, 2, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                counter, counter
            )
        }

        // Looks up (or resolves and caches) a static method and invokes it, rethrowing the underlying cause.
        private fun invokeStatic(
            cacheId: Int,
            first: Int,
            second: Int,
            methodId: Int,
            name: String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // A cached method is used when one exists; only a cache miss calls resolve.
                val method = MethodLookup.cached(cacheId)
                    ?: MethodLookup.resolve(first, second, 0.toChar(), methodId, false, name, parameterTypes)
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the exception raised inside the invoked method, so callers see it rather
                // than the reflection wrapper; if there is no cause, the original is rethrown.
                throw e.cause ?: e
            }
        }

        /**
         * The length is 1 - 3 * start, so start 0 gives one character and any positive start gives
         * a negative array size. Example: methodName(0, 1, 0) sets value to 107, stores char code
         * 107 and returns before reading the table.
         */
        private fun methodName(start: Int, step: Int, offset: Int): String {
            var position = 3 - offset * 3
            var value = step * 2 + 105
            val table = methodNameBytes
            val length = 1 - start * 3
            val result = CharArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                position++
                result[index] = (value.toByte().toInt() and 0xFF).toChar()
                if (next == length) {
                    return String(result)
                }
                // For longer names, each later character adds the next table byte to the running
                // value.
                value += table[position]
                index = next
            }
        }
    }

}
