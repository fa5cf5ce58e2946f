// Part of the backend stand-in (see BackendServer): the older .do paths of the older task hall's task kinds: hot text, JD-CPS, live, scan, red packets, claims.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OldTasks {
    private OldTasks() {}

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            default: return BackendServer.UNHANDLED;
        }
    }
}
