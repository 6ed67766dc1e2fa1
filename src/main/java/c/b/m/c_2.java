package c.b.m;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public abstract class c_2 {
    public c_2(DefaultConstructorMarker marker) {}

    public abstract <T> KSerializer<T> a(KClass<T> type, List<? extends KSerializer<?>> typeArguments);

    /**
     * Only bit 2 of defaultVal counts: set, an empty list is passed in place of input; clear, input is
     * passed. unused is ignored.
     */
    public static KSerializer b(c_2 qe, KClass query, List input, int defaultVal, Object unused) {
        return qe.a(query, (defaultVal & 2) != 0 ? CollectionsKt.emptyList() : input);
    }
}
