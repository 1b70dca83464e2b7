/*
 * Holds immutable int bounds, with one shared empty range.
 */
package e.h;

/**
 * A range of ints from first to last, both included; empty when last is below first.
 */
public final class a {
    /**
     * 1 to 0 is empty, since last is below first.
     */
    public static final a EMPTY = new a(1, 0);

    public final int first;
    public final int last;

    public a(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
