// Part of the backend stand-in (see BackendServer): the older .do paths of the older order management's row actions.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OldOrders {
    private OldOrders() {}

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            default: return BackendServer.UNHANDLED;
        }
    }
}
