/*
 * Builds a 32-character lowercase hex id from 16 bytes, each group written big-endian. The groups
 * are four address bytes, random when no address is given, the current Unix time in seconds, the
 * process id, and a counter shared by the process.
 */
package com.sdk.poibase;

import com.peltelin.driver.util.ServiceUtils;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Generates a 16-byte id as a hexadecimal string of length 32:
 * address bytes, seconds since epoch, process id and a counter.
 */
public class ObjectIdGenerator {

    private static final AtomicInteger counter;

    static {
        // Starts at a random int and wraps past Integer.MAX_VALUE on overflow.
        counter = new AtomicInteger(new SecureRandom().nextInt());
    }

    private ObjectIdGenerator() {
    }

    public static String generateId(InetAddress inetAddress) {
        byte[] buf = new byte[4 * 4];
        byte[] ipBytes;

        if (inetAddress != null) {
            ipBytes = ServiceUtils.getAddressBytes(inetAddress);
        } else {
            ipBytes = new byte[4];
            // Without an address, four random bytes fill the first group.
            new SecureRandom().nextBytes(ipBytes);
        }

        // An address shorter than four bytes leaves the rest of the first group zero.
        System.arraycopy(ipBytes, 0, buf, 0, ipBytes.length);
        // the fields below always start at byte 4 and overwrite any longer address
        int index = 4;

        // time from seconds since epoch, big-endian
        int time = (int) ((System.currentTimeMillis() / 1000L) & 0xFFFFFFFF);
        // At 1700000000 seconds the time is 0x6553F100, which gives the bytes 65 53 f1 00.
        buf[index++] = (byte) (time >> 24 & 0xFF);
        buf[index++] = (byte) (time >> 16 & 0xFF);
        buf[index++] = (byte) (time >> 8 & 0xFF);
        buf[index++] = (byte) (time & 0xFF);

        int pid = android.os.Process.myPid();
        buf[index++] = (byte) (pid >> 24 & 0xFF);
        buf[index++] = (byte) (pid >> 16 & 0xFF);
        buf[index++] = (byte) (pid >> 8 & 0xFF);
        buf[index++] = (byte) (pid & 0xFF);

        int seq = counter.getAndIncrement();
        buf[index++] = (byte) (seq >> 24 & 0xFF);
        buf[index++] = (byte) (seq >> 16 & 0xFF);
        buf[index++] = (byte) (seq >> 8 & 0xFF);
        buf[index++] = (byte) (seq & 0xFF);

        return toHex(buf);
    }

    private static String toHex(byte[] bytes) {
        int length = bytes.length;
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < length; ++index) {
            // Masking with 0xFF makes a byte of -1 print as ff instead of ffffffff.
            sb.append(String.format("%02x", bytes[index] & 0xFF));
        }
        return sb.toString();
    }

}
