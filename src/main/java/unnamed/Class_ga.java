package unnamed;

/**
 * The reader task: reads each message from the server and hands it to the listener.
 */
final class Class_ga implements Runnable {
    private final Class_fy owner;

    Class_ga(Class_fy owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            while (this.owner.connected) {
                byte command = this.owner.dataIn.readByte();
                byte[] data = new byte[this.owner.dataIn.readUnsignedShort()];
                this.owner.dataIn.readFully(data);
                Class_fy.setLastTime(this.owner, System.currentTimeMillis());
                this.owner.listener.received(new Class_dh(command, data));
            }
        } catch (Exception e) {
            this.owner.lost();
        }
    }
}
