// Stand-in for the app compat library's twilight state.
package androidx.appcompat.app;

public class TwilightState {
}
