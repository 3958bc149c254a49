// Stand-in for a pooling connection manager.
package y6;

public class ConnectionManager {
    public final org.apache.commons.logging.Log log = org.apache.commons.logging.LogFactory.getLog(getClass());
}
