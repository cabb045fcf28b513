/*
 * Collects a stream into memory in 8 KB reads and decodes the bytes as UTF-8.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a whole stream as UTF-8 text and closes it. */
public final class StreamUtils {
    public static String readStream(InputStream in) throws IOException {
        // try-with-resources closes the caller's stream even when a read throws.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 only at the end of the stream; an empty stream yields an empty
            // string.
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
