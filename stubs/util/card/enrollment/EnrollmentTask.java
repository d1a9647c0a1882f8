// Stand-in for the wallet SDK's card-art fetch task EnrollmentTask (absent from the tree; no registry serves it): the outer
// class of util.card.enrollment.EnrollmentTask$1, with the result holder it fills (success, card art, error) and the
// trace it marks its steps with (the SDK's trace is not part of this build, so it keeps none).
package util.card.enrollment;

import util.cardlist.EnrollmentResult;

final class EnrollmentTask {
    static void traceEvent() {
    }

    final class ResultHolder {
        private boolean success;
        private CardArt cardBitmap;
        private EnrollmentResult error;

        void setSuccess(boolean success) {
            this.success = success;
        }

        void setCardBitmap(CardArt cardBitmap) {
            this.cardBitmap = cardBitmap;
        }

        void setError(EnrollmentResult error) {
            this.error = error;
        }
    }
}
