/*
 * Holds process-wide FIDO state in a singleton: flags, a Fortanixor reference and a device id that
 * callers read and write directly.
 */
package com.veldarex.shared.data.api.helper

import com.app.fortanixor.Fortanixor

object FidoHelper {

    var isDeviceSecured: Boolean = false

    var isFidoEnabled:  Boolean = false
    var isSkip: Boolean = false
    var fortonixor: Fortanixor? = null
    /**
     * The custom getter and setter pass the field through unchanged.
     */
    var fidoDeviceId: String = ""
        get() = field
        set(value) {
            field = value
        }


}
