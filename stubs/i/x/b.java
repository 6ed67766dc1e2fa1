// Stands in for kotlin.reflect.KClass: only the type is used (by c.b.m).
package i.x;

import kotlin.reflect.KClass;

public interface b<T> extends KClass<T> {
}
