/*
 * Builds and reverses the masked byte frames exchanged with a bicycle lock. Each builder fills a
 * plain frame whose byte 1 is a random key, and byte 2 holds either zero or a cipherKey supplied
 * by the caller. encryptBytes stores key+50 in byte 1, XORs bytes 2 onward with the key and
 * appends a two-byte CRC. decryptBytes recovers the key as byte 1 minus 50, unmasks the bytes from
 * 2 on and drops the last two bytes.
 */
package in.nortavan.mobycy.service;

import in.nortavan.mobycy.utils.CRCUtil;
import in.nortavan.mobycy.utils.Utils;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class BicycleCommand {

    // Reverses the XOR masking with the key carried in byte 1 and drops the two CRC bytes.
    public static byte[] decryptBytes(byte[] messages) {
        if (messages == null || messages.length < 7) {
            throw new IllegalArgumentException("Message too short");
        }
        // If byte 1 is 60, the key is 10. Unmasking byte 4 gives index, the payload length in the
        // builders' layout, and the CRC starts at index+5. An empty-payload frame (length 0) is 7
        // bytes long, with its CRC at positions 5 and 6.
        byte ii = (byte) (messages[1] - 50);
        byte index = (byte) (ii ^ messages[4]);
        // This ensures both CRC bytes at index+5 and index+6 fall inside the array.
        if (index < 0 || index + 5 + 1 >= messages.length) {
            throw new IllegalArgumentException("Invalid message length");
        }
        byte[] crc = new byte[]{messages[index + 5 + 0], messages[index + 5 + 1]};
        // Copies every byte except the last two, whatever index was.
        byte[] droppedCRC = new byte[messages.length - crc.length];
        for (int i = 0; i < droppedCRC.length; i++)
            droppedCRC[i] = messages[i];
        // Byte 0 is left as is, byte 1 is replaced by the recovered key, and the rest are XORed
        // back.
        for (int i = 1; i < droppedCRC.length; i++) {
            if (i == 1)
                droppedCRC[i] = ii;
            else
                droppedCRC[i] = (byte) (droppedCRC[i] ^ ii);
        }
        return droppedCRC;
    }

    // Masks the payload with the random key from byte 1 and appends a 2-byte CRC.
    private static byte[] encryptBytes(byte[] bytes) {
        // This writes into the caller's array, so callers pass a copy. Byte arithmetic wraps: key
        // 100 becomes (byte)150 = -106, and decryptBytes computes (byte)(-106-50) = 100 again.
        byte ii = bytes[1];
        bytes[1] = (byte) (bytes[1] + 50);
        byte[] encryptMsg = Arrays.copyOf(bytes, bytes.length);
        for (int i = 2; i < encryptMsg.length; i++) {
            encryptMsg[i] = (byte) (encryptMsg[i] ^ ii);
        }
        // The CRC covers the whole masked frame, header included, and is packed into two bytes
        // that are appended after it.
        long crcValue = CRCUtil.calcCRC(encryptMsg);
        byte[] crc = Utils.asUnsignedByteArray(2, BigInteger.valueOf(crcValue));
        byte[] encryptBytes = new byte[encryptMsg.length + crc.length];
        for (int i = 0; i < encryptBytes.length; i++) {
            if (i < encryptMsg.length) {
                encryptBytes[i] = encryptMsg[i];
            } else {
                encryptBytes[i] = crc[i - encryptMsg.length];
            }
        }
        return encryptBytes;
    }

    /**
     * Byte 0 is -2, the same bit pattern as the 0xFE that opens the other frames. Byte 2 is zero
     * where the other builders put cipherKey.
     */
    public static byte[] obtainIdentificationKey() {
        // 11-byte ASCII identification code follows the length byte
        byte[] idCmd = new byte[]{-2, (byte) Utils.getRandomNumber(), 0x00, 0x11, 0X0B, 0X30, 0X30, 0X30, 0X30, 0X30, 0X30, 0X30, 0X30, 0X30, 0X30, 0X30};
        byte[] cp = Arrays.copyOf(idCmd, idCmd.length);
        byte[] encryptBytes = encryptBytes(cp);
        return encryptBytes;
    }

    @SuppressWarnings("PointlessBitwiseExpression")
    public static byte[] requestForBikeLockState(byte cipherKey) {
        byte[] bikeStateCmd = new byte[]{(byte) 0xFE, (byte) Utils.getRandomNumber(), cipherKey, 0x31, 0X00};
        byte[] cp = Arrays.copyOf(bikeStateCmd, bikeStateCmd.length);
        return encryptBytes(cp);
    }

    @SuppressWarnings("PointlessBitwiseExpression")
    public static byte[] requestForUnlock(byte cipherKey) {
        // The time is the current time in seconds since the epoch, cast to int. ByteBuffer writes
        // it big-endian after the bytes 0,0,0,1, and the length byte 0x08 covers these eight
        // payload bytes.
        int unlixTimeStamp = (int) (System.currentTimeMillis() / 1000L);
        byte[] timeStamp = ByteBuffer.allocate(4).putInt(unlixTimeStamp).array();
        byte[] unLockCmd = new byte[]{(byte) 0xFE, (byte) Utils.getRandomNumber(), cipherKey, 0x21, 0X08, 0X00, 0X00, 0X00, 0X01, timeStamp[0], timeStamp[1], timeStamp[2], timeStamp[3]};
        byte[] cp = Arrays.copyOf(unLockCmd, unLockCmd.length);
        return encryptBytes(cp);
    }

}
