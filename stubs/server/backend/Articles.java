// Stands in for the WeChat article host (mp.weixin.qq.com), which can't be reached here: the pages of the articles made
// through the hook below, carrying what the app reads off an article page (utils.ImageUrlTask.parserHtml: msg_title,
// msg_desc and the cover picture's address msg_cdn_url). The tests and the start command resolve that host to this
// machine (the JVM's hosts file stubs/server/hosts, set in pom.xml); an article's link carries the stand-in's port.
package backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

public final class Articles {
    private Articles() {}

    /** Hook: an official account publishes an article, its cover one of the stand-in's files (e.g. "start.png"); returns its link. */
    public static String publish(String title, String desc, String cover) {
        synchronized (Store.LOCK) {
            long id = Store.newId();
            JsonObject a = new JsonObject();
            a.addProperty("title", title);
            a.addProperty("desc", desc);
            a.addProperty("cover", cover);
            Store.put("article", id, a);
            Store.save();
            return "http://mp.weixin.qq.com:" + BackendServer.port() + "/s/" + id;
        }
    }

    /** GET /s/{id}: the article's page, its cover on the host it was asked at; null when there is no such article. */
    static byte[] page(String id, String origin) {
        JsonObject a = Store.get("article", id);
        if (a == null) return null;
        String title = Store.str(a, "title"), desc = Store.str(a, "desc");
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><script>\n"
                + "var msg_title = \"" + title + "\";\n"
                + "var msg_desc = \"" + desc + "\";\n"
                + "var msg_cdn_url = \"" + origin + "/files/" + Store.str(a, "cover") + "\";\n"
                + "</script><h1>" + title + "</h1><p>" + desc + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
