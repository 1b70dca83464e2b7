/*
 * Static a, b and c pass their int arguments unchanged to the same-named f_2 methods.
 */
package e.h;

public final class d_2 extends f_2 {
    public static int a(int first, int second) {
        return f_2.a(first, second);
    }

    public static int b(int first, int second) {
        return f_2.b(first, second);
    }

    public static a c(int from, int to) {
        return f_2.c(from, to);
    }
}
