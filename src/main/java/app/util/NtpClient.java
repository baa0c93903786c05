/*
 * One request and answer fills two fields that belong together: getNtpTime is the server time at
 * the instant getNtpTimeReference. A caller gets the server time now as getNtpTime() +
 * (SystemClock.elapsedRealtime() - getNtpTimeReference()). Both fields are 0 until a request
 * succeeds, and a failed request leaves the previous pair in place.
 */
package app.util;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * A simple SNTP client (RFC 4330) over UDP. The host and port may be replaced through the system
 * properties zk.ntp.host and zk.ntp.port.
 */
public class NtpClient {
    // Seconds from 1900-01-01 (NTP era) to 1970-01-01.
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private long ntpTime;
    private long ntpTimeReference;

    /**
     * Asks the server once; true when an answer came within timeoutMs.
     */
    public boolean requestTime(String host, int timeoutMs) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            InetAddress address = InetAddress.getByName(System.getProperty("zk.ntp.host", host));
            int port = Integer.parseInt(System.getProperty("zk.ntp.port", "123"));
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // leap 0, version 3, mode 3 (client)
            long requestTime = System.currentTimeMillis();
            // The wall clock is read once, and the answer time is derived from elapsedRealtime. A
            // wall-clock change during the round trip therefore does not skew the result.
            long requestTicks = SystemClock.elapsedRealtime();
            socket.send(new DatagramPacket(buffer, buffer.length, address, port));
            // The answer reuses the request buffer. In SNTP, bytes 32 and 40 hold the server's
            // receive and transmit timestamps.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);
            long receiveTime = readTimeStamp(buffer, 32);
            long transmitTime = readTimeStamp(buffer, 40);
            // The server-minus-local offset is taken with the network delay split evenly. Example:
            // request 1000, server receive 1600, server transmit 1610, answer 1100 gives
            // ((600)+(510))/2 = 555, so ntpTime is 1100+555 = 1655.
            long clockOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
            ntpTime = responseTime + clockOffset;
            ntpTimeReference = responseTicks;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The server time in ms since 1970 at the moment getNtpTimeReference() names.
     */
    public long getNtpTime() {
        return ntpTime;
    }

    /**
     * SystemClock.elapsedRealtime() when the answer arrived.
     */
    public long getNtpTimeReference() {
        return ntpTimeReference;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // The fraction is in units of 1/2^32 s. For example, 0x80000000 adds 500 ms. The product
        // stays below 2^42, so long arithmetic cannot overflow.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }
}
