/*
 * Holds twelve independent byte arrays and hands out and takes in copies, so callers never share
 * an array with the object. Each setter turns null or zero-length input into a fresh empty array
 * and otherwise stores a clone. Each getter returns a clone of the stored field. Every accessor
 * also rewrites the two static counters with additions modulo 128, so their values depend on the
 * order of calls across all instances.
 */
package util.buffer;

public final class CryptoBuffers extends BufferBase{
		/**
		 * Each byte field stays null until its setter runs, so the getter needs that setter called
		 * first; clone on a null field throws NullPointerException.
		 */
		private byte[] ivBytes;
		private byte[] keyBytes;
		private byte[] cipherBytes;
		private byte[] macBytes;
		private byte[] payloadBytes;
		private byte[] digestBytes;
		private byte[] signatureBytes;
		private byte[] headerBytes;
		private byte[] footerBytes;
		
		private byte[] seedBytes;
		private byte[] paddingBytes;
		private byte[] blockBytes;
		// shared state counters, advanced on every access
		private static int phase = 1;
		private static int cursor = 0;
	
	
		/**
		 * The bit expressions are plain additions: ((x | k) << 1) - (x ^ k), (x & k) + (x | k) and
		 * (x ^ k) + ((x & k) << 1) each equal x + k. With phase 1, cursor becomes 1 + 5 = 6, then
		 * (1 + 75) % 128 = 76.
		 */
		public final byte[] getKeyBytes() {int start = phase; cursor = (((start | 5) << 1) - (start ^ 5)) % 128; byte[] key = keyBytes.clone(); cursor = (phase + 75) % 128; return key;}
		/**
		 * Worked trace with phase 1: sum = 1 + 0x29 = 42, so cursor is 42. For non-empty input
		 * phase becomes (42 + 45) % 128 = 87, then (42 + 73) % 128 = 115. The final cursor is (115
		 * + 109) % 128 = 96.
		 */
		public final void setKeyBytes(byte[] keyBytes1) {int start = phase; int sum = (start & 0x29) + (start | 0x29); int next = sum % 128; cursor = next; if (sum % 2 != 0) throw null; if (keyBytes1 == null) {keyBytes = new byte[0]; cursor = (phase + 21) % 128;} else { phase = (((next | 0x2d) << 1) - (next ^ 0x2d)) % 128; if (keyBytes1.length == 0 ) { keyBytes = new byte[0]; cursor = (phase + 21) % 128;}else {keyBytes = keyBytes1.clone(); int current = cursor; phase = ((current ^ 0x49) + ((current & 0x49) << 1)) % 128;}  }cursor = (phase + 109) % 128;	}
	
		/**
		 * With phase 1, sum = 1 + 15 = 16 and cursor becomes 16. Phase then becomes (16 + 125) %
		 * 128 = 13.
		 */
		public final byte[] getCipherBytes() {int start = phase; int sum = ((start | 0xf) << 1) - (start ^ 0xf); cursor = sum % 128; byte[] val = cipherBytes.clone(); if (sum % 2 != 0) throw new ArithmeticException(); int current = cursor; phase = (((current | 0x7d) << 1) - (current ^ 0x7d)) % 128; return val ;}
		/**
		 * The early return after storing the clone skips the trailing empty-array assignment. Only
		 * null or zero-length input falls through to it.
		 */
		public final void setCipherBytes(byte[] cipherBytes1) {int start = cursor; phase = (start + 107) % 128; if (cipherBytes1 != null) { int sum = start + 71; phase = sum % 128; if (sum % 2 == 0) throw null; if (cipherBytes1.length != 0 ) {cipherBytes = cipherBytes1.clone(); phase = (cursor + 71) % 128; return;}  } cipherBytes = new byte[0]; start += 91; phase = start % 128;	}
	
		public final byte[] getPayloadBytes() {int start = phase; int sum = ((start | 0x23) << 1) - (start ^ 0x23); cursor = sum % 128; byte[] val = payloadBytes.clone(); if (sum % 2 != 0) throw new ArithmeticException(); return val ;}
		/**
		 * The null branch and the empty branch both store a new zero-length array. The clone is
		 * taken only when at least one byte is supplied.
		 */
		public final void setPayloadBytes(byte[] payloadBytes1) {int start = cursor; phase = (start + 17) % 128; if (payloadBytes1 == null) {payloadBytes = new byte[0]; start += 15; phase = start % 128;} else { phase = (start + 123) % 128; if (payloadBytes1.length == 0 ) { payloadBytes = new byte[0]; start += 15; phase = start % 128;}else {payloadBytes = payloadBytes1.clone(); }} int current = phase; cursor = (((current | 0x1b) << 1) - (current ^ 0x1b)) % 128; }
	
		/**
		 * The clone is taken on both branches, so a null field raises NullPointerException before
		 * any other outcome.
		 */
		public final byte[] getSeedBytes() {int sum = phase + 97; cursor = sum % 128; if (sum % 2 != 0) { seedBytes.clone(); throw new ArithmeticException(); } return seedBytes.clone();}
		public final void setSeedBytes(byte[] seedBytes1) {int start = phase; cursor = (start + 77) % 128; if (seedBytes1 == null) {seedBytes = new byte[0];} else { cursor = ((start ^ 0x2b) + ((start & 0x2b) << 1)) % 128; if (seedBytes1.length == 0 ) { seedBytes = new byte[0];}else {seedBytes = seedBytes1.clone(); int current = phase; cursor = ((current & 0x2d) + (current | 0x2d)) % 128;}} cursor = (phase + 49) % 128;}
	
		public final byte[] getSignatureBytes() {int start = phase; int sum = (start ^ 0x71) + ((start & 0x71) << 1); cursor = sum % 128; if (sum % 2 != 0) { signatureBytes.clone(); throw null; } byte[] val = signatureBytes.clone(); int current = cursor; int next = ((current | 0x77) << 1) - (current ^ 0x77); phase = next % 128; if (next % 2 == 0) throw new ArithmeticException(); return val ;}
		/**
		 * Unlike most setters, this one seeds the sum from cursor rather than phase. That ties its
		 * behaviour to whichever accessor last wrote cursor.
		 */
		public final void setSignatureBytes(byte[] signatureBytes1) {int start = cursor; int sum = (start & 0x69) + (start | 0x69); int next = sum % 128; phase = next; if (sum % 2 == 0) throw null; if (signatureBytes1 == null) {signatureBytes = new byte[0]; cursor = ((next & 0x5b) + (next | 0x5b)) % 128;} else { int step = next + 125; cursor = step % 128; if (step % 2 != 0) throw null; if (signatureBytes1.length == 0 ) { signatureBytes = new byte[0]; cursor = ((next & 0x5b) + (next | 0x5b)) % 128;}else {signatureBytes = signatureBytes1.clone(); int current = cursor; phase = ((current ^ 0x63) + ((current & 0x63) << 1)) % 128; }} phase = (cursor + 41) % 128; }
	
		public final byte[] getIvBytes() {phase = (cursor + 67) % 128; byte[] val = ivBytes.clone(); int current = phase; cursor = ((current ^ 0x5f) + ((current & 0x5f) << 1)) % 128; return val ;}
		/**
		 * One combined test replaces the separate null and length checks used elsewhere. It gives
		 * the same result: non-empty input is cloned, and anything else becomes an empty array.
		 */
		public final void setIvBytes(byte[] ivBytes1) {int start = cursor; int sum = ((start | 0x27) << 1) - (start ^ 0x27); phase = sum % 128; if (sum % 2 == 0) throw new ArithmeticException(); if (ivBytes1 != null && ivBytes1.length != 0) {ivBytes = ivBytes1.clone(); }else {ivBytes = new byte[0]; phase = ((start & 0x33) + (start | 0x33)) % 128;} int current = cursor; phase = ((current ^ 0x4d) + ((current & 0x4d) << 1)) % 128;	}
	
		public final byte[] getHeaderBytes() {int start = cursor; int sum = (start ^ 0xf) + ((start & 0xf) << 1); phase = sum % 128; byte[] val = headerBytes.clone(); if (sum % 2 == 0) throw null; return val ;}	
		/**
		 * Both the null and the empty branch set phase from the updated cursor. The non-empty
		 * branch instead writes cursor from phase, so the counters end differently depending on
		 * the input.
		 */
		public final void setHeaderBytes(byte[] headerBytes1) {int start = phase; cursor = (start + 81) % 128; if (headerBytes1 == null) {headerBytes = new byte[0]; phase = (cursor + 115) % 128;}else {start += 111; cursor = start % 128; if(headerBytes1.length == 0 ) {headerBytes = new byte[0]; phase = (cursor + 115) % 128;}else {headerBytes = headerBytes1.clone(); int current = phase; cursor = (((current | 0x1b) << 1) - (current ^ 0x1b)) % 128; }} int sum = cursor + 23; phase = sum % 128; if (sum % 2 == 0) throw null;}
	
		public final byte[] getMacBytes() {int start = phase; cursor = ((start ^ 0x67) + ((start & 0x67) << 1)) % 128; byte[] val = macBytes.clone(); int current = cursor; int sum = (current & 0x67) + (current | 0x67); phase = sum % 128; if (sum % 2 == 0) throw null; return val ;}
		/**
		 * The else branch has no braces, so only the clone assignment belongs to it. The counter
		 * update after the if-else runs for every input.
		 */
		public final void setMacBytes(byte[] macBytes1) {int start = cursor; phase = ((start ^ 0x2f) + ((start & 0x2f) << 1)) % 128; if (macBytes1 == null) {macBytes = new byte[0]; } else {start += 35; phase = start % 128; if (macBytes1.length == 0 ) { macBytes = new byte[0]; }else macBytes = macBytes1.clone(); } int current = cursor; int sum = (current ^ 0x51) + ((current & 0x51) << 1); phase = sum % 128; if (sum % 2 == 0) throw null;	}
	
		public final byte[] getPaddingBytes() {int sum = cursor + 33; phase = sum % 128; if (sum % 2 == 0) { paddingBytes.clone(); throw null; } byte[] val = paddingBytes.clone(); int current = cursor; phase = ((current ^ 0x1f) + ((current & 0x1f) << 1)) % 128; return val; }
		/**
		 * The empty-array path runs for null and for zero-length input. In both cases cursor is
		 * then set to phase + 65 before the final update overwrites it.
		 */
		public final void setPaddingBytes(byte[] paddingBytes1) {int start = cursor; phase = (((start | 7) << 1) - (start ^ 7)) % 128; if (paddingBytes1 == null) {paddingBytes = new byte[0]; cursor = (phase + 65) % 128;}else {phase = ((start & 0xd) + (start | 0xd)) % 128; if(paddingBytes1.length == 0 ) {paddingBytes = new byte[0]; cursor = (phase + 65) % 128; } else { paddingBytes = paddingBytes1.clone(); int current = phase; cursor = (((current | 0x6b) << 1) - (current ^ 0x6b)) % 128; }} int last = phase; cursor = ((last & 0x73) + (last | 0x73)) % 128;}
	
		public final byte[] getBlockBytes() {int sum = cursor + 17; phase = sum % 128; if (sum % 2 == 0) { blockBytes.clone(); throw null; } byte[] val = blockBytes.clone(); int next = cursor + 81; phase = next % 128; if (next % 2 == 0) throw new ArithmeticException(); return val; }
		/**
		 * Start is taken from cursor + 35 and reused both as phase and as the base of the sum for
		 * non-null input.
		 */
		public final void setBlockBytes(byte[] blockBytes1) {int start = (cursor + 35) % 128; phase = start; if (blockBytes1 == null) {blockBytes = new byte[0]; int current = cursor; phase = ((current & 0x73) + (current | 0x73)) % 128;}else { int sum = (start ^ 0x13) + ((start & 0x13) << 1); cursor = sum % 128; if (sum % 2 != 0) throw null; if(blockBytes1.length == 0 ) {blockBytes= new byte[0]; int current = cursor; phase = ((current & 0x73) + (current | 0x73)) % 128; }else { blockBytes = blockBytes1.clone(); }} phase = (cursor + 91) % 128;}
	
		public final byte[] getDigestBytes() {cursor = (phase + 55) % 128; byte[] val = digestBytes.clone(); int current = phase; cursor = ((current ^ 0x79) + ((current & 0x79) << 1)) % 128;  return val ;}
		/**
		 * Stores a clone only for non-empty input. With phase 1, sum = 1 + 0x27 = 40, and cursor
		 * is then 40 before the branch runs.
		 */
		public final void setDigestBytes(byte[] digestBytes1) {int start = phase; int sum = (start & 0x27) + (start | 0x27); int next = sum % 128; cursor = next; if (sum % 2 != 0) throw null; if (digestBytes1 != null && digestBytes1.length != 0) {digestBytes = digestBytes1.clone(); cursor = (phase + 23) % 128; } else {digestBytes= new byte[0]; next += 121; phase = next % 128;} int current = phase; cursor = ((current & 0x23) + (current | 0x23)) % 128;	}
	
		public final byte[] getFooterBytes() {int sum = cursor + 67; phase = sum % 128; if (sum % 2 == 0) { footerBytes.clone(); throw null; } byte[] footer = footerBytes.clone(); cursor = (phase + 121) % 128; return footer; }
		/**
		 * The counter written first is cursor, from phase + 97. With phase 1 that gives 98, and an
		 * even sum lets the method continue to the null check.
		 */
		public final void setFooterBytes(byte[] footerBytes1) {int sum = phase + 97; int next = sum % 128; cursor = next; if (sum % 2 != 0) throw new ArithmeticException(); if (footerBytes1 == null) {footerBytes = new byte[0];} else{ int step = ((next | 0x73) << 1) - (next ^ 0x73); phase = step % 128; if (step % 2 == 0) throw null; if (footerBytes1.length == 0) {footerBytes = new byte[0];  }else {footerBytes = footerBytes1.clone(); int current = cursor; phase = ((current ^ 5) + ((current & 5) << 1)) % 128; }} int last = cursor; phase = (((last | 0x41) << 1) - (last ^ 0x41)) % 128;}
}
