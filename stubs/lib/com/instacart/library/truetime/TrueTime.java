// Stand-in for TrueTime (com.instacart.library.truetime), which no registry serves: asks an NTP
// server (by host name, SNTP over UDP port 123) how far the device clock is off. The Java system property
// "app.ntp" names the NTP host in place of time.google.com.
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class TrueTime {
    private static final String DEFAULT_NTP_HOST = "time.google.com";
    public static final String NTP_HOST_SETTING = "app.ntp";
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MS = 5_000;
    /** Seconds from 1900-01-01 (NTP) to 1970-01-01 (Unix). */
    private static final long NTP_TO_UNIX_SECONDS = 2_208_988_800L;

    /** Network time minus device time in ms, once an initialize() succeeded. */
    private static volatile Long clockOffsetMs;

    private final String ntpHost;

    private TrueTime(String ntpHost) {
        this.ntpHost = ntpHost;
    }

    public static TrueTime build() {
        return new TrueTime(System.getProperty(NTP_HOST_SETTING, DEFAULT_NTP_HOST));
    }

    /** One SNTP exchange; blocking, so callers run it off the main thread. */
    public void initialize() throws IOException {
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // leap indicator 0, version 3, mode 3 (client)
        InetAddress address = InetAddress.getByName(ntpHost);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            long requestTime = System.currentTimeMillis();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(new byte[48], 48);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            byte[] data = response.getData();
            int mode = data[0] & 0x7;
            int stratum = data[1] & 0xff;
            if (mode != 4 && mode != 5) throw new IOException("Unexpected NTP mode " + mode);
            if (stratum == 0 || stratum > 15) throw new IOException("Unusable NTP stratum " + stratum);
            long receiveTime = readTimestamp(data, 32);
            long transmitTime = readTimestamp(data, 40);
            clockOffsetMs = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
        }
    }

    private static long readTimestamp(byte[] data, int offset) {
        long seconds = readUnsigned32(data, offset);
        long fraction = readUnsigned32(data, offset + 4);
        return (seconds - NTP_TO_UNIX_SECONDS) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUnsigned32(byte[] data, int offset) {
        return ((data[offset] & 0xffL) << 24) | ((data[offset + 1] & 0xffL) << 16)
                | ((data[offset + 2] & 0xffL) << 8) | (data[offset + 3] & 0xffL);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long timeMs) {
        long seconds = timeMs / 1000 + NTP_TO_UNIX_SECONDS;
        long fraction = (timeMs % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
        for (int i = 0; i < 4; i++) buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
    }
}
