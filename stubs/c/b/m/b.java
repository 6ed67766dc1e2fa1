// Stands in for kotlinx.serialization's serializers module implementation, the module c.b.m.d_2
// builds from four maps: contextual serializers by class, polymorphic serializers by base class,
// default polymorphic providers by base class, and polymorphic serializers by base class and name.
// a(type, typeArguments) answers the contextual serializer registered for the type, or null; the
// polymorphic maps are not read by the app.
package c.b.m;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public final class b extends c_2 {
    @SuppressWarnings("rawtypes")
    public final Map class2ContextualSerializer;

    @SuppressWarnings("rawtypes")
    public b(Map class2ContextualSerializer, Map polyBase2Serializers, Map polyBase2DefaultProvider,
            Map polyBase2NamedSerializers) {
        super(null);
        this.class2ContextualSerializer = class2ContextualSerializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> KSerializer<T> a(KClass<T> type, List<? extends KSerializer<?>> typeArguments) {
        // typeArguments is ignored and the class's map value is returned as is. The library
        // instead passes type arguments to providers registered to use them.
        return (KSerializer<T>) class2ContextualSerializer.get(type);
    }
}
