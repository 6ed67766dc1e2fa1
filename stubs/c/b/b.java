// Stands in for kotlinx.serialization.KSerializer: only the type is used (by c.b.m).
package c.b;

import kotlinx.serialization.KSerializer;

public interface b<T> extends KSerializer<T> {
}
