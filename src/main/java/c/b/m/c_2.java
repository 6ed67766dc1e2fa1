package c.b.m;

import i.r.i_2;
import i.u.b.f_2;

import java.util.List;

public abstract class c_2 {
    public c_2(f_2 marker) {}

    public abstract <T> c.b.b<T> a(i.x.b<T> type, List<? extends c.b.b<?>> typeArguments);

    /**
     * Only bit 2 of defaultVal counts: set, i_2.n is passed in place of input; clear, input is
     * passed. unused is ignored.
     */
    public static c.b.b b(c_2 qe, i.x.b query, List input, int defaultVal, Object unused) {
        return qe.a(query, (defaultVal & 2) != 0 ? i_2.n : input);
    }
}
