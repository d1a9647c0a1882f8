package util.codec3;

/**
 * Utility class for blank checking.
 */
public final class BlankChecks {
	/**
	 * @return true if the string is null or contains only whitespace.
	 */
	public static boolean isNullOrBlank(final String s) {
		// Null is tested first because isBlank dereferences its argument.
		return s == null || isBlank(s);
	}
	
	/**
	 * @return true if the string contains only whitespace.
	 */
	public static boolean isBlank(final String s) {
		final char[] sarr = s.toCharArray();
		final int length = sarr.length;
		for(int i = 0; i < length; ++i) {
			if(!Character.isWhitespace(sarr[i])) {
				return false;
			}
		}
		// An empty string counts as blank.
		return true;
	}

	/**
	 * @return true if at least one of the strings is null or blank.
	 */
	public static boolean anyNullOrBlank(final String...strings) {
		for(final String s : strings) {
			if(isNullOrBlank(s)) {
				return true;
			}
		}
		// Calling it with no arguments returns false.
		return false;
	}
}
