// Stands in for the outside goods API (Pinduoduo's open platform, reached through NetAide.PDDURL:
// POST {base}/api/router, a signed form), which can't be had here: pdd.ddk.goods.search and
// pdd.ddk.goods.detail over the goods in data/pddGoods.json, in that API's envelope and field names
// (goods_search_response.goods_list, goods_detail_response.goods_details, error_response.error_msg).
// Also the app server's side of a goods share (CreatePDDAccountTask) and the goods page its spread url opens.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Goods {
    private Goods() {}

    /** POST /api/router: the public parameters, then the type's own. The client secret isn't here, so a sign is checked by form only. */
    static JsonObject router(JsonObject p, String origin) {
        JsonObject o = new JsonObject();
        try {
            for (String k : new String[] {"client_id", "type", "timestamp", "sign"})
                if (Store.str(p, k).isEmpty()) throw new ApiError("10000", "公共参数错误:" + k);
            if (!Store.str(p, "timestamp").matches("\\d+")) throw new ApiError("10000", "公共参数错误:timestamp");
            if (!Store.str(p, "sign").matches("[0-9A-F]{32}")) throw new ApiError("10001", "签名错误");
            switch (Store.str(p, "type")) {
                case "pdd.ddk.goods.search": o.add("goods_search_response", search(p, origin)); break;
                case "pdd.ddk.goods.detail": o.add("goods_detail_response", detail(p, origin)); break;
                default: throw new ApiError("10002", "接口不存在:" + Store.str(p, "type"));
            }
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("error_code", Integer.parseInt(e.code));
            err.addProperty("error_msg", e.getMessage());
            o = new JsonObject();
            o.add("error_response", err);
        }
        return o;
    }

    /** keyword (in the name), category_id, with_coupon; sort_type 0 as listed, 1/2 promotion rate, 3/4 price, 5/6 sales (up/down); page, page_size 10-100. */
    private static JsonObject search(JsonObject p, String origin) {
        int sort = num(p, "sort_type", null), page = num(p, "page", "1"), size = num(p, "page_size", "100");
        String coupon = Store.str(p, "with_coupon"), keyword = Store.str(p, "keyword").trim(), category = Store.str(p, "category_id");
        if (sort < 0 || sort > 6) throw new ApiError("10000", "业务参数错误:sort_type");
        if (!coupon.equals("true") && !coupon.equals("false")) throw new ApiError("10000", "业务参数错误:with_coupon");
        if (page < 1 || size < 10 || size > 100) throw new ApiError("10000", "业务参数错误:page_size");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : Store.seed("pddGoods", origin))
            if (Store.str(g, "goods_name").toLowerCase().contains(keyword.toLowerCase())
                    && (category.isEmpty() || Store.str(g, "category_id").equals(category))
                    && (coupon.equals("false") || g.get("coupon_discount").getAsLong() > 0)) found.add(g);
        String[] by = {"", "promotion_rate", "min_group_price", "sold_quantity"};
        if (sort > 0) {
            Comparator<JsonObject> c = Comparator.comparingLong(g -> g.get(by[(sort + 1) / 2]).getAsLong());
            found.sort(sort % 2 == 1 ? c : c.reversed());
        }
        JsonObject o = new JsonObject();
        o.add("goods_list", Store.array(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
        o.addProperty("total_count", found.size());
        return o;
    }

    /** goods_id_list: a JSON array of ids; goods not on offer are left out. */
    private static JsonObject detail(JsonObject p, String origin) {
        List<String> ids = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(Store.str(p, "goods_id_list")).getAsJsonArray()) ids.add(String.valueOf(e.getAsLong()));
        } catch (RuntimeException e) {
            throw new ApiError("10000", "业务参数错误:goods_id_list");
        }
        if (ids.isEmpty()) throw new ApiError("10000", "业务参数错误:goods_id_list");
        JsonArray out = new JsonArray();
        for (JsonObject g : Store.seed("pddGoods", origin)) if (ids.contains(Store.str(g, "goods_id"))) out.add(g);
        JsonObject o = new JsonObject();
        o.add("goods_details", out);
        return o;
    }

    private static int num(JsonObject p, String k, String dflt) {
        String v = Store.str(p, k).isEmpty() ? dflt : Store.str(p, k);
        if (v == null) throw new ApiError("10000", "业务参数错误:" + k);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError("10000", "业务参数错误:" + k);
        }
    }

    static JsonObject goods(String id, String origin) {
        for (JsonObject g : Store.seed("pddGoods", origin)) if (Store.str(g, "goods_id").equals(id)) return g;
        return null;
    }

    /**
     * CreatePDDAccountTask (the app's server, v1): the signed-in user's share task for a goods on offer, one per user and
     * goods, with its spread url: the goods page below, marked with the task (no url shortener here, so the short url is the same).
     */
    static JsonObject shareTask(Req r) {
        String goodsId = r.need("goodsId");
        if (goods(goodsId, r.origin) == null) throw new ApiError("B000001", "商品已下架");
        String me = String.valueOf(r.myId());
        for (JsonObject t : Store.all("pddTask"))
            if (Store.str(t, "accountId").equals(me) && Store.str(t, "goodsId").equals(goodsId)) return t;
        long id = Store.newId();
        JsonObject t = new JsonObject();
        t.addProperty("taskId", id);
        t.addProperty("accountId", r.myId());
        t.addProperty("goodsId", goodsId);
        t.addProperty("goodsName", r.s("goodsName"));
        t.addProperty("imageUrl", r.s("imageUrl"));
        t.addProperty("createTime", Store.now());
        t.addProperty("visits", 0);
        t.addProperty("spreadUrl", r.origin + "/goods/" + goodsId + "?task=" + id);
        t.addProperty("spreadShortUrl", r.origin + "/goods/" + goodsId + "?task=" + id);
        return Store.put("pddTask", id, t);
    }

    /** GET /goods/{id}[?task=N]: the goods page a spread url opens; a visit through a share task is counted on it. Null if no such goods. */
    static byte[] page(String id, String query, String origin) {
        JsonObject g = goods(id, origin);
        if (g == null) return null;
        Matcher m = Pattern.compile("(?:^|&)task=(\\d+)").matcher(query == null ? "" : query);
        JsonObject t = m.find() ? Store.get("pddTask", m.group(1)) : null;
        if (t != null && Store.str(t, "goodsId").equals(id)) t.addProperty("visits", t.get("visits").getAsLong() + 1);
        long price = g.get("min_group_price").getAsLong(), coupon = g.get("coupon_discount").getAsLong();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(Store.str(g, "goods_name")) + "</title></head><body>"
                + "<img src=\"" + esc(Store.str(g, "goods_image_url")) + "\" width=\"100%\"><h3>" + esc(Store.str(g, "goods_name")) + "</h3>"
                + "<p>" + esc(Store.str(g, "goods_desc")) + "</p><p>券后价 ¥" + yuan(price - coupon) + "（原价 ¥" + yuan(price) + "，券 ¥" + yuan(coupon) + "）</p>"
                + "<p>" + esc(Store.str(g, "mall_name")) + " · 已拼" + Store.str(g, "sold_quantity") + "件</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String yuan(long cents) { return String.format("%d.%02d", cents / 100, cents % 100); }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }
}
