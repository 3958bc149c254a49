package threads;

public class WorkerThreadFactory implements java.util.concurrent.ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        // A plain thread that inherits the creating thread's group, priority and daemon status.
        return new Thread(r);
    }
}
