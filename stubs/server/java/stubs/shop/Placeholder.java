/*
 * Stands in for the shop's image folder: every /image/<path> is a small PNG drawn here, one solid
 * circle on a light ground, its colour taken from the path (so the same path always looks the same
 * and its dominant colour is known). Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Placeholder {
    private static final int SIZE = 64;
    private static final int GROUND = 0xF4F4F4;

    private Placeholder() {}

    /** The colour of a path's circle, 0xRRGGBB, mid-dark so it reads on the light ground. */
    public static int color(String path) {
        int h = path.hashCode() & 0xFFFF, sector = h * 6 / 65536, rise = h * 6 % 65536 * 120 / 65536;
        int hi = 190, lo = 70, up = lo + rise, down = hi - rise;
        int[][] rgb = {{hi, up, lo}, {down, hi, lo}, {lo, hi, up}, {lo, down, hi}, {up, lo, hi}, {hi, lo, down}};
        return rgb[sector][0] << 16 | rgb[sector][1] << 8 | rgb[sector][2];
    }

    /** "#RRGGBB" of color(path), as the app's dominantColor fields take it. */
    public static String hex(String path) {
        return String.format("#%06X", color(path));
    }

    public static byte[] png(String path) {
        int rgb = color(path);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        float c = (SIZE - 1) / 2f, r = SIZE * 0.4f;
        for (int y = 0; y < SIZE; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < SIZE; x++) {
                int p = (x - c) * (x - c) + (y - c) * (y - c) <= r * r ? rgb : GROUND;
                raw.write(p >> 16);
                raw.write(p >> 8);
                raw.write(p);
            }
        }
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
                raw.writeTo(z);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(SIZE);
            h.writeInt(SIZE);
            h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", zipped.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
