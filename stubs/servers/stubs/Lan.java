// Stands in for what the three devices answer on the phone's Wi-Fi by UDP (whose every broadcast is 127.0.0.1 here):
// - discovery: "RQIP" on 127.0.0.1:3376 -> each device sends {"name", "ip"} to the sender's port 3375;
// - smart-config (EspTouch): the Wi-Fi credentials on 127.0.0.1:7001 (UTF-8 "ssid\nbssid\npassword\nphone IP")
//   -> each device takes the Wi-Fi name and sends its 11-byte result to the sender's port 18266:
//   [length of ssid + password + 9] [6-byte MAC] [4-byte IPv4].
package stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Lan {
    static final String REQUEST = "RQIP";
    private static final int DISCOVERY_PORT = 3376;
    private final Device[] devices;
    private final List<DatagramSocket> sockets = new ArrayList<>();

    Lan(Device[] devices) {
        this.devices = devices;
    }

    void start() throws IOException {
        listen(DISCOVERY_PORT);
        listen(7001);
    }

    void stop() {
        sockets.forEach(DatagramSocket::close);
    }

    private void listen(int port) throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
        sockets.add(socket);
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[1500];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    answer(socket, packet.getAddress(), new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        }, "lan-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void answer(DatagramSocket socket, InetAddress phone, String text) throws IOException {
        System.out.println("[lan] " + socket.getLocalPort() + " " + text.replace('\n', ' '));
        for (Device device : devices) {
            byte[] out;
            int port;
            if (socket.getLocalPort() == DISCOVERY_PORT) {
                if (!REQUEST.equals(text.trim())) {
                    return;
                }
                out = device.who().getBytes(StandardCharsets.UTF_8);
                port = 3375;
            } else {
                String[] wifi = text.split("\n");
                synchronized (device) {
                    device.ssid = wifi[0];
                }
                ByteBuffer result = ByteBuffer.allocate(11);
                result.put((byte) (wifi[0].getBytes(StandardCharsets.UTF_8).length + wifi[2].getBytes(StandardCharsets.UTF_8).length + 9));
                int serial = Integer.parseInt(device.token.substring(0, 6), 16);
                result.put(new byte[]{0x18, (byte) 0xFE, 0x34, (byte) (serial >> 16), (byte) (serial >> 8), (byte) serial});
                result.put(InetAddress.getByName(device.ip).getAddress());
                out = result.array();
                port = 18266;
            }
            socket.send(new DatagramPacket(out, out.length, phone, port));
        }
    }
}
