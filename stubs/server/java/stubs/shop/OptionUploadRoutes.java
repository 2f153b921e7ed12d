/*
 * Stands in for the shop API's upload of a file a product's "file" option takes (multipart part
 * "file"): the file is kept under a new code, which the reply carries and the cart line's option
 * then holds. Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

final class OptionUploadRoutes {
    private OptionUploadRoutes() {}

    static void register(Map<String, Handler> routes) {
        routes.put("catalog/upload", OptionUploadRoutes::upload);
    }

    static JsonObject upload(Request r) {
        String content = r.fields.get("file");
        if (content == null || content.isEmpty()) return ShopServer.result(1, "Warning: Please choose a file to upload!");
        ProductEditRoutes.Upload u = new ProductEditRoutes.Upload();
        u.filename = r.field("file.filename", "file");
        u.type = r.field("file.type", "");
        u.token = r.session().token;
        u.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        String code = UUID.randomUUID().toString().replace("-", "");
        r.shop.uploads.put(code, u);
        JsonObject reply = ShopServer.result(0, "Success: Your file was successfully uploaded!");
        reply.addProperty("code", code);
        return reply;
    }
}
