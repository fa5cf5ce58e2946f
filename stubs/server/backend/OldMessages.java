// Part of the backend stand-in (see BackendServer): the older .do paths of the older message centre, push routing and the older hubs' pages.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OldMessages {
    private OldMessages() {}

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            default: return BackendServer.UNHANDLED;
        }
    }
}
