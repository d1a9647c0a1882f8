/*
 * FCMChannelUtils implementation whose methods all do nothing, so no topic subscriptions change.
 */
package com.veldarex.shared.analytics

class FakeFCMChannelUtils : FCMChannelUtils {
    override fun unsubscribe(topic: String) {}

    override fun subscribe(topic: String) {}

    override fun subscribeGeneral() {}

    override fun subscribeAnonymousUsers() {}

    override fun unsubAnonymousUsers() {}

    /**
     * The interface's default of true still applies to callers here, since an override inherits
     * the default and may not declare its own.
     */
    override fun subscribeCreditCardNotifications(creditCard: Boolean) {}

    override fun subscribeDebitCardNotifications(debitCard: Boolean) {}

    override fun subscribeNFCDevices() {}

    override fun subscribeDigitalAppUsers() {}

    override fun subscribeTestChannel() {}

    override fun unsubscribeTestChannel() {}
}
