package c.b.m;

import i.r.j;

public final class d_2 {
    /**
     * One shared instance, built at class load from four j.n arguments.
     */
    public static final c_2 a = new b(j.n, j.n, j.n, j.n);
}
