// Stand-in for a pooling connection manager.
package y6;

public class e_2 {
    public final org.apache.commons.logging.Log b = org.apache.commons.logging.LogFactory.getLog(getClass());
}
