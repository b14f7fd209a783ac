package in.nortavan.mobycy.utils;

/**
 * The 2-byte check value BicycleCommand appends to a lock command.
 */
public class CRCUtil {

    /** CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) over all the bytes, from 0 to 0xFFFF. */
    public static long calcCRC(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
