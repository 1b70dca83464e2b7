/*
 * Int helpers for the larger and smaller of two ints, and for turning a half-open range into an
 * inclusive one.
 */
package e.h;

public class f_2 {
    public static int a(int first, int second) {
        return Math.max(first, second);
    }

    public static int b(int first, int second) {
        return Math.min(first, second);
    }

    /**
     * The ints from from up to but not including to; empty when to is not above from.
     */
    public static a c(int from, int to) {
        // Checked before subtracting, because from = to = MIN_VALUE would otherwise wrap into the
        // range MIN_VALUE..MAX_VALUE.
        if (to <= from) {
            return a.EMPTY;
        }
        // Example: 2 and 5 give 2 to 4.
        return new a(from, to - 1);
    }
}
