// Stand-in for the wallet SDK's payment-instrument data (absent from the tree; no registry serves it): the encrypted-card builder its caller (CardEligibilityChecker) uses.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public class InstrumentData {
    private final byte[] encryptedCardData;

    private InstrumentData(byte[] encryptedCardData) {
        this.encryptedCardData = encryptedCardData;
    }

    public static class EncryptedCardDataBuilder {
        private final byte[] encryptedCardData;

        public EncryptedCardDataBuilder(byte[] encryptedCardData) {
            this.encryptedCardData = encryptedCardData;
        }

        public InstrumentData build() {
            return new InstrumentData(encryptedCardData);
        }
    }
}
