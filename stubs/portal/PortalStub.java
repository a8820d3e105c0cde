package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the event portal (admin.event-portal.example, event-portal.example), which can't be
 * had here. It keeps its data in memory, seeded from stubs/portal-data.json, and computes each answer
 * of the app's ApiServices from it. The app reaches it unchanged through the JVM's proxy settings:
 * http.proxyHost=127.0.0.1 and http.proxyPort=its port. Run from the project's folder.
 */
public class PortalStub {

    private static final Path DIR = Paths.get("stubs");
    private static final Gson GSON = new Gson();

    public final JsonObject data;
    /** Every booth scan accepted, as its form fields. */
    public final JsonArray scans = new JsonArray();
    private final HttpServer server;

    public PortalStub(int port) throws IOException {
        data = GSON.fromJson(Files.readString(DIR.resolve("portal-data.json")), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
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
            case "/api/participants/process/expo": answer = register(params); break;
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

    public static void main(String[] args) throws IOException {
        PortalStub stub = new PortalStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Portal stand-in on 127.0.0.1:" + stub.port());
    }
}
