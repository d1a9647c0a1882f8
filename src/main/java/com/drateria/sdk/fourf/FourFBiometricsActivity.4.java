/*
 * Base activity for a biometric capture flow: a subclass supplies the UI fragment, and the inner
 * command classes turn each capture result or failure into an activity result, analytics events
 * and a finish reason. Authentication matches the first captured image and, when the calling
 * intent carries data to sign, returns a keystore signature over it. Enrollment stores the first
 * image in pendingStorage and all images in DataHolder; export only fills DataHolder. Most
 * commands post their work to the inherited handler, so setting the result and finishing run on
 * that handler's thread.
 */
package com.drateria.sdk.fourf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.drateria.sdk.analytics.Analytics;
import com.drateria.sdk.crypto.TransactionSigningHelper;
import com.drateria.sdk.log.Timber;
import com.drateria.sdk.model.data.DataHolder;
import com.drateria.sdk.model.domain.BiometricsResult;
import com.drateria.sdk.support.BiometricBaseActivity;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

public abstract class FourFBiometricsActivity extends BiometricBaseActivity {
    /**
     * Set only by initCipherKey; nothing else in this class reads it.
     */
    private static int cipherKey;
	private static final byte[] emptyBytesL = {};
	private static final byte[] classNameBytes;
	private static final byte[] emptyBytesD;
	/**
	 * Shared with creationIndex by both lifecycle overrides; each update is taken mod 128, so both
	 * stay in 0..127.
	 */
	private static int boundaryIndex;
	private static int creationIndex;
	private static int artificialFrame;

	static void initCipherKey() {
		cipherKey = -1215772541;
	}

	@Override
    public void onResume() {
        // Counter-driven opaque branches: a wrong parity dereferences null and throws.
        int zero = 2 % 2;
        // Starting from the default zeros, onResume gives sum 31, so creationIndex becomes 31 and
        // parity is 1; next is then 150, so boundaryIndex becomes 22 and 150 is even, so neither
        // branch runs.
        int sum = boundaryIndex + 31;
        creationIndex = sum % 128;
        int parity = sum % 2;
        super.onResume();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = creationIndex + 119;
        boundaryIndex = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

	@Override
    public void onStart() {
        // Counter-driven opaque branches: a wrong parity dereferences null and throws.
        int zero = 2 % 2;
        // Mirrors onResume with other increments: creationIndex + 21 feeds boundaryIndex, and
        // boundaryIndex + 67 feeds creationIndex, both mod 128.
        int sum = creationIndex + 21;
        boundaryIndex = sum % 128;
        int parity = sum % 2;
        super.onStart();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = boundaryIndex + 67;
        creationIndex = next % 128;
        int nextParity = next % 2;
    }

	// Builds a string byte by byte, each byte adding the next value read from emptyBytesL.
	private static String decodeNameShort(short count, int k, byte type) {
		// The first byte written is count + 98, and each later byte adds the next table value to
		// the one before it.
		int value = count + 98;
		byte[] descramble = emptyBytesL;
		int idx = 4 - type * 2;
		int scaled = k * 3;
		// The buffer holds 1 - 3k bytes, so k must be 0 or negative; for example k = -2 gives 7
		// bytes and the loop stops once offset reaches 6. With k = 0 the loop returns after one
		// byte without reading the table.
		byte[] nameBuffer = new byte[1 - scaled];
		int last = 0 - scaled;
		int offset;
		if (descramble == null) {
			offset = 0;
			value += last;
			idx++;
		} else {
			offset = 0;
		}
		for (; ; ) {
			nameBuffer[offset] = (byte) value;
			if (offset == last) {
				break;
			}
			byte delta = descramble[idx];
			offset++;
			value += delta;
			idx++;
		}
		// The hibyte constructor with 0 maps each byte b to the char (b & 0xff), so every char is
		// in the Latin-1 range.
		return new String(nameBuffer, 0);
	}

	// Builds a string byte by byte from emptyBytesD and stores it in nameArray[0].
	private static void decodeNameIntoArray(int tokenCount, short k, int segmentCount, Object[] nameArray) {
		// Table reading starts at tokenCount + 4 and moves forward one entry per byte written.
		int step = tokenCount + 4;
		byte[] descramble = emptyBytesD;
		int value = k * 2 + 65;
		// The string is always segmentCount + 17 chars long; with segmentCount 0 the loop ends
		// after writing index 16.
		byte[] nameBuffer = new byte[segmentCount + 17];
		int last = segmentCount + 16;
		decode: {
			int pos;
			int readIdx;
			if (descramble == null) {
				pos = 0;
				readIdx = step;
			} else {
				int first = 0;
				nameBuffer[first] = (byte) value;
				pos = first + 1;
				if (first == last) {
					break decode;
				}
				byte delta = descramble[step];
				readIdx = step;
				step = delta;
			}
			while (true) {
				readIdx++;
				int cur = pos;
				// Each byte after the first is the previous value minus the table entry plus 5,
				// cut to a byte when stored.
				value = value + -step + 5;
				nameBuffer[cur] = (byte) value;
				pos = cur + 1;
				if (cur == last) {
					break;
				}
				step = descramble[readIdx];
			}
		}
		nameArray[0] = new String(nameBuffer, 0);
	}

	// Builds a string byte by byte from classNameBytes and stores it in nameArray[0].
	private static void decodeNameIntoArrayAlt(short type, int offset, byte base, Object[] nameArray) {
		byte[] descramble = classNameBytes;
		// The first char is base * 2 + 67; each later one subtracts the next table entry and then
		// 4.
		int value = base * 2 + 67;
		int idx = 273 - type;
		// Length is 149 - offset, so offset must be at most 148; reading starts at index 273 -
		// type.
		byte[] nameBuffer = new byte[149 - offset];
		int last = 148 - offset;
		int pos;
		if (descramble == null) {
			idx++;
			value = last + -value - 4;
			pos = 0;
		} else {
			pos = 0;
		}
		while (true) {
			nameBuffer[pos] = (byte) value;
			if (pos == last) {
				nameArray[0] = new String(nameBuffer, 0);
				return;
			}
			pos++;
			byte delta = descramble[idx];
			idx++;
			value = value + -delta - 4;
		}
	}

	/**
	 * The intersection bound makes a subclass return one object that is both a Fragment and a
	 * FourFUIInterface.
	 */
	protected abstract <T extends Fragment & FourFUIInterface> T fragmentToShow();

	// Throws any throwable without declaring it as checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged; the
		// RuntimeException return type lets a caller write throw rethrowUnchecked(e).
		throw (T) thrown;
	}

	public class AuthenticationSuccessCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object result, int code) {
            try {
                if ("com.drateria.sdk.AUTHENTICATE".equals(getIntent().getAction())) {
                    // Result must be a byte[][]; only element 0 is matched.
                    byte[][] scaledImages = (byte[][]) result;

                    BiometricsResult<byte[]> transformedResult = new BiometricsResult<>("");
                    transformedResult.addResult(null, scaledImages[0]);

                    boolean matchResult = matchAuthentication(transformedResult);
                    if (matchResult) {
                        Intent inIntent = getIntent();
                        Intent outIntent = new Intent();
                        if (inIntent.hasExtra("com.drateria.sdk.authenticator.SIGNATURE_DATA")) {
                            String signingKeyAlias = inIntent.getStringExtra("com.drateria.sdk.authenticator.SIGNING_KEY_ALIAS");
                            byte[] dataToSign = inIntent.getByteArrayExtra("com.drateria.sdk.authenticator.SIGNATURE_DATA");
                            String dataToSignAlias = inIntent.getStringExtra("com.drateria.sdk.authenticator.SIGNING_ALGORITHM");
                            try {
                                byte[] rawSignedData = TransactionSigningHelper.signData(signingKeyAlias, dataToSign, dataToSignAlias);
                                outIntent.putExtra("com.drateria.sdk.authenticator.SIGNED_DATA", rawSignedData);
                                // putExtras copies the signed bytes into a fresh intent that
                                // becomes the OK result.
                                setResult(RESULT_OK, new Intent().putExtras(outIntent));
                                Analytics.send("", "auth", "SUCCESS");
                            } catch (KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException | InvalidKeyException | SignatureException | IOException | CertificateException e) {
                                // Any signing failure returns Integer.MIN_VALUE and finishes at
                                // once; the return skips the posted finish below, so no finish
                                // reason is delivered.
                                setResult(Integer.MIN_VALUE, outIntent);
                                Timber.tag("").i(e, "Key Exception");
                                Analytics.send("", "exception", e.getLocalizedMessage());
                                finish();
                                return;
                            }
                        } else {
                            setResult(RESULT_OK);
                            Analytics.send("", "auth", "SUCCESS");
                        }
                    } else {
                        Timber.tag("").i("Failed auth, code: " + code);
                        Analytics.send("", "auth", ResponseCallbacks.FailureCallbackReason.MISMATCH.toString());
                        Intent outIntent = new Intent();
                        outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", ResponseCallbacks.FailureCallbackReason.MISMATCH.toString());
                        outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", code);
                        // Result code 4 is the same code FailedCommand uses for TIMEOUT and
                        // MISMATCH.
                        setResult(4, outIntent);
                    }
                    handler.post(() -> finish(matchResult
                            ? FourFUIInterface.FourFFinishReason.SUCCESS_AUTHENTICATE
                            : FourFUIInterface.FourFFinishReason.FAIL_AUTHENTICATE));
                } else {
                    Timber.tag("").i("Invalid action for auth");
                    Intent outIntent = new Intent();
                    outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", "Invalid action for auth");
                    setResult(Integer.MIN_VALUE, outIntent);
                    handler.post(() -> finish(FourFUIInterface.FourFFinishReason.ERROR));
                }
            } catch (IOException e) {
                Analytics.send("", "exception", e.getLocalizedMessage());
                Intent outIntent = new Intent();
                outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", ResponseCallbacks.FailureCallbackReason.EXCEPTION.getCode());
                outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", e.getLocalizedMessage());
                setResult(Integer.MIN_VALUE, outIntent);
                finish();
            }
        }
    }

    public class EnrollmentExportSuccessCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object result, int code) {
            handler.post(() -> {
                // pendingStorage is adopted as the active storage before writing, so storage must
                // be set on the handler thread.
                storage = pendingStorage;
                try {
                    byte[][] scaledImages = (byte[][]) result;
                    // Only the first image is persisted, while DataHolder receives the whole
                    // array.
                    storage.store(new byte[][]{scaledImages[0]});

                    DataHolder.getInstance().setDataForBiometricUID("", scaledImages);
                    setResult(RESULT_OK);
                    Analytics.send("", "enrolexport", "SUCCESS");

                    finish(FourFUIInterface.FourFFinishReason.SUCCESS_ENROLL);
                } catch (IOException e) {
                    Analytics.send("", "exception", e.getLocalizedMessage());
                    e.printStackTrace();
                }
            });
        }
    }

    public class EnrollmentSuccessCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object result, int code) {
            handler.post(() -> {
                // Same steps as the export variant except for the analytics label.
                storage = pendingStorage;
                try {
                    byte[][] scaledImages = (byte[][]) result;
                    storage.store(new byte[][]{scaledImages[0]});

                    DataHolder.getInstance().setDataForBiometricUID("", scaledImages);
                    setResult(RESULT_OK);
                    Analytics.send("", "enrol", "SUCCESS");

                    finish(FourFUIInterface.FourFFinishReason.SUCCESS_ENROLL);
                } catch (IOException e) {
                    Analytics.send("", "exception", e.getLocalizedMessage());
                    e.printStackTrace();
                }
            });
        }
    }

    public class ExportSuccessCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object result, int code) {
            handler.post(() -> {
                // No storage write here; the images reach the caller only through DataHolder.
                byte[][] scaledImages = (byte[][]) result;

                DataHolder.getInstance().setDataForBiometricUID("", scaledImages);
                setResult(RESULT_OK);
                Analytics.send("", "export", "SUCCESS");

                finish(FourFUIInterface.FourFFinishReason.SUCCESS_EXPORT);
            });
        }
    }

    public class FailedCommand implements FourFCallbacks.Command {
        @Override
        public void execute(Object result, int code) {
            handler.post(() -> {
                // For this command, result carries the failure reason rather than image data.
                ResponseCallbacks.FailureCallbackReason reason = (ResponseCallbacks.FailureCallbackReason) result;
                Timber.tag("").i("fail_code: " + code);
                Analytics.send("", "sequence", reason.toString());
                Analytics.send("", "sequence", "fail_code:" + code);
                Intent outIntent = new Intent();
                outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_CODE", code);
                outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toMessage());
                // CANCEL maps to RESULT_CANCELED, TIMEOUT and MISMATCH to 4, and LIVENESS,
                // BAD_CONFIG and EXCEPTION to Integer.MIN_VALUE; each case sets its result before
                // finish so the caller sees it.
                switch (reason) {
                    case CANCEL:
                        setResult(RESULT_CANCELED, outIntent);
                        finish(FourFUIInterface.FourFFinishReason.CANCEL);
                        break;
                    case TIMEOUT:
                        setResult(4, outIntent);
                        finish(FourFUIInterface.FourFFinishReason.TIMEOUT);
                        break;
                    case MISMATCH:
                        outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toMessage());
                        setResult(4, outIntent);
                        // A mismatch here ends with FAIL_ENROLL, unlike the FAIL_AUTHENTICATE
                        // reason used by AuthenticationSuccessCommand.
                        finish(FourFUIInterface.FourFFinishReason.FAIL_ENROLL);
                        break;
                    case LIVENESS:
                        outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toMessage());
                        setResult(Integer.MIN_VALUE, outIntent);
                        finish(FourFUIInterface.FourFFinishReason.FAIL_LIVENESS);
                        break;
                    case BAD_CONFIG:
                    case EXCEPTION:
                        outIntent.putExtra("com.drateria.sdk.authenticator.ERROR_MESSAGE", reason.toMessage());
                        setResult(Integer.MIN_VALUE, outIntent);
                        finish(FourFUIInterface.FourFFinishReason.ERROR);
                        break;
                }
            });
        }
    }
}
