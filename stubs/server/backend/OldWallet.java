// Part of the backend stand-in (see BackendServer): the older .do paths of the older wallet: withdrawals, payout accounts, pay password, refunds, red coins, records, invoices, exchange.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OldWallet {
    private OldWallet() {}

    static JsonElement handle(String path, JsonObject p, String origin) {
        switch (path) {
            default: return BackendServer.UNHANDLED;
        }
    }
}
