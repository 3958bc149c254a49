// Stand-in for Retrofit's Gson converter factory.
package M6;

public final class a_2 {
    public final retrofit2.converter.gson.GsonConverterFactory a;

    private a_2(com.google.gson.Gson gson) {
        a = retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    public static a_2 c(com.google.gson.Gson gson) {
        return new a_2(gson);
    }
}
