// Stand-in for Kotlin's random source.
package l5;

public class d_2 extends java.util.Random {
}
