/*
 * Runnable that initializes paymentReadiness with the stored context and configuration, then
 * counts down the latch of ReadySignals.readyState so waiting code can proceed. A null
 * configuration is replaced by one built from a default CustomConfiguration.Builder. Any throwable
 * raised during this is swallowed, and the run returns without counting down the latch or updating
 * the counters.
 */
package util.h.xy.init;

import android.content.Context;

import com.welrotec.mfs.mwsdk.payment.CustomConfiguration;

import util.payment.PaymentConfig;
import util.secure.wallet.sync.ReadySignals;

final class PaymentReadiness$2 implements Runnable {

	final CustomConfiguration customConfiguration;
	final Context context;

	// Counters that steer which of the equivalent branches runs.
	private static int flowMirror = 1;
	private static int flowCounter = 0;


	final PaymentReadiness paymentReadiness;

	PaymentReadiness$2(PaymentReadiness paymentReadiness,
			CustomConfiguration customConfiguration, Context context) {
		this.paymentReadiness = paymentReadiness;
		this.customConfiguration = customConfiguration;
		this.context = context;
	}

	@Override
	public final void run() {
		int step = flowCounter + 1;
		flowMirror = step % 128;
		int parity = step % 2;
		try {
			// An even step throws null, which raises a NullPointerException. The catch swallows
			// it, so that run skips initialization entirely.
			if (parity == 0) {
				throw null;
			}

			Object configuration = this.customConfiguration;
			configuration = configuration != null ? (CustomConfiguration) configuration
					: new CustomConfiguration.Builder()
							.build();
			paymentReadiness.initialize(
							this.context, (PaymentConfig) configuration);

			// Reached only when initialize returns normally, so waiters are released only after a
			// completed initialization.
			ReadySignals.readyState.getLatch().countDown();
		} catch (Throwable ignored) {
			return;
		}
		int mirror = flowMirror;
		// (m | b) * 2 - (m ^ b) equals m + b, so this is (mirror + 89) % 128. Example: mirror 1
		// gives 178 - 88 = 90.
		flowCounter = (((mirror | 0x59) << 1) - (mirror ^ 0x59)) % 128;
	}
}
