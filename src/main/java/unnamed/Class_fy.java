/*
 * Holds one connection's state, which the connect starter, watchdog, reader and writer tasks share
 * through package fields and the static accessors. connect runs the starter on a new thread. send
 * queues a message and wakes the writer. close clears both flags, wakes the writer so it can exit,
 * and closes the socket. lost closes and reports failure only while connected is set.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

/**
 * The session with the game server: its state, threads and queue of messages to send.
 */
public final class Class_fy {
    final Class_ge listener;
    SocketConnection connection;
    DataInputStream dataIn;
    DataOutputStream dataOut;
    /**
     * The reader stamps this after each whole message, and the watchdog measures its timeout from
     * it.
     */
    volatile long lastTime;
    /**
     * Volatile because these flags are written and polled by different threads.
     */
    volatile boolean connecting;
    volatile boolean connected;
    /**
     * Its monitor is the one the writer waits on; send and close notify it.
     */
    final Vector queue = new Vector();
    private Thread watchdogThread;
    private Thread readerThread;
    private Thread writerThread;
    private final Class_ga readerTask = new Class_ga(this);
    private final Class_gb writerTask = new Class_gb(this);

    public Class_fy(Class_ge listener) {
        this.listener = listener;
    }

    public final void connect(String address) {
        new Thread(new Class_gc(this, address)).start();
    }

    public final void close() {
        this.connecting = false;
        this.connected = false;
        synchronized (this.queue) {
            // Without this notify, a writer blocked in wait would never see connected cleared and
            // would never return.
            this.queue.notify();
        }
        try {
            // If no connection was opened, this throws and the exception is ignored.
            this.connection.close();
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized check-then-close: when the reader and the writer both fail, the first caller
     * clears connected, so failed is reported once.
     */
    final synchronized void lost() {
        if (this.connected) {
            close();
            this.listener.failed();
        }
    }

    static void setWatchdogThread(Class_fy owner, Thread thread) {
        owner.watchdogThread = thread;
    }

    static Thread getWatchdogThread(Class_fy owner) {
        return owner.watchdogThread;
    }

    static void setReaderThread(Class_fy owner, Thread thread) {
        owner.readerThread = thread;
    }

    static Thread getReaderThread(Class_fy owner) {
        return owner.readerThread;
    }

    static void setWriterThread(Class_fy owner, Thread thread) {
        owner.writerThread = thread;
    }

    static Thread getWriterThread(Class_fy owner) {
        return owner.writerThread;
    }

    static Class_ga getReaderTask(Class_fy owner) {
        return owner.readerTask;
    }

    static Class_gb getWriterTask(Class_fy owner) {
        return owner.writerTask;
    }

    static void setLastTime(Class_fy owner, long time) {
        owner.lastTime = time;
    }

    static void send(Class_fy owner, Class_dh message) {
        synchronized (owner.queue) {
            owner.queue.addElement(message);
            owner.queue.notify();
        }
    }
}
