// Stand-in for the public NTP server that the calibration dialog asks, which is not reachable here: answers SNTP with this machine's clock.
package ntp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Answers SNTP requests (RFC 4330) over UDP on the loopback address: each 48-byte request gets a
 * server reply whose receive and transmit times are System.currentTimeMillis(). Port 0 picks a free
 * port. By hand: java ntp.NtpServer [port, default 1123]; the app then runs with
 * -Dzk.ntp.host=127.0.0.1 -Dzk.ntp.port=port.
 */
public class NtpServer {
    // Seconds from 1900-01-01 (NTP era) to 1970-01-01.
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private final DatagramSocket socket;
    private Thread thread;

    public NtpServer(int port) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    public void start() {
        thread = new Thread(() -> {
            byte[] buffer = new byte[48];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                    socket.receive(request);
                    long received = System.currentTimeMillis();
                    byte[] reply = new byte[48];
                    reply[0] = (byte) ((buffer[0] & 0x38) | 4); // leap 0, client's version, mode 4 (server)
                    reply[1] = 1; // stratum 1
                    // Poll, precision, root delay, root dispersion, reference id and reference
                    // time stay zero, whereas a real stratum-1 server fills them in.
                    System.arraycopy(buffer, 40, reply, 24, 8); // originate = client's transmit time
                    writeTimeStamp(reply, 16, received);
                    writeTimeStamp(reply, 32, received);
                    writeTimeStamp(reply, 40, System.currentTimeMillis());
                    socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        socket.close();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        NtpServer server = new NtpServer(args.length > 0 ? Integer.parseInt(args[0]) : 1123);
        server.start();
        System.out.println("NTP stand-in on udp://127.0.0.1:" + server.getPort());
        server.thread.join();
    }
}
