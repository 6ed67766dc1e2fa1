package c.b.m;

import java.util.List;

import kotlinx.serialization.KSerializer;

public abstract class a {
    /**
     * typeArguments may mix KSerializer values with different type arguments.
     */
    public abstract KSerializer<?> a(List<? extends KSerializer<?>> typeArguments);
}
