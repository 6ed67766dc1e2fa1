package c.b.m;

import kotlin.collections.MapsKt;

public final class d_2 {
    /**
     * One shared instance, built at class load from four empty maps.
     */
    public static final c_2 a = new b(MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap());
}
