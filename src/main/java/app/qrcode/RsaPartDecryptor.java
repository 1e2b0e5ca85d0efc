package app.qrcode;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Decryption tool for RSA segmented decryption
 *
 */
public class RsaPartDecryptor {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final byte[] PART_MARKER = "#PART#".getBytes();

    /**
     * Decrypts a single RSA block. The key must be PKCS#8-encoded and the data must fit one block
     * of the key size, or doFinal throws. The key is parsed again on every call.
     */
    public static byte[] rsaDecrypt(byte[] data, byte[] privateKeyBytes)
            throws NoSuchPaddingException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchAlgorithmException,
            InvalidKeySpecException {
        PKCS8EncodedKeySpec pkcS8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(pkcS8EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(data);
    }

    /**
     * Decrypt parts of data, separated by {@link #PART_MARKER}, using RSA algorithm.
     *
     * @param data         The byte array of data to be decrypted
     * @param privateKeyBytes The private key for RSA decryption
     * @return The decrypted byte array
     *
     * @throws java.security.InvalidKeyException        If an invalid key is used
     * @throws java.security.NoSuchAlgorithmException   If RSA algorithm is not available
     * @throws java.security.spec.InvalidKeySpecException If the key is not valid
     * @throws javax.crypto.BadPaddingException         If the padding of the data is incorrect
     * @throws javax.crypto.IllegalBlockSizeException   If the block size is incorrect
     * @throws javax.crypto.NoSuchPaddingException      If the padding algorithm is not available
     */
    public static byte[] decryptParts(byte[] data, byte[] privateKeyBytes)
            throws NoSuchPaddingException,
            InvalidKeyException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchAlgorithmException,
            InvalidKeySpecException {
        // With an empty marker, the whole input is treated as one encrypted block.
        if (PART_MARKER.length <= 0) return rsaDecrypt(data, privateKeyBytes);

        int dataLength = data.length;
        List<Byte> decrypted = new ArrayList<>(1024);
        int partStart = 0;

        // For example, "AAAA#PART#BBBB" (14 bytes) splits into bytes 0..3 and 10..13, and each
        // part is decrypted and appended in order. Empty data skips the loop and returns an empty
        // array.
        for (int index = 0; index < dataLength; index++) {
            byte current = data[index];
            boolean atMarker = false;

            // The last part runs up to the end of the data
            if (index == dataLength - 1) {
                byte[] part = new byte[dataLength - partStart];
                System.arraycopy(data, partStart, part, 0, part.length);
                byte[] decryptedPart = rsaDecrypt(part, privateKeyBytes);
                for (byte aByte : decryptedPart) {
                    decrypted.add(aByte);
                }
                // Moves index past the end so the loop stops after the final part.
                partStart = index + PART_MARKER.length;
                index = partStart - 1;
                continue;
            }

            // A multi-byte marker is matched only when at least one byte follows it. A single-byte
            // marker matches on its first byte alone.
            if (current == PART_MARKER[0]) {
                if (PART_MARKER.length <= 1) {
                    atMarker = true;
                } else if (index + PART_MARKER.length < dataLength) {
                    for (int offset = 1; offset < PART_MARKER.length; offset++) {
                        if (PART_MARKER[offset] == data[index + offset]) {
                            if (offset == PART_MARKER.length - 1) {
                                atMarker = true;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }

            if (atMarker) {
                // The part runs from partStart up to, but not including, the marker.
                byte[] part = new byte[index - partStart];
                System.arraycopy(data, partStart, part, 0, part.length);
                byte[] decryptedPart = rsaDecrypt(part, privateKeyBytes);
                for (byte aByte : decryptedPart) {
                    decrypted.add(aByte);
                }
                partStart = index + PART_MARKER.length;
                // The loop increment then lands on the first byte after the marker, so marker
                // bytes are never rescanned.
                index = partStart - 1;
            }
        }

        // Unboxes the collected bytes in decryption order.
        byte[] result = new byte[decrypted.size()];
        int position = 0;
        for (Byte aByte : decrypted) {
            result[position] = aByte;
            position++;
        }
        return result;
    }
}
