/*
 * Turns temp.zip in the app's files directory into qrcode_background.zip by reading it whole,
 * reversing a chained byte XOR in place with decodeBytes, and writing the result. updateResources
 * drives the sequence: it removes the old output only when input exists, writes the decoded bytes,
 * and deletes temp.zip only after that write succeeds.
 */
package app.qrcode;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Decodes temp.zip from the app files directory into qrcode_background.zip.
 *
 */
public class ResourceUpdater {

    public static ResourceUpdater instance;
    public static final Object LOCK = new Object();

    public Context context;

    public ResourceUpdater(Context context) {
        this.context = context;
    }

    public void updateResources() {
        // Set only after the write and flush complete, and gates the deletion of temp.zip at the
        // end.
        boolean writeToFile = false;

        File filesDir = context.getApplicationContext().getFilesDir();

        String history = PathUtils.join(new StringBuilder().append(filesDir.getAbsolutePath()),
                File.separator, "temp.zip");

        File file = new File(history);

        String mCode = PathUtils.join(new StringBuilder().append(filesDir.getAbsolutePath()),
                File.separator, "qrcode_background.zip");

        File file2 = new File(mCode);

        // The old output is deleted only when temp.zip is present, so a call with no input keeps
        // the existing qrcode_background.zip.
        if (file2.exists() && file.exists()) {
            file2.delete();
        }

        FileInputStream fileInputStream = null;
        OutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                // Returning here still runs the finally block but skips the temp.zip deletion
                // below.
                return;
            }
            fileInputStream = new FileInputStream(file);
            byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            // An empty temp.zip returns without writing or deleting it; decodeBytes also needs at
            // least one byte because it touches bytes[0].
            if (bytes.length == 0) {
                return;
            }
            // Decodes in place: the returned array is the same one that was read.
            byte[] input = decodeBytes(bytes);

            fileOutputStream = new FileOutputStream(mCode);
            fileOutputStream.write(input, 0, input.length);
            fileOutputStream.flush();

            writeToFile = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (writeToFile) {
            file.delete();
        }
    }

    public final byte[] decodeBytes(byte[] bytes) {
        // Undo the chained XOR: each byte was XORed with its predecessor, the first with a fixed key
        int length = bytes.length;
        length--;
        int previous;
        // Runs from the last index down to 1 so that each byte is XORed with a predecessor not yet
        // decoded; for example, stored [x, y, z] becomes [x, y^x, z^y], and then x is XORed with
        // the key.
        for (; length > 0; length = previous) {
            byte current = bytes[length];
            previous = length - 1;
            bytes[length] = (byte) (current ^ bytes[previous]);
        }

        int key = 0x1c;
        bytes[0] = (byte) (key ^ bytes[0]);
        return bytes;
    }
}
