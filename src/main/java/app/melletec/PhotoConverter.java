/*
 * Converts an Android Bitmap through a remote ConvertPhoto HTTP action and reports the outcome on
 * EventBus. convertBitmap Base64-encodes the image and puts it in a URL-encoded form POST with
 * headers. RequestSigner then signs the request against the static signedHeaders set, which the
 * first call fills under a lock. A blocking OkHttp call follows, and its JSON reply is read. The
 * result travels in a fresh FlowImageBus that the finally block posts on every path, success or
 * not, and between these steps the same arithmetic block keeps adjusting the static progress field
 * that every call shares.
 */
package app.melletec;

import android.graphics.Bitmap;
import android.text.TextUtils;

import misadex.repairpicture.photo.pictureflow.FlowImageBus;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.cycle.RequestSigner;
import app.cycle.BitmapEncoder;
import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, so there is no per-instance state: every caller in the process shares
 * one progress value and one signedHeaders set, and convertBitmap is called on the class itself.
 */
public class PhotoConverter {
    // Counter advanced between the steps of convertBitmap
    public static float progress = 0;
    /**
     * Header names handed to RequestSigner. The set starts empty, and convertBitmap adds three
     * names the first time it finds it empty. Being final, the same object always serves as the
     * lock. Because the fill only happens at size zero, a name added from elsewhere before the
     * first call would stop the three from being added.
     */
    public static final Set<String> signedHeaders = new HashSet<>();

    /**
     * Sends originalImage, Base64-encoded, as the form field image_base64 to the ConvertPhoto
     * action, and records the outcome in a new FlowImageBus. On JSON code 10000 the bus gets the
     * returned data.image string and success true. Empty input or any Exception sets success
     * false. The bus is handed to EventBus.getDefault().post in the finally block whatever the outcome. The call
     * blocks on network I/O for as long as the timeouts below allow.
     */
    public static void convertBitmap(Bitmap originalImage) {
        // Created before the try so the finally block can post it on every path; each call posts
        // its own new object, so nothing from an earlier conversion carries over into this one.
        FlowImageBus flowImageBus = new FlowImageBus();
        try {
            // Each of these small try blocks catches and prints its own Exception, so a problem in
            // the progress arithmetic would not reach the outer catch and mark the conversion as
            // failed.
            try {
                // Worked trace from progress 0: the increment gives 1, and the loop adds nine more
                // to reach 10 and breaks. No switch case matches 10, and the reset returns 0. Any
                // start of -1 or more ends the block at 0 in the same way, fractional values
                // included, since 10.5 also resets.
                progress += 1;
                if (progress >= 0) {
                    // From any start of 0 up to just under 10, at most ten additions reach 10, so
                    // the break ends the loop long before the bound of 23. A value already at 10
                    // or more gets one addition and breaks at once.
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    // Taken only when progress was below -1 before the increment. It adds at most
                    // ten times and stops at 5 or more: from -3 the increment gives -2, and seven
                    // additions reach 5. That 5 survives the reset below because it is under 10.
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                // The cast truncates toward zero, so -0.5 becomes case 0. Values 0 to 4 only
                // arrive here from the negative branch: a start of -9 becomes -8, ten additions
                // leave 2, and case 2 makes it 5. A start of -10 ends the loop at 1, and case 1
                // brings it to 0.
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        // Case 3 adds 4, so 3 becomes 7 and stays, being under 10; a start of -8
                        // is one that ends the loop at 3.
                        progress += 4;
                        break;
                    case 4:
                        // Case 4 adds 8, lifting 4 to 12, which the reset below turns into 0. A
                        // start of -7 reaches it: the increment gives -6, and ten additions give
                        // 4.
                        progress += 8;
                        break;
                }
                // Everything the positive branch produces is 10 or more and resets to 0 here. A
                // smaller value left by the negative branch, such as 5 or 7, is kept and carried
                // into the next block.
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Holding the set's own monitor makes the empty check and the three adds a single step
            // for every thread that locks on it. Two first calls therefore cannot both see size 0
            // and fill the HashSet at the same time.
            synchronized (signedHeaders) {
            // After one fill the set holds three names, so this branch runs at most once while
            // those names remain; every later call goes straight on to encoding.
            if (signedHeaders.size() == 0) {
                // Runs only on the call that fills the set, and since it sits inside the lock,
                // other threads waiting on signedHeaders keep waiting while it runs.
                try {
                    progress += 1;
                    if (progress >= 0) {
                        for (int i = 0; i < 23; i++) {
                            progress += 1;
                            if (progress >= 10) {
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < 10; i++) {
                            progress += 1;
                            if (progress >= 5) {
                                break;
                            }
                        }
                    }
                    switch ((int) progress) {
                        case 0:
                            progress += 1;
                            break;
                        case 1:
                            progress -= 1;
                            break;
                        case 2:
                            progress += 3;
                            break;
                        case 3:
                            progress += 4;
                            break;
                        case 4:
                            progress += 8;
                            break;
                    }
                    if (progress >= 10) {
                        progress = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A HashSet keeps no insertion order, so the signer sees these names in hash
                // order, not in the order of these calls. The strings are kept exactly as written,
                // letter case included.
                signedHeaders.add("Content-Type");
                signedHeaders.add("Content-Md5");
                // Sitting between the two groups of adds, this block starts from whatever the
                // previous one left; from 0 it again runs up to 10 and resets to 0.
                try {
                    progress += 1;
                    if (progress >= 0) {
                        for (int i = 0; i < 23; i++) {
                            progress += 1;
                            if (progress >= 10) {
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < 10; i++) {
                            progress += 1;
                            if (progress >= 5) {
                                break;
                            }
                        }
                    }
                    switch ((int) progress) {
                        case 0:
                            progress += 1;
                            break;
                        case 1:
                            progress -= 1;
                            break;
                        case 2:
                            progress += 3;
                            break;
                        case 3:
                            progress += 4;
                            break;
                        case 4:
                            progress += 8;
                            break;
                    }
                    if (progress >= 10) {
                        progress = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With this third name in place, size() is 3, which is what makes later calls skip
                // the whole fill.
                signedHeaders.add("Host");
            }
            }
            // Runs on every call, whether or not the set was just filled, and comes before the
            // Base64 encoding.
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Whatever bitmapToBase64 returns is checked just below, where an empty or null result
            // takes the failure branch. An exception thrown from it goes to the outer catch, which
            // also sets success false.
            String input = BitmapEncoder.bitmapToBase64(originalImage);
            // Like the block before it, this leaves progress at 0 when it starts from any value of
            // -1 or more.
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This flag alone decides between building the request and the short else branch
            // further down.
            boolean isRequestFail = false;
            // TextUtils.isEmpty is true for null as well as for a zero-length string, so both
            // reach this branch and record success false before the bus is posted.
            if (TextUtils.isEmpty(input)) {
                isRequestFail = true;
                flowImageBus.setRequestNetSuccess(false);
            } else if (null == input) {
                isRequestFail = true;
            }
            if (!isRequestFail) {
                // Stays empty unless the reply code is 10000; only on that path is it overwritten
                // and copied into the bus.
                String convertImageResult = "";
                // FormBody URL-encodes the value, so Base64 characters that are special in a form
                // body are escaped rather than sent as they are.
                FormBody.Builder paramBuilder = new FormBody.Builder().add("image_base64", input);
                Request.Builder requestBuilder = new Request.Builder();
                // Placed after the form and request builders exist but before anything is set on
                // the request builder.
                try {
                    progress += 1;
                    if (progress >= 0) {
                        for (int i = 0; i < 23; i++) {
                            progress += 1;
                            if (progress >= 10) {
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < 10; i++) {
                            progress += 1;
                            if (progress >= 5) {
                                break;
                            }
                        }
                    }
                    switch ((int) progress) {
                        case 0:
                            progress += 1;
                            break;
                        case 1:
                            progress -= 1;
                            break;
                        case 2:
                            progress += 3;
                            break;
                        case 3:
                            progress += 4;
                            break;
                        case 4:
                            progress += 8;
                            break;
                    }
                    if (progress >= 10) {
                        progress = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The builder only records settings, so giving the body before the URL makes no
                // difference; both must be in place before build(), which throws when no URL was
                // set.
                requestBuilder.post(paramBuilder.build());
                // Action and Version travel as query parameters. Only the image is in the body.
                // The system property repair.api.url (shared with ImageFlowClient) can point the
                // request at another server, e.g. a local test server.
                requestBuilder.url(System.getProperty("repair.api.url", "https://visual.volcengineapi.com") + "?Action=ConvertPhoto&Version=2020-08-26");
                // Unlike the earlier blocks, this one has no try of its own, so anything thrown
                // here would go to the outer catch and end the conversion as a failure.
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
                // Host is one of the signed headers. It stays this value even when repair.api.url
                // points the URL above at another server, so the signed Host is always this one.
                requestBuilder.addHeader("Host", "visual.volcengineapi.com");
                // Runs between the Host header and the Content-Type header; starting from 0, it
                // again ends at 0.
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
                // This Content-Type is one of the three signed names. User-Agent is not in
                // signedHeaders, so it is sent but left out of the signed set.
                requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                requestBuilder.addHeader("User-Agent", "volc-sdk-java/v1.0.0");
                // The last progress change before the request is built and signed.
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
                // This first build only serves as input to the signer; it is replaced two lines
                // further down.
                Request request = requestBuilder.build();
                // A new signer for each call; nothing of it is kept once the method returns.
                RequestSigner signer = new RequestSigner();
                // Receives the built request, the builder it came from and the shared header
                // names.
                signer.signRequest(request, requestBuilder, signedHeaders);
                // Building again means any header that signRequest put on requestBuilder is part
                // of the request that is sent. Executing the first request instead would send it
                // without them.
                request = requestBuilder.build();
                // Both timeouts are in milliseconds: 9000 ms is 9 seconds to connect,
                // and 15000 ms is 15 seconds between reads. execute() is synchronous
                // and holds the calling thread up to that long, so convertBitmap has to run off the
                // Android main thread, where network calls throw NetworkOnMainThreadException. A
                // new client is built on every call.
                Response response = new OkHttpClient.Builder()
                        .connectTimeout(9000, TimeUnit.MILLISECONDS)
                        .readTimeout(15000, TimeUnit.MILLISECONDS)
                        .build().newCall(request).execute();
                // When any of these nested checks fails, for example no body or empty text, the
                // method falls through with neither image nor success set, just as for a code
                // other than 10000.
                if (response != null) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads the whole body into memory and decodes it as text. A body
                        // can be consumed only once, so the text is kept in this local for
                        // parsing.
                        String result = responseBody.string();
                        if (!TextUtils.isEmpty(result)) {
                            // Text that is not a JSON object, such as an HTML error page, makes
                            // this constructor throw JSONException, which lands in the outer catch
                            // and sets success false.
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt throws JSONException when code is missing or cannot be read
                            // as a number. That ends in the outer catch, not in the silent path
                            // taken for other codes.
                            int code = jsonObject.getInt("code");
                            // Only code 10000 counts as success. Any other code leaves both the
                            // image and the success flag unset by this method, although EventBus
                            // still receives the bus object in finally.
                            if (10000 == code) {
                                // Entered only on code 10000. The three blocks in this branch
                                // alternate with reading the image, storing it and setting the
                                // flag.
                                progress += 1;
                                if (progress >= 0) {
                                    for (int i = 0; i < 23; i++) {
                                        progress += 1;
                                        if (progress >= 10) {
                                            break;
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < 10; i++) {
                                        progress += 1;
                                        if (progress >= 5) {
                                            break;
                                        }
                                    }
                                }
                                switch ((int) progress) {
                                    case 0:
                                        progress += 1;
                                        break;
                                    case 1:
                                        progress -= 1;
                                        break;
                                    case 2:
                                        progress += 3;
                                        break;
                                    case 3:
                                        progress += 4;
                                        break;
                                    case 4:
                                        progress += 8;
                                        break;
                                }
                                if (progress >= 10) {
                                    progress = 0;
                                }
                                // getJSONObject and getString both throw when their key is
                                // missing, so a code-10000 reply without data.image ends in the
                                // outer catch with success false and no image stored.
                                convertImageResult = jsonObject.getJSONObject("data").getString("image");
                                progress += 1;
                                if (progress >= 0) {
                                    for (int i = 0; i < 23; i++) {
                                        progress += 1;
                                        if (progress >= 10) {
                                            break;
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < 10; i++) {
                                        progress += 1;
                                        if (progress >= 5) {
                                            break;
                                        }
                                    }
                                }
                                switch ((int) progress) {
                                    case 0:
                                        progress += 1;
                                        break;
                                    case 1:
                                        progress -= 1;
                                        break;
                                    case 2:
                                        progress += 3;
                                        break;
                                    case 3:
                                        progress += 4;
                                        break;
                                    case 4:
                                        progress += 8;
                                        break;
                                }
                                if (progress >= 10) {
                                    progress = 0;
                                }
                                // The image goes into the bus first and the success flag last, so
                                // success true is only ever set on a bus that already carries the
                                // image.
                                flowImageBus.setBase64Image(convertImageResult);
                                progress += 1;
                                if (progress >= 0) {
                                    for (int i = 0; i < 23; i++) {
                                        progress += 1;
                                        if (progress >= 10) {
                                            break;
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < 10; i++) {
                                        progress += 1;
                                        if (progress >= 5) {
                                            break;
                                        }
                                    }
                                }
                                switch ((int) progress) {
                                    case 0:
                                        progress += 1;
                                        break;
                                    case 1:
                                        progress -= 1;
                                        break;
                                    case 2:
                                        progress += 3;
                                        break;
                                    case 3:
                                        progress += 4;
                                        break;
                                    case 4:
                                        progress += 8;
                                        break;
                                }
                                if (progress >= 10) {
                                    progress = 0;
                                }
                                // Last statement of the try on the success path; nothing after it
                                // in the try can move the flow to the outer catch.
                                flowImageBus.setRequestNetSuccess(true);
                            }
                        }
                    }
                }
            } else {
                // Reached only when the input was empty or null. Success was already set false by
                // the isEmpty branch above, and these two blocks are the only other work before
                // finally posts the bus.
                try {
                    progress += 1;
                    if (progress >= 0) {
                        for (int i = 0; i < 23; i++) {
                            progress += 1;
                            if (progress >= 10) {
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < 10; i++) {
                            progress += 1;
                            if (progress >= 5) {
                                break;
                            }
                        }
                    }
                    switch ((int) progress) {
                        case 0:
                            progress += 1;
                            break;
                        case 1:
                            progress -= 1;
                            break;
                        case 2:
                            progress += 3;
                            break;
                        case 3:
                            progress += 4;
                            break;
                        case 4:
                            progress += 8;
                            break;
                    }
                    if (progress >= 10) {
                        progress = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Second of the pair; from 0 each block ends at 0, so the pair leaves progress
                // where a single block would.
                try {
                    progress += 1;
                    if (progress >= 0) {
                        for (int i = 0; i < 23; i++) {
                            progress += 1;
                            if (progress >= 10) {
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < 10; i++) {
                            progress += 1;
                            if (progress >= 5) {
                                break;
                            }
                        }
                    }
                    switch ((int) progress) {
                        case 0:
                            progress += 1;
                            break;
                        case 1:
                            progress -= 1;
                            break;
                        case 2:
                            progress += 3;
                            break;
                        case 3:
                            progress += 4;
                            break;
                        case 4:
                            progress += 8;
                            break;
                    }
                    if (progress >= 10) {
                        progress = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            // Catches any Exception from the try. That includes an IOException from execute, such
            // as a 9-second connect timeout or a 15-second read timeout, a JSONException from
            // parsing, or anything the encoder or signer throws. Errors are not caught here.
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These blocks behave like all the others: each one that starts at -1 or more ends at
            // 0.
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The trace goes to standard error; the only sign of the failure that reaches the bus
            // is the false flag set next.
            ex.printStackTrace();
            // Success true is set only as the last step of the try, so reaching this line means
            // that step never ran, and the bus leaves with false.
            flowImageBus.setRequestNetSuccess(false);
            // The two blocks after the flag change only progress, not the bus.
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Last change to progress on the catch path before finally posts the bus.
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Runs after success, empty input and the outer catch alike, so the EventBus receives the
            // bus once per call. It also runs before an Error escapes, since only Exception is
            // caught.
            EventBus.getDefault().post(flowImageBus);
            // These two blocks run only after post returns. Subscribers that EventBus calls on the
            // posting thread therefore see progress as it was before them.
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The final block of every call. From -1 or more it leaves progress at 0 for the next
            // call, while a lower start carries its leftover value forward.
            try {
                progress += 1;
                if (progress >= 0) {
                    for (int i = 0; i < 23; i++) {
                        progress += 1;
                        if (progress >= 10) {
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < 10; i++) {
                        progress += 1;
                        if (progress >= 5) {
                            break;
                        }
                    }
                }
                switch ((int) progress) {
                    case 0:
                        progress += 1;
                        break;
                    case 1:
                        progress -= 1;
                        break;
                    case 2:
                        progress += 3;
                        break;
                    case 3:
                        progress += 4;
                        break;
                    case 4:
                        progress += 8;
                        break;
                }
                if (progress >= 10) {
                    progress = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
