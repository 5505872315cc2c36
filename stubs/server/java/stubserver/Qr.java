/*
 * Stand-in backend (stubs/server): a small QR code writer for the invite link of userCode?code=.
 * Byte mode, error correction level M, versions 1-10, mask pattern 0, drawn as a PNG with a
 * 4-module quiet zone. Follows ISO/IEC 18004 (layout as in Nayuki's public-domain description).
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;

/**
 * Turns text into a QR module grid and then into PNG bytes. encode picks the smallest version from
 * 1 to 10 whose level-M data capacity fits a 4-bit mode header, the length field and the bytes,
 * and throws past version 10. It appends the terminator and the alternating pad bytes, splits the
 * codewords into blocks, adds a Reed-Solomon remainder per block computed over GF(256) by
 * rsDivisor, rsRemainder and gfMul, and interleaves the blocks. A Qr instance holds the dark and
 * function grids. The function patterns must be drawn first so that the zigzag codeword placement
 * and mask 0 skip those reserved modules, and the format bits are drawn last. png then scales the
 * grid and hands the image to Db.png.
 */
class Qr {

    // level M: {ec codewords per block, group-1 blocks, group-1 data codewords, group-2 blocks, group-2 data codewords}
    private static final int[][] M = {
            null,
            {10, 1, 16, 0, 0}, {16, 1, 28, 0, 0}, {26, 1, 44, 0, 0}, {18, 2, 32, 0, 0}, {24, 2, 43, 0, 0},
            {16, 4, 27, 0, 0}, {18, 4, 31, 0, 0}, {22, 2, 38, 2, 39}, {22, 3, 36, 2, 37}, {26, 4, 43, 1, 44}};
    private static final int[][] ALIGN = {
            null, {}, {6, 18}, {6, 22}, {6, 26}, {6, 30}, {6, 34}, {6, 22, 38}, {6, 24, 42}, {6, 26, 46}, {6, 28, 50}};

    private final int size;
    private final boolean[][] dark, function;

    private Qr(int version) {
        size = version * 4 + 17;
        dark = new boolean[size][size];
        function = new boolean[size][size];
    }

    /** The QR code of text as PNG bytes, scale pixels per module. */
    static byte[] png(String text, int scale) {
        boolean[][] m = encode(text.getBytes(StandardCharsets.UTF_8));
        int n = m.length, quiet = 4, px = (n + 2 * quiet) * scale;
        BufferedImage img = new BufferedImage(px, px, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < px; y++) {
            for (int x = 0; x < px; x++) {
                int my = y / scale - quiet, mx = x / scale - quiet;
                boolean on = my >= 0 && mx >= 0 && my < n && mx < n && m[my][mx];
                img.setRGB(x, y, on ? 0x000000 : 0xFFFFFF);
            }
        }
        return Db.png(img);
    }

    static boolean[][] encode(byte[] bytes) {
        int version = 1;
        for (; version <= 10; version++) {
            int[] t = M[version];
            int dataCw = t[1] * t[2] + t[3] * t[4];
            int bits = 4 + (version < 10 ? 8 : 16) + bytes.length * 8;
            if (bits <= dataCw * 8) break;
        }
        if (version > 10) throw new IllegalArgumentException("text too long for the stand-in's QR writer");
        int[] t = M[version];
        int dataCw = t[1] * t[2] + t[3] * t[4];

        // data bits
        BitBuf bb = new BitBuf();
        bb.put(4, 4);
        bb.put(bytes.length, version < 10 ? 8 : 16);
        for (byte b : bytes) bb.put(b & 0xFF, 8);
        bb.put(0, Math.min(4, dataCw * 8 - bb.len));
        bb.put(0, (8 - bb.len % 8) % 8);
        byte[] data = new byte[dataCw];
        for (int i = 0; i < bb.len; i++) if (bb.bits[i]) data[i >> 3] |= (byte) (0x80 >> (i & 7));
        for (int i = bb.len / 8, pad = 0; i < dataCw; i++, pad++) data[i] = (byte) (pad % 2 == 0 ? 0xEC : 0x11);

        // blocks with their error correction codewords, interleaved
        int blocks = t[1] + t[3], ec = t[0];
        byte[][] dataBlocks = new byte[blocks][], ecBlocks = new byte[blocks][];
        byte[] divisor = rsDivisor(ec);
        for (int b = 0, off = 0; b < blocks; b++) {
            int len = b < t[1] ? t[2] : t[4];
            dataBlocks[b] = java.util.Arrays.copyOfRange(data, off, off + len);
            ecBlocks[b] = rsRemainder(dataBlocks[b], divisor);
            off += len;
        }
        byte[] all = new byte[dataCw + blocks * ec];
        int k = 0;
        for (int i = 0; i < Math.max(t[2], t[4]); i++) {
            for (int b = 0; b < blocks; b++) if (i < dataBlocks[b].length) all[k++] = dataBlocks[b][i];
        }
        for (int i = 0; i < ec; i++) for (int b = 0; b < blocks; b++) all[k++] = ecBlocks[b][i];

        Qr q = new Qr(version);
        q.drawFunctionPatterns(version);
        q.drawCodewords(all);
        q.applyMask0();
        q.drawFormatBits(0);
        return q.dark;
    }

    private void set(int x, int y, boolean on) {
        dark[y][x] = on;
        function[y][x] = true;
    }

    private void drawFunctionPatterns(int version) {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        finder(3, 3);
        finder(size - 4, 3);
        finder(3, size - 4);
        int[] pos = ALIGN[version];
        for (int i = 0; i < pos.length; i++) {
            for (int j = 0; j < pos.length; j++) {
                if ((i == 0 && j == 0) || (i == 0 && j == pos.length - 1) || (i == pos.length - 1 && j == 0)) continue;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) set(pos[i] + dx, pos[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
            }
        }
        drawFormatBits(0);
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            long bits = (long) version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3, b = i / 3;
                set(a, b, bit);
                set(b, a, bit);
            }
        }
    }

    private void finder(int cx, int cy) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx, y = cy + dy, dist = Math.max(Math.abs(dx), Math.abs(dy));
                if (x >= 0 && x < size && y >= 0 && y < size) set(x, y, dist != 2 && dist != 4);
            }
        }
    }

    private void drawFormatBits(int mask) {
        int data = 0 << 3 | mask; // level M has format bits 00
        int rem = data;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(8, i, bit(bits, i));
        set(8, 7, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) set(14 - i, 8, bit(bits, i));
        for (int i = 0; i < 8; i++) set(size - 1 - i, 8, bit(bits, i));
        for (int i = 8; i < 15; i++) set(8, size - 15 + i, bit(bits, i));
        set(8, size - 8, true);
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private void drawCodewords(byte[] data) {
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    if (!function[y][x] && i < data.length * 8) {
                        dark[y][x] = bit(data[i >>> 3], 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    private void applyMask0() {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) if (!function[y][x] && (x + y) % 2 == 0) dark[y][x] = !dark[y][x];
        }
    }

    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMul(result[j] & 0xFF, root);
                if (j + 1 < degree) result[j] ^= result[j + 1];
            }
            root = gfMul(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) result[i] ^= (byte) gfMul(divisor[i] & 0xFF, factor);
        }
        return result;
    }

    private static int gfMul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static class BitBuf {
        boolean[] bits = new boolean[8 * 400];
        int len;

        void put(int value, int n) {
            for (int i = n - 1; i >= 0; i--) bits[len++] = ((value >>> i) & 1) != 0;
        }
    }
}
