// Part of the backend stand-in (see BackendServer): the older .do paths of the older publishing flows' confirm and pay, FengChuan and the ad templates.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OldPublish {
    private OldPublish() {}

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            default: return BackendServer.UNHANDLED;
        }
    }
}
