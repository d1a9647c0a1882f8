/*
 * Maps a CHVerificationMethod to a newly built verifier and unpacks the varargs by position,
 * casting each one to the type that verifier's constructor takes. Wallet PIN takes a ByteSink,
 * biometrics takes an AuthCallback and a BiometricCallback, and device keyguard takes a
 * BiometricCallback. Any other method raises IllegalArgumentException with a message built by the
 * private XOR decrypt. The static initializer calls initKeys, so the key and char table are in
 * place before decrypt can run. The static counters state and shadowState are updated along each
 * path.
 */
package util.cvm.verification;

import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

import util.cvm.BiometricAuthStarter.AuthCallback;
import util.cvm.BiometricCallback;
import util.cvm.BiometricVerification;
import util.cvm.DelegatedCvmVerifier;
import util.secure.input.PinVerifierImpl;
import util.secure.keygen.ByteSink;
import util.core.support.cipher.CharDecoder;

public class DefaultVerificationFactory implements VerificationFactory
{

  /**
   * In decrypt this is multiplied by the char index; the long product wraps on overflow, and the
   * char cast keeps its low 16 bits.
   */
  private static long sequence_type_key;
  // rolling counters that drive the integrity branches
  private static int shadowState;
  private static char[] encrypted_string;
  private static final String EMPTY;
  private static int state;

  static
  {
      state = 1;
      initKeys();
      EMPTY = "";
      // shadowState is still 0 here, so state becomes 79.
      state = (shadowState + 79) % 128;
  }

  @Override
  public Object create(final CHVerificationMethod chVerificationMethod, final Object... args)
	{
		state = (shadowState + 49) % 128;
		// Instantiate a PinVerifier when the verification method is wallet PIN
		if (chVerificationMethod == CHVerificationMethod.WALLET_PIN)
    	{ final ByteSink byteSink = (ByteSink) args[0];
    		return new PinVerifierImpl(byteSink);
    	}
		// Instantiate a UI verifier when the verification method is biometric
		else if(chVerificationMethod == CHVerificationMethod.BIOMETRICS){
			    final AuthCallback uiVerificationCallback = (AuthCallback) args[0];
                final BiometricCallback biometricCallback = (BiometricCallback) args[1];
                final BiometricVerification verification = new BiometricVerification(uiVerificationCallback,biometricCallback);
                // Only this branch updates shadowState before returning.
                shadowState = (state + 35) % 128;
                return verification;
		}
		else if(chVerificationMethod == CHVerificationMethod.DEVICE_KEYGUARD){
			final BiometricCallback biometricCallback = (BiometricCallback) args[0];
			final DelegatedCvmVerifier verifier = new DelegatedCvmVerifier(biometricCallback);
			// When shadowState + 41 is even, throw null raises a NullPointerException and the
			// keyguard verifier is not returned.
			int next = shadowState + 41;
			state = next % 128;
			if (next % 2 == 0)
			{
				throw null;
			}
			return verifier;
		}
		else 
		{
			// The appended name is the runtime class of the argument array, for example the Object
			// array type when the call uses plain varargs, not the class of any argument.
			throw new IllegalArgumentException(decrypt(ViewConfiguration.getJumpTapTimeout() >> 16, (char) (android.os.Process.getGidForName("") + 51524), (android.os.Process.myPid() >> 22) + 57).intern() + args.getClass().getName());
		}
	}

        // XOR decoding of "total" chars of encrypted_string, starting at offset k
        private static String decrypt(int k, char c, int total)
    {
        String result;
        synchronized (CharDecoder.lock)
        {
        // Output length is total. The source chars are read from offset k to k + total - 1.
        char[] decrypted_string = new char[total];     
        CharDecoder.index = 0;
        while (CharDecoder.index < total)
        {
            // Each output char is the table char XORed with the low 16 bits of index times the key
            // and with c.
            decrypted_string[CharDecoder.index] = (char) (encrypted_string[CharDecoder.index + k] ^ (CharDecoder.index * sequence_type_key) ^ c);
            CharDecoder.index++;
        } 	
        result = new String(decrypted_string);
        }
        return result;
    }

    static void initKeys()
    {
        sequence_type_key = 4411220120382407970L;
        encrypted_string = new char[]
        {
        };
    }
}
