// Stand-in for the wallet SDK's eligibility request data (absent from the tree; no registry serves it): the builder its caller (CardEligibilityChecker) uses.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public class EligibilityData {
    private final InputMethod inputMethod;
    private final String inputSource;

    private EligibilityData(InputMethod inputMethod, String inputSource) {
        this.inputMethod = inputMethod;
        this.inputSource = inputSource;
    }

    public static class Builder {
        private final InputMethod inputMethod;
        private final String inputSource;

        public Builder(InputMethod inputMethod, String inputSource) {
            this.inputMethod = inputMethod;
            this.inputSource = inputSource;
        }

        public EligibilityData build() {
            return new EligibilityData(inputMethod, inputSource);
        }
    }
}
