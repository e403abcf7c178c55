/*
 * Implements byte, boolean, float and double access on an Unsafe-backed accessor. Byte and boolean
 * operations pick aligned or unaligned UnsafeMemory helpers from the UnsafeMemory.isAligned flag,
 * while float and double reuse the int and long accessors through their raw IEEE 754 bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {

  public UnsafeMemoryAccessor(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public void putByte(Object target, long offset, byte value) {
    if (UnsafeMemory.isAligned) {
      UnsafeMemory.putByteAligned(target, offset, value);
    } else {
      UnsafeMemory.putByteUnaligned(target, offset, value);
    }
  }

  @Override
  public void putBoolean(Object target, long offset, boolean value) {
    if (UnsafeMemory.isAligned) {
      // Booleans are stored as one byte, 1 for true and 0 for false.
      UnsafeMemory.putByteAligned(target, offset, (byte) (value ? 1 : 0));
    } else {
      UnsafeMemory.putByteUnaligned(target, offset, (byte) (value ? 1 : 0));
    }
  }

  @Override
  public float getFloat(Object target, long offset) {
    return Float.intBitsToFloat(getInt(target, offset));
  }

  @Override
  public double getDouble(Object target, long offset) {
    return Double.longBitsToDouble(getLong(target, offset));
  }

  @Override
  public boolean getBoolean(Object target, long offset) {
    if (UnsafeMemory.isAligned) {
      return UnsafeMemory.getBooleanAligned(target, offset);
    } else {
      return UnsafeMemory.getBooleanUnaligned(target, offset);
    }
  }

  @Override
  public void putFloat(Object target, long offset, float value) {
    putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public void putDouble(Object target, long offset, double value) {
    putLong(target, offset, Double.doubleToLongBits(value));
  }
}
