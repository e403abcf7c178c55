/*
 * Insertion-ordered map that can be frozen. Each overridden mutating method first calls
 * ensureMutable, which throws UnsupportedOperationException once the public mutable field is
 * false. put, putIfAbsent and putAll also reject null keys and values. hashCode and equals treat
 * byte[] values by content rather than by identity, so maps holding equal arrays compare equal.
 * mutableCopy returns an unfrozen copy, which is how a frozen map such as EMPTY is edited.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * LinkedHashMap that can be frozen; once frozen every modification throws.
 */
@SuppressWarnings("serial")
public final class ImmutableLinkedMap extends LinkedHashMap {

  /**
   * Shared empty instance that rejects modification.
   */
  public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();
  static {
    EMPTY.mutable = false;
  }




  public ImmutableLinkedMap() {}

  public ImmutableLinkedMap(Map map){
    super(map);
  }



  /**
   * Starts true. Only the field initializer sets it to true, and because the field is public any
   * caller can freeze a map.
   */
  public boolean mutable = true;

  public final void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Byte arrays hash by content: start at the length, then for each signed byte take hash*31 plus
   * the byte. For example, {1,2} gives (2*31+1)*31+2 = 1955, and a result of 0 becomes 1. A
   * LazyValue throws, and other objects use their own hashCode.
   */
  public static int objectHash(Object key) {
    if (key instanceof byte[]) {
      // Content-based hash for byte arrays
      byte[] bytes = (byte[]) key;
      int hash = bytes.length;
      for (int i = 0; i < bytes.length; i++) {
        hash = hash * 31 + bytes[i];
      }
      return hash == 0 ? 1 : hash;
    } else if (key instanceof LazyValue) {
      throw new UnsupportedOperationException();
    } else {
      return key.hashCode();
    }
  }

  @Override
  public final Object put(Object key, Object value) {
    ensureMutable();
    Objects.requireNonNull(key);
    Objects.requireNonNull(value);
    return super.put(key, value);
  }

  @Override
  public final Object putIfAbsent(Object key, Object value) {
    ensureMutable();
    Objects.requireNonNull(key);
    Objects.requireNonNull(value);
    return super.putIfAbsent(key, value);
  }

  @Override
  public final Object computeIfAbsent(Object key, Function mappingFunction) {
    ensureMutable();
    Objects.requireNonNull(key);
    return super.computeIfAbsent(key, mappingFunction);
  }

  @Override
  public final Object compute(Object key, BiFunction remappingFunction) {
    ensureMutable();
    Objects.requireNonNull(key);
    return super.compute(key, remappingFunction);
  }

  @Override
  public final Object merge(Object key, Object value, BiFunction remappingFunction) {
    ensureMutable();
    Objects.requireNonNull(key);
    return super.merge(key, value, remappingFunction);
  }

  public final ImmutableLinkedMap mutableCopy() {
    // An empty source gets a plain new map instead of a copy. Either way the result is mutable,
    // because every new instance starts with mutable true.
    return isEmpty() ? new ImmutableLinkedMap() : new ImmutableLinkedMap(this);
  }

  @Override
  public final void putAll(Map t) {
    ensureMutable();
    // Every key and value is checked before super.putAll runs, so one null anywhere rejects the
    // whole batch and leaves the map unchanged.
    for (Object key : t.keySet()) {
      Objects.requireNonNull(key);
      Objects.requireNonNull(t.get(key));
    }
    super.putAll(t);
  }

  @Override
  public final void clear() {
    ensureMutable();
    super.clear();
  }



  @Override
  public final Set entrySet() {
    // An empty map returns the shared empty set rather than its own live entry view.
    if (isEmpty()) {
      return Collections.emptySet();
    } else {
      return super.entrySet();
    }
  }

  @Override
  public final int hashCode() {
    int result = 0;
    for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
      // Sums key-hash XOR value-hash over all entries. This matches the Map formula except that
      // byte arrays hash by content, and because it is a sum the result does not depend on entry
      // order.
      result += objectHash(entry.getKey()) ^ objectHash(entry.getValue());
    }
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Map) {
      Map m = (Map) o;
      if (this == m) {
        return true;
      }
      if (size() != m.size()) {
        return false;
      }
      Set esV = entrySet();
      for (Object e : esV) {
        Map.Entry entry = (Map.Entry) e;
        if (!m.containsKey(entry.getKey())) {
          return false;
        }
        Object local = entry.getValue();
        Object remote = m.get(entry.getKey());
        // byte[] values are compared element by element. Every other value uses equals, so entry
        // order never affects the result.
        boolean isEqual = local instanceof byte[] && remote instanceof byte[]
            ? Arrays.equals((byte[]) local, (byte[]) remote)
            : local.equals(remote);
        if (!isEqual) {
          return false;
        }
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final Object remove(Object key) {
    ensureMutable();
    return super.remove(key);
  }

}
