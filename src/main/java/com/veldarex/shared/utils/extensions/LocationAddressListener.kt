/*
 * Receives the result of an asynchronous Geocoder lookup and resumes a suspended coroutine with a
 * LocationData built from it. The first address is stored into the shared Ref, where the caller
 * can read it. Access is granted when that address's country code equals a string built by
 * decodeString, or otherwise when its lower-cased locality is in cities. An empty result resumes
 * with a default LocationData. The companion holds the decoding helpers and the unsynchronized
 * step counters shared by all instances.
 */
package com.veldarex.shared.utils.extensions

import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.maps.model.LatLng
import com.veldarex.shared.data.model.bmv.LocationData
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.sign

/**
 * latitude and longitude are the queried point, and they are copied into the result rather than
 * taken from the returned address.
 */
internal class LocationAddressListener(
    private val address: Ref.ObjectRef<Address?>,
    private val continuation: Continuation<LocationData>,
    private val latitude: Double,
    private val longitude: Double
) : Geocoder.GeocodeListener {

    /**
     * Each path calls resumeWith exactly once before it returns or throws.
     */
    override fun onGeocode(list: MutableList<Address>) {
        val entryStep = geocodeStep + 29
        geocodeCounter = entryStep % 128
        if (list.isNotEmpty()) {
            // Only the first address is used, and it is written into the caller's Ref before the
            // access check.
            address.element = list[0]
            if (address.element != null) {
                val state = getRegion(address.element!!)
                val countryCode = address.element!!.countryCode
                val decoded = arrayOfNulls<Any>(1)
                decodeString(-1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), decoded)
                val hasAccess: Boolean =
                    if (countryCode != (decoded[0] as String).intern()) {
                        val cityStep = geocodeCounter + 75
                        geocodeStep = cityStep % 128
                        val locality = address.element!!.locality
                        // A null locality denies access. Locale.US keeps lower-casing independent
                        // of the device locale, so for example a Turkish locale cannot turn 'I'
                        // into a dotless i.
                        locality != null && cities.contains(locality.lowercase(Locale.US))
                    } else {
                        true
                    }
                val latLng = LatLng(latitude, longitude)
                continuation.resumeWith(Result.success(LocationData(hasAccess, latLng, state)))
                return
            }
            // A null first element resumes with a default LocationData, the same as an empty list.
            continuation.resumeWith(Result.success(LocationData()))
            val exitStep = geocodeStep + 31
            geocodeCounter = exitStep % 128
            if (exitStep % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return
        }
        continuation.resumeWith(Result.success(LocationData()))
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 226
        private var decodeCounter = 0
        private var decodeStep = 1
        private var geocodeCounter = 0
        private var geocodeStep = 1
        /**
         * cipherSeed serves as the permutation key after an xor with a constant, and it is also
         * the seed passed for every character.
         */
        private val cipherSeed = -3952234222110817730L

        // Decodes an obfuscated string through reflectively resolved helper methods; the result is
        // written to out[0].
        private fun decodeString(offset: Int, data: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            // The first four characters of chars act as a repeating key, and the decoded text
            // starts at index 4.
            val chars = CharPermuter.permute(cipherSeed xor 0xda446ec43d8e9a58UL.toLong(), data, offset)
            state.index = 4
            while (state.index < chars.size) {
                val loopStep = decodeStep + 87
                decodeCounter = loopStep % 128
                state.offset = state.index - 4
                val position = state.index
                // Index 6 pairs with key slot 2 and has offset 2; index 8 wraps back to key slot 0
                // with offset 4.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val shift = state.offset.toLong()
                val seed = cipherSeed
                val decodedChar: Char
                try {
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            107 - ViewConfiguration.getZoomControlsTimeout().sign,
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (53784 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            1294041955,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    decodedChar = (method as Method).invoke(null, mixed, shift, seed) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the helper's own exception instead of the
                    // reflection wrapper.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                // The loop body never changes state.index itself, so progress depends on this
                // call, which receives state as both arguments.
                try {
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - Color.blue(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            (View.MeasureSpec.getSize(0) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = decodeStep + 63
                decodeCounter = nextStep % 128
            }
            // The four key characters are dropped. If chars has fewer than four characters, the
            // String constructor throws IndexOutOfBoundsException.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a short method name from the name bytes.
        private fun buildName(first: Int, second: Int, third: Int): String {
            // This works like the file-level helper, except that each later byte is value minus
            // the next entry. With first = 0 the array holds one byte and last is 0, so that byte
            // is returned before nameBytes is read.
            var value = third * 2 + 67
            val scaled = first * 3
            var source = second * 2 + 4
            val bytes = nameBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (bytes == null) {
                var next = source
                next++
                index = 0
                value = -source + last
                source = next
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val current = bytes[source]
                source++
                value = -current + value
            }
        }
    }
}
