// Stand-in for the immutable list type the billing library uses; the app only ever asks for the
// empty one, n().
package f.c.b.c.h.g;

import java.util.AbstractList;

public final class s<E> extends AbstractList<E> {
    private static final s<Object> EMPTY = new s<>();

    private s() {
    }

    @SuppressWarnings("unchecked")
    public static <E> s<E> n() {
        return (s<E>) EMPTY;
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
