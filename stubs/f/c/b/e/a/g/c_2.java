// Stand-in for the Play task API's OnSuccessListener: told the result of a task that succeeded.
package f.c.b.e.a.g;

public interface c_2<T> {
    void a(T result);
}
