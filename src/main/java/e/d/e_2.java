/*
 * Static a overloads pass their arguments straight to o, f_2 and g. They return those results
 * unchanged and add no logic.
 */
package e.d;

import java.util.Comparator;
import java.util.List;

public final class e_2 extends o {
    public static <T> List<T> a(Iterable<? extends T> $this$sortedList, Comparator<? super T> comparator) {
        return o.a($this$sortedList, comparator);
    }

    public static <T> List<T> a(T element) {
        return f_2.a(element);
    }

    public static <T> List<T> a(T... elements) {
        return g.a(elements);
    }
}
