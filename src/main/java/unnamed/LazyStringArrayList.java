/*
 * List of strings whose elements are stored as String, ByteSequence or byte[]. get decodes raw
 * elements as UTF-8 and replaces the stored form with the String only when the bytes are valid
 * UTF-8. Every mutator checks mutability first, and the structural ones also bump modCount. getRaw
 * and getUnderlyingElements expose the stored forms, so addAll from another such list copies raw
 * elements without decoding them.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends MutableListBase implements RandomAccess, RawStringList {
    /**
     * Holds a mix of String, ByteSequence and byte[] entries; callers reading it directly must
     * handle all three.
     */
    public final ArrayList backingList;

    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    public LazyStringArrayList() {
        this(10);
    }

    public LazyStringArrayList(int capacity) {
        super();
        this.backingList = new ArrayList<>(capacity);
    }

    /**
     * Adopts the given list as is; later changes to it show through.
     */
    public LazyStringArrayList(ArrayList arrayList) {
        this.backingList = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        this.backingList.add(i, str);
        modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // Copies the other list's raw elements, so bytes stay undecoded until get is called.
        if (collection instanceof RawStringList) {
            collection = ((RawStringList) collection).getUnderlyingElements();
        }
        boolean addAll = this.backingList.addAll(i, collection);
        modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final void addBytes(ByteSequence sequence) {
        ensureMutable();
        this.backingList.add(sequence);
        modCount++;
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.backingList.clear();
        modCount++;
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        // With size 5, copyWithCapacity(8) returns a new list of capacity 8 holding the same
        // element objects, while copyWithCapacity(3) throws.
        if (i >= size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(this.backingList);
            return new LazyStringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final String get(int i) {
        Object obj = this.backingList.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        String str;
        if (obj instanceof ByteSequence) {
            ByteSequence sequence = (ByteSequence) obj;
            Charset charset = TextEncoding.UTF_8;
            // An empty sequence maps to "" without decoding.
            if (sequence.size() == 0) {
                str = "";
            } else {
                str = sequence.decode(charset);
            }
            // cache the decoded form only when it round-trips
            if (sequence.isValidUtf8()) {
                // Invalid bytes stay stored raw, so each get decodes them again and set/remove
                // still return their lossy form.
                this.backingList.set(i, str);
            }
            return str;
        }
        // Any element that is neither a String nor a ByteSequence is taken as byte[]; any other
        // type throws ClassCastException.
        byte[] bArr = (byte[]) obj;
        str = new String(bArr, TextEncoding.UTF_8);
        if (Utf8Validator.instance.isValid(bArr, 0, bArr.length)) {
            this.backingList.set(i, str);
        }
        return str;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object remove = this.backingList.remove(i);
        modCount++;
        // Returns the removed element in string form, decoding bytes without validation.
        return asString(remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        // The stored slot now holds the new String; the previous value comes back converted by
        // asString.
        return asString(this.backingList.set(i, str));
    }

    @Override
    public final int size() {
        return this.backingList.size();
    }

    @Override
    public final RawStringList getUnmodifiableView() {
        // An immutable list is already read-only, so it is returned as is instead of wrapped.
        if (isMutable) {
            return new UnmodifiableStringListView(this);
        }
        return this;
    }

    @Override
    public final Object getRaw(int i) {
        return this.backingList.get(i);
    }

    @Override
    public final List getUnderlyingElements() {
        return Collections.unmodifiableList(this.backingList);
    }

    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteSequence) {
            ByteSequence sequence = (ByteSequence) obj;
            Charset charset = TextEncoding.UTF_8;
            return sequence.size() == 0 ? "" : sequence.decode(charset);
        }
        byte[] bArr = (byte[]) obj;
        return new String(bArr, TextEncoding.UTF_8);
    }
}
