/*
 * Contract for subscribing and unsubscribing push-message topics, plus no-argument helpers for
 * fixed audience groups.
 */
package com.veldarex.shared.analytics

interface FCMChannelUtils {
    fun unsubscribe(topic: String)
    fun subscribe(topic: String)
    fun subscribeGeneral()
    fun subscribeAnonymousUsers()
    fun unsubAnonymousUsers()
    /**
     * The true defaults apply to every implementation, because Kotlin overrides inherit them and
     * cannot redeclare them.
     */
    fun subscribeCreditCardNotifications(creditCard: Boolean = true)
    fun subscribeDebitCardNotifications(debitCard: Boolean = true)
    fun subscribeNFCDevices()
    fun subscribeDigitalAppUsers()
    fun subscribeTestChannel()
    fun unsubscribeTestChannel()
}
