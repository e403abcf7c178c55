/*
 * PDF417 compaction encoders that append codewords to a StringBuilder as chars. Byte compaction
 * packs bytes into base-900 groups. Numeric compaction converts digit runs to base 900 through
 * BigInteger. Text compaction maps characters to sub-mode values and pairs them into codewords.
 * The static block builds the reverse lookup tables that encodeText and isMixedChar read.
 */
package unnamed;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417TextCompaction {

    // Table to find the sub-mode or code word to switch to for a character.
    public static final byte[] upperModeChars = new byte[] {};
    public static final byte[] lowerModeChars = new byte[] {};
    /**
     * Indexed by character code 0 to 127, holding the character's position in the matching table
     * or -1 when it is absent. Codes above 127 are out of range for these arrays.
     */
    public static final byte[] upperModeIndex = new byte[128];
    public static final byte[] lowerModeIndex = new byte[128];
    public static final Charset charset = StandardCharsets.ISO_8859_1;


    static {
    	// Every entry starts at -1. Then each table character with a positive code records its
    	// position, so zero bytes in a table never become lookup hits.
    	Arrays.fill(upperModeIndex, (byte) -1);
        for (int i = 0; i < upperModeChars.length; i++) {
            final int c = upperModeChars[i];
            if (c > 0) {
                upperModeIndex[c] = (byte) i;
            }
        }
        
        Arrays.fill(lowerModeIndex, (byte) -1);
        for (int i = 0; i < lowerModeChars.length; i++) {
            final int c = lowerModeChars[i];
            if (c > 0) {
                lowerModeIndex[c] = (byte) i;
            }
        }
    }
    
    /**
     * @param msgBytes the bytes containing the message, read from the start
     * @param count the number of bytes to encode
     * @param startMode the compaction mode in use before these bytes
     * @param sb receives the encoded codewords
     */
    public static void encodeBytes(byte[] msgBytes, int count, int startMode, StringBuilder sb) {

    	// The mode codeword depends on the count. A single byte with startMode 0 gets one
    	// codeword, a multiple of six such as 12 gets another, and any other count such as 7 gets
    	// a third.
    	if (count == 1 && startMode == 0) {
    		sb.append('\u0391');
    	} else if (count % 6 == 0) {
    		sb.append('\u039c');
    	} else {
    		sb.append('\u0385');
    	}

    	// Each full group of six bytes becomes five base-900 codewords;
    	// the remaining bytes are written one codeword each.
    	int idx;
    	if (count >= 6) {
    		final char[] cc = new char[5];
    		// Groups of six are taken while at least six bytes remain. For example, 14 bytes give
    		// two groups (ten codewords) followed by two single-byte codewords.
    		for (idx=0; count-idx>=6; idx+=6) {
    			long value = 0;
    			// Six bytes fit in 48 bits of the long. Five base-900 digits cover up to 900^5,
    			// which exceeds 2^48, so no value is lost.
    			for (int b=0; b<6; b++) value = (value<<8) + (msgBytes[idx+b]&0xff);
    			for (int j=0; j<5; j++) {
    				cc[j] = (char) (value % 900);
    				value /= 900;
    			}
    			// Digits are produced least significant first, so they are appended in reverse to
    			// write the most significant first.
    			for (int j=cc.length-1; j>=0; j--) sb.append(cc[j]);
    		}
    	} else {
    		idx = 0;
    	}
    	for (; idx<count; idx++) {
    		sb.append((char) (msgBytes[idx]&0xff));
    	}
    }

    public static void encodeNumeric(String msg, int startPos, int count, StringBuilder sb) {
    	int idx = 0;
    	String tmp = "";
    	final StringBuilder tmpSb = new StringBuilder(count/3+1);
    	final BigInteger num900 = BigInteger.valueOf(900);
    	final BigInteger num0 = BigInteger.valueOf(0x0);
    	BigInteger bigInt;

    	while (idx < count) {
    		tmpSb.setLength(0);
    		// At most 44 digits are converted per BigInteger chunk.
    		final int len = Math.min(44, count-idx);
    		// The leading 1 keeps leading zeros. For example, "007" becomes 1007, which gives 1007
    		// mod 900 = 107 and 1007/900 = 1, so the codewords are 1 then 107.
    		tmp = "1"+msg.substring(startPos+idx, startPos+idx+len);
    		bigInt = new BigInteger(tmp);
    		do {
    			tmpSb.append((char)(bigInt.mod(num900).intValue()));
    			bigInt = bigInt.divide(num900);
    		} while (!bigInt.equals(num0));

    		for (int i=tmpSb.length()-1; i>=0; i--) {
    			sb.append(tmpSb.charAt(i));
    		}
    		idx = idx + len;
    	}
    }
    
	// submode: 0 = upper case, 1 = lower case, 2 = mixed, any other value = punctuation
	public static int encodeText(final CharSequence msg, final int startPos, final int count, final StringBuilder sb, int submode) {
		// Returns the sub-mode active at the end so a caller can carry it on. The first character
		// is read before idx is compared with count, so count must be at least 1.
		int idx = 0;
		final StringBuilder tmp = new StringBuilder(count);
		
		while (true) {
			int pos = startPos + idx;
			int ch = msg.charAt(pos);
			switch (submode) {
			case 0:
				if (isUpperAlpha((char) ch)) {
					if (ch == ' ') {
						tmp.append((char) 26);
					} else {
						tmp.append((char)(ch-65));
					}
				} else {
					if (isLowerAlpha((char) ch)) {
						tmp.append((char) 27);
						submode = 1;
						// continue re-handles the same character in the new sub-mode without
						// advancing idx.
						continue;
					}
					if (isMixedChar((char) ch)) {
						tmp.append((char) 28);
						submode = 2;
						continue;
					}
					tmp.append((char) 29);
					tmp.append((char) lowerModeIndex[ch]);
				}
				break;
			case 1:
				if (isLowerAlpha((char) ch)) {
					if (ch == ' ') {
						tmp.append((char) 26);
					} else {
						tmp.append((char)(ch-97));
					}
				} else {
					if (isUpperAlpha((char) ch)) {
						// An uppercase letter in lower mode is written as 27 plus the letter, with
						// no sub-mode change.
						tmp.append((char) 27);
						tmp.append((char)(ch-65));
					} else {
						if (isMixedChar((char) ch)) {
							tmp.append((char) 28);
							submode = 2;
							continue;
						}
						tmp.append((char) 29);
						tmp.append((char) lowerModeIndex[ch]);
					}
				}
				break;
			case 2:
				if (isMixedChar((char) ch)) {
					tmp.append((char) upperModeIndex[ch]);
				} else {
					if (isUpperAlpha((char) ch)) {
						tmp.append((char) 28);
						submode = 0;
						continue;
					}
					if (isLowerAlpha((char) ch)) {
						tmp.append((char) 27);
						submode = 1;
						continue;
					}
					// Switches to sub-mode 3 only when a next character exists and also has a
					// lowerModeIndex entry. Otherwise 29 shifts for this one character only.
					if ( (pos+1<count)	// Check next char
							&& lowerModeIndex[msg.charAt(pos+1)] != -1 ) {
						submode = 3;
						tmp.append((char) 25);
						continue;
					}
					tmp.append((char) 29);
					tmp.append((char) lowerModeIndex[ch]);
				}
				break;
			default:
				if (lowerModeIndex[ch] != -1) {
					tmp.append((char) lowerModeIndex[ch]);
				} else {
					tmp.append((char) 29);
					// A character missing from the lower table emits 29 and retries in sub-mode 0.
					submode = 0;
					continue;
				}
			}
			if (++idx >= count) break;
		}

		final int len = tmp.length();
		int code, root = 0;
		// Values are paired as high*30 + low. For example, 7 and 4 give 7*30 + 4 = 214.
		for (int i=0; i<len; i++) {
			if (i%2 != 0) {
				code = tmp.charAt(i) + root*30;
				sb.append((char) code);
			} else {
				root = tmp.charAt(i);
			}
		}

		// An odd count of values is padded with 29 as the low half. For example, a trailing 5
		// becomes 5*30 + 29 = 179.
		if (len%2 != 0) sb.append((char) (root*30 + 29));
		
		return submode;
	}

	public static boolean isLowerAlpha(final char c) {
		return ( (c == 32) || c >= 97 && c <= 122 );
	}

	public static boolean isUpperAlpha(final char c) {
		return ( (c == 32) || c >= 65 && c <= 90 );
	}

	public static boolean isDigit(final char c) {
		return ( c >= 48 && c <= 57 );
	}

	public static boolean isMixedChar(final char c) {
		// Membership is taken from upperModeIndex, so it uses the same 0 to 127 range limit.
		return (upperModeIndex[c] != -1);
	}
}
