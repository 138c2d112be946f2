/*
 * Answers HTTP on the loopback address through one handler, serve. Paths under /files/ return an
 * upload from uploadDir by its base name. Paths with fewer than two segments get a plain text
 * line. Otherwise the last two segments become controller and action, and the query, form or JSON
 * body fill the params. BackendStore.handle then answers with a JSON envelope. Multipart file
 * parts are saved under random UUID names and answered as one result row each. Each saved file is
 * also recorded through store.handle as Resource/CreateFile. A RuntimeException becomes a 500
 * envelope. Nothing is served until start is called; startSeeded builds and starts in one step.
 */
package com.elneto.esh.backend;

/*
 * Stands in for: the vendor's backend that the app calls at http://backend.vendor.example/api/v504/
 * <Controller>/<Action> (common/ConstantValue) and at the other hosts of the older classes
 * (.../newapi/..., .../api/...). Not part of the app: a small HTTP server on the JDK's
 * com.sun.net.httpserver with Gson. Any path ending in <Controller>/<Action> is answered by
 * BackendStore; multipart uploads (utils/FileUploadUtils) are kept and served back under /files/.
 * The app is pointed at it with the system property esh.backend (utils/HttpRequestUtils).
 *
 * Start on its own (after a test-compile): mvn -q exec:java -Dexec.classpathScope=test
 *   -Dexec.mainClass=com.elneto.esh.backend.BackendServer [-Dexec.args=PORT]
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BackendServer {

    private final HttpServer server;
    private final BackendStore store;
    private final File uploadDir;

    /** Listens on the loopback address; port 0 takes a free one. */
    public BackendServer(int port, BackendStore store, File uploadDir) throws IOException {
        this.store = store;
        this.uploadDir = uploadDir;
        uploadDir.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
    }

    /** The seeded stand-in on a free loopback port, uploads in a temporary folder, nothing written elsewhere. */
    public static BackendServer startSeeded() throws IOException {
        BackendServer s = new BackendServer(0, BackendStore.fromSeed(null),
                Files.createTempDirectory("esh-backend-files").toFile());
        s.start();
        return s;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** e.g. http://127.0.0.1:40123: the value to give the app as esh.backend. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public BackendStore store() {
        return store;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            String[] parts = path.replaceAll("/+", "/").replaceAll("/$", "").split("/");
            if (parts.length < 3) {
                send(ex, 200, "text/plain; charset=utf-8", "backend stand-in\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            BackendStore.Call call = new BackendStore.Call();
            call.controller = decode(parts[parts.length - 2]);
            call.action = decode(parts[parts.length - 1]);
            call.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            call.baseUrl = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : baseUrl().substring(7));
            // a URL may carry a second '?' where the app joins a query to one that has it already
            String query = ex.getRequestURI().getRawQuery();
            addForm(call.params, query == null ? null : query.replace('?', '&'));
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject reply;
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                reply = upload(call, body, type);
            } else {
                readBody(call, body, type);
                reply = store.handle(call);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject reply = BackendStore.envelope(1, String.valueOf(e), null);
            send(ex, 500, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void readBody(BackendStore.Call call, byte[] body, String type) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        if (text.startsWith("{") || text.startsWith("[") || (type != null && type.contains("json"))) {
            try {
                call.body = JsonParser.parseString(text);
                if (call.body.isJsonObject()) {
                    for (java.util.Map.Entry<String, JsonElement> e : call.body.getAsJsonObject().entrySet()) {
                        call.params.add(e.getKey(), e.getValue());
                    }
                }
                return;
            } catch (RuntimeException notJson) {
                // read as a form below
            }
        }
        addForm(call.params, text);
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1)).trim();
            if (!k.isEmpty()) {
                params.addProperty(k, v);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    // ---- uploads ----

    /** Keeps each file part, answers one result per file (domain BaseUploadFilesBean's fields). */
    private JsonObject upload(BackendStore.Call call, byte[] body, String type) throws IOException {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        JsonArray results = new JsonArray();
        if (boundary == null) {
            return BackendStore.envelope(1, "no boundary", results);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                call.params.addProperty(name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
            } else {
                String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String stored = UUID.randomUUID().toString() + ext;
                byte[] data = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                Files.write(new File(uploadDir, stored).toPath(), data);
                String url = call.baseUrl + "/files/" + stored;
                JsonObject r = new JsonObject();
                r.addProperty("Result", 0);
                r.addProperty("Message", "");
                r.addProperty("FileName", fileName);
                r.addProperty("NFileName", stored);
                r.addProperty("ExtName", ext);
                r.addProperty("FilePath", url);
                r.addProperty("FileSize", data.length);
                r.addProperty("Duration", 0);
                r.addProperty("ShowFilePath", url);
                r.addProperty("IsCover", false);
                r.addProperty("TipsMsg", "");
                results.add(r);
            }
            pos = next;
        }
        // what was uploaded is kept as records too, with the fields sent beside the files
        for (JsonElement r : results) {
            BackendStore.Call record = new BackendStore.Call();
            record.controller = "Resource";
            record.action = "CreateFile";
            record.method = "POST";
            record.params = call.params.deepCopy();
            for (java.util.Map.Entry<String, JsonElement> e : r.getAsJsonObject().entrySet()) {
                record.params.add(e.getKey(), e.getValue());
            }
            store.handle(record);
        }
        return BackendStore.envelope(BackendStore.OK, "", results);
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(uploadDir, new File(decode(name)).getName());
        if (!f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = Files.probeContentType(f.toPath());
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    /**
     * Runs the stand-in on its own: args[0] = port (default 8080, or -Desh.backend.port). Records
     * live in memory, or with -Desh.backend.store=DIR in DIR (one <Entity>.json each, uploads in
     * DIR/files), so that they outlast a restart.
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("esh.backend.port", "8080"));
        String storeDir = System.getProperty("esh.backend.store");
        File dir = storeDir == null ? null : new File(storeDir);
        BackendServer s = new BackendServer(port, BackendStore.fromSeed(dir),
                dir == null ? Files.createTempDirectory("esh-backend-files").toFile() : new File(dir, "files"));
        s.start();
        System.out.println("backend stand-in on " + s.baseUrl() + " (start the app with -Desh.backend=" + s.baseUrl() + ")");
        Thread.currentThread().join();
    }
}
