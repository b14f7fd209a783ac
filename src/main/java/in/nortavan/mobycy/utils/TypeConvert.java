package in.nortavan.mobycy.utils;

/**
 * Conversions between hex text and bytes for the BLE commands.
 */
public class TypeConvert {

    /** "0d0A" gives {0x0d, 0x0a}; two hex digits per byte, either case. */
    public static byte[] hexStringToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
