/*
 * Handles list-typed fields stored at a raw offset inside a message object, reading and writing
 * them through UnsafeMemory. makeImmutable freezes the list in place or swaps in a read-only one;
 * mergeLists first makes the own list writable and then appends the other message's list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends FieldSchema {
  public static final Class UNMODIFIABLE_LIST_CLASS;

  static {
    // Class of the read-only wrapper, used to detect lists that are already wrapped.
    UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();
  }

  @Override
  public final void makeImmutable(Object message, long offset) {
    List list = (List) UnsafeMemory.getObject(message, offset);

    List immutable;
    if (list instanceof LazyStringList) {
       immutable = ((LazyStringList) list).toImmutable();
    } else {

       if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
          return;
       }

       // A mutable proto list is frozen in place and kept; other ProtoAbstractList types fall
       // through and get wrapped.
       if (list instanceof ProtoAbstractList) {
          if (list instanceof MutableProtoList) {
            MutableProtoList protoList = (MutableProtoList) list;
            if (protoList.isMutable()) {
            		protoList.makeImmutable();
            }
            return;
         }
      }

       immutable = Collections.unmodifiableList(list);
    }

    UnsafeMemory.putObject(message, offset, immutable);
  }

  @Override
  public final void mergeLists(Object message, Object other, long offset) {
    List otherList = (List) UnsafeMemory.getObject(other, offset);
    int otherSize = otherList.size();
    List mine = (List) UnsafeMemory.getObject(message, offset);
    // An empty own list is swapped for a new one of matching type, sized for the other list.
    if (mine.isEmpty()) {
       if (mine instanceof LazyStringList) {
          mine = new LazyStringArrayList(otherSize);
       } else if (mine instanceof ProtoAbstractList && mine instanceof MutableProtoList) {
          mine = ((MutableProtoList) mine).mutableCopyWithCapacity(otherSize);
       } else {
          mine = new ArrayList<>(otherSize);
       }

       UnsafeMemory.putObject(message, offset, mine);
    } else {
       // Read-only lists are copied into a writable list. Example: own [a, b] wrapped and other
       // [c] give a copy of capacity 3, which ends as [a, b, c].
       if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(mine.getClass())) {
          ArrayList copy = new ArrayList<>(mine.size() + otherSize);
          copy.addAll(mine);
          UnsafeMemory.putObject(message, offset, copy);
          mine = copy;
       } else if (mine instanceof LazyCollection) {
          LazyStringArrayList copy = new LazyStringArrayList(mine.size() + otherSize);
          // copy is still empty here, so inserting at its size copies all of mine.
          copy.addAll(copy.size(), (LazyCollection) mine);
          UnsafeMemory.putObject(message, offset, copy);
          mine = copy;
       } else {
          if (mine instanceof ProtoAbstractList) {
             if (mine instanceof MutableProtoList) {
                MutableProtoList protoList = (MutableProtoList) mine;
                if (!protoList.isMutable()) {
                   mine = protoList.mutableCopyWithCapacity(mine.size() + otherSize);
                   UnsafeMemory.putObject(message, offset, mine);
                }
             }
          }
       }
    }

    int size = mine.size();
    int otherCount = otherList.size();
    if (size > 0 && otherCount > 0) {
       mine.addAll(otherList);
    }

    // An empty own list is replaced by the other message's list.
    UnsafeMemory.putObject(message, offset, size > 0 ? mine : otherList);
  }
}
