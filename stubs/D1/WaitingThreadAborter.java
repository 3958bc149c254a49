// Stand-in for a connection request's abort state.
package D1;

public class WaitingThreadAborter {
    public boolean aborted;
    public y6.WaitingThread waitingThread;
}
