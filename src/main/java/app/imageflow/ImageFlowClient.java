/*
 * Sends a bitmap to a remote image-flow web API and reports the outcome as an event. uploadImage
 * encodes the bitmap to base64 and posts it as a form field. The request goes through
 * RequestSigner before it is sent, and the JSON reply is parsed so the returned base64 video can
 * be saved through BitmapEncoder. The result travels in a FlowImageBus that is posted on the
 * default EventBus in a finally block, so callers learn the outcome from that event and not from a
 * return value. Two pieces of static state are shared across calls: the headerNames set, which is
 * filled once under a lock, and the tick counter.
 */
package app.imageflow;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import misadex.repairpicture.photo.pictureflow.FlowImageBus;

import java.util.HashSet;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.cycle.BitmapEncoder;
import app.cycle.RequestSigner;

/**
 * imageflow 接入客户端
 */
public class ImageFlowClient {
    /**
     * Names of the headers handed to RequestSigner.signRequest on every upload. The set starts
     * empty and is filled inside uploadImage on the first call only, while holding the set's own
     * monitor. It ends up holding Content-Type, Content-Md5 and Host.
     */
    public static final Set<String> headerNames = new HashSet<>();
    /**
     * Used as the Log.e tag by logLong, and its length also shrinks the chunk size there, so
     * changing it changes how long strings are split.
     */
    public static String logTag = "-----imageFlownet-----";
    /**
     * Logs strings of any length at error level by cutting them into chunks that fit under the
     * platform's per-entry log limit. A null content throws NullPointerException at the first
     * length() call. An empty string still produces one empty log line.
     */
    public static void logLong(String content) {
        // Chunk size is 2001 minus the tag length. The tag shown is 22 characters, giving 1979. A
        // 5000-character string is then logged as 1979, 1979 and a final 1042 characters. The tag
        // must stay shorter than 2001 characters so that max is positive and each pass shortens
        // content.
        int max = 2001 - logTag.length();
        while (content.length()>max){
            Log.e(logTag,content.substring(0,max));
            // Drops the chunk just logged, so the loop ends once the remainder is no longer than
            // max.
            content = content.substring(max);
        }
        // Logs whatever is left after the loop. This is the whole string when it was already short
        // enough.
        Log.e(logTag,content);
    }
    // Only read and written by the filler counter blocks in uploadImage.
    public static float tick;

    /**
     * Holds no state; every member of the class is static, so instances are never needed to call
     * uploadImage.
     */
    public ImageFlowClient() {
    }

    /**
     * Runs synchronously and blocks on the network, so callers run it off the UI thread. Every
     * path, including failures and an empty encoding, ends by posting the bus object exactly once.
     * The context is used only when saving the returned video.
     */
    public static void uploadImage(Bitmap bitmap, Context context) {
        // Created before the try so that the finally block can post it even when an early step
        // throws. Fields this method never sets keep whatever defaults FlowImageBus gives them.
        // That happens, for example, when the reply code is not 10000.
        FlowImageBus bus = new FlowImageBus();

        try {
            // Each counter block like this one only changes tick and catches its own exceptions,
            // so it does not touch the request. Starting from 0, tick becomes 1, and the loop
            // raises it to 10 and stops. The switch then has no matching case, and the final check
            // resets tick to 0. The same steps repeat in every counter block below.
            try {
                float tick = ImageFlowClient.tick += 1.0F;
                int i = 0;
                if (tick >= 0.0F) {
                    for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                    }
                } else {
                    for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                    }
                }
                tick = ImageFlowClient.tick;
                switch ((int)tick) {
                    case 0:
                        ImageFlowClient.tick = tick + 1.0F;
                        break;
                    case 1:
                        ImageFlowClient.tick = tick - 1.0F;
                        break;
                    case 2:
                        ImageFlowClient.tick = tick + 3.0F;
                        break;
                    case 3:
                        ImageFlowClient.tick = tick + 4.0F;
                        break;
                    case 4:
                        ImageFlowClient.tick = tick + 8.0F;
                        break;
                }
                if (ImageFlowClient.tick >= 10.0F) {
                    ImageFlowClient.tick = 0.0F;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Check-and-fill is done under the set's lock because HashSet is not thread-safe.
            // Without it, two first calls running at the same time could both see an empty set and
            // modify it concurrently.
            synchronized (headerNames) {
            // The empty test means only the first upload fills the set. Every later call reuses
            // the same three names.
            if (headerNames.size() == 0) {
                // Content-Type is also added to the request builder further down, so the signer
                // can find both the name and its value.
                headerNames.add("Content-Type");
                try {
                    float tick = ImageFlowClient.tick += 1.0F;
                    int i = 0;
                    if (tick >= 0.0F) {
                        for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                        }
                    } else {
                        for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                        }
                    }
                    tick = ImageFlowClient.tick;
                    switch ((int)tick) {
                        case 0:
                            ImageFlowClient.tick = tick + 1.0F;
                            break;
                        case 1:
                            ImageFlowClient.tick = tick - 1.0F;
                            break;
                        case 2:
                            ImageFlowClient.tick = tick + 3.0F;
                            break;
                        case 3:
                            ImageFlowClient.tick = tick + 4.0F;
                            break;
                        case 4:
                            ImageFlowClient.tick = tick + 8.0F;
                            break;
                    }
                    if (ImageFlowClient.tick >= 10.0F) {
                        ImageFlowClient.tick = 0.0F;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Content-Md5 is listed for signing, but this method never adds such a header to
                // the builder itself.
                headerNames.add("Content-Md5");

                // Host is listed so the fixed Host header added to the builder below is included
                // when signing.
                headerNames.add("Host");
                try {
                    float tick = ImageFlowClient.tick += 1.0F;
                    int i = 0;
                    if (tick >= 0.0F) {
                        for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                        }
                    } else {
                        for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                        }
                    }
                    tick = ImageFlowClient.tick;
                    switch ((int)tick) {
                        case 0:
                            ImageFlowClient.tick = tick + 1.0F;
                            break;
                        case 1:
                            ImageFlowClient.tick = tick - 1.0F;
                            break;
                        case 2:
                            ImageFlowClient.tick = tick + 3.0F;
                            break;
                        case 3:
                            ImageFlowClient.tick = tick + 4.0F;
                            break;
                        case 4:
                            ImageFlowClient.tick = tick + 8.0F;
                            break;
                    }
                    if (ImageFlowClient.tick >= 10.0F) {
                        ImageFlowClient.tick = 0.0F;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            }
            // The encoded string becomes the single form field. A null or empty result is handled
            // by the check that follows.
            String base64Imagestr = BitmapEncoder.bitmapToBase64(bitmap);
            try {
                float tick = ImageFlowClient.tick += 1.0F;
                int i = 0;
                if (tick >= 0.0F) {
                    for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                    }
                } else {
                    for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                    }
                }
                tick = ImageFlowClient.tick;
                switch ((int)tick) {
                    case 0:
                        ImageFlowClient.tick = tick + 1.0F;
                        break;
                    case 1:
                        ImageFlowClient.tick = tick - 1.0F;
                        break;
                    case 2:
                        ImageFlowClient.tick = tick + 3.0F;
                        break;
                    case 3:
                        ImageFlowClient.tick = tick + 4.0F;
                        break;
                    case 4:
                        ImageFlowClient.tick = tick + 8.0F;
                        break;
                }
                if (ImageFlowClient.tick >= 10.0F) {
                    ImageFlowClient.tick = 0.0F;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // TextUtils.isEmpty treats both null and "" as empty. In that case the failure flag is
            // set and no network request is made, and the finally block still posts the bus.
            if (TextUtils.isEmpty(base64Imagestr)) {
                bus.setRequestNetSuccess(false);

                try {
                    float tick = ImageFlowClient.tick += 1.0F;
                    int i = 0;
                    if (tick >= 0.0F) {
                        for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                        }
                    } else {
                        for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                        }
                    }
                    tick = ImageFlowClient.tick;
                    switch ((int)tick) {
                        case 0:
                            ImageFlowClient.tick = tick + 1.0F;
                            break;
                        case 1:
                            ImageFlowClient.tick = tick - 1.0F;
                            break;
                        case 2:
                            ImageFlowClient.tick = tick + 3.0F;
                            break;
                        case 3:
                            ImageFlowClient.tick = tick + 4.0F;
                            break;
                        case 4:
                            ImageFlowClient.tick = tick + 8.0F;
                            break;
                    }
                    if (ImageFlowClient.tick >= 10.0F) {
                        ImageFlowClient.tick = 0.0F;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    float tick = ImageFlowClient.tick += 1.0F;
                    int i = 0;
                    if (tick >= 0.0F) {
                        for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                        }
                    } else {
                        for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                        }
                    }
                    tick = ImageFlowClient.tick;
                    switch ((int)tick) {
                        case 0:
                            ImageFlowClient.tick = tick + 1.0F;
                            break;
                        case 1:
                            ImageFlowClient.tick = tick - 1.0F;
                            break;
                        case 2:
                            ImageFlowClient.tick = tick + 3.0F;
                            break;
                        case 3:
                            ImageFlowClient.tick = tick + 4.0F;
                            break;
                        case 4:
                            ImageFlowClient.tick = tick + 8.0F;
                            break;
                    }
                    if (ImageFlowClient.tick >= 10.0F) {
                        ImageFlowClient.tick = 0.0F;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (base64Imagestr != null) {
                    try {
                        float tick = ImageFlowClient.tick += 1.0F;
                        int i = 0;
                        if (tick >= 0.0F) {
                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                            }
                        } else {
                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                            }
                        }
                        tick = ImageFlowClient.tick;
                        switch ((int)tick) {
                            case 0:
                                ImageFlowClient.tick = tick + 1.0F;
                                break;
                            case 1:
                                ImageFlowClient.tick = tick - 1.0F;
                                break;
                            case 2:
                                ImageFlowClient.tick = tick + 3.0F;
                                break;
                            case 3:
                                ImageFlowClient.tick = tick + 4.0F;
                                break;
                            case 4:
                                ImageFlowClient.tick = tick + 8.0F;
                                break;
                        }
                        if (ImageFlowClient.tick >= 10.0F) {
                            ImageFlowClient.tick = 0.0F;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // FormBody percent-encodes the value, so characters such as +, / and = in the
                    // base64 text survive the form encoding. This matches the form-urlencoded
                    // Content-Type added below.
                    FormBody body = (new FormBody.Builder())
                            .add("image_base64", base64Imagestr)
                            .build();

                    try {
                        float tick = ImageFlowClient.tick += 1.0F;
                        int i = 0;
                        if (tick >= 0.0F) {
                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                            }
                        } else {
                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                            }
                        }
                        tick = ImageFlowClient.tick;
                        switch ((int)tick) {
                            case 0:
                                ImageFlowClient.tick = tick + 1.0F;
                                break;
                            case 1:
                                ImageFlowClient.tick = tick - 1.0F;
                                break;
                            case 2:
                                ImageFlowClient.tick = tick + 3.0F;
                                break;
                            case 3:
                                ImageFlowClient.tick = tick + 4.0F;
                                break;
                            case 4:
                                ImageFlowClient.tick = tick + 8.0F;
                                break;
                        }
                        if (ImageFlowClient.tick >= 10.0F) {
                            ImageFlowClient.tick = 0.0F;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Request.Builder builder = new Request.Builder();
                    // Setting a body through post makes this a POST request; the URL and headers
                    // are added to the same builder afterwards.
                    builder.post(body);

                    try {
                        float tick = ImageFlowClient.tick += 1.0F;
                        int i = 0;
                        if (tick >= 0.0F) {
                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                            }
                        } else {
                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                            }
                        }
                        tick = ImageFlowClient.tick;
                        switch ((int)tick) {
                            case 0:
                                ImageFlowClient.tick = tick + 1.0F;
                                break;
                            case 1:
                                ImageFlowClient.tick = tick - 1.0F;
                                break;
                            case 2:
                                ImageFlowClient.tick = tick + 3.0F;
                                break;
                            case 3:
                                ImageFlowClient.tick = tick + 4.0F;
                                break;
                            case 4:
                                ImageFlowClient.tick = tick + 8.0F;
                                break;
                        }
                        if (ImageFlowClient.tick >= 10.0F) {
                            ImageFlowClient.tick = 0.0F;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The endpoint is chosen only by the Action and Version query parameters. The
                    // POST body carries just the image. The system property repair.api.url (shared
                    // with PhotoConverter) can point it at another server, e.g. a local test server.
                    builder.url(System.getProperty("repair.api.url", "https://visual.volcengineapi.com") + "?Action=ImageFlow&Version=2020-08-26");
                    // The Host header stays at the fixed default host even when repair.api.url
                    // points elsewhere. The value the signer sees for Host therefore does not
                    // follow the URL.
                    builder.addHeader("Host", "visual.volcengineapi.com");
                    try {
                        float tick = ImageFlowClient.tick += 1.0F;
                        int i = 0;
                        if (tick >= 0.0F) {
                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                            }
                        } else {
                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                            }
                        }
                        tick = ImageFlowClient.tick;
                        switch ((int)tick) {
                            case 0:
                                ImageFlowClient.tick = tick + 1.0F;
                                break;
                            case 1:
                                ImageFlowClient.tick = tick - 1.0F;
                                break;
                            case 2:
                                ImageFlowClient.tick = tick + 3.0F;
                                break;
                            case 3:
                                ImageFlowClient.tick = tick + 4.0F;
                                break;
                            case 4:
                                ImageFlowClient.tick = tick + 8.0F;
                                break;
                        }
                        if (ImageFlowClient.tick >= 10.0F) {
                            ImageFlowClient.tick = 0.0F;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Added explicitly so the header is already on the built Request handed to the
                    // signer, rather than only appearing when OkHttp derives it from the body at
                    // send time.
                    builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
                    builder.addHeader("User-Agent", "volc-sdk-java/v1.0.0");

                    try {
                        float tick = ImageFlowClient.tick += 1.0F;
                        int i = 0;
                        if (tick >= 0.0F) {
                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                            }
                        } else {
                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                            }
                        }
                        tick = ImageFlowClient.tick;
                        switch ((int)tick) {
                            case 0:
                                ImageFlowClient.tick = tick + 1.0F;
                                break;
                            case 1:
                                ImageFlowClient.tick = tick - 1.0F;
                                break;
                            case 2:
                                ImageFlowClient.tick = tick + 3.0F;
                                break;
                            case 3:
                                ImageFlowClient.tick = tick + 4.0F;
                                break;
                            case 4:
                                ImageFlowClient.tick = tick + 8.0F;
                                break;
                        }
                        if (ImageFlowClient.tick >= 10.0F) {
                            ImageFlowClient.tick = 0.0F;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A snapshot of the URL, headers and body at this point, built for the signer
                    // to read. It is not the request that gets sent.
                    Request optionsRequest = builder.build();

                    try {
                        float tick = ImageFlowClient.tick += 1.0F;
                        int i = 0;
                        if (tick >= 0.0F) {
                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                            }
                        } else {
                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                            }
                        }
                        tick = ImageFlowClient.tick;
                        switch ((int)tick) {
                            case 0:
                                ImageFlowClient.tick = tick + 1.0F;
                                break;
                            case 1:
                                ImageFlowClient.tick = tick - 1.0F;
                                break;
                            case 2:
                                ImageFlowClient.tick = tick + 3.0F;
                                break;
                            case 3:
                                ImageFlowClient.tick = tick + 4.0F;
                                break;
                            case 4:
                                ImageFlowClient.tick = tick + 8.0F;
                                break;
                        }
                        if (ImageFlowClient.tick >= 10.0F) {
                            ImageFlowClient.tick = 0.0F;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RequestSigner signer = new RequestSigner();
                    // The signer receives both the snapshot and the live builder. Anything it
                    // writes must go onto the builder, which is why the request is built again
                    // afterwards.
                    signer.signRequest(optionsRequest, builder, headerNames);
                    try {
                        float tick = ImageFlowClient.tick += 1.0F;
                        int i = 0;
                        if (tick >= 0.0F) {
                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                            }
                        } else {
                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                            }
                        }
                        tick = ImageFlowClient.tick;
                        switch ((int)tick) {
                            case 0:
                                ImageFlowClient.tick = tick + 1.0F;
                                break;
                            case 1:
                                ImageFlowClient.tick = tick - 1.0F;
                                break;
                            case 2:
                                ImageFlowClient.tick = tick + 3.0F;
                                break;
                            case 3:
                                ImageFlowClient.tick = tick + 4.0F;
                                break;
                            case 4:
                                ImageFlowClient.tick = tick + 8.0F;
                                break;
                        }
                        if (ImageFlowClient.tick >= 10.0F) {
                            ImageFlowClient.tick = 0.0F;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Rebuilt after signing so the request actually sent includes whatever
                    // signRequest added to the builder. Sending optionsRequest instead would drop
                    // those additions.
                    Request request = builder.build();
                    // A fresh OkHttpClient is created on every upload, so each call gets its own
                    // connection pool and dispatcher.
                    OkHttpClient client = new OkHttpClient();

                    try {
                        float tick = ImageFlowClient.tick += 1.0F;
                        int i = 0;
                        if (tick >= 0.0F) {
                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                            }
                        } else {
                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                            }
                        }
                        tick = ImageFlowClient.tick;
                        switch ((int)tick) {
                            case 0:
                                ImageFlowClient.tick = tick + 1.0F;
                                break;
                            case 1:
                                ImageFlowClient.tick = tick - 1.0F;
                                break;
                            case 2:
                                ImageFlowClient.tick = tick + 3.0F;
                                break;
                            case 3:
                                ImageFlowClient.tick = tick + 4.0F;
                                break;
                            case 4:
                                ImageFlowClient.tick = tick + 8.0F;
                                break;
                        }
                        if (ImageFlowClient.tick >= 10.0F) {
                            ImageFlowClient.tick = 0.0F;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // execute blocks until the reply arrives. An IOException, or the main-thread
                    // network exception Android raises, falls through to the outer catch and marks
                    // the upload as failed.
                    Response response = client.newCall(request).execute();
                    if (response != null) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            // string() reads the whole body into memory and closes it, so the body
                            // cannot be read a second time.
                            String responseStringWithCondition = responseBody.string();
                            // The full raw reply is logged in chunks through logLong before any
                            // parsing.
                            logLong(responseStringWithCondition);
                            // An empty reply skips parsing and sets nothing, so the bus is posted
                            // with its success flag left as it was.
                            if (!TextUtils.isEmpty(responseStringWithCondition)) {
                                // Malformed JSON throws JSONException, which reaches the outer
                                // catch and sets the failure flag.
                                JSONObject allObject = new JSONObject(responseStringWithCondition);
                                // The data object is read before the code is checked. A reply
                                // without a data object therefore throws and is reported as a
                                // failure even if it carries a code.
                                JSONObject data = allObject.getJSONObject("data");
                                int code = allObject.getInt("code");
                                // Only code 10000 leads to reading the video. Any other code
                                // leaves the bus without a success flag or path set by this
                                // method.
                                if (10000 == code) {
                                    // getString throws if data has no video field, and the outer
                                    // catch then reports failure.
                                    String video = data.getString("video");
                                    // The base64 video text and the context go to
                                    // BitmapEncoder.saveBase64Video, which returns the path stored
                                    // on the bus below. If saving throws, the success flag is
                                    // never set to true.
                                    String videoPath = BitmapEncoder.saveBase64Video(video, context);
                                    try {
                                        float tick = ImageFlowClient.tick += 1.0F;
                                        int i = 0;
                                        if (tick >= 0.0F) {
                                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                                            }
                                        } else {
                                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                                            }
                                        }
                                        tick = ImageFlowClient.tick;
                                        switch ((int)tick) {
                                            case 0:
                                                ImageFlowClient.tick = tick + 1.0F;
                                                break;
                                            case 1:
                                                ImageFlowClient.tick = tick - 1.0F;
                                                break;
                                            case 2:
                                                ImageFlowClient.tick = tick + 3.0F;
                                                break;
                                            case 3:
                                                ImageFlowClient.tick = tick + 4.0F;
                                                break;
                                            case 4:
                                                ImageFlowClient.tick = tick + 8.0F;
                                                break;
                                        }
                                        if (ImageFlowClient.tick >= 10.0F) {
                                            ImageFlowClient.tick = 0.0F;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The base64 video text itself, not the saved path, goes into
                                    // setBase64Image.
                                    bus.setBase64Image(video);

                                    try {
                                        float tick = ImageFlowClient.tick += 1.0F;
                                        int i = 0;
                                        if (tick >= 0.0F) {
                                            for (; i < 23 && !((ImageFlowClient.tick += 1.0F) >= 10.0F); i++) {
                                            }
                                        } else {
                                            for (; i < 10 && !((ImageFlowClient.tick += 1.0F) >= 5.0F); i++) {
                                            }
                                        }
                                        tick = ImageFlowClient.tick;
                                        switch ((int)tick) {
                                            case 0:
                                                ImageFlowClient.tick = tick + 1.0F;
                                                break;
                                            case 1:
                                                ImageFlowClient.tick = tick - 1.0F;
                                                break;
                                            case 2:
                                                ImageFlowClient.tick = tick + 3.0F;
                                                break;
                                            case 3:
                                                ImageFlowClient.tick = tick + 4.0F;
                                                break;
                                            case 4:
                                                ImageFlowClient.tick = tick + 8.0F;
                                                break;
                                        }
                                        if (ImageFlowClient.tick >= 10.0F) {
                                            ImageFlowClient.tick = 0.0F;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Success is set only after the reply was parsed and the video
                                    // saved, so a true flag always comes with the path set on the
                                    // next line.
                                    bus.setRequestNetSuccess(true);
                                    bus.setVideoPath(videoPath);
                                    // The video string can be very long, which is why logLong
                                    // splits it into chunks.
                                    ImageFlowClient.logLong(video);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Catches anything thrown by encoding, request building, signing, the network call,
            // JSON parsing or saving, and marks the upload as failed.
            e.printStackTrace();
            bus.setRequestNetSuccess(false);
        } finally {
            // Runs on every path, so exactly one event is posted per call. Subscribers receive it
            // according to their own EventBus thread mode, starting from the thread that called
            // uploadImage.
            EventBus.getDefault().post(bus);
        }

    }

}
