// Stand-in for the mobile ads library's OnInitializationCompleteListener. app.ui.ErrorReporter
// implements it.
package f.c.b.c.a.z;

public interface c_2 {
    void a(b status);
}
