/*
 * Rounds a positive int up to the next power of two: 5 gives 8, and 8 stays 8.
 */
package unnamed;

public final class MathUtils {

       public static int nextPowerOfTwo(int v) {
              return 1 << (32 - Integer.numberOfLeadingZeros(v - 1));
       }

}
