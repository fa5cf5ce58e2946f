// Stands in for the app's server (its database), which can't be had here: an in-memory store of
// JSON records, kept between manual runs in a data folder when -Dbrasarex.server.data=DIR is set.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** Tables of JSON records keyed by id, one id sequence for all of them. Callers hold LOCK. */
public final class Store {
    static final Object LOCK = new Object();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RANDOM = new SecureRandom();

    private static final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    private static long seq = 100000;
    private static Path filesDir;

    private Store() {}

    // ---- records ----

    static long newId() { return ++seq; }

    static Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public static JsonObject get(String table, Object id) {
        return id == null ? null : table(table).get(String.valueOf(id));
    }

    static JsonObject put(String table, Object id, JsonObject rec) {
        table(table).put(String.valueOf(id), rec);
        return rec;
    }

    static JsonObject remove(String table, Object id) {
        return id == null ? null : table(table).remove(String.valueOf(id));
    }

    public static List<JsonObject> all(String table) { return new ArrayList<>(table(table).values()); }

    static void reset() {
        synchronized (LOCK) {
            tables.clear();
            seq = 100000;
            try (Stream<Path> s = Files.list(files())) {
                s.forEach(f -> f.toFile().delete());
            } catch (IOException ignored) {
            }
            save();
        }
    }

    // ---- persistence (only with -Dbrasarex.server.data) ----

    private static Path dataDir() {
        String d = System.getProperty("brasarex.server.data");
        return d == null || d.isEmpty() ? null : Paths.get(d);
    }

    static void load() {
        Path d = dataDir();
        if (d == null || !Files.exists(d.resolve("store.json"))) return;
        try {
            JsonObject o = JsonParser.parseString(Files.readString(d.resolve("store.json"))).getAsJsonObject();
            seq = o.get("seq").getAsLong();
            tables.clear();
            for (Map.Entry<String, JsonElement> t : o.getAsJsonObject("tables").entrySet())
                for (Map.Entry<String, JsonElement> r : t.getValue().getAsJsonObject().entrySet())
                    put(t.getKey(), r.getKey(), r.getValue().getAsJsonObject());
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot read " + d.resolve("store.json"), e);
        }
    }

    static void save() {
        Path d = dataDir();
        if (d == null) return;
        JsonObject o = new JsonObject();
        o.addProperty("seq", seq);
        o.add("tables", GSON.toJsonTree(tables));
        try {
            Files.createDirectories(d);
            Path tmp = d.resolve("store.json.tmp");
            Files.writeString(tmp, GSON.toJson(o));
            Files.move(tmp, d.resolve("store.json"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where uploaded files live: DATA/files, or a temporary folder. */
    static synchronized Path files() {
        if (filesDir == null) {
            try {
                Path d = dataDir();
                filesDir = d != null ? Files.createDirectories(d.resolve("files"))
                        : Files.createTempDirectory("brasarex-files");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return filesDir;
    }

    // ---- seed data (stubs/server/data/*.json) ----

    /** The seed folder: -Dbrasarex.server.seed, else stubs/server/data under the working or project folder. */
    static Path seedDir() {
        String p = System.getProperty("brasarex.server.seed");
        if (p != null) return Paths.get(p);
        Path here = Paths.get("stubs/server/data");
        if (Files.isDirectory(here)) return here;
        try { // target/classes -> project root
            Path classes = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path q = classes; q != null; q = q.getParent())
                if (Files.isDirectory(q.resolve("stubs/server/data"))) return q.resolve("stubs/server/data");
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        return here;
    }

    /** A seed array, with ${base} replaced by the server's own address as the client reached it. */
    static List<JsonObject> seed(String name, String base) {
        try {
            String text = Files.readString(seedDir().resolve(name + ".json")).replace("${base}", base);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) out.add(e.getAsJsonObject());
            return out;
        } catch (IOException e) {
            throw new IllegalStateException("seed file missing: " + name, e);
        }
    }

    // ---- small helpers ----

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A field as a string ("" for missing/null); numbers like 3.0 come back as written. */
    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static BigDecimal money(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s.isEmpty() ? BigDecimal.ZERO.setScale(2) : new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** Ids from a number, a "1,2" string, an array of ids, or an array of objects holding key. */
    static List<String> ids(JsonElement e, String key) {
        List<String> out = new ArrayList<>();
        if (e == null || e instanceof JsonNull) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray())
                if (x.isJsonObject()) { if (x.getAsJsonObject().has(key)) out.add(str(x.getAsJsonObject(), key)); }
                else out.addAll(ids(x, key));
        } else if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().replaceAll("[\\[\\]\\s\"]", "").split(","))
                if (!s.isEmpty()) out.add(s.endsWith(".0") ? s.substring(0, s.length() - 2) : s);
        }
        return out;
    }

    static JsonPrimitive num(BigDecimal d) { return new JsonPrimitive(d.setScale(2, RoundingMode.HALF_UP)); }

    static JsonArray array(Collection<? extends JsonElement> xs) {
        JsonArray a = new JsonArray();
        xs.forEach(a::add);
        return a;
    }

    static File file(String name) { return files().resolve(name).toFile(); }
}
