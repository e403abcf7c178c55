package unnamed;

public final class CodabarWriter extends BaseParser {

    public static final char[] startChars = new char[]{'A', 'B', 'C', 'D'};
    public static final char[] stopChars = new char[]{'T', 'N', '*', 'E'};
    public static final char[] extraChars = new char[]{'/', ':', '+', '.'};
    public static final char startGuard = startChars[0];

    @Override
    public final boolean[] encode(String content) {
        // Input shorter than 2 characters is wrapped in A guards, e.g. "5" becomes "A5A" and ""
        // becomes "AA".
        if (content.length() < 2) {
            // Add start/stop guards
            content = startGuard + content + startGuard;
        } else {
            // Verify the start/end guards.
            char firstChar = Character.toUpperCase(content.charAt(0));
            char lastChar = Character.toUpperCase(content.charAt(content.length() - 1));
            boolean startsNormal = CodabarReader.arrayContains(startChars, firstChar);
            // The guards must both come from startChars or both from stopChars; mixing the two
            // sets throws.
            boolean endsNormal = CodabarReader.arrayContains(startChars, lastChar);
            boolean startsAlt = CodabarReader.arrayContains(stopChars, firstChar);
            boolean endsAlt = CodabarReader.arrayContains(stopChars, lastChar);
            if (startsNormal) {
                if (!endsNormal) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + content);
                }
                // else already has valid start/end
            } else if (startsAlt) {
                if (!endsAlt) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + content);
                }
                // else already has valid start/end
            } else {
                // Doesn't start with a guard
                if (endsNormal || endsAlt) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + content);
                }
                // else doesn't end with guard either, so add a pair of either set
                content = startGuard + content + startGuard;
            }
        }

        // The start character and the end character are decoded to 10 length each.
        int resultLength = 20;
        // Body characters cost 9 modules (digits, '-', '$') or 10 (extraChars). For example,
        // "A12A" gives 20 + 9 + 9 + 3 gaps = 41.
        for (int i = 1; i < content.length() - 1; i++) {
            if (Character.isDigit(content.charAt(i)) || content.charAt(i) == '-' || content.charAt(i) == '$') {
                resultLength += 9;
            } else if (CodabarReader.arrayContains(extraChars, content.charAt(i))) {
                resultLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + content.charAt(i) + '\'');
            }
        }
        // A blank is placed between each character.
        resultLength += content.length() - 1;

        boolean[] result = new boolean[resultLength];
        int position = 0;
        for (int index = 0; index < content.length(); index++) {
            char realChar = Character.toUpperCase(content.charAt(index));
            if (index == 0 || index == content.length() - 1) {
                // The case of the first character and the last character is checked.
                switch (realChar) {
                    case 'T': realChar = 'A'; break;
                    case 'N': realChar = 'B'; break;
                    case '*': realChar = 'C'; break;
                    case 'E': realChar = 'D'; break;
                }
            }
            int code = 0;
            for (int i = 0; i < CodabarReader.ALPHABET.length; i++) {
                // Found any, because I checked existence before
                if (realChar == CodabarReader.ALPHABET[i]) {
                    code = CodabarReader.CHARACTER_ENCODINGS[i];
                    break;
                }
            }
            boolean c = true;
            int counter = 0;
            int bit = 0;
            // Reads the 7 bits most significant first. Each bit alternates bar and space; a 1 bit
            // makes the element two modules wide, because counter delays the flip by one module.
            while (bit < 7) { // A character consists of 7 digit.
                result[position] = c;
                position++;
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    c = !c; // Flip the boolean
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // One false module separates characters, but none follows the last character.
            if (index < content.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
