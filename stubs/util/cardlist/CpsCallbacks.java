// Stand-in for the wallet SDK's CPS activation callback holder (absent from the tree; no registry serves it): the
// listener that CpsActivationTask (the activation code and its bytes) and CompletionNotifyTask (the token) call.
package util.cardlist;

final class CpsCallbacks {
    interface Listener {
        void onCPSActivationCodeAcquired(String activationCode, byte[] activationBytes);

        void onComplete(String token);
    }

    final Listener listener;

    CpsCallbacks(Listener listener) {
        this.listener = listener;
    }
}
