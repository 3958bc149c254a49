// Stand-in for the login library's code verifier check.
package l2;

public class PkceUtil {
    public static boolean isValidCodeVerifier(String verifier) {
        return verifier.matches("[A-Za-z0-9._~-]{43,128}");
    }
}
