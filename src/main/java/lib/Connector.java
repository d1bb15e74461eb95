package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Opens connections; the system property server (host:port) points them at that address.
 */
public final class Connector {
    public static final Connection open(String url) throws IOException {
        String server = System.getProperty("server");
        return javax.microedition.io.Connector.open(server == null ? url : "socket://" + server);
    }
}
