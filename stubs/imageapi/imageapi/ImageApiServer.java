/*
 * ImageApiServer: a local replacement for the remote image API's ConvertPhoto and ImageFlow
 * actions, used by the tests (and by hand, see the README). It is not part of the app.
 *
 * It listens on 127.0.0.1 only, checks the HMAC-SHA256 signature the app's RequestSigner puts in
 * the Authorization header, and does the work for real: ConvertPhoto returns a restored JPEG
 * (per-channel contrast stretch plus a 3x3 median denoise), ImageFlow returns a short H.264 MP4
 * (a slow zoom-in over the photo) made with jcodec.
 */
package imageapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.jcodec.api.awt.AWTSequenceEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageApiServer {

    public static final String DEFAULT_ACCESS_KEY = "YOUR_ACCESS_KEY_ID";
    public static final String DEFAULT_SECRET_KEY = "YOUR_SECRET_ACCESS_KEY";
    public static final String REGION = "cn-north-1";
    public static final String SERVICE = "cv";

    /** Reply codes. Only SUCCESS means the action was carried out. */
    public static final int SUCCESS = 10000;
    public static final int AUTH_FAILED = 50400;      // missing/malformed Authorization, X-Date, bad signature
    public static final int UNKNOWN_ACCESS_KEY = 50401;
    public static final int UNKNOWN_ACTION = 50001;
    public static final int METHOD_NOT_ALLOWED = 50002;
    public static final int MISSING_FIELD = 50410;    // no image_base64 form field
    public static final int BAD_IMAGE = 50411;        // image_base64 is not base64 or not a decodable image
    public static final int INTERNAL_ERROR = 50500;

    private final String accessKey;
    private final String secretKey;
    private HttpServer server;
    private ExecutorService executor;

    /** Uses the system properties imageapi.accessKey / imageapi.secretKey, or the app's defaults. */
    public ImageApiServer() {
        this(System.getProperty("imageapi.accessKey", DEFAULT_ACCESS_KEY),
                System.getProperty("imageapi.secretKey", DEFAULT_SECRET_KEY));
    }

    public ImageApiServer(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    /** Starts a server with the default key pair on the given port (0 = any free port). */
    public static ImageApiServer start(int port) throws IOException {
        return new ImageApiServer().listen(port);
    }

    /** Starts a server with the given key pair on the given port (0 = any free port). */
    public static ImageApiServer start(int port, String accessKey, String secretKey) throws IOException {
        return new ImageApiServer(accessKey, secretKey).listen(port);
    }

    private synchronized ImageApiServer listen(int port) throws IOException {
        // Binds to the loopback address only, so unlike the remote image API, which the app
        // reaches over the network, this server answers requests made on the same machine and
        // nowhere else.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ImageApiServer s = start(port);
        System.out.println("ImageApiServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        String reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            reply = process(ex, body);
        } catch (Exception e) {
            reply = error(INTERNAL_ERROR, "internal error: " + e);
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String process(HttpExchange ex, byte[] body) throws Exception {
        if (!"POST".equals(ex.getRequestMethod())) {
            return error(METHOD_NOT_ALLOWED, "only POST is supported");
        }
        String authError = checkSignature(ex, body);
        if (authError != null) {
            return authError;
        }
        String action = queryParams(ex.getRequestURI().getRawQuery()).get("Action");
        if (!"ConvertPhoto".equals(action) && !"ImageFlow".equals(action)) {
            return error(UNKNOWN_ACTION, "unknown Action: " + action);
        }
        String b64 = queryParams(new String(body, StandardCharsets.UTF_8)).get("image_base64");
        if (b64 == null || b64.isEmpty()) {
            return error(MISSING_FIELD, "missing form field image_base64");
        }
        BufferedImage photo;
        try {
            photo = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)));
        } catch (IllegalArgumentException | IOException e) {
            photo = null;
        }
        if (photo == null) {
            return error(BAD_IMAGE, "image_base64 is not a decodable image");
        }
        Base64.Encoder enc = Base64.getEncoder();
        if ("ConvertPhoto".equals(action)) {
            return success("image", enc.encodeToString(toJpeg(restore(toRgb(photo)))));
        }
        return success("video", enc.encodeToString(zoomVideo(toRgb(photo))));
    }

    // ---------------------------------------------------------------- signature check

    /** Returns null when the request is signed correctly, otherwise the error reply. */
    private String checkSignature(HttpExchange ex, byte[] body) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String xDate = ex.getRequestHeaders().getFirst("X-Date");
        if (auth == null || !auth.startsWith("HMAC-SHA256 ")) {
            return error(AUTH_FAILED, "missing or malformed Authorization header");
        }
        if (xDate == null || !xDate.matches("\\d{8}T\\d{6}Z")) {
            return error(AUTH_FAILED, "missing or malformed X-Date header");
        }
        // "HMAC-SHA256 Credential=<ak>/<scope>, SignedHeaders=<a;b>, Signature=<hex>"
        Map<String, String> parts = new HashMap<>();
        for (String p : auth.substring("HMAC-SHA256 ".length()).split(",")) {
            int eq = p.indexOf('=');
            if (eq > 0) {
                parts.put(p.substring(0, eq).trim(), p.substring(eq + 1).trim());
            }
        }
        String credential = parts.get("Credential");
        String signedHeaders = parts.get("SignedHeaders");
        String signature = parts.get("Signature");
        if (credential == null || signedHeaders == null || signature == null || credential.indexOf('/') < 0) {
            return error(AUTH_FAILED, "Authorization lacks Credential, SignedHeaders or Signature");
        }
        String ak = credential.substring(0, credential.indexOf('/'));
        String scope = credential.substring(credential.indexOf('/') + 1);
        if (!ak.equals(accessKey)) {
            return error(UNKNOWN_ACCESS_KEY, "unknown access key id");
        }
        String shortDate = xDate.substring(0, 8);
        String expectedScope = shortDate + "/" + REGION + "/" + SERVICE + "/request";
        if (!scope.equals(expectedScope)) {
            return error(AUTH_FAILED, "credential scope does not match X-Date, region or service");
        }
        String bodyHash = hex(MessageDigest.getInstance("SHA-256").digest(body));
        String sentHash = ex.getRequestHeaders().getFirst("X-Content-Sha256");
        if (sentHash != null && !sentHash.equalsIgnoreCase(bodyHash)) {
            return error(AUTH_FAILED, "X-Content-Sha256 does not match the body");
        }
        // Canonical header block: one "name:trimmed value\n" line per signed header, in the
        // order of SignedHeaders (the signer sorts them); default ports are dropped from host.
        StringBuilder headerBlock = new StringBuilder();
        for (String name : signedHeaders.split(";")) {
            List<String> values = ex.getRequestHeaders().get(name);
            if (name.isEmpty() || values == null || values.isEmpty()) {
                return error(AUTH_FAILED, "signed header missing from request: " + name);
            }
            String value = values.get(values.size() - 1).trim();
            name = name.toLowerCase();
            if (name.equals("host") && value.contains(":")) {
                String[] hp = value.split(":");
                if (hp[1].equals("80") || hp[1].equals("443")) {
                    value = hp[0];
                }
            }
            headerBlock.append(name).append(':').append(value).append('\n');
        }
        String rawQuery = ex.getRequestURI().getRawQuery();
        String canonicalRequest = String.join("\n",
                ex.getRequestMethod(),
                encodePath(ex.getRequestURI().getRawPath()),
                rawQuery == null ? "" : rawQuery.replace("+", "%20"),
                headerBlock.toString(),
                signedHeaders,
                bodyHash);
        String stringToSign = String.join("\n", "HMAC-SHA256", xDate, expectedScope,
                hex(MessageDigest.getInstance("SHA-256").digest(canonicalRequest.getBytes(StandardCharsets.UTF_8))));
        byte[] key = hmac(secretKey.getBytes(StandardCharsets.UTF_8), shortDate);
        for (String step : new String[]{REGION, SERVICE, "request"}) {
            key = hmac(key, step);
        }
        String expected = hex(hmac(key, stringToSign));
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII),
                signature.toLowerCase().getBytes(StandardCharsets.US_ASCII))) {
            return error(AUTH_FAILED, "signature does not match");
        }
        return null;
    }

    /** Same as the app's uriEncode: URL-encode, keep '/', space as %20. */
    private static String encodePath(String path) {
        String p = (path == null || path.isEmpty()) ? "/" : path;
        return URLEncoder.encode(p, StandardCharsets.UTF_8).replace("%2F", "/").replace("+", "%20");
    }

    private static byte[] hmac(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /** Parses "a=1&b=2" (query string or form body), percent- and '+'-decoding names and values. */
    private static Map<String, String> queryParams(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null) {
            return map;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) {
                // a malformed escape: leave this pair out
            }
        }
        return map;
    }

    // ---------------------------------------------------------------- JSON replies

    private static String success(String field, String base64) {
        return "{\"code\":" + SUCCESS + ",\"message\":\"Success\",\"data\":{\"" + field + "\":\"" + base64 + "\"}}";
    }

    private static String error(int code, String message) {
        StringBuilder sb = new StringBuilder();
        for (char c : message.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return "{\"code\":" + code + ",\"message\":\"" + sb + "\",\"data\":{}}";
    }

    // ---------------------------------------------------------------- ConvertPhoto

    private static BufferedImage toRgb(BufferedImage src) {
        BufferedImage rgb = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return rgb;
    }

    /** Per-channel contrast stretch (1st..99th percentile to 0..255), then a 3x3 median filter. */
    static BufferedImage restore(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight(), n = w * h;
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        int[][] lut = new int[3][256];
        for (int c = 0; c < 3; c++) {
            int shift = 16 - 8 * c;
            int[] hist = new int[256];
            for (int p : px) {
                hist[(p >> shift) & 0xFF]++;
            }
            int lo = percentile(hist, n / 100), hi = percentile(hist, n - 1 - n / 100);
            for (int v = 0; v < 256; v++) {
                lut[c][v] = hi <= lo ? v : Math.max(0, Math.min(255, (v - lo) * 255 / (hi - lo)));
            }
        }
        int[] stretched = new int[n];
        for (int i = 0; i < n; i++) {
            int p = px[i];
            stretched[i] = lut[0][(p >> 16) & 0xFF] << 16 | lut[1][(p >> 8) & 0xFF] << 8 | lut[2][p & 0xFF];
        }
        int[] out = new int[n];
        int[][] win = new int[3][9];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int k = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    int yy = Math.max(0, Math.min(h - 1, y + dy));
                    for (int dx = -1; dx <= 1; dx++) {
                        int p = stretched[yy * w + Math.max(0, Math.min(w - 1, x + dx))];
                        win[0][k] = (p >> 16) & 0xFF;
                        win[1][k] = (p >> 8) & 0xFF;
                        win[2][k] = p & 0xFF;
                        k++;
                    }
                }
                Arrays.sort(win[0]);
                Arrays.sort(win[1]);
                Arrays.sort(win[2]);
                out[y * w + x] = win[0][4] << 16 | win[1][4] << 8 | win[2][4];
            }
        }
        BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        result.setRGB(0, 0, w, h, out, 0, w);
        return result;
    }

    /** The smallest value v such that more than rank samples are <= v. */
    private static int percentile(int[] hist, int rank) {
        int seen = 0;
        for (int v = 0; v < 256; v++) {
            seen += hist[v];
            if (seen > rank) {
                return v;
            }
        }
        return 255;
    }

    private static byte[] toJpeg(BufferedImage img) throws IOException {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(0.92f);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(ios);
            writer.write(null, new IIOImage(img, null, null), param);
        } finally {
            writer.dispose();
        }
        return bytes.toByteArray();
    }

    // ---------------------------------------------------------------- ImageFlow

    static final int FPS = 12;
    static final int FRAMES = 24;          // two seconds
    static final int MAX_SIDE = 320;
    static final double END_ZOOM = 1.3;

    /** A two-second slow zoom into the centre of the photo, as an H.264 MP4. */
    static byte[] zoomVideo(BufferedImage img) throws IOException {
        int w = img.getWidth(), h = img.getHeight();
        double scale = Math.min(1.0, (double) MAX_SIDE / Math.max(w, h));
        int fw = Math.max(2, (int) Math.round(w * scale) & ~1);
        int fh = Math.max(2, (int) Math.round(h * scale) & ~1);
        File tmp = File.createTempFile("imageflow", ".mp4");
        try {
            AWTSequenceEncoder encoder = AWTSequenceEncoder.createSequenceEncoder(tmp, FPS);
            BufferedImage frame = new BufferedImage(fw, fh, BufferedImage.TYPE_3BYTE_BGR);
            for (int i = 0; i < FRAMES; i++) {
                double zoom = 1.0 + (END_ZOOM - 1.0) * i / (FRAMES - 1);
                double cw = w / zoom, ch = h / zoom;
                double cx = (w - cw) / 2, cy = (h - ch) / 2;
                Graphics2D g = frame.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g.drawImage(img, 0, 0, fw, fh,
                        (int) Math.round(cx), (int) Math.round(cy),
                        (int) Math.round(cx + cw), (int) Math.round(cy + ch), null);
                g.dispose();
                encoder.encodeImage(frame);
            }
            encoder.finish();
            return Files.readAllBytes(tmp.toPath());
        } finally {
            Files.deleteIfExists(tmp.toPath());
        }
    }
}
