/*
 * Decodes size bytes of UTF-8 starting at an absolute index in a ByteBuffer, reading with get(int)
 * so the buffer's position is left alone. A char array of size elements is enough: a one-, two- or
 * three-byte sequence yields one char and a four-byte sequence yields two. Multi-byte sequences
 * are handed to InternalUtils helpers that write into that array.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Decoder {

  public static final String decodeUtf8(ByteBuffer byteBuffer, int index, int size) throws MalformedDataException {
    // OR-ing keeps the sign bit of any negative operand, so one test rejects a negative index, a
    // negative size or a range past the limit: limit 10, index 8, size 5 gives 10-8-5 = -3.
    if ((index | size | (byteBuffer.limit() - index) - size) < 0) {
      throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d", Integer.valueOf(byteBuffer.limit()), Integer.valueOf(index), Integer.valueOf(size)));
    }
    int limit = index + size;
    char[] chars = new char[size];
    int resultPos = 0;
    // Copy the leading run of ASCII bytes directly
    while (index < limit) {
      byte b = byteBuffer.get(index);
      if (b < 0) {
        break;
      }
      index++;
      chars[resultPos] = (char) b;
      resultPos++;
    }
    while (index < limit) {
      int next = index + 1;
      byte b2 = byteBuffer.get(index);
      if (b2 >= 0) {
        chars[resultPos] = (char) b2;
        resultPos++;
        index = next;
        while (index < limit) {
          byte b3 = byteBuffer.get(index);
          if (b3 < 0) {
            break;
          }
          index++;
          chars[resultPos] = (char) b3;
          resultPos++;
        }
      } else if (b2 < -32) {
        if (next >= limit) {
          throw MalformedDataException.malformedUtf8();
        }
        InternalUtils.handleTwoBytes(b2, byteBuffer.get(next), chars, resultPos);
        index = next + 1;
        resultPos++;
      } else if (b2 < -16) {
        // A three-byte lead needs next and next+1 both below limit.
        if (next >= limit - 1) {
          throw MalformedDataException.malformedUtf8();
        }
        int third = next + 1;
        InternalUtils.handleThreeBytes(b2, byteBuffer.get(next), byteBuffer.get(third), chars, resultPos);
        index = third + 1;
        resultPos++;
      } else if (next >= limit - 2) {
        throw MalformedDataException.malformedUtf8();
      } else {
        int third = next + 1;
        int fourth = third + 1;
        InternalUtils.handleFourBytes(b2, byteBuffer.get(next), byteBuffer.get(third), byteBuffer.get(fourth), chars, resultPos);
        // Four-byte sequences become a surrogate pair
        resultPos += 2;
        index = fourth + 1;
      }
    }
    return new String(chars, 0, resultPos);
  }
}
