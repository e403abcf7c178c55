/*
 * Reads and replaces list fields of objects at raw offsets through UnsafeAccessor, to freeze them,
 * merge them or make them writable. ManagedList, JDK unmodifiable lists, ReadableList, and lists
 * that are both ProtoList and MutableProtoList each get their own handling. Other lists are
 * wrapped or returned as they are. mutableListAt is the shared step: mergeList and getMutableList
 * call it to install a writable list with spare capacity.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchemaFull extends ListFieldSchema {
    /**
     * Runtime class of the JDK unmodifiable wrapper, used to recognise lists already wrapped this
     * way.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutableList(Object obj, long j) {
        Object collections;
        List list = (List) UnsafeAccessor.getObject(obj, j);
        if (list instanceof ManagedList) {
            collections = ((ManagedList) list).makeImmutable();
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            return;
        } else {
            // Only a list that is both ProtoList and MutableProtoList is frozen in place; a list
            // with just one of the two types is wrapped instead.
            if (!(list instanceof ProtoList) || !(list instanceof MutableProtoList)) {
                collections = Collections.unmodifiableList(list);
            } else {
                MutableProtoList protoList = (MutableProtoList) list;
                if (protoList.isMutable()) {
                    protoList.makeImmutable();
                    return;
                }
                return;
            }
        }
        UnsafeAccessor.putObject(obj, j, collections);
    }

    @Override
    public final void mergeList(Object obj, Object obj2, long j) {
        List list = (List) UnsafeAccessor.getObject(obj2, j);
        List mutableListAt = mutableListAt(obj, j, list.size());
        int size = mutableListAt.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            mutableListAt.addAll(list);
        }
        if (size > 0) {
            list = mutableListAt;
        }
        UnsafeAccessor.putObject(obj, j, list);
    }

    /**
     * Returns a writable list for the field and stores it back when it had to be replaced. An
     * empty field gets a fresh list of a matching kind with capacity i. An unmodifiable list or
     * ReadableList is copied with capacity size + i. A frozen MutableProtoList gets a mutable
     * copy. A mutable MutableProtoList, or any other list, is returned unchanged.
     */
    public static List mutableListAt(Object obj, long j, int i) {
        AbstractList collections;
        List obj2;
        List list = (List) UnsafeAccessor.getObject(obj, j);
        if (list.isEmpty()) {
            if (list instanceof ManagedList) {
                list = new ManagedArrayList(i);
            } else {
                if (!(list instanceof ProtoList) || !(list instanceof MutableProtoList)) {
                    list = new ArrayList<>(i);
                } else {
                    list = ((MutableProtoList) list).mutableCopyWithCapacity(i);
                }
            }
            UnsafeAccessor.putObject(obj, j, list);
            return list;
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            collections = new ArrayList<>(list.size() + i);
            collections.addAll(list);
            obj2 = collections;
            UnsafeAccessor.putObject(obj, j, obj2);
            return obj2;
        } else if (list instanceof ReadableList) {
            collections = new ManagedArrayList(list.size() + i);
            // Inserts at index 0 of the new empty copy, which is the same as appending the whole
            // ReadableList.
            collections.addAll(collections.size(), (ReadableList) list);
            obj2 = collections;
            UnsafeAccessor.putObject(obj, j, obj2);
            return obj2;
        } else if (!(list instanceof ProtoList) || !(list instanceof MutableProtoList)) {
            return list;
        } else {
            MutableProtoList protoList = (MutableProtoList) list;
            if (protoList.isMutable()) {
                return list;
            }
            protoList = protoList.mutableCopyWithCapacity(list.size() + i);
            UnsafeAccessor.putObject(obj, j, protoList);
            return protoList;
        }
    }

    @Override
    public final List getMutableList(Object obj, long j) {
        // Uses 10 as the extra capacity when no size is known.
        return mutableListAt(obj, j, 10);
    }
}
