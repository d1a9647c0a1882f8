package util.card.enrollment;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import util.secure.log.EventLogger;
import util.card.strings.decode.DecodeState;

final class RetryActivationTask implements Runnable {

	private static char[] table = {};
	private static char gridSize = '\u0004';

	private final ActivationScheduler scheduler;
	private final ActivationState state;
	
	RetryActivationTask(ActivationScheduler scheduler, ActivationState state) {
		this.scheduler = scheduler;
		this.state = state;
	}
	
	@Override
	public void run() {
		state.getState();
		
		final String tag = decode("", 3 - TextUtils.lastIndexOf("", '0', 0, 0),
				(byte) (TextUtils.lastIndexOf("", '0', 0) + 110)).intern();
		final String message = decode("", 12 - (ViewConfiguration.getEdgeSlop() >> 16),
				(byte) (TextUtils.indexOf("", '0', 0) + 121)).intern();
		
		EventLogger.log(tag, message);
		OtpController.getListener(scheduler.controller).onActivationRequired(state);
	}
	
	/*
	 * Decodes the input pairwise through a square character grid, then XORs every character.
	 */
	private static String decode(String input, int length, byte shift) {
		char[] chars = input != null ? input.toCharArray() : null;
		String result;
		synchronized (DecodeState.LOCK) {
			char[] grid = table;
			char size = gridSize;
			char[] out = new char[length];
			int pairsEnd;
			if (length % 2 != 0) {
				pairsEnd = length - 1;
				out[pairsEnd] = (char) (chars[pairsEnd] - shift);
			} else {
				pairsEnd = length;
			}
			if (pairsEnd > 1) {
				DecodeState.index = 0;
				while (DecodeState.index < pairsEnd) {
					DecodeState.first = chars[DecodeState.index];
					DecodeState.second = chars[DecodeState.index + 1];
					if (DecodeState.first == DecodeState.second) {
						out[DecodeState.index] = (char) (DecodeState.first - shift);
						out[DecodeState.index + 1] = (char) (DecodeState.second - shift);
					} else {
						DecodeState.firstRow = DecodeState.first / size;
						DecodeState.firstColumn = DecodeState.first % size;
						DecodeState.secondRow = DecodeState.second / size;
						DecodeState.secondColumn = DecodeState.second % size;
						if (DecodeState.firstColumn == DecodeState.secondColumn) {
							DecodeState.firstRow = (DecodeState.firstRow + size - 1) % size;
							DecodeState.secondRow = (DecodeState.secondRow + size - 1) % size;
							out[DecodeState.index] = grid[DecodeState.firstRow * size + DecodeState.firstColumn];
							out[DecodeState.index + 1] = grid[DecodeState.secondRow * size + DecodeState.secondColumn];
						} else if (DecodeState.firstRow == DecodeState.secondRow) {
							DecodeState.firstColumn = (DecodeState.firstColumn + size - 1) % size;
							DecodeState.secondColumn = (DecodeState.secondColumn + size - 1) % size;
							out[DecodeState.index] = grid[DecodeState.firstRow * size + DecodeState.firstColumn];
							out[DecodeState.index + 1] = grid[DecodeState.secondRow * size + DecodeState.secondColumn];
						} else {
							out[DecodeState.index] = grid[DecodeState.firstRow * size + DecodeState.secondColumn];
							out[DecodeState.index + 1] = grid[DecodeState.secondRow * size + DecodeState.firstColumn];
						}
					}
					DecodeState.index += 2;
				}
			}
			for (int i = 0; i < length; i++) {
				out[i] ^= 0x359a;
			}
			result = new String(out);
		}
		return result;
	}
}
