/*
 * Sends the queued messages in order, each as one command byte, a two-byte big-endian length and
 * the data, flushing after each; for example, command 5 with "hi" goes out as 5, 0, 2, 'h', 'i'.
 */
package unnamed;

/**
 * The writer task: writes the queued messages to the server in order.
 */
final class Class_gb implements Runnable {
    private final Class_fy owner;

    Class_gb(Class_fy owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            while (true) {
                synchronized (this.owner.queue) {
                    // The loop rechecks both conditions after every wake, so a notify from close
                    // ends the wait as well as one from send.
                    while (this.owner.connected && this.owner.queue.isEmpty()) {
                        this.owner.queue.wait();
                    }
                    if (!this.owner.connected) {
                        return;
                    }
                }
                Class_dh message = (Class_dh) this.owner.queue.elementAt(0);
                this.owner.queue.removeElementAt(0);
                this.owner.dataOut.writeByte(message.command);
                this.owner.dataOut.writeShort(message.data.length);
                this.owner.dataOut.write(message.data);
                this.owner.dataOut.flush();
            }
        } catch (Exception e) {
            // Any write failure ends the task through lost.
            this.owner.lost();
        }
    }
}
