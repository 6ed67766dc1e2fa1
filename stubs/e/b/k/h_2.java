// Stands in for androidx.appcompat.app.AppCompatActivity: the app's activities extend it.
package e.b.k;

public class h_2 extends e.k.d.p {
}
