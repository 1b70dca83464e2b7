/*
 * Returns a fixed-size list backed by the varargs array; add and remove throw.
 */
package e.d;

import java.util.Arrays;
import java.util.List;

public class g {
    @SafeVarargs
    public static <T> List<T> a(T... elements) {
        return Arrays.asList(elements);
    }
}
