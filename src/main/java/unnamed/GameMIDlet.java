/*
 * Starts a session when the MIDlet starts, closes it when the MIDlet is destroyed, and prints each
 * event it hears.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The game's MIDlet: starts the session and prints what it hears.
 */
public final class GameMIDlet extends MIDlet implements Class_ge {
    private Class_fy session;

    protected final void startApp() {
        this.session = new Class_fy(this);
        // A null address is passed; lib.Connector replaces any url with the server property when
        // that property is set.
        this.session.connect(null);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        this.session.close();
    }

    public final void received(Class_dh message) {
        System.out.println("Message " + message.command + ", " + message.data.length + " bytes");
    }

    public final void connected() {
        System.out.println("Connected");
    }

    public final void failed() {
        System.out.println("Connection failed");
    }
}
