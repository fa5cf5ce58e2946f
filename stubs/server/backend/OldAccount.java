// Part of the backend stand-in (see BackendServer): the older .do paths of the older start, login, registration, password and security screens and help pages.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OldAccount {
    private OldAccount() {}

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            default: return BackendServer.UNHANDLED;
        }
    }
}
