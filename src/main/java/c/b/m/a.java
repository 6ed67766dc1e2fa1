package c.b.m;

import java.util.List;

public abstract class a {
    /**
     * typeArguments may mix c.b.b values with different type arguments.
     */
    public abstract c.b.b<?> a(List<? extends c.b.b<?>> typeArguments);
}
