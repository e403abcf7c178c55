package unnamed;

public class LazyMessage {
  static {
    ExtensionRegistry.getInstance();
  }

  public volatile FilterTarget source;

  public volatile ByteString value;

  /** Get the underlying {@code ByteString}. */
  public final ByteString getValue() {
    // Double-checked read: value is volatile, so the unlocked check sees a fully set value, and
    // the second check under the lock keeps the value from being built twice.
    if (value != null) {
      return value;
    }
    synchronized (this) {
      if (value != null) {
        return value;
      }
      // With no source the cached value becomes ByteString.EMPTY, and later calls return that
      // cached value.
      if (source == null) {
        value = ByteString.EMPTY;
      } else {
        value = source.toByteString();
      }
      return value;
    }
  }

  /** Set source. */
  public final void setSource(FilterTarget newSource) {
    // A source can be set only once; later calls, even with a different source, change nothing.
    if (source != null) {
      return;
    }
    synchronized (this) {
      if (source != null) {
        return;
      }
      try {
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        source = newSource;
        value = null;
      } catch (InvalidProtocolBufferException e) {
        // Nothing is parsed here, so the handler sets the same state.
        source = newSource;
        value = null;
      }
    }
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LazyMessage)) {
      return false;
    }

    LazyMessage other = (LazyMessage) obj;
    ProtoMessageOrBuilder thisSource = source;
    ProtoMessageOrBuilder otherSource = other.source;
    if (thisSource == null && otherSource == null) {
      // Both are lazy.
      return getValue().equals(other.getValue());
    }
    if (thisSource != null && otherSource != null) {
      // Both are non-lazy.
      return thisSource.equals(otherSource);
    }
    // One is lazy and the other is non-lazy.
    if (thisSource != null) {
      other.setSource(thisSource.getSource());
      return thisSource.equals(other.source);
    } else {
      setSource(otherSource.getSource());
      return source.equals(otherSource);
    }
  }

  /**
   * Every instance hashes to 1, which stays consistent with equals whether it compares bytes or
   * sources.
   */
  @Override
  public final int hashCode() {
    return 1;
  }

  /**
   * Returns the size of the {@code bytes} if they are present, otherwise the
   * serialized size of the source, or 0 if there is neither.
   */
  public final int getSize() {
    // Cached bytes win over the source whenever value is non-null.
    if (value != null) {
      return ((ArrayByteString) value).bytes.length;
    }
    if (source != null) {
      return source.getSerializedSize();
    } else {
      return 0;
    }
  }
}
