/*
 * Two-method callback contract through which implementers get a start notification and an end
 * notification.
 */
package com.sdk.fortanixor

interface IProgessing {
    fun onStart()
    fun onEnd()
}
