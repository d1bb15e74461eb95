package unnamed;

/**
 * The connect's watchdog: gives up a connect that is still pending after its timeout.
 */
final class Class_fz implements Runnable {
    static final long TIMEOUT = 10000;

    private final Class_gc starter;

    Class_fz(Class_gc starter) {
        this.starter = starter;
    }

    public final void run() {
        Class_fy owner = this.starter.owner;
        try {
            do {
                Thread.sleep(500);
            } while (owner.connecting && System.currentTimeMillis() - owner.lastTime < TIMEOUT);
        } catch (InterruptedException e) {
        }
        if (owner.connecting) {
            owner.lost();
        }
    }
}
