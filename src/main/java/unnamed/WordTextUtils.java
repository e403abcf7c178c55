/*
 * Offers two independent static text utilities: a 32-bit MurmurHash3 of a string's UTF-8 bytes and
 * a Unicode-aware word splitter. Neither keeps state between calls.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class WordTextUtils {

    // Computes the 32-bit MurmurHash3 of the string's UTF-8 bytes with a seed of 0.
    public static int murmurHash3(String preCalculatedEvent) {
        byte[] data;
        // Java guarantees UTF-8 support; the catch falls back to the platform default charset.
        try {
            data = preCalculatedEvent.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            data = preCalculatedEvent.getBytes();
        }
        int seed = 0x0;
        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;
        final int length = data.length;
        int h1 = seed;
        int roundedEnd = length & 0xfffffffc;  // round down to 4 byte block
        // Example: a 7-byte input gives roundedEnd 4, so one block is mixed here and bytes 4 to 6
        // go to the tail switch. The top byte of each block needs no mask because shifting by 24
        // pushes its sign-extension bits out of the int.
        for (int i = 0; i < roundedEnd; i += 4) {
            // little endian load order
            int k1 =
                    (data[i] & 0xff)
                            | ((data[i + 1] & 0xff) << 8)
                            | ((data[i + 2] & 0xff) << 16)
                            | (data[i + 3] << 24);
            k1 *= c1;
            k1 = (k1 << 15) | (k1 >>> 17); // ROTL32(k1,15);
            k1 *= c2;
            h1 ^= k1;
            h1 = (h1 << 13) | (h1 >>> 19); // ROTL32(h1,13);
            h1 = h1 * 5 + 0xe6546b64;
        }
        // Tail bytes are mixed like a block but without rotating or multiplying h1, and the case
        // labels fall through so 3 leftover bytes use all three loads.
        int k1 = 0;
        switch (length & 0x03) {
            case 3:
                k1 = (data[roundedEnd + 2] & 0xff) << 16;
                // fallthrough
            case 2:
                k1 |= (data[roundedEnd + 1] & 0xff) << 8;
                // fallthrough
            case 1:
                k1 |= (data[roundedEnd] & 0xff);
                k1 *= c1;
                k1 = (k1 << 15) | (k1 >>> 17); // ROTL32(k1,15);
                k1 *= c2;
                h1 ^= k1;
        }
        // Finalization step.
        h1 ^= length;
        // Mixing in the length separates inputs that differ only by trailing zero bytes, such as a
        // and a followed by a zero byte; the shifts and multiplies then spread each input bit over
        // the result. An empty string stays 0 throughout and hashes to 0.
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;
        return h1;
    }

    // Splits text into words; ideographic, kana and hangul letters each become a word of their own.
    public static String[] splitWords(String text, boolean trackApostrophe) {
        // A null text gives null and an empty text an empty array.
        if (text == null) {
            return null;
        }
        final ArrayList<String> result = new ArrayList<String>();
        char[] termBuffer = text.toCharArray();
        final int termBufferLength = text.length();

        boolean inWord = false;
        int wordStart = 0;
        int i = 0;
        int codePointCount;
        // Steps by code point so supplementary characters, such as CJK Extension B ideographs, are
        // read as one unit from their surrogate pair.
        for (; i < termBufferLength; i += codePointCount) {
            final int codePoint = Character.codePointAt(termBuffer, i);
            codePointCount = Character.charCount(codePoint);
            if (Character.isLetter(codePoint)) {
                Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                // These letters close any pending word and then become a one-code-point word, so
                // ab中cd yields ab, 中 and cd. Halfwidth katakana and hangul are tested by range
                // because their block also holds fullwidth Latin letters, which are left to form
                // ordinary words.
                if (block == Character.UnicodeBlock.BOPOMOFO
                        || block == Character.UnicodeBlock.BOPOMOFO_EXTENDED
                        || block == Character.UnicodeBlock.CJK_COMPATIBILITY
                        || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                        || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT
                        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                        || block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                        || block == Character.UnicodeBlock.HANGUL_JAMO
                        || block == Character.UnicodeBlock.HANGUL_SYLLABLES
                        || block == Character.UnicodeBlock.HIRAGANA
                        || block == Character.UnicodeBlock.KATAKANA
                        || block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS
                        || (codePoint >= 0xFF66 /* halfwidth katakana */
                        && codePoint <= 0xFF9D)
                        || (codePoint >= 0xFFA1 /* halfwidth hangul */
                        && codePoint <= 0xFFDC)) {
                    if (inWord) {
                        result.add(new String(termBuffer, wordStart, i - wordStart));
                    }
                    result.add(new String(termBuffer, i, codePointCount));
                    inWord = false;
                    continue;
                }
            }
            // Letters outside those blocks, digits and combining marks start or extend a word, so
            // accents stay attached to their base letter.
            if (Character.isLetterOrDigit(codePoint)
                    || Character.getType(codePoint) == Character.NON_SPACING_MARK
                    || Character.getType(codePoint) == Character.COMBINING_SPACING_MARK) {
                if (!inWord) {
                    wordStart = i;
                }
                inWord = true;
                continue;
            }
            // With trackApostrophe an apostrophe counts as part of a word, so don't stays one
            // word; without it, don't splits into don and t.
            if (trackApostrophe
                    && Character.charCount(codePoint) == 1
                    && Character.toChars(codePoint)[0] == '\'') {
                if (!inWord) {
                    wordStart = i;
                }
                inWord = true;
                continue;
            }
            // Any other code point, such as a space or punctuation, ends the current word and is
            // itself dropped.
            if (inWord) {
                result.add(new String(termBuffer, wordStart, i - wordStart));
                inWord = false;
            }
        }

        // Flushes a word that runs to the end of the text; i then equals the text length.
        if (inWord) {
            result.add(new String(termBuffer, wordStart, i - wordStart));
        }

        return result.toArray(new String[result.size()]);
    }
}
