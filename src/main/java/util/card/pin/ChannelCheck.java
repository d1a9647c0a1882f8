/*
 * Reports whether card channels and payment types are available by reading flags from the shared
 * ChannelGate instance. isChannelSupported and isPaymentTypeEnabled ask whether a feature is
 * supported, while isContactlessProfile and the other checks ask whether it is enabled. Channel
 * names are turned into a byte code by the gate and compared with the ProfileChannel codes, so a
 * combined code such as contactless-and-QR needs every channel it lists. isFullyEnabled runs each
 * enable check in turn and returns true only if all of them pass. Every method also advances the
 * two static counters tick and lastValue, and some counter states make a method throw instead of
 * returning.
 */
package util.card.pin;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import java.util.Arrays;

import util.card.sdk.channel.ChannelFlag;
import util.card.sdk.channel.ChannelGate;
import util.card.sdk.check.CodeInspector;
import util.token.card.flow.PaymentTypeMapper;
import util.common.client.apilog.CardSyncer;
import util.common.client.text.Charsets2;

/**
 * This class checks the channel feature support
 */

public class ChannelCheck {

	// State counters advanced on every call; some of their states make a call throw.
	private static int tick;
	private static final String TAG = "util.h.xy.q.rb";
	/**
	 * Second counter, shared with tick by every method. Both only ever receive non-negative sums
	 * reduced modulo 128, so each stays in 0..127.
	 */
	private static int lastValue;

	static {
		// tick still holds its default 0 here, so the second assignment leaves lastValue at (0 +
		// 117) % 128 = 117, and this first value is overwritten.
		lastValue = 1;
		lastValue = (tick + 117) % 128;
	}

	/**
	 * Checks whether the given profile is the contactless payment profile and
	 * whether the channels of its profile channel are enabled
	 */
	public static boolean isContactlessProfile(final String profileName) {
		int current = lastValue;
		boolean isContactLessProfile = true;
		// The expression ((a | b) << 1) - (a ^ b) equals a + b, because a | b is (a ^ b) + (a &
		// b). The same sum also appears as (a & b) + (a | b) and (a ^ b) + ((a & b) << 1). Here
		// tick becomes (lastValue + 79) % 128.
		tick = (((current | 0x4f) << 1) - (current ^ 0x4f)) % 128;
		boolean supportResult = false;
		// Support is checked first, so a name whose channel is not supported returns false without
		// the payment profile being looked up.
		if (isChannelSupported(profileName)) {
			try {
				// The name is compared with the profile mapped to contactless payments. A null
				// mapping, or any other name, gives false.
				final String paymentType = PaymentTypeMapper
						.getProfileName(PaymentType.CONTACTLESS);
				if (paymentType == null) {
					return supportResult;
				}
				current = lastValue;
				int next = ((current | 0x39) << 1) - (current ^ 0x39);
				tick = next % 128;
				// next is lastValue + 57. When it is odd the method throws ArithmeticException,
				// which the catch below does not handle.
				if (next % 2 != 0) {
					throw new ArithmeticException();
				}
				if (!paymentType.equalsIgnoreCase(profileName)) {
					return supportResult;
				}
				current = lastValue;
				tick = ((current & 0x27) + (current | 0x27)) % 128;
				// The gate turns the profile name into a channel code. Each branch below compares
				// that code byte by byte and needs every channel the code names to be enabled.
				final byte[] code = ChannelGate.INSTANCE.getChannelCode(profileName);
				if (Arrays.equals(ProfileChannel.QR.getCode(),
						code)) {
					current = lastValue;
					tick = (((current | 0x5d) << 1) - (current ^ 0x5d)) % 128;
					return ChannelGate.INSTANCE.isEnabled(ChannelFlag.QR_CHANNEL);
				} else if (Arrays.equals(
						ProfileChannel.CONTACTLESS.getCode(), code)) {
					// Here next is tick + 97. An even value throws NullPointerException through
					// throw null after the flag is read; otherwise the contactless flag alone
					// decides the result.
					current = tick;
					next = (current ^ 0x61) + ((current & 0x61) << 1);
					lastValue = next % 128;
					if (next % 2 == 0) {
						ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_CHANNEL);
						throw null;
					}
					isContactLessProfile = ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_CHANNEL);
					lastValue = (tick + 7) % 128;
					return isContactLessProfile;
				} else if (Arrays.equals(ProfileChannel.DSRP.getCode(),
						code)) {
					return ChannelGate.INSTANCE.isEnabled(ChannelFlag.DSRP_CHANNEL);
				} else if (Arrays.equals(
						ProfileChannel.CONTACTLESS_AND_QR.getCode(), code)) {
					// Returns true only when both contactless and QR are enabled; either flag
					// being off sets the result to false.
					if (ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_CHANNEL)) {
						current = lastValue;
						tick = ((current & 0x59) + (current | 0x59)) % 128;
						if (!ChannelGate.INSTANCE.isEnabled(ChannelFlag.QR_CHANNEL)) {
							isContactLessProfile = false;
						}
					} else {
						isContactLessProfile = false;
					}
					current = tick;
					next = (current & 0x15) + (current | 0x15);
					lastValue = next % 128;
					return isContactLessProfile;
				} else if (Arrays.equals(
						ProfileChannel.CONTACTLESS_AND_DSRP.getCode(), code)) {
					// An odd lastValue + 99 throws. Otherwise both contactless and DSRP must be
					// enabled, and the initial true is returned.
					next = lastValue + 99;
					tick = next % 128;
					if (next % 2 != 0) {
						ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_CHANNEL);
						throw null;
					}
					if (!ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_CHANNEL)) {
						return supportResult;
					}
					if (!ChannelGate.INSTANCE.isEnabled(ChannelFlag.DSRP_CHANNEL)) {
						return supportResult;
					}
					tick = (lastValue + 85) % 128;
					return isContactLessProfile;
				} else if (Arrays.equals(
						ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR
								.getCode(), code)) {
					// All three flags must be enabled for true. If any is off, control falls
					// through to the counter updates below and returns false.
					if (ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_CHANNEL)) {
						current = tick;
						lastValue = ((current & 0xd) + (current | 0xd)) % 128;
						if (ChannelGate.INSTANCE.isEnabled(ChannelFlag.DSRP_CHANNEL)
								&& ChannelGate.INSTANCE.isEnabled(ChannelFlag.QR_CHANNEL)) {
							final int remainder = (tick + 15) % 128;
							lastValue = remainder;
							tick = ((remainder & 0x71) + (remainder | 0x71)) % 128;
							supportResult = true;
							current = tick;
							lastValue = (((current | 0x4d) << 1) - (current ^ 0x4d)) % 128;
							return supportResult;
						}
					}
					current = lastValue;
					tick = ((current ^ 0x2f) + ((current & 0x2f) << 1)) % 128;
					current = tick;
					lastValue = (((current | 0x4d) << 1) - (current ^ 0x4d)) % 128;
					return supportResult;
				}
				// A code that matches none of the known channel combinations is reported as not a
				// contactless profile.
				return supportResult;
			} catch (final InternalComponentException internalComponentException) {
				internalComponentException.getMessage();
				return supportResult;
			}
		}
		return supportResult;
	}

	/**
	 * This method checks if all channels, payments and local transactions are
	 * enabled
	 * 
	 * @return true if all are enabled
	 * @throws InternalComponentException
	 */
	public static boolean isFullyEnabled() throws InternalComponentException {
		// Each enable check below is called in sequence even when an earlier one returned false.
		// The results are chained, so one false makes every later stage false, and true comes back
		// only if all seven checks pass. Exceptions from any check propagate.
		lastValue = (tick + 109) % 128;
		boolean isDSrpAndQRChannelSupported;
		if (!isDsrpAndQrEnabled()) {
			isDSrpAndQRChannelSupported = false;
		} else {
			final int current = tick;
			final int next = ((current | 0x69) << 1) - (current ^ 0x69);
			int remainder = next % 128;
			lastValue = remainder;
			if (next % 2 == 0) {
				throw new ArithmeticException();
			}
			remainder += 107;
			tick = remainder % 128;
			isDSrpAndQRChannelSupported = true;
		}
		boolean isPaymentSupported;
		// isPaymentEnabled is called before the earlier result is tested, so its sync and payment
		// reads happen even when the DSRP/QR stage failed.
		if (isPaymentEnabled() && isDSrpAndQRChannelSupported) {
			tick = (lastValue + 19) % 128;
			isPaymentSupported = true;
		} else {
			isPaymentSupported = false;
		}
		boolean isDefaultChannelSupported;
		if (isDefaultEnabled()) {
			final int next = tick + 91;
			final int remainder = next % 128;
			lastValue = remainder;
			// next is tick + 91. When it is even, the method throws NullPointerException even
			// though the default channel is enabled.
			if (next % 2 == 0) {
				throw null;
			}
			if (isPaymentSupported) {
				tick = ((remainder & 0xf) + (remainder | 0xf)) % 128;
				isDefaultChannelSupported = true;
			} else {
				isDefaultChannelSupported = false;
			}
		} else {
			isDefaultChannelSupported = false;
		}
		boolean isTertiaryChannelSupported;
		if (isTertiaryEnabled()) {
			int remainder = (lastValue + 99) % 128;
			tick = remainder;
			if (isDefaultChannelSupported) {
				remainder += 53;
				lastValue = remainder % 128;
				isTertiaryChannelSupported = true;
			} else {
				isTertiaryChannelSupported = false;
			}
		} else {
			isTertiaryChannelSupported = false;
		}
		boolean isMainChannelSupported;
		// When the main channel is off, or the tertiary stage failed, tick is advanced the same
		// way on both paths.
		if (isMainChannelEnabled()) {
			final int next = tick + 11;
			final int remainder = next % 128;
			lastValue = remainder;
			if (next % 2 == 0) {
				throw new ArithmeticException();
			}
			if (isTertiaryChannelSupported) {
				final int sum = ((remainder | 0x15) << 1) - (remainder ^ 0x15);
				tick = sum % 128;
				isMainChannelSupported = true;
			} else {
				final int current = lastValue;
				tick = (((current | 0x29) << 1) - (current ^ 0x29)) % 128;
				isMainChannelSupported = false;
			}
		} else {
			final int current = lastValue;
			tick = (((current | 0x29) << 1) - (current ^ 0x29)) % 128;
			isMainChannelSupported = false;
		}
		boolean isSecondaryChannelSupported;
		if (isSecondaryEnabled()) {
			final int next = tick + 93;
			int remainder = next % 128;
			lastValue = remainder;
			if (next % 2 == 0) {
				throw null;
			}
			if (isMainChannelSupported) {
				tick = (remainder + 97) % 128;
				remainder += 55;
				tick = remainder % 128;
				isSecondaryChannelSupported = true;
			} else {
				isSecondaryChannelSupported = false;
			}
		} else {
			isSecondaryChannelSupported = false;
		}
		boolean isCompatible = false;
		// Local transactions are the last gate. The result is true only when they are allowed and
		// the secondary stage passed.
		if (isLocalEnabled()) {
			final int current = lastValue;
			final int sum = (current ^ 0x29) + ((current & 0x29) << 1);
			tick = sum % 128;
			if (sum % 2 != 0) {
				throw null;
			}
			if (isSecondaryChannelSupported) {
				isCompatible = true;
				lastValue = (tick + 19) % 128;
				return isCompatible;
			}
		}
		// Only the false path reaches this line, and the first assignment to lastValue is replaced
		// by the second.
		final int next = tick + 57;
		lastValue = next % 128;
		lastValue = (tick + 19) % 128;
		return isCompatible;
	}

	/**
	 * This method checks if the contactless, qr and dsrp channels are enabled
	 * 
	 * @return true if enabled
	 * @throws InternalComponentException
	 */
	public static boolean isDsrpAndQrEnabled() throws InternalComponentException {
		// sum is tick + 7. An even sum throws ArithmeticException before the result is built: tick
		// 1 gives 8 and throws, while tick 0 gives 7 and continues.
		int current = tick;
		int sum = (current & 7) + (current | 7);
		lastValue = sum % 128;
		if (sum % 2 == 0) {
			ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_CHANNEL);
			throw new ArithmeticException();
		}
		boolean isDsrpAndQrEnable;
		// Contactless must be on before QR and DSRP are read. The && short-circuits, so DSRP is
		// read only when QR is on.
		if (ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_CHANNEL)) {
			current = tick;
			lastValue = ((current & 0x3f) + (current | 0x3f)) % 128;
			if (ChannelGate.INSTANCE.isEnabled(ChannelFlag.QR_CHANNEL)
					&& ChannelGate.INSTANCE.isEnabled(ChannelFlag.DSRP_CHANNEL)) {
				final int remainder = (tick + 113) % 128;
				lastValue = remainder;
				tick = ((remainder ^ 0x6d) + ((remainder & 0x6d) << 1)) % 128;
				isDsrpAndQrEnable = true;
			} else {
				lastValue = (tick + 53) % 128;
				isDsrpAndQrEnable = false;
			}
		} else {
			lastValue = (tick + 53) % 128;
			isDsrpAndQrEnable = false;
		}
		// A final parity test on lastValue + 49 can still throw after the flags have already been
		// read.
		current = lastValue;
		sum = ((current | 0x31) << 1) - (current ^ 0x31);
		tick = sum % 128;
		if (sum % 2 != 0) {
			throw null;
		}
		return isDsrpAndQrEnable;
	}

	/**
	 * check if the contactless, qr and dsrp payments are enabled
	 * 
	 * @return true if enabled
	 */
	public static boolean isPaymentEnabled() throws InternalComponentException {
		int current = lastValue;
		boolean isPaymentSuccess = true;
		tick = ((current ^ 0x31) + ((current & 0x31) << 1)) % 128;
		// CardSyncer.sync() runs on every call, before any payment flag is read.
		CardSyncer.sync();
		// The contactless, QR and DSRP payment flags must all be enabled. The check stops at the
		// first one that is false.
		if (ChannelGate.INSTANCE.isEnabled(ChannelFlag.CONTACTLESS_PAYMENT)
				&& ChannelGate.INSTANCE.isEnabled(ChannelFlag.QR_PAYMENT)) {
			current = tick;
			final int sum = (current & 0x21) + (current | 0x21);
			lastValue = sum % 128;
			if (sum % 2 == 0) {
				ChannelGate.INSTANCE.isEnabled(ChannelFlag.DSRP_PAYMENT);
				throw null;
			}
			if (ChannelGate.INSTANCE.isEnabled(ChannelFlag.DSRP_PAYMENT)) {
				current = tick;
				lastValue = (((current | 0x17) << 1) - (current ^ 0x17)) % 128;
				lastValue = (tick + 53) % 128;
				return isPaymentSuccess;
			}
		}
		current = tick;
		final int sum = ((current | 0x27) << 1) - (current ^ 0x27);
		lastValue = sum % 128;
		isPaymentSuccess = false;
		lastValue = (tick + 53) % 128;
		return isPaymentSuccess;
	}

	/**
	 * check if the default channel is enabled
	 * 
	 * @return true if enabled
	 */
	public static boolean isDefaultEnabled() throws InternalComponentException {
		// sum is tick + 113. An even sum reads the flag and then throws NullPointerException; an
		// odd sum returns the default channel flag.
		final int current = tick;
		final int sum = (current & 0x71) + (current | 0x71);
		lastValue = sum % 128;
		final ChannelGate gate = ChannelGate.INSTANCE;
		final ChannelFlag flag = ChannelFlag.DEFAULT_CHANNEL;
		if (sum % 2 == 0) {
			gate.isEnabled(flag);
			throw null;
		}
		return gate.isEnabled(flag);
	}

	/**
	 * checks if the main channel is enabled
	 * 
	 * @return true if enabled
	 */
	public static boolean isMainChannelEnabled() throws InternalComponentException {
		// Two parity tests surround the flag read: an even tick + 75 throws before the read, and
		// an even tick + 21 throws after it.
		int next = tick + 75;
		lastValue = next % 128;
		if (next % 2 == 0) {
			ChannelGate.INSTANCE.isEnabled(ChannelFlag.MAIN_CHANNEL);
			throw new ArithmeticException();
		}
		final boolean isMainSuccess = ChannelGate.INSTANCE.isEnabled(ChannelFlag.MAIN_CHANNEL);
		next = tick + 21;
		lastValue = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return isMainSuccess;
	}

	/**
	 * checks if the secondary channel is enabled
	 * 
	 * @return true if enabled
	 */
	public static boolean isSecondaryEnabled() throws InternalComponentException {
		// The flag is read before the parity test, so the gate is queried even on calls that then
		// throw when tick + 71 is even.
		int current = tick;
		lastValue = (((current | 0x59) << 1) - (current ^ 0x59)) % 128;
		final boolean isSecondaryChannelSupported = ChannelGate.INSTANCE.isEnabled(ChannelFlag.SECONDARY_CHANNEL);
		current = tick;
		final int sum = (current ^ 0x47) + ((current & 0x47) << 1);
		lastValue = sum % 128;
		if (sum % 2 == 0) {
			throw null;
		}
		return isSecondaryChannelSupported;
	}

	/**
	 * This checks if the tertiary channel is enabled or not
	 * 
	 * @return true if enabled
	 */
	public static boolean isTertiaryEnabled() throws InternalComponentException {
		// As with the secondary check, the flag is read first, and an even tick + 29 then throws.
		int current = tick;
		lastValue = ((current & 0x75) + (current | 0x75)) % 128;
		final boolean isTertiaryChannelSuccess = ChannelGate.INSTANCE.isEnabled(ChannelFlag.TERTIARY_CHANNEL);
		current = tick;
		final int sum = ((current | 0x1d) << 1) - (current ^ 0x1d);
		lastValue = sum % 128;
		if (sum % 2 == 0) {
			throw null;
		}
		return isTertiaryChannelSuccess;
	}

	/**
	 * Returns the gate's local-transaction permission. Here the throwing test is on lastValue + 27
	 * being odd.
	 */
	public static boolean isLocalEnabled() {
		int current = tick;
		lastValue = ((current ^ 0x57) + ((current & 0x57) << 1)) % 128;
		final boolean isLocalTransactionAllowed = ChannelGate.INSTANCE.isLocalTransactionAllowed();
		current = lastValue;
		final int sum = (current ^ 0x1b) + ((current & 0x1b) << 1);
		tick = sum % 128;
		if (sum % 2 != 0) {
			throw null;
		}
		return isLocalTransactionAllowed;
	}

	public static boolean checkEncodedChannel(final String channelName)
			throws InternalComponentException {
		tick = (lastValue + 79) % 128;
		// The name is encoded with the shared Charsets2 charset, and the gate decides whether
		// those bytes match the stored channel name. A null name throws NullPointerException from
		// getBytes.
		byte[] data = channelName.getBytes(Charsets2.charset);
		final boolean check = ChannelGate.INSTANCE.matchesValue(ChannelFlag.CHANNEL_NAME,
				data);
		final int current = tick;
		final int sum = ((current | 0x37) << 1) - (current ^ 0x37);
		lastValue = sum % 128;
		if (sum % 2 == 0) {
			throw null;
		}
		return check;
	}

	/**
	 * Dispatches on the channel code like isContactlessProfile, but asks whether each channel is
	 * supported rather than enabled, and does not check the payment profile name. Example: from
	 * the initial state lastValue is 117, so next is 184 and tick becomes 56, and an unknown code
	 * would return false.
	 */
	public static boolean isChannelSupported(final String channelName) {
		final int next = lastValue + 67;
		tick = next % 128;
		// Result for an unknown channel code depends on the counter state.
		final boolean unknownChannelResult = next % 2 != 0;
		boolean channelSupported = false;
		final byte[] data = ChannelGate.INSTANCE.getChannelCode(channelName);
		// CodeInspector.inspect receives the looked-up code before any comparison is made.
		CodeInspector.inspect(data);
		// The check adds 13 to tick. With tick at 56 the sum is 69, which is odd, so lastValue
		// becomes 69 and the contactless support flag is returned.
		if (Arrays.equals(ProfileChannel.CONTACTLESS.getCode(), data)) {
			final int current = tick;
			final int sum = (current & 0xd) + (current | 0xd);
			lastValue = sum % 128;
			if (sum % 2 == 0) {
				ChannelGate.INSTANCE.isSupported(ChannelFlag.CONTACTLESS_CHANNEL);
				throw null;
			}
			return ChannelGate.INSTANCE.isSupported(ChannelFlag.CONTACTLESS_CHANNEL);
		} else if (Arrays.equals(ProfileChannel.QR.getCode(),
				data)) {
			tick = (lastValue + 117) % 128;
			return ChannelGate.INSTANCE.isSupported(ChannelFlag.QR_CHANNEL);
		} else if (Arrays.equals(
				ProfileChannel.DSRP.getCode(), data)) {
			final int sum = lastValue + 35;
			tick = sum % 128;
			if (sum % 2 != 0) {
				ChannelGate.INSTANCE.isSupported(ChannelFlag.DSRP_CHANNEL);
				throw new ArithmeticException();
			}
			return ChannelGate.INSTANCE.isSupported(ChannelFlag.DSRP_CHANNEL);
		} else if (Arrays.equals(
				ProfileChannel.CONTACTLESS_AND_QR.getCode(), data)) {
			int current = tick;
			final int sum = (current & 7) + (current | 7);
			lastValue = sum % 128;
			if (sum % 2 == 0) {
				ChannelGate.INSTANCE.isSupported(ChannelFlag.CONTACTLESS_CHANNEL);
				throw new ArithmeticException();
			}
			if (ChannelGate.INSTANCE.isSupported(ChannelFlag.CONTACTLESS_CHANNEL)
					&& ChannelGate.INSTANCE.isSupported(ChannelFlag.QR_CHANNEL)) {
				current = lastValue;
				tick = (((current | 0x39) << 1) - (current ^ 0x39)) % 128;
				channelSupported = true;
			}
			return channelSupported;
		} else if (Arrays.equals(
				ProfileChannel.CONTACTLESS_AND_DSRP.getCode(), data)) {
			tick = (lastValue + 61) % 128;
			if (ChannelGate.INSTANCE.isSupported(ChannelFlag.CONTACTLESS_CHANNEL)) {
				int current = lastValue;
				tick = (((current | 0x79) << 1) - (current ^ 0x79)) % 128;
				if (ChannelGate.INSTANCE.isSupported(ChannelFlag.DSRP_CHANNEL)) {
					current = tick;
					lastValue = ((current ^ 0x2b) + ((current & 0x2b) << 1)) % 128;
					return true;
				}
			}
			final int current = tick;
			lastValue = ((current ^ 0x45) + ((current & 0x45) << 1)) % 128;
			return false;
		} else if (Arrays.equals(
				ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode(), data)) {
			if (ChannelGate.INSTANCE.isSupported(ChannelFlag.CONTACTLESS_CHANNEL)) {
				int current = lastValue;
				tick = ((current ^ 0x5d) + ((current & 0x5d) << 1)) % 128;
				if (ChannelGate.INSTANCE.isSupported(ChannelFlag.DSRP_CHANNEL)
						&& ChannelGate.INSTANCE.isSupported(ChannelFlag.QR_CHANNEL)) {
					current = tick;
					lastValue = (((current | 0x43) << 1) - (current ^ 0x43)) % 128;
					return true;
				}
			}
			return false;
		} else {
			// For a code that matches no known combination, the result is the parity chosen on
			// entry, not a gate lookup.
			return unknownChannelResult;
		}
	}

	/**
	 * utility method to check if a payment type is enabled
	 * 
	 * @param paymentType
	 * @return true if payment is enabled
	 */
	public static boolean isPaymentTypeEnabled(final PaymentType paymentType) {
		// QR, contactless and DSRP each map to their own payment support flag. Any other value,
		// including null, returns false, because the comparisons are by reference.
		int current = lastValue;
		int sum = (current & 0x19) + (current | 0x19);
		tick = sum % 128;
		if (paymentType == PaymentType.QR) {
			lastValue = (tick + 85) % 128;
			return ChannelGate.INSTANCE.isSupported(ChannelFlag.QR_PAYMENT);
		} else if (paymentType == PaymentType.CONTACTLESS) {
			current = tick;
			sum = ((current | 0x59) << 1) - (current ^ 0x59);
			lastValue = sum % 128;
			if (sum % 2 == 0) {
				ChannelGate.INSTANCE.isSupported(ChannelFlag.CONTACTLESS_PAYMENT);
				throw null;
			}
			boolean isContactLessSupported = ChannelGate.INSTANCE
					.isSupported(ChannelFlag.CONTACTLESS_PAYMENT);
			tick = (lastValue + 15) % 128;
			return isContactLessSupported;
		} else if (paymentType == PaymentType.DSRP) {
			sum = lastValue + 23;
			tick = sum % 128;
			if (sum % 2 != 0) {
				ChannelGate.INSTANCE.isSupported(ChannelFlag.DSRP_PAYMENT);
				throw null;
			}
			return ChannelGate.INSTANCE.isSupported(ChannelFlag.DSRP_PAYMENT);
		} else {
			return false;
		}
	}
}
