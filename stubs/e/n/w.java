// Stands in for the lifecycle library's ViewModelProvider.KeyedFactory (a factory that is also
// given the store key): b(key, modelClass) is create(key, modelClass).
package e.n;

/**
 * No real KeyedFactory is behind w, so a real ViewModelProvider given one never calls b with its
 * key; it reaches the model through create, which goes to a.
 */
public abstract class w extends x implements v {
    public abstract <T extends u> T b(String key, Class<T> modelClass);
}
