// Stand-in for the wallet SDK's cardholder-verification cancellation signal (absent from the tree; no registry serves it):
// its caller (BiometricAuthStarter) only passes it on.
package util.cvm;

public class CvmCancellationSignal {
}
