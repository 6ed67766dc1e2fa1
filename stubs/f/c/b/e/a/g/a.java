// Stand-in for the Play task API's OnCompleteListener: told the finished task.
package f.c.b.e.a.g;

public interface a<T> {
    void a(r<T> task);
}
