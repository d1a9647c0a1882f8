package util.cvm.verification;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

/**
 * Factory interface which can be used to create verification implementations.
 */
public interface VerificationFactory
{

	/**
	 * Creates verification implementation.
	 * 
	 * @param chVerificationMethod
	 *            The verification method, for which to create the implementation.
	 * @param args
	 *            Constructor arguments for the implementation.
	 * @return implementation.
	 */
	Object create(final CHVerificationMethod chVerificationMethod, final Object... args);
}
