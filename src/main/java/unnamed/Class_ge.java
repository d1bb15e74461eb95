package unnamed;

/**
 * Hears the session: a message came in, connected, the connection failed or was lost.
 */
public interface Class_ge {
    void received(Class_dh message);

    void connected();

    void failed();
}
