// Stands in for dagger.internal.MapBuilder: field a is the map being filled (presized the way
// Dagger presizes it), a() builds the finished map with the real MapBuilder.
package g.a;

import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.DaggerCollections;
import dagger.internal.MapBuilder;

public final class b<K, V> {
    public final LinkedHashMap<K, V> a;

    public b(int size) {
        this.a = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    public Map<K, V> a() {
        return MapBuilder.<K, V>newMapBuilder(a.size()).putAll(a).build();
    }
}
