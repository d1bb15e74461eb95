// Stand-in for the game server, which can't be had here: sends back every byte it receives on each connection.
import java.net.*;

/** Echoes each connection on 127.0.0.1, at the port given as its argument. */
public class GameServer {
    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> {
                try (socket) {
                    socket.getInputStream().transferTo(socket.getOutputStream());
                } catch (Exception e) {
                }
            }).start();
        }
    }
}
