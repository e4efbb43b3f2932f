package fme;

class _lib {

	/** "" is 0; input such as "4,7" throws a NumberFormatException. */
	static double to_double(String s) {
		return s.length() == 0 ? 0 : Double.parseDouble(s);
	}
}
