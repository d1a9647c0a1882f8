/*
 * Drives card state changes in a token store. activate records a card's state in the registry and
 * unlocks the card. refresh activates a card only when the registry's check does not report
 * success, and refreshAll does this for every name the payment type mapper lists. remove runs a
 * fixed sequence over the registry, key provider, channel gate and secure-flow handler, and
 * suspend updates the stored state and commits keys. Most methods rewrite the two static ints
 * state and counter modulo 128, and their parity picks branches, so all calls share them. String
 * constants are rebuilt at run time by decodeString from tables that the static initializer loads
 * first.
 */
package util.token.card.flow;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import org.json.JSONException;

import util.h.xy.async.AsyncResults;
import util.secure.bytes.ArrayWiper;
import util.token.card.channel.ChannelFlag;
import util.token.card.channel.ChannelGate;
import util.token.card.channel.ChannelRegistry;
import util.common.client.text.Charsets2;
import util.cardlist.GatewayHandler;
import util.config.maps.KeyProvider;
import util.card.CardDetails;
import util.card.PaymentRequest;
import util.token.card.pin.CardOperations;
import util.card.pin.ChannelCheck;
import util.token.card.secure.SecureFlowHandler;
import util.token.core.decode.DecodeState3;

public final class CardLifecycle {

	private static final String TAG;

	/**
	 * seed, key and offset feed decodeString. state and counter start at 1 and 0, and each update
	 * adds a positive constant to a value in 0..127 and takes the result modulo 128, so both stay
	 * in 0..127.
	 */
	private static int seed, key, offset, state = 1, counter;
	private static byte[] cipherBytes;
	private static short[] cipherShorts;

	static {
		// This must come first because decodeString reads seed, key, offset and cipherBytes.
		initTables();
		TAG = CardLifecycle.class.getName();
		// With counter still 0, next is 35, so state becomes 35.
		int next = counter + 35;
		state = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * With counter 0, state becomes 79, which is odd, so store receives false as its flag. The
	 * card is then added and finally unlocked.
	 */
	public static void activate(String cardId, DigitalizedCardState cardState)
			throws InternalComponentException {
		state = (counter + 79) % 128;
		CardRegistry registry = (state % 2 == 0) ? CardRegistry.INSTANCE : CardRegistry.INSTANCE;
		registry.store(cardId, cardState, state % 2 == 0);
		ChannelCheck.isContactlessProfile(cardId);
		CardRegistry.addCard(cardId, cardState);
		CardRegistry.INSTANCE.unlock(cardId);
		counter = (state + 19) % 128;
		if (counter % 2 != 0) {
			throw null;
		}
	}

	public static void refresh(String cid, DigitalizedCardState cardState)
			throws InternalComponentException {
		counter = (state + 103) % 128;
		// The card id is turned into bytes with Charsets2.charset. A SUCCESS status means the card
		// is already known, so activation is skipped.
		if (CardRegistry.INSTANCE.check(cid.getBytes(Charsets2.charset)).status() == CardDetails.SUCCESS) {
			return;
		}
		activate(cid, cardState);
		state = (counter + 23) % 128;
		if (state % 2 == 0) {
			throw null;
		}
	}

	public static void remove(String cardId) throws InternalComponentException {
		if (((state = (counter + 95) % 128) % 2 != 0)) {
			CardOperations.validate(cardId);
			byte[] raw = cardId.getBytes(Charsets2.charset);
			// This is read before the lock and unlock below, and it alone decides whether the
			// channel checks near the end run.
			boolean wasActive = CardRegistry.INSTANCE.isActive(cardId);
			try {
				CardRegistry.INSTANCE.lock(cardId);
				CardRegistry.INSTANCE.unlock(cardId);
				String pt = PaymentTypeMapper.map(cardId, PaymentRequest.DEFAULT);
				// The decoded value is fetched, handed to the gateway and stored as key bytes only
				// when the mapper yields a payment type for the card.
				if (pt != null) {
					float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					String decoded = CardOperations.readValue(pt,
							decodeString((byte) View.combineMeasuredStates(0, 0),
									511930609 - TextUtils.indexOf("", "", 0),
									(short) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
									(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 122218851,
									TextUtils.indexOf("", "", 0, 0) - 67).intern());
					GatewayHandler.INSTANCE.handle(decoded);
					KeyProvider.INSTANCE.store(decoded.getBytes());
				}
				// A saved copy is written only when the loaded entry for these bytes is not
				// already wiped.
				if (!ArrayWiper.isWiped(KeyProvider.INSTANCE.load(raw))) {
					KeyProvider.INSTANCE.save(raw);
					counter = (state + 31) % 128;
				}
				// The provider is opened, initialised and finished, then the card is stored as
				// ACTIVE before the commit, the gate is opened and the provider is closed, in that
				// order.
				KeyProvider.INSTANCE.open(raw);
				KeyProvider.INSTANCE.init(raw);
				KeyProvider.INSTANCE.finish(raw);
				CardRegistry.INSTANCE.store(cardId, DigitalizedCardState.ACTIVE, true);
				KeyProvider.INSTANCE.commit(raw);
				ChannelGate.INSTANCE.open(ChannelFlag.ENABLED);
				KeyProvider.INSTANCE.close(raw);
				long threadTime = SystemClock.currentThreadTimeMillis();
				String profile =
						CardOperations.readValue(pt,
								decodeString((byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
										511930615 - View.combineMeasuredStates(0, 0),
										(short) (-1 - MotionEvent.axisFromString("")),
										-122218852 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
										Color.blue(0) - 68).intern());
				// The card is bound to the decoded profile for CONTACTLESS, and the registry
				// records it as the card for that payment type.
				ChannelGate.INSTANCE.bind(cardId, profile, PaymentType.CONTACTLESS);
				CardRegistry.INSTANCE.setState(PaymentType.CONTACTLESS, cardId);
				if (wasActive) {
					if ((counter = (state + 9) % 128) % 2 != 0) {
						ChannelCheck.isDsrpAndQrEnabled();
						ChannelCheck.isPaymentEnabled();
						ChannelCheck.isDefaultEnabled();
						throw new ArithmeticException();
					}
					ChannelCheck.isDsrpAndQrEnabled();
					ChannelCheck.isPaymentEnabled();
					ChannelCheck.isDefaultEnabled();
				}
				ChannelCheck.checkEncodedChannel(cardId);
				verify(cardId);
				SecureFlowHandler.INSTANCE.begin(cardId);
				SecureFlowHandler.INSTANCE.finish(cardId);
				SecureFlowHandler.INSTANCE.stop(cardId);
			} finally {
				// This runs on every exit, including thrown exceptions, so the channel
				// registration and the id bytes never outlive the call.
				ChannelRegistry.INSTANCE.unregister(cardId);
				ArrayWiper.wipe(raw);
			}
		} else {
			CardOperations.validate(cardId);
			byte[] raw = cardId.getBytes(Charsets2.charset);
			CardRegistry.INSTANCE.isActive(cardId);
			try {
				CardRegistry.INSTANCE.lock(cardId);
				CardRegistry.INSTANCE.unlock(cardId);
				PaymentTypeMapper.map(cardId, PaymentRequest.DEFAULT);
				throw null;
			} finally {
				ChannelRegistry.INSTANCE.unregister(cardId);
				ArrayWiper.wipe(raw);
			}
		}
	}

	public static void suspend(String cid, DigitalizedCardState cardState)
			throws InternalComponentException {
		if (((counter = (state + 67) % 128) % 2 == 0)) {
			CardOperations.validate(cid);
			byte[] raw = cid.getBytes(Charsets2.charset);
			// The active flag is captured before the update, so the DSRP/QR and default checks run
			// only for a card that was active beforehand.
			boolean active = CardRegistry.INSTANCE.isActive(cid);
			try {
				CardRegistry.INSTANCE.unlock(cid);
				CardRegistry.INSTANCE.update(cid, cardState);
				KeyProvider.INSTANCE.commit(raw);
				if (active) {
					ChannelCheck.isDsrpAndQrEnabled();
					ChannelCheck.isDefaultEnabled();
				}
			} finally {
				// The id bytes are wiped whether the update and commit succeed or throw.
				ArrayWiper.wipe(raw);
			}
			if ((counter = (state + 55) % 128) % 2 != 0) {
				int i = 3 / 5;
			}
		} else {
			CardOperations.validate(cid);
			byte[] raw = cid.getBytes(Charsets2.charset);
			CardRegistry.INSTANCE.isActive(cid);
			try {
				CardRegistry.INSTANCE.unlock(cid);
				CardRegistry.INSTANCE.update(cid, cardState);
				KeyProvider.INSTANCE.commit(raw);
				throw null;
			} finally {
				ArrayWiper.wipe(raw);
			}
		}
	}

	/**
	 * A null id does nothing. Otherwise it returns early unless the gate's channel for the card
	 * equals a decoded constant, ignoring case. On a match, the secure-flow handler is told to
	 * skip the card.
	 */
	private static void verify(String cardId) throws InternalComponentException {
		if (cardId != null) {
			try {
				if (((state = (counter + 67) % 128) % 2 != 0)) {
					String channel = ChannelGate.INSTANCE.lookup(cardId);
					if (channel == null || !channel.equalsIgnoreCase(
							decodeString((byte) (ViewConfiguration.getDoubleTapTimeout() >> 16),
									511930619 - TextUtils.lastIndexOf("", '0', 0, 0),
									(short) (KeyEvent.getMaxKeyCode() >> 16), TextUtils.indexOf("", "", 0, 0) - 122218881, TextUtils.indexOf("", "", 0, 0) - 70)
									.intern())) {
						return;
					}
				} else {
					ChannelGate.INSTANCE.lookup(cardId);
					throw null;
				}
				if (((counter = (state + 35) % 128) % 2 == 0)) {
					SecureFlowHandler.INSTANCE.skip(cardId);
				} else {
					SecureFlowHandler.INSTANCE.skip(cardId);
					throw new NullPointerException();
				}
			} catch (JSONException ex) {
				// a channel that cannot be parsed is ignored
			}
		}
	}

	/**
	 * The registry state for the given type is cleared by passing a null card, and the channel
	 * checks are run again. An InternalComponentException becomes a failure result instead of
	 * being thrown.
	 */
	public static AsyncResult<Void> resetCardState(PaymentType type) {
		state = (counter + 17) % 128;
		try {
			CardRegistry.INSTANCE.setState(type, null);
			ChannelCheck.isDsrpAndQrEnabled();
			ChannelCheck.isPaymentEnabled();
			ChannelCheck.isDefaultEnabled();
			AsyncResult<Void> result = AsyncResults.success(null);
			state = (counter + 5) % 128;
			return result;
		} catch (InternalComponentException e) {
			return AsyncResults.failure(e);
		}
	}

	public static void refreshAll() throws InternalComponentException {
		state = (counter + 35) % 128;
		String[] types = PaymentTypeMapper.names();
		for (String pt : types) {
			state = (counter + 5) % 128;
			// Each mapper name serves as the card id. Its bytes are encoded by the registry and
			// decoded into a DigitalizedCardState, which refresh then uses.
			refresh(pt, CardOperations.decode(CardRegistry.encode(pt.getBytes(Charsets2.charset))));
		}
	}

	// Rebuilds a string from the cipher tables, each character relative to the previous one.
	private static String decodeString(byte b0, int offset, short shortHash, int intHash, int length) {
		String s;
		// The working values live in static fields of DecodeState3, so concurrent decodes without
		// this lock would overwrite each other's index and characters.
		synchronized (DecodeState3.lock) {
			StringBuilder b = new StringBuilder();
			// The sum of the class offset and the length argument is the number of characters to
			// produce.
			int hash = CardLifecycle.offset + length;
			// A sum of exactly -1 means the length is read from the table at key plus offset
			// instead, and adjust moves the start index by one.
			int adjust = (hash == -1) ? 1 : 0;
			if (adjust != 0) {
				if (cipherBytes != null) {
					hash = (byte) (cipherBytes[key + offset] + CardLifecycle.offset);
				} else {
					hash = (short) (cipherShorts[key + offset] + CardLifecycle.offset);
				}
			}
			// A length of zero or less yields an empty string.
			if (hash > 0) {
				// The table index starts here and walks backwards one entry for each character
				// after the first.
				DecodeState3.index = offset + hash - 2 + key + adjust;
				// The first character comes straight from intHash plus seed, not from the table.
				DecodeState3.current = (char) (intHash + seed);
				b.append(DecodeState3.current);
				DecodeState3.previous = DecodeState3.current;
				DecodeState3.step = 1;
				while (DecodeState3.step < hash) {
					if (cipherBytes != null) {
						// Each table byte is shifted by shortHash and XORed with b0, and the
						// result is added to the previous character. For a length of 3, the first
						// character is intHash plus seed, followed by two characters built this
						// way.
						byte b1 = cipherBytes[DecodeState3.index--];
						b1 = (byte) (b1 + shortHash);
						b1 = (byte) (b1 ^ b0);
						DecodeState3.current = (char) (DecodeState3.previous + b1);
					} else {
						// cipherShorts is used only when cipherBytes is null, and initTables
						// always fills cipherBytes.
						short s1 = cipherShorts[DecodeState3.index--];
						s1 = (short) (s1 + shortHash);
						s1 = (short) (s1 ^ b0);
						DecodeState3.current = (char) (DecodeState3.previous + s1);
					}
					b.append(DecodeState3.current);
					DecodeState3.previous = DecodeState3.current;
					++DecodeState3.step;
				}
			}
			s = b.toString();
		}
		return s;
	}

	/**
	 * This is called once from the static initializer to set the decode parameters and byte table
	 * that decodeString depends on.
	 */
	static void initTables() {
		CardLifecycle.seed = 122218967;
		CardLifecycle.key = -511930609;
		CardLifecycle.offset = 74;
		CardLifecycle.cipherBytes = new byte[] {
				(byte) -5, (byte) -37, (byte) 9, (byte) -6, (byte) -4, (byte) -5, (byte) -8, (byte) 8, (byte) -3, (byte) 5, (byte) -16, (byte) -18, (byte) 10, (byte) -13, (byte) 0, (byte) 0, (byte) 0 };
	}

}
