// Stand-in for com.jimi.teandk.TeaEncryptionUtil: TEA (32 rounds, big-endian words) over the bytes, zero-padded to
// whole 8-byte blocks, returned as an upper-case hex string. The lock's key is not in the code: KEY is a fixed
// key of this stand-in.
package com.jimi.teandk;

public class TeaEncryptionUtil {
    private static final int[] KEY = {0x01234567, 0x89ABCDEF, 0xFEDCBA98, 0x76543210};

    public static String encrypting(byte[] data) {
        byte[] out = new byte[(data.length + 7) / 8 * 8];
        System.arraycopy(data, 0, out, 0, data.length);
        for (int b = 0; b < out.length; b += 8) {
            int v0 = word(out, b), v1 = word(out, b + 4), sum = 0;
            for (int i = 0; i < 32; i++) {
                sum += 0x9E3779B9;
                v0 += ((v1 << 4) + KEY[0]) ^ (v1 + sum) ^ ((v1 >>> 5) + KEY[1]);
                v1 += ((v0 << 4) + KEY[2]) ^ (v0 + sum) ^ ((v0 >>> 5) + KEY[3]);
            }
            put(out, b, v0);
            put(out, b + 4, v1);
        }
        StringBuilder hex = new StringBuilder();
        for (byte x : out) hex.append(String.format("%02X", x));
        return hex.toString();
    }

    private static int word(byte[] a, int i) {
        return (a[i] & 0xff) << 24 | (a[i + 1] & 0xff) << 16 | (a[i + 2] & 0xff) << 8 | (a[i + 3] & 0xff);
    }

    private static void put(byte[] a, int i, int v) {
        a[i] = (byte) (v >>> 24); a[i + 1] = (byte) (v >>> 16); a[i + 2] = (byte) (v >>> 8); a[i + 3] = (byte) v;
    }
}
