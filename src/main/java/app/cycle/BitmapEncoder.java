/*
 * Static helpers for two jobs: moving media between base64 text and files or bitmaps, and building
 * the pieces of an HMAC-SHA256 request signature. Saving decodes base64, writes it to a new file
 * named by the current millisecond in a folder from MediaUtils, and returns the absolute path, or
 * "" when saving fails; bitmapToBase64 goes the other way and JPEG-compresses in memory. For
 * signing, getAmzDate makes a UTC timestamp and getDateStamp cuts out its day part. getSigningKey
 * derives a key through chained hmacSha256 calls, while sha256Hex and bytesToHex give lowercase
 * hex digests. uriEncode and readRequestBody prepare path and body text, and
 * buildAuthorizationHeader joins a signature with the credential and signed-header names. Most
 * methods also step the shared static tick counter, and no returned value depends on it.
 */
package app.cycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import misadex.repairpicture.photo.pictureflow.FlowCertificateBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.editor.listener.MediaUtils;

/**
 * All members are static, and tick is the only field any method writes, so every call from every
 * caller shares that one value.
 */
public class BitmapEncoder {

    /**
     * Lowercase hex alphabet indexed by a 4-bit value, so index 10 gives 'a' and index 15 gives
     * 'f'; bytesToHex reads it, which makes every hex string this class produces lowercase.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    // Counter that the filler blocks in every method keep stepping and wrapping back to 0.
    public static float tick;

    /**
     * Builds the authorization header text from a finished signature, the access key ID on
     * mTargetBucketInfo and three strings carried on ticker; nothing is computed or checked here,
     * only concatenated.
     */
    public static String buildAuthorizationHeader(String signature, Ticker ticker, FlowCertificateBean mTargetBucketInfo) {
        // The access key ID and ticker.title are joined by a single slash to form the credential
        // part, and both are inserted verbatim, so any slash inside ticker.title stays as it is.
        String credentials = mTargetBucketInfo.getAccessKeyID() + "/" + ticker.title;
        // ticker.note goes into the header unchanged as the signed-header list, so any separators
        // it needs must already be inside it.
        String signedHeaders = ticker.note;

        // Trace from 0, the field's starting value: the first step makes 1, the loop then adds 1
        // per pass and stops once tick reaches 10 after nine passes, (int) 10 matches no case, and
        // the final check resets tick to 0. Any start of 0 or more ends at exactly 0 the same way,
        // because the loop reaches 10 or more well within its 23 passes. The header built below
        // never reads tick.
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                // The loop body is the empty statement after the closing parenthesis; the i < 23
                // check runs first, then tick is increased, and the pass count stops early once
                // the new value reaches 10.
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            // Cases 0 to 4 can only match when tick was below -1 on entry, so that the capped
            // negative loop ran. Example: from -8 the first step gives -7, ten passes give 3, case
            // 3 adds 4, and 7 is below 10, so tick stays 7 until the next block climbs it to 10
            // and resets it.
            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            // Below 10 nothing is reset, which is how a value such as the 7 in the example above
            // carries over into the next block or the next call.
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: with label "L", access key ID "K1", title "scope", note "host;x-date" and
        // signature "ab12", the result is "L Credential=K1/scope, SignedHeaders=host;x-date,
        // Signature=ab12", with one space after the label and a comma and space between parts. The
        // signature is inserted as given, with no encoding.
        return ticker.label + " Credential=" + credentials + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature;
    }


    /**
     * Decodes imageName as base64 and writes the bytes to "<millis>flowImage.jpeg" in the repair
     * image folder, then returns the absolute path. The parameter carries the base64 payload, not
     * a file name. Returns "" when decoding, building the path or writing the file fails.
     */
    public static String saveBase64Image(String imageName, Context context) {
        // Both start as null; after the outer try, a non-null file is what marks a finished save,
        // because the catch sets it back to null and an early failure never assigns it.
        byte[] decode = null;
        File file = null;
        try {
            // Flag 0 is Base64.DEFAULT. Malformed base64 makes decode throw
            // IllegalArgumentException and a null imageName throws NullPointerException; the outer
            // catch (Exception) takes both, so the method then returns "".
            decode = Base64.decode(imageName.getBytes(), 0);

            // The name is the current time in milliseconds followed by flowImage.jpeg, so a time
            // of 123 ms gives 123flowImage.jpeg. Two saves in the same millisecond build the same
            // name, and the later one replaces the earlier file through the delete below.
            file = new File(MediaUtils.getRepairImageDir(context)
                    + File.separator + System.currentTimeMillis() + "flowImage.jpeg");

            // This tick block sits between building the path and touching the disk, so it runs
            // even when the delete, create or write that follow fail.
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An existing file with this exact name is removed first; the boolean result is
            // ignored, and the FileOutputStream below truncates the file anyway if the delete did
            // not happen.
            if (file.exists()) {
                file.delete();
            }

            // A failed createNewFile is only printed and the method carries on: opening the
            // FileOutputStream next either creates the file itself or throws
            // FileNotFoundException, which the outer catch turns into a "" result.
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The stream is opened outside the inner try, so if opening fails there is no stream
            // to close and control goes straight to the outer catch.
            FileOutputStream out = new FileOutputStream(file);
            try {
                // All decoded bytes are written in a single call and then flushed, so the file
                // holds exactly the decoded payload.
                out.write(decode, 0, decode.length);
                out.flush();
            } finally {
                // close in the finally releases the file handle even when write or flush throws;
                // that exception still reaches the outer catch, which clears file so the caller
                // receives "".
                out.close();
            }
            // This tick block is reached only after the bytes were written and the stream was
            // closed without an exception.
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // The write did not finish, so nothing counts as saved.
            file = null;
            // These tick blocks run before e.printStackTrace() at the end of this catch, so the
            // trace is printed after them; the original exception e stays in scope because the
            // inner catches name theirs e1.
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The trace printed here is the first failure from decoding, building the path,
            // opening or writing; it is logged and not rethrown, so the caller only sees the ""
            // result.
            e.printStackTrace();
        }

        // file is null when decoding, building the path or writing failed, so callers must treat
        // "" as "nothing saved".
        if (file == null) {
            // From 0 each of these three blocks ends at 0 again, and only after them does the
            // method return the empty string.
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
        // getAbsolutePath resolves the path against the process working directory if the directory
        // string from MediaUtils was relative; otherwise it returns that directory plus the
        // generated name.
        return file.getAbsolutePath();
    }

    /**
     * Same flow as saveBase64Image but for video: decodes videoName as base64, writes it to a
     * <millis>flowVideo.mp4 file in the folder from MediaUtils.getRepairVideoDir and returns the
     * absolute path, or "" after an IOException. Only IOException is caught here, so malformed
     * base64 (IllegalArgumentException from decode) or a null videoName reaches the caller as an
     * unchecked exception instead of giving "".
     */
    public static String saveBase64Video(String videoName, Context context) {
        // file doubles as the success flag: it stays set after a completed write and is cleared by
        // the IOException catch at the end.
        byte[] decode = null;
        File file = null;
        // This first tick block runs before any decoding, so it happens on every call whatever the
        // input.
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Decoding comes first, so if it throws, MediaUtils is never asked for the directory
            // and no file is touched.
            decode = Base64.decode(videoName.getBytes(), 0);
            // As with images, a repeat within the same millisecond targets the same name, and the
            // delete below removes the earlier file.
            file = new File(MediaUtils.getRepairVideoDir(context)
                    + File.separator + System.currentTimeMillis() + "flowVideo.mp4");
            // The delete result is ignored; the tick block inside this branch runs only when a
            // file with the same name was found.
            if (file.exists()) {
                file.delete();
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // If createNewFile throws, the three tick blocks run, the trace is printed, and the
            // method still goes on to open the stream, which creates the file itself or fails with
            // an IOException handled by the outer catch.
            try {
                file.createNewFile();
            } catch (IOException e) {
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }

            // Opening outside the inner try means a failed open leaves no stream to close and
            // jumps straight to the IOException catch.
            FileOutputStream out = new FileOutputStream(file);
            try {
                // All decoded bytes go out in one write, then flush. close runs whether or not
                // they succeed.
                out.write(decode, 0, decode.length);
                out.flush();
            } finally {
                out.close();
            }
            // These two blocks run only after the write completed and the stream was closed.
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            // The write did not finish, so nothing counts as saved.
            file = null;
            // Four tick blocks follow and this catch never prints e itself, so an IOException at
            // this stage shows up to the caller only as the "" result.
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // After an IOException, file is null and "" is returned, so callers must treat "" as
        // "nothing saved".
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * Compresses bitmap to JPEG at quality 100 in memory and returns the bytes as base64 text
     * using Base64.DEFAULT, which inserts line breaks into the output. A null bitmap, or an
     * IOException from flushing or closing the buffer, makes it return null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap skips all work, including the tick steps, and falls through to the final
        // return null.
        if (bitmap != null) {
            ByteArrayOutputStream baos = null;
            try {
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so any transparency in the bitmap is not kept;
                // quality 100 is the highest setting the compressor accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // The flush is required by the OutputStream contract but changes nothing for an
                // in-memory ByteArrayOutputStream.
                baos.flush();
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closing a ByteArrayOutputStream has no effect on its data, which is why
                // toByteArray on the next line still returns every compressed byte.
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Returning here still runs the finally block, which flushes and closes baos a
                // second time; for a ByteArrayOutputStream that changes nothing.
                return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            } catch (IOException e) {
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    BitmapEncoder.tick += 1f;
                    if (BitmapEncoder.tick >= 0.0f) {
                        for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                    } else {
                        for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                    }

                    switch ((int) BitmapEncoder.tick) {
                        case 0:
                            BitmapEncoder.tick += 1.0f;
                            break;
                        case 1:
                            BitmapEncoder.tick -= 1.0f;
                            break;
                        case 2:
                            BitmapEncoder.tick += 3.0f;
                            break;
                        case 3:
                            BitmapEncoder.tick += 4.0f;
                            break;
                        case 4:
                            BitmapEncoder.tick += 8.0f;
                            break;
                    }
                    if (BitmapEncoder.tick >= 10.0f) {
                        BitmapEncoder.tick = 0;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            } finally {
                // baos is null only if the exception came before it was created, in which case
                // there is nothing to flush or close.
                if (null != baos) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // null here covers both a null bitmap and a caught IOException, so callers cannot tell the
        // two apart.
        return null;
    }

    /**
     * Turns bytes into lowercase hex, two characters per byte in array order, so {0x0A, 0xFF}
     * gives "0aff". A null or empty array returns null rather than an empty string, after three
     * tick steps.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        // Every byte yields exactly two characters, so a capacity of bytes.length * 2 fits the
        // output and the builder never has to grow.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        // Each byte widens to int with sign extension, so (byte) 0xFF becomes -1; the masks on the
        // next line discard the extended bits.
        for (int b :
                bytes) {
            // (b & 0xF0) >> 4 takes the high 4 bits and b & 0x0F the low 4, both in 0 to 15, to
            // index HEX_DIGITS. For -1: -1 & 0xF0 is 0xF0, shifted to 15, giving 'f'; -1 & 0x0F is
            // 15, giving 'f'; so the byte prints as "ff".
            hex.append(HEX_DIGITS[(b & 0xF0) >> 4]).append(HEX_DIGITS[b & 0x0F]);
        }
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The hex string is complete before the tick step above, so that step cannot change what
        // is returned.
        return hex.toString();
    }

    // Chained HMAC-SHA256 over the three parts, then over "request".
    public static byte[] getSigningKey(String key, String dateStamp, String regionName, String serviceName) throws Exception {

        // key.getBytes() uses the platform default charset; dateStamp is hashed first under that
        // raw key, and each 32-byte result keys the next step, so swapping any two arguments gives
        // a different derived key.
        byte[] kDate = hmacSha256(key.getBytes(), dateStamp);
        // The region name is hashed under kDate, the output of the date step, not under the
        // original key.
        byte[] kRegion = hmacSha256(kDate, regionName);
        // The service name is hashed under kRegion, which completes the third link of the chain.
        byte[] kService = hmacSha256(kRegion, serviceName);

        // The two tick blocks between the chain steps touch only tick, so kService reaches the
        // final step unchanged.
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The 32-byte output of this last step is the signing key itself, returned as raw bytes
        // rather than hex; a failure in any hmacSha256 call reaches the caller as that method's
        // wrapped Exception, since nothing here catches it.
        return hmacSha256(kService, "request");
    }

    /**
     * Returns the 32-byte HMAC-SHA256 of data under key. A new Mac is made on each call, so calls
     * share no Mac state. Any failure in getInstance, init or doFinal is rethrown as a plain
     * Exception whose message starts with "Unable to calculate a request signature: " and whose
     * cause is the original exception.
     */
    public static byte[] hmacSha256(byte[] key, String data) throws Exception {
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // init must come before doFinal; a key the provider rejects throws
            // InvalidKeyException, which the catch below wraps.
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // data is turned into bytes with the platform default charset, and doFinal hashes all
            // of them in one call.
            return mac.doFinal(data.getBytes());
        } catch (Exception e) {
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            throw new Exception("Unable to calculate a request signature: " + e.getMessage(), e);
        }
    }

    /**
     * Returns the SHA-256 digest of data as lowercase hex via bytesToHex. Any failure is rethrown
     * as a plain Exception whose message starts with "Unable to compute hash while signing
     * request: " and whose cause is the original exception.
     */
    public static String sha256Hex(byte[] data) throws Exception {
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A SHA-256 digest is always 32 bytes, even for an empty input array, so bytesToHex
            // never takes its null branch here and the result is always 64 characters.
            String s = bytesToHex(md.digest(data));
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;
        } catch (Exception e) {
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            throw new Exception("Unable to compute hash while signing request: " + e.getMessage(), e);
        }
    }

    /**
     * Returns the current time as a 16-character UTC stamp: eight date digits, a literal T, six
     * time digits and a literal Z.
     */
    public static String getAmzDate() {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads; Locale.US keeps ASCII digits whatever the device locale, and HH is the 24-hour
        // clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        // Setting the zone to UTC is what makes the trailing Z accurate; without it the formatter
        // would use the device's default zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // new Date() is read after the tick steps, so the stamp is the time of this line, not of
        // entry into the method.
        return dateFormat.format(new Date());
    }

    /**
     * Takes the first 8 characters, the yyyyMMdd part of a getAmzDate string, so a stamp of the
     * form "YYYYMMDDThhmmssZ" yields "YYYYMMDD". Shorter input throws
     * StringIndexOutOfBoundsException, and null throws NullPointerException; this method does not
     * step tick.
     */
    public static String getDateStamp(String amzDate) {
        return amzDate.substring(0, 8);
    }

    /**
     * Percent-encodes string for use in a path, keeping '/' as it is and writing spaces as %20
     * instead of +.
     */
    public static String uriEncode(String string) {
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // URLEncoder does form encoding in the platform default charset: a space becomes +, /
        // becomes %2F, while letters, digits, '.', '-', '*' and '_' stay. The replacements then
        // restore slashes and swap + for %20. Example: "a b/c" gives "a+b%2Fc", then "a+b/c", then
        // "a%20b/c". A literal + in the input was already turned into %2B, so the second replace
        // does not touch it.
        return URLEncoder.encode(string).replace("%2F", "/").replace("+", "%20");
    }

    /**
     * Writes the request's body into memory and decodes it as text, using the charset named in its
     * Content-Type or else UTF-8. Returns "" when writing the body throws IOException. The request
     * must carry a body, because request.body() is used below without a null check.
     */
    public static String readRequestBody(Request request) {
        final RequestBody requestBody = request.body();
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The okio.Buffer holds the entire body in memory, so the whole body is read before any
        // decoding starts.
        final okio.Buffer buffer = new okio.Buffer();
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // writeTo copies every body byte into the buffer; an IOException goes to the catch,
            // which returns "".
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                BitmapEncoder.tick += 1f;
                if (BitmapEncoder.tick >= 0.0f) {
                    for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
                } else {
                    for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
                }

                switch ((int) BitmapEncoder.tick) {
                    case 0:
                        BitmapEncoder.tick += 1.0f;
                        break;
                    case 1:
                        BitmapEncoder.tick -= 1.0f;
                        break;
                    case 2:
                        BitmapEncoder.tick += 3.0f;
                        break;
                    case 3:
                        BitmapEncoder.tick += 4.0f;
                        break;
                    case 4:
                        BitmapEncoder.tick += 8.0f;
                        break;
                }
                if (BitmapEncoder.tick >= 10.0f) {
                    BitmapEncoder.tick = 0;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            // The empty string, not null, marks the failure, so callers cannot tell a failed write
            // from a body whose text is empty.
            return "";
        }
        // UTF-8 is the fallback used whenever the body has no Content-Type at all.
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            // charset(default) returns the media type's charset parameter or the given default, so
            // "text/plain; charset=ISO-8859-1" gives ISO-8859-1 while "application/json" gives
            // UTF-8.
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        try {
            BitmapEncoder.tick += 1f;
            if (BitmapEncoder.tick >= 0.0f) {
                for (int i = 0; i < 23 && !((BitmapEncoder.tick += 1f) >= 10.0f); i++) ;
            } else {
                for (int i = 0; i < 10 && !((BitmapEncoder.tick += 1f) >= 5.0f); i++) ;
            }

            switch ((int) BitmapEncoder.tick) {
                case 0:
                    BitmapEncoder.tick += 1.0f;
                    break;
                case 1:
                    BitmapEncoder.tick -= 1.0f;
                    break;
                case 2:
                    BitmapEncoder.tick += 3.0f;
                    break;
                case 3:
                    BitmapEncoder.tick += 4.0f;
                    break;
                case 4:
                    BitmapEncoder.tick += 8.0f;
                    break;
            }
            if (BitmapEncoder.tick >= 10.0f) {
                BitmapEncoder.tick = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // readString consumes all bytes in the buffer and decodes them with the chosen charset in
        // one call.
        return buffer.readString(charset);
    }

}
