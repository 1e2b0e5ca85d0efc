/*
 * Signs an OkHttp request with an HMAC-SHA256 scheme by adding X-Date, X-Content-Sha256 and
 * Authorization headers to a builder. signRequest takes a fixed credential and a scope made from a
 * date stamp, region and service. It hashes the body, builds a canonical request from the method,
 * path, query, selected headers and body hash, then hashes that into a string to sign.
 * signedHeaderNames chooses which headers take part: it fills a list that signRequest reads
 * afterward and returns the names joined by semicolons. The public tick field is changed between
 * steps but is never read by the signing logic.
 */
package app.cycle;

import android.text.TextUtils;

import misadex.repairpicture.photo.pictureflow.FlowCertificateBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.util.AppUtils;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Adds the X-Date, X-Content-Sha256 and Authorization headers that sign a request.
 */
public class RequestSigner {

  // Counter churned by the filler blocks; it has no effect on the signature.
  public float tick;

  /**
   * The caller supplies the original request, for reading its headers and URL, and a builder
   * derived from it, which receives every added header. Headers added to the builder here do not
   * change request.headers(), because an OkHttp Request is immutable. X-Date and X-Content-Sha256
   * are therefore canonicalised only when the original request already carries them. Any exception
   * thrown by the signing helpers propagates to the caller.
   */
  public void signRequest(Request request, Request.Builder builder, Set<String> signedHeaders) throws Exception {
    FlowCertificateBean credential = new FlowCertificateBean();
    // Traced from tick 0: the increment gives 1, the loop counts up to 10 and breaks, 10 matches
    // no case, and the final check resets tick to 0. Any whole-number start of -1 or more also
    // ends at 0. The block only touches tick and its locals, and the same pattern recurs between
    // the later steps.
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The secret key set here is used later only to derive the signing key. The access key ID is
    // handed to the Authorization header builder along with the credential.
    credential.setAccessKeyID("YOUR_ACCESS_KEY_ID");
    credential.setSecretAccessKey("YOUR_SECRET_ACCESS_KEY");
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Region and service become the detail and code parts of the scope, so they must match what
    // the receiving service expects.
    credential.setRegion("cn-north-1");
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    credential.setService("cv");
    // This single timestamp feeds the X-Date header, the date stamp in the scope and the string to
    // sign. Reading the time once keeps all three consistent, even when signing crosses a second
    // or day boundary.
    final String UTCDateTime = BitmapEncoder.getAmzDate();
    builder.addHeader("X-Date", UTCDateTime);
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Ticker carries the signing metadata: the algorithm label, the service (code), the region
    // (detail), the date stamp (summary), the signed header list (note) and the full scope
    // (title).
    Ticker ticker = new Ticker();
    ticker.setLabel("HMAC-SHA256");
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The scope parts are copied from the credential so that the scope title and the signing-key
    // derivation read the same values.
    ticker.setCode(credential.getService());
    ticker.setDetail(credential.getRegion());
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The date stamp is derived from UTCDateTime rather than from a fresh clock read, so it always
    // agrees with X-Date.
    ticker.setSummary(BitmapEncoder.getDateStamp(UTCDateTime));
    // The body is read from a request built from the builder at this point, which has only X-Date
    // added so far. The body is encoded as UTF-8 before hashing. The same hex digest is sent as
    // X-Content-Sha256 and forms the last line of the canonical request, so the two must stay
    // identical.
    String hexDigest = BitmapEncoder.sha256Hex(BitmapEncoder.readRequestBody(builder.build()).getBytes(StandardCharsets.UTF_8));
    builder.addHeader("X-Content-Sha256", hexDigest);
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // This list starts empty and is filled, lowercased and sorted by signedHeaderNames. It must
    // therefore be passed there before the canonical header loop reads it.
    List<String> headerNames = new ArrayList<>();
    final Headers headers = request.headers();
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Returns names like "content-type;host;x-date" and, as a side effect, leaves the same names
    // in headerNames in the same sorted order.
    final String signedHeaderNames = signedHeaderNames(headers, headerNames, signedHeaders);
    final StringBuilder canonicalHeaders = new StringBuilder();
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Each name produces one "name:value\n" line in sorted-name order. OkHttp's Headers.get
    // ignores case, so the lowercase key still finds the header; when a name repeats, it returns
    // the last value. A name that occurs twice in the request also appears twice in headerNames,
    // giving two identical lines.
    for (String key : headerNames) {
      String value = headers.get(key).trim();
      key = key.toLowerCase();
      // Default ports are dropped from the host value
      if (key.equals("host") && value.contains(":")) {
        // For example, "example.com:443" becomes "example.com", while "example.com:8080" is kept
        // whole because only ports 80 and 443 are stripped.
        String[] hostAndPort = value.split(":");
        if (hostAndPort[1].equals("80") || hostAndPort[1].equals("443")) {
          value = hostAndPort[0];
        }
      }
      canonicalHeaders.append(key).append(":")
        .append(value).append("\n");
    }
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The note must be the same semicolon-joined list that drove the canonical header lines, or
    // the server's reconstruction will not match.
    ticker.setNote(signedHeaderNames);
    final HttpUrl url = request.url();
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A missing query becomes an empty line. A plus sign is turned into %20, so "a=b+c" is signed
    // as "a=b%20c".
    final String query = url.query() == null ? "" : url.query().replace("+", "%20");
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The result has six newline-joined parts. Because canonicalHeaders already ends in "\n", an
    // empty line separates the header block from the signed-names line. For example: "POST", "/",
    // "", "content-type:application/json\nhost:example.com\n", "content-type;host", then the body
    // hash.
    final String canonicalRequest = AppUtils.joinArray(new String[]{
      request.method(), BitmapEncoder.uriEncode(url.encodedPath()), query, canonicalHeaders.toString(), ticker.getNote(), hexDigest
    }, "\n");
    // On an empty result the method returns after X-Date and X-Content-Sha256 have already been
    // added, leaving the request without Authorization.
    if (TextUtils.isEmpty(canonicalRequest)) {
      return;
    }
    // The canonical request is encoded with the platform default charset here, whereas the body
    // hash at the earlier step uses UTF-8 explicitly.
    final String requestHexDigest = BitmapEncoder.sha256Hex(canonicalRequest.getBytes());
    // The scope reads date stamp, region, service and then "request", for example
    // "<dateStamp>/cn-north-1/cv/request".
    ticker.setTitle(AppUtils.joinArray(new String[]{
      ticker.getSummary(), ticker.getDetail(), ticker.getCode(), "request"
    }, "/"));
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The string to sign is four lines: the algorithm label, the full timestamp, the scope title
    // and the hex hash of the canonical request.
    final String stringToSign = AppUtils.joinArray(new String[]{
      ticker.getLabel(), UTCDateTime, ticker.getTitle(), requestHexDigest
    }, "\n");
    // The key is derived from the secret together with the date stamp, region and service. A
    // signature is therefore valid only for that date and scope.
    final byte[] signingKey = BitmapEncoder.getSigningKey(
      credential.getSecretAccessKey(), ticker.getSummary(), ticker.getDetail(), ticker.getCode()
    );
    // The raw HMAC bytes are hex-encoded only when the header is assembled below.
    final byte[] signature = BitmapEncoder.hmacSha256(signingKey, stringToSign);
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The signature bytes go into the header as lowercase hex, together with
    // ticker and credential.
    builder.addHeader("Authorization", BitmapEncoder.buildAuthorizationHeader(
      BitmapEncoder.bytesToHex(signature), ticker, credential
    ));
    // Runs after every header is added, so it cannot affect the signed request.
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The loop walks the headers by index, so every occurrence is seen, including repeated names. A
   * name is kept when signedHeaders contains it with exactly the same case, or when it starts with
   * uppercase "X-"; a header written as "x-date" does not pass that prefix test. With headers
   * Host, Accept and X-Date and signedHeaders {"Host"}, the result is "host;x-date". No headers,
   * or no matches, leave the list empty.
   */
  public final String signedHeaderNames(Headers headers, List<String> headerNames, Set<String> signedHeaders) {
    int size = headers.size();
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Matching uses each header's original case, but the name is stored lowercased so that the
    // sort and the canonical lines use lowercase names.
    for (int i = 0; i < size; ++i) {
      String headerName = headers.name(i);
      if (signedHeaders.contains(headerName) || headerName.startsWith("X-")) {
        headerNames.add(headerName.toLowerCase());
      }
    }
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Sorting here fixes the order for both the returned string and the canonical header loop,
    // which reads this same list afterward.
    Collections.sort(headerNames);
    try {
      float current;
      tick++;
      if (tick >= 0) {
        OUT:for (int i = 0; i < 23; i++) {
        tick++;
        if (tick >= 10) {
          break OUT;
        }
        }
      } 
          else {
        OUT:for (int i = 0; i < 10; i++) {
        tick++;
        if (tick >= 5) {
          break OUT;
        }
        }
          }
      current = this.tick;
      switch ((int) current ) {
      case 0 :
        this.tick = current + 1;
        break;
      case 1 :
        this.tick = current - 1;
        break;
      case 2 :
        this.tick = current + 3;
        break;
      case 3 :
        this.tick = current + 4;
        break;
      case 4 :
        this.tick = current + 8;
        break;
      }
      if (tick >= 10) {
        tick = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Joined with semicolons, this becomes both the signed-names line of the canonical request and
    // the ticker note used in the Authorization header.
    return AppUtils.joinIterable(headerNames, ";");
  }
}
