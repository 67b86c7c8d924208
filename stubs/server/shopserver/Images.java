// Stand-in for the app's shop server: the pictures its data names (/images/NAME.png), each a
// plain solid square whose colour comes from the name, so that different pictures look different.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Images {

    private static final int SIZE = 64;

    private Images() {
    }

    /** The picture at path, or null when the path names none. */
    static FileBody picture(String path) {
        if (!path.startsWith("/images/") || !path.endsWith(".png")) {
            return null;
        }
        int hash = path.hashCode();
        // mid-range channels keep the pictures apart from white backgrounds and black text
        int rgb = ((0x40 + (hash & 0x7f)) << 16) | ((0x40 + ((hash >> 8) & 0x7f)) << 8) | (0x40 + ((hash >> 16) & 0x7f));
        try {
            return new FileBody("image/png", png(rgb));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < SIZE; y++) {
                deflater.write(0);
                for (int x = 0; x < SIZE; x++) {
                    deflater.write(rgb >> 16);
                    deflater.write(rgb >> 8);
                    deflater.write(rgb);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(header);
        out.writeInt(SIZE);
        out.writeInt(SIZE);
        out.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] name = type.getBytes("US-ASCII");
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
