/*
 * Checks the list and int helpers, including that sorting leaves an unmodifiable source untouched
 * and the MIN_VALUE edge of the range.
 */
package e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.d.e_2;
import e.h.a;
import e.h.d_2;

import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void listHelpersSortWrapAndList() {
        List<String> source = List.of("pear", "fig", "apple");
        // Sorted by length: fig 3, pear 4, apple 5.
        assertEquals(List.of("fig", "pear", "apple"), e_2.a(source, Comparator.comparing(String::length)));
        assertEquals(List.of("pear", "fig", "apple"), source);
        assertEquals(List.of("x"), e_2.a("x"));
        assertEquals(List.of("a", "b", "c"), e_2.a("a", "b", "c"));
    }

    @Test
    public void intHelpersGiveLargerSmallerAndRange() {
        assertEquals(7, d_2.a(3, 7));
        assertEquals(3, d_2.b(3, 7));
        a range = d_2.c(2, 5);
        assertEquals(2, range.first);
        assertEquals(4, range.last);
    }

    @Test
    public void rangeIsEmptyWhenToIsNotAboveFrom() {
        a range = d_2.c(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Computing to - 1 here would wrap to MAX_VALUE and give a non-empty range.
        assertTrue(range.last < range.first);
    }
}
