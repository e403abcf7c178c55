/*
 * Walks a TextValue's string one char at a time, wrapping each char in a new single-char
 * TextValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharIterator implements Iterator {
    public int index;
    public final TextValue text;

    public CharIterator(TextValue text) {
        this.text = text;
        this.index = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Length is read on every call, not cached at construction.
        return this.index < this.text.value.length();
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.index;
        TextValue textValue = this.text;
        if (i < textValue.value.length()) {
            String str = textValue.value;
            this.index = i + 1;
            // Steps by UTF-16 unit, so "ab" yields "a" then "b", and a surrogate pair comes out as
            // two separate halves.
            return new TextValue(String.valueOf(str.charAt(i)));
        }
        throw new NoSuchElementException();
    }
}
