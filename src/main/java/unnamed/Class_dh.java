package unnamed;

/**
 * One message: its command byte and its data.
 */
public final class Class_dh {
    public final byte command;
    public final byte[] data;

    public Class_dh(byte command) {
        this(command, new byte[0]);
    }

    public Class_dh(byte command, byte[] data) {
        this.command = command;
        this.data = data;
    }
}
