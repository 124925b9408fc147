// Part of the stand-in backend (see StubServer): the app update's download. The release apk is
// kept as an uploaded file; a version record names it by its path, and the version check hands it
// out as a URL back to this server.
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class UpdatePushRoutes {
    /** Where the release apk is served; the version records' url names this path. */
    static final String APK = "upload/yilianlife.apk";

    private UpdatePushRoutes() {
    }

    static void register(StubServer s) {
        s.uploads.put(APK, apk());
    }

    /** The version record as the app reads it: a url given as a path points at the host the request came to. */
    static JsonObject served(StubServer s, StubServer.Req r, JsonObject version) {
        String url = HomeRoutes.str(version, "url");
        if (url.isEmpty() || url.matches("(?i)https?://.*")) return version;
        JsonObject out = version.deepCopy();
        out.addProperty("url", (r.host == null ? s.base() : "http://" + r.host + "/") + url.replaceFirst("^/+", ""));
        return out;
    }

    /** A small apk-shaped file (a zip archive) standing for the release build. */
    private static byte[] apk() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/release.txt"));
            zip.write("yilianlife release build (stand-in)\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
