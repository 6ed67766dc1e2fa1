// Stand-in for the Play in-app review library's ReviewManager: a the review service, b this app's
// package name.
package f.c.b.e.a.e;

public final class f_2 {
    public final j a;
    public final String b;

    public f_2(j service) {
        this.a = service;
        this.b = service.b;
    }
}
