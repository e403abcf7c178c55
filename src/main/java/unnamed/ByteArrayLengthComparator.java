/*
 * Orders byte arrays by ascending length; arrays of equal length compare as equal.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator {
   public final int compare(Object left, Object right) {
      byte[] a = (byte[])left;
      byte[] b = (byte[])right;
      return a.length - b.length;
   }
}
