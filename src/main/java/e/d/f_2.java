/*
 * Wraps one element, null included, in an unmodifiable one-element list.
 */
package e.d;

import java.util.Collections;
import java.util.List;

public class f_2 {
    public static <T> List<T> a(T element) {
        return Collections.singletonList(element);
    }
}
