// Stand-in for Retrofit.
package L6;

public final class S_2 {
    public final retrofit2.Retrofit a;

    public S_2(retrofit2.Retrofit a) {
        this.a = a;
    }

    public Object c(Class service) {
        return a.create(service);
    }
}
