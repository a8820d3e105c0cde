/*
 * Sends requests arriving by plain HTTP and by HTTPS through one shared handler, which routes them
 * by path. The HTTPS server listens on a port picked by the system. Its port is reached only
 * through the tunnel socket, whose accept thread gives each client a thread that reads up to the
 * blank line of CONNECT and then copies bytes both ways. Lookups filter or reshape the JSON loaded
 * at construction. Registrations add participants and scans add entries, in memory, until the
 * process ends.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the event portal (admin.event-portal.example, event-portal.example), which can't be
 * had here. It keeps its data in memory, seeded from stubs/portal-data.json, and computes each answer
 * of the app's ApiServices from it. The app reaches it unchanged through the JVM's proxy settings:
 * http.proxyHost=127.0.0.1 and http.proxyPort=its port; https.proxyHost=127.0.0.1 and
 * https.proxyPort=its tunnel port, with javax.net.ssl.trustStore=KEYSTORE (password PASSWORD), which
 * holds the certificate that it makes for both hosts. Registration is taken over HTTPS only, as it
 * carries personal data. Run from the project's folder.
 */
public class PortalStub {

    private static final Path DIR = Paths.get("stubs");
    private static final Gson GSON = new Gson();
    public static final Path KEYSTORE = Paths.get("target", "portal-stub.p12");
    public static final String PASSWORD = "portal-stub";

    public final JsonObject data;
    /** Every booth scan accepted, as its form fields. */
    public final JsonArray scans = new JsonArray();
    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket tunnel;

    public PortalStub(int port, int tunnelPort) throws IOException, GeneralSecurityException, InterruptedException {
        data = GSON.fromJson(Files.readString(DIR.resolve("portal-data.json")), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secure.createContext("/", this::handle);
        secure.start();
        tunnel = new ServerSocket(tunnelPort, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket client = tunnel.accept();
                    new Thread(() -> connect(client)).start();
                }
            } catch (IOException closed) {
                // stopped
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int tunnelPort() {
        return tunnel.getLocalPort();
    }

    public void stop() throws IOException {
        server.stop(0);
        secure.stop(0);
        tunnel.close();
    }

    /** A key and certificate for both portal hosts, made with the JDK's keytool on first use. */
    private static SSLContext tls() throws IOException, GeneralSecurityException, InterruptedException {
        if (!Files.exists(KEYSTORE)) {
            Files.createDirectories(KEYSTORE.getParent());
            new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", KEYSTORE.toString(), "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-alias", "portal", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=admin.event-portal.example",
                    "-ext", "SAN=dns:admin.event-portal.example,dns:event-portal.example")
                    .inheritIO().start().waitFor();
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEYSTORE)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Answers a proxy's CONNECT, then joins the client to the HTTPS server byte for byte. */
    private void connect(Socket client) {
        try (client; Socket https = new Socket("127.0.0.1", secure.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            for (int last = 0; last != 0x0d0a0d0a; ) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                last = last << 8 | b;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread back = new Thread(() -> {
                try {
                    https.getInputStream().transferTo(client.getOutputStream());
                    client.shutdownOutput();
                } catch (IOException closed) {
                    // either side went away
                }
            });
            back.start();
            in.transferTo(https.getOutputStream());
            https.shutdownOutput();
            back.join();
        } catch (IOException | InterruptedException closed) {
            // either side went away
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        if (path.startsWith("/img/image_sponsor/")) {
            Path file = DIR.resolve("img/image_sponsor").resolve(path.substring(19));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        JsonElement answer;
        switch (path) {
            case "/api/sponsors": answer = list("sponsor", data.getAsJsonArray("sponsors")); break;
            case "/api/sponsors/platinum":
            case "/api/sponsors/gold":
            case "/api/sponsors/silver":
            case "/api/sponsors/reguler": answer = list("sponsor", tier(path.substring(14))); break;
            case "/api/general_info": answer = list("general", data.getAsJsonArray("general")); break;
            case "/api/city_info": answer = list("info", data.getAsJsonArray("info")); break;
            case "/api/events/detail_speaker": answer = list("speaker", speakers()); break;
            case "/api/events": answer = list("acara", data.getAsJsonArray("events")); break;
            case "/pkl/tampil_attachement.php": answer = list("attachment", data.getAsJsonArray("attachment")); break;
            case "/api/maps": answer = list("maps", data.getAsJsonArray("maps")); break;
            case "/api/announcements": answer = list("pengumuman", data.getAsJsonArray("pengumuman")); break;
            case "/api/participants/search": answer = search(params.get("item_type"), params.get("key")); break;
            case "/api/participants/process/expo":
                if (!(exchange instanceof HttpsExchange)) {
                    send(exchange, 403, "text/plain", new byte[0]);
                    return;
                }
                if (!params.getOrDefault("email", "").matches("[^@\\s]+@[^@\\s]+")) {
                    JsonObject invalid = new JsonObject();
                    invalid.addProperty("message", "The email must be a valid email address.");
                    send(exchange, 422, "application/json", GSON.toJson(invalid).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = register(params);
                break;
            case "/api/participants/scanner_booth": answer = scan(params); break;
            default:
                send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject list(String key, JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add(key, items);
        answer.addProperty("status", items.size() > 0);
        return answer;
    }

    private JsonArray tier(String type) {
        JsonArray found = new JsonArray();
        for (JsonElement sponsor : data.getAsJsonArray("sponsors")) {
            if (sponsor.getAsJsonObject().get("type_sponsor").getAsString().equalsIgnoreCase(type)) {
                found.add(sponsor);
            }
        }
        return found;
    }

    /** The participants who are speakers, with their pivot ids flattened as the speaker list has them. */
    private JsonArray speakers() {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("participants")) {
            JsonObject participant = element.getAsJsonObject();
            if ("1".equals(participant.get("is_speaker").getAsString())) {
                JsonObject speaker = participant.deepCopy();
                JsonObject pivot = speaker.remove("pivot").getAsJsonObject();
                speaker.addProperty("pivot_event_id", pivot.get("event_id").getAsString());
                speaker.addProperty("pivot_participant_id", pivot.get("participant_id").getAsString());
                found.add(speaker);
            }
        }
        return found;
    }

    private JsonArray search(String itemType, String key) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("participants")) {
            JsonElement value = element.getAsJsonObject().get(itemType);
            if (key != null && value != null && value.isJsonPrimitive()
                    && value.getAsString().toLowerCase().contains(key.toLowerCase())) {
                found.add(element);
            }
        }
        return found;
    }

    private JsonObject participant(String id) {
        for (JsonElement element : data.getAsJsonArray("participants")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject register(Map<String, String> form) {
        JsonArray participants = data.getAsJsonArray("participants");
        int newId = 1;
        for (JsonElement element : participants) {
            JsonObject participant = element.getAsJsonObject();
            if (participant.get("email").getAsString().equalsIgnoreCase(form.get("email"))) {
                return reply("0", "Email already registered", null);
            }
            newId = Math.max(newId, participant.get("id").getAsInt() + 1);
        }
        JsonObject participant = new JsonObject();
        participant.addProperty("id", String.valueOf(newId));
        participant.addProperty("name_participant", form.get("name"));
        participant.addProperty("email", form.get("email"));
        participant.addProperty("phone", form.get("phone"));
        participant.addProperty("is_speaker", "0");
        JsonObject pivot = new JsonObject();
        pivot.add("event_id", data.get("expo_event_id"));
        pivot.addProperty("participant_id", newId);
        participant.add("pivot", pivot);
        participants.add(participant);
        return reply("1", "Registration successful", String.valueOf(newId));
    }

    private JsonObject scan(Map<String, String> form) {
        if (participant(form.get("participant_id")) == null) {
            return reply("0", "Participant not found", null);
        }
        scans.add(GSON.toJsonTree(form));
        return reply("1", "Visit recorded", null);
    }

    private static JsonObject reply(String nilai, String pesan, String id) {
        JsonObject answer = new JsonObject();
        answer.addProperty("nilai", nilai);
        answer.addProperty("pesan", pesan);
        answer.addProperty("id", id);
        return answer;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        PortalStub stub = new PortalStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 8443);
        System.out.println("Portal stand-in on 127.0.0.1:" + stub.port() + ", tunnel on " + stub.tunnelPort());
    }
}
