// Stand-in for the app's shop server: the app's own update check and package download.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Route AppVersion/get_version: {"status":"200","datas":{"newest":{...},"lowest":{...}}} from the
 * seed key "appVersion". An "androidaddress" that is a path ("/...") is served by this server as a
 * small stand-in package, and answered as a full URL on it.
 */
final class AppApi {

    private final ShopServer server;
    private final JsonObject versions;

    AppApi(ShopServer server) {
        this.server = server;
        JsonElement seed = server.data("appVersion");
        versions = seed != null && seed.isJsonObject() ? seed.getAsJsonObject().deepCopy() : new JsonObject();
        for (String key : versions.keySet()) {
            JsonElement version = versions.get(key);
            if (version.isJsonObject()) {
                servePackage(version.getAsJsonObject());
            }
        }
        server.route("AppVersion/get_version", this::getVersion);
    }

    private synchronized Object getVersion(Request request) {
        if (!versions.has("newest") || !versions.get("newest").isJsonObject()) {
            return Answer.refuse("暂无版本信息");
        }
        JsonObject datas = new JsonObject();
        for (String key : versions.keySet()) {
            JsonElement version = versions.get(key).deepCopy();
            if (version.isJsonObject() && version.getAsJsonObject().has("androidaddress")) {
                JsonObject object = version.getAsJsonObject();
                object.addProperty("androidaddress", server.absolute(object.get("androidaddress").getAsString()));
            }
            datas.add(key, version);
        }
        return Answer.ok("获取成功", datas);
    }

    private void servePackage(JsonObject version) {
        JsonElement address = version.get("androidaddress");
        if (address == null || !address.isJsonPrimitive() || !address.getAsString().startsWith("/")) {
            return;
        }
        String text = "Stand-in package of the meirenyu app, version "
                + (version.has("appversion") ? version.get("appversion").getAsString() : "?")
                + " (appcode " + (version.has("appcode") ? version.get("appcode").getAsString() : "?") + ")\n";
        server.putFile(address.getAsString(), "application/vnd.android.package-archive",
                text.getBytes(StandardCharsets.UTF_8));
    }
}
