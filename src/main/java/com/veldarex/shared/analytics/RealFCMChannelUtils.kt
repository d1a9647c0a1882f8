/*
 * Maps each channel operation of FCMChannelUtils onto FirebaseMessaging topic subscription, with
 * every named method passing a FirebaseChannels constant to subscribe or unsubscribe. The Task
 * each call returns is not kept, so these methods return before the change takes effect and report
 * no outcome.
 */
package com.veldarex.shared.analytics

import com.google.firebase.messaging.FirebaseMessaging

class RealFCMChannelUtils : FCMChannelUtils {
    override fun unsubscribe(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }

    override fun subscribe(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    override fun subscribeGeneral() = subscribe(FirebaseChannels.GENERAL)

    override fun subscribeAnonymousUsers() = subscribe(FirebaseChannels.ANONYMOUS_USERS)

    override fun unsubAnonymousUsers() = unsubscribe(FirebaseChannels.ANONYMOUS_USERS)

    /**
     * The flag picks the direction: true subscribes to the topic and false unsubscribes, so one
     * call brings it in line with the setting.
     */
    override fun subscribeCreditCardNotifications(creditCard: Boolean) =
        if (creditCard) subscribe(FirebaseChannels.CREDIT_CARD_NOTIFICATIONS)
        else unsubscribe(FirebaseChannels.CREDIT_CARD_NOTIFICATIONS)

    override fun subscribeDebitCardNotifications(debitCard: Boolean) =
        if (debitCard) subscribe(FirebaseChannels.DEBIT_CARD_NOTIFICATIONS)
        else unsubscribe(FirebaseChannels.DEBIT_CARD_NOTIFICATIONS)

    override fun subscribeNFCDevices() = subscribe(FirebaseChannels.NFC_DEVICES)

    override fun subscribeDigitalAppUsers() = subscribe(FirebaseChannels.DIGITAL_APP_USERS)

    // FirebaseChannels holds no test channel and nothing calls these two.
    override fun subscribeTestChannel() {}

    override fun unsubscribeTestChannel() {}
}
