/*
 * Turns coverage data into compact bytes or text: a HashSet of strings is written with Java object
 * serialization, and byte arrays are zlib-deflated or inflated in memory, so
 * decompress(compress(b)) returns b.
 */
package com.didi.tools.jvmti.libcoverage.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class CoverageCodec {
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(bos);
        dos.write(data);
        // Closing finishes the deflate stream and writes its trailer; reading bos before close
        // would give truncated data.
        dos.close();
        return bos.toByteArray();
    }

    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        InflaterInputStream iis = new InflaterInputStream(bis);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buffer = new byte[4096];
        int bytesRead;
        // Reads until end of stream (-1), copying only bytesRead bytes since a read may fill the
        // 4096-byte buffer partly.
        while ((bytesRead = iis.read(buffer)) != -1) {
            bos.write(buffer, 0, bytesRead);
        }
        iis.close();

        return bos.toByteArray();
    }

    public static byte[] serialize(HashSet<String> data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(data);
        oos.flush();
        return bos.toByteArray();
    }
    public static String serializeToBase64(HashSet<String> data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(data);
        oos.flush();
        // NO_WRAP keeps the Base64 text on a single line with no newline characters.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
