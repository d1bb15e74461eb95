/*
 * Opens the owner's socket connection and starts its I/O. run starts a watchdog thread, opens the
 * socket and both streams, then starts reader and writer threads. It sends an initial Class_dh
 * message and calls listener.connected(). Any exception closes the owner instead and calls
 * listener.failed() when a listener is set.
 */
package unnamed;

import javax.microedition.io.SocketConnection;

import lib.Connector;

public final class Class_gc implements Runnable {
    private final String url;

    final Class_fy owner;

    // The server address is fixed; the given address is not used.
    Class_gc(Class_fy owner, String address) {
        this.owner = owner;
        url = "socket://game.server.example:14444";
    }

    public final void run() {
        try {
            // This starts before Connector.open, so it runs while the open may still block.
            Class_fy.setWatchdogThread(this.owner, new Thread(new Class_fz(this)));
            Class_fy.getWatchdogThread(this.owner).start();
            this.owner.lastTime = System.currentTimeMillis();
            // These are set before the open; connecting is cleared only after the first message is
            // sent.
            this.owner.connecting = true;
            this.owner.connected = true;
            this.owner.connection = (SocketConnection) Connector.open(url);
            this.owner.dataOut = this.owner.connection.openDataOutputStream();
            this.owner.dataIn = this.owner.connection.openDataInputStream();
            Class_fy.setReaderThread(this.owner, new Thread(Class_fy.getReaderTask(this.owner)));
            Class_fy.setWriterThread(this.owner, new Thread(Class_fy.getWriterTask(this.owner)));
            Class_fy.getReaderThread(this.owner).start();
            Class_fy.getWriterThread(this.owner).start();
            Class_fy.setLastTime(this.owner, System.currentTimeMillis());
            Class_fy.send(this.owner, new Class_dh((byte)-27));
            this.owner.connecting = false;
            this.owner.listener.connected();
        } catch (Exception e) {
            // Any failed step lands here, the open included.
            this.owner.close();
            if (this.owner.listener != null) {
                this.owner.listener.failed();
            }
        }

    }
}
