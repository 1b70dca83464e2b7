/*
 * Copies any iterable into a new ArrayList and sorts only the copy, so unmodifiable sources such
 * as List.of work too.
 */
package e.d;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class o {
    /**
     * A new list of the elements, sorted by comparator; the source is left as it was.
     */
    public static <T> List<T> a(Iterable<? extends T> $this$sortedWith, Comparator<? super T> comparator) {
        List<T> list = new ArrayList<>();
        for (T element : $this$sortedWith) {
            list.add(element);
        }
        // List.sort is stable, so elements that compare equal keep their source order.
        list.sort(comparator);
        return list;
    }
}
