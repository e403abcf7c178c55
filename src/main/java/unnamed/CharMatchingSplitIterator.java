/*
 * Splits input on single characters accepted by the strategy's character-class matcher.
 * separatorStart scans forward from the given index for the next accepted character, and
 * separatorEnd puts the next piece right after it, because each separator is one character wide.
 */
package unnamed;

public final class CharMatchingSplitIterator extends SplitIterator {
    public final SplitStrategy splitter;

    public CharMatchingSplitIterator(SplitStrategy strategy, SplitterConfig config, CharSequence input) {
        super(config, input);
        this.splitter = strategy;
    }

    @Override
    public final int separatorEnd(int startIndex) {
        return startIndex + 1;
    }

    @Override
    public final int separatorStart(int startIndex) {
        CharClassMatcher matcher = (CharClassMatcher) this.splitter.separatorMatcher;
        CharSequence sequence = this.input;
        int length = sequence.length();
        Preconditions4.checkPositionIndex(startIndex, length);
        // Returns -1 when no accepted character remains, including when startIndex equals the
        // length.
        for (int i = startIndex; i < length; i++) {
            if (matcher.matchesChar(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
