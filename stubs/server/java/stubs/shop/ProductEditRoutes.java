/*
 * Stands in for the shop API's routes by which a seller adds or edits a product: which tabs the
 * seller may fill (getProductTabs), each tab's data (getProductData, with the shop's customer groups
 * for discounts and specials) and saving it (setProductData,
 * kept per wk_token until addProduct commits it to the catalogue), the searches the tabs offer
 * (manufacturer, filter, download, product, attribute, option, the category tree), and the file
 * upload (multipart; the files are kept). Part of the stand-in server in stubs/server.
 */
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import stubs.shop.ShopServer.Handler;
import stubs.shop.ShopServer.Request;

/**
 * Sellers are recognised through the session's customer having a seller shop, and their drafts
 * live in a State kept per Shop in a weak map, made on first use. setData copies the posted
 * fields, minus wk_token, route and function, checks them by tab and files them under the session
 * token. getData reads that draft first, then the tabs last committed for a product_id the seller
 * owns, and only then the product's own fields. addProduct needs general and data when no
 * product_id is posted, and gives a new product the highest id plus one while holding the products
 * list's lock. It then applies the tabs, merges them into the product's saved tabs and drops the
 * session's draft. The search routes keep names containing filter_name, ignoring case, and
 * products stops at ten.
 */
public final class ProductEditRoutes {
    private ProductEditRoutes() {}

    /** A file the app uploaded. */
    public static final class Upload {
        public String filename, type, token;
        public byte[] bytes;
    }

    /** The tabs a seller has saved so far (tab -> its fields), per wk_token, until addProduct. */
    public static final class State {
        public final Map<String, Map<String, Map<String, String>>> drafts = new HashMap<>();
        /** What each committed product's tabs held, for editing it again. */
        public final Map<Integer, Map<String, Map<String, String>>> saved = new HashMap<>();
        public final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());
        /** The shop's attributes and filters: id and name. */
        final String[][] attributes = {{"1", "Memory"}, {"2", "Colour"}, {"3", "Material"}};
        final String[][] filters = {{"1", "Wireless"}, {"2", "Waterproof"}, {"3", "Eco"}};
        /** The shop's customer groups (id and name), whom a discount or special price is for. */
        final String[][] customerGroups = {{"1", "Default"}, {"2", "Wholesale"}};
    }

    private static final Map<Shop, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    public static State state(Shop shop) {
        return STATES.computeIfAbsent(shop, s -> new State());
    }

    static void register(Map<String, Handler> routes) {
        routes.put("marketplace/getProductTabs", ProductEditRoutes::tabs);
        routes.put("marketplace/getProductData", ProductEditRoutes::getData);
        routes.put("marketplace/setProductData", ProductEditRoutes::setData);
        routes.put("marketplace/addProduct", ProductEditRoutes::addProduct);
        routes.put("marketplace/upload", ProductEditRoutes::upload);
        routes.put("marketplace/manufacturer", ProductEditRoutes::manufacturers);
        routes.put("marketplace/filter", ProductEditRoutes::filters);
        routes.put("marketplace/download", ProductEditRoutes::downloads);
        routes.put("marketplace/product", ProductEditRoutes::products);
        routes.put("marketplace/attribute", ProductEditRoutes::attributes);
        routes.put("marketplace/option", ProductEditRoutes::options);
        routes.put("account/customerpartner/addproduct/getcategories", ProductEditRoutes::categories);
    }

    private static Shop.Seller seller(Request r) {
        Shop.Customer c = r.shop.customer(r.session());
        return c == null || c.seller_shop == null ? null : r.shop.seller(c.customer_id);
    }

    private static final String NOT_SELLER = "Warning: You are not a seller.";

    /** The seller's shop lets every tab be filled. */
    static JsonObject tabs(Request r) {
        if (seller(r) == null) return ShopServer.result(1, NOT_SELLER);
        JsonObject allowed = new JsonObject();
        for (String tab : new String[]{"general", "data", "links", "attribute", "option", "discount", "special", "image"}) allowed.addProperty(tab, true);
        JsonObject reply = ShopServer.result(0, "");
        reply.add("mp_allowed_product_tab", allowed);
        return reply;
    }

    private static Map<String, Map<String, String>> draft(Request r) {
        synchronized (state(r.shop).drafts) {
            return state(r.shop).drafts.computeIfAbsent(r.session().token, t -> new LinkedHashMap<>());
        }
    }

    /** The seller's own product of product_id, or null (adding). */
    private static Shop.Product edited(Request r, Shop.Seller seller) {
        Shop.Product p = r.shop.product(r.intField("product_id", -1));
        return p != null && p.seller_id == seller.seller_id ? p : null;
    }

    /** A tab's fields: saved in this session, else what the edited product's last save held. */
    private static Map<String, String> tab(Request r, Shop.Product p, String function) {
        Map<String, String> fields = draft(r).get(function);
        if (fields == null && p != null) {
            Map<String, Map<String, String>> saved = state(r.shop).saved.get(p.product_id);
            if (saved != null) fields = saved.get(function);
        }
        return fields;
    }

    private static JsonArray array(Map<String, String> fields, String name) {
        String text = fields == null ? null : fields.get(name);
        if (text == null || text.isEmpty()) return new JsonArray();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray languages(Request r, String idKey) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < r.shop.catalog.languages.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty(idKey, String.valueOf(i + 1));
            o.addProperty("name", r.shop.catalog.languages.get(i).name);
            list.add(o);
        }
        return list;
    }

    /** The data form's names as the app reads them, against the names the form is posted under. */
    private static final String[][] FORM = {{"model", "model"}, {"sku", "sku"}, {"upc", "upc"}, {"location", "location"}, {"price", "price"},
            {"taxSpinnerClassId", "tax_class_id"}, {"quantity", "quantity"}, {"minimum", "minimum"}, {"subtract", "subtract"},
            {"stockSpinnerClassId", "stock_status_id"}, {"shippingRequired", "shipping"}, {"dateAvailable", "date_available"},
            {"length", "length"}, {"width", "width"}, {"height", "height"}, {"lengthSpinnerClassId", "length_class_id"},
            {"weight", "weight"}, {"weightSpinnerClassId", "weight_class_id"}, {"status", "status"}, {"sortOrder", "sort_order"}, {"image", "image"}};

    static JsonObject getData(Request r) {
        Shop.Seller seller = seller(r);
        if (seller == null) return ShopServer.result(1, NOT_SELLER);
        Shop.Product p = edited(r, seller);
        String function = r.field("function", "");
        Map<String, String> fields = tab(r, p, function);
        JsonObject tab = new JsonObject();
        switch (function) {
            case "general": {
                JsonObject info = new JsonObject();
                info.add("languages", languages(r, "language_id"));
                JsonArray descriptions = array(fields, "product_description");
                if (fields == null && p != null) {
                    JsonObject d = new JsonObject();
                    d.addProperty("name", p.name);
                    d.addProperty("description", p.description != null ? p.description : "");
                    d.addProperty("meta_title", p.name);
                    d.addProperty("meta_description", "");
                    d.addProperty("meta_keyword", "");
                    d.addProperty("tag", "");
                    d.addProperty("language_id", 1);
                    descriptions.add(d);
                }
                info.add("product_description", descriptions);
                tab.add("info", info);
                break;
            }
            case "data": {
                JsonObject form = new JsonObject();
                if (fields != null) {
                    for (String[] f : FORM) if (fields.containsKey(f[1])) form.addProperty(f[0], fields.get(f[1]));
                } else if (p != null) {
                    form.addProperty("model", p.model);
                    form.addProperty("price", String.valueOf(p.price));
                    form.addProperty("quantity", String.valueOf(p.quantity));
                    form.addProperty("status", "1");
                }
                tab.add("product_form", form);
                break;
            }
            case "links": {
                String name = fields != null ? fields.get("manufacturer") : null;
                if (name == null && p != null) {
                    for (Shop.Manufacturer m : r.shop.catalog.manufacturers) if (m.manufacturer_id == p.manufacturer_id) name = m.name;
                }
                tab.addProperty("manufacturer", name != null ? name : "");
                break;
            }
            case "attribute": {
                JsonObject detail = new JsonObject();
                detail.add("languages", languages(r, "language_id"));
                JsonArray attributes = new JsonArray();
                for (JsonElement e : array(fields, "product_attribute")) {
                    JsonObject posted = e.getAsJsonObject(), a = new JsonObject();
                    a.addProperty("attribute_id", posted.get("attribute_id").getAsString());
                    a.addProperty("name", posted.get("name").getAsString());
                    JsonArray texts = new JsonArray();
                    for (Map.Entry<String, JsonElement> t : posted.getAsJsonObject("product_attribute_description").entrySet()) {
                        JsonObject o = t.getValue().getAsJsonObject().deepCopy();
                        o.addProperty("language_id", t.getKey());
                        texts.add(o);
                    }
                    a.add("product_attribute_description", texts);
                    attributes.add(a);
                }
                detail.add("product_attribute", attributes);
                tab.add("detail", detail);
                break;
            }
            case "discount":
                tab.add("product_discounts", array(fields, "product_discount"));
                tab.add("customer_groups", customerGroups(r));
                break;
            case "special":
                tab.add("product_specials", array(fields, "product_special"));
                tab.add("customer_groups", customerGroups(r));
                break;
            case "images": {
                tab.add("settings", new JsonObject());
                // the additional images: as last saved, else the product's own after its main image
                JsonArray images = new JsonArray();
                if (fields != null) {
                    for (JsonElement e : array(fields, "product_image")) {
                        JsonObject posted = e.getAsJsonObject();
                        images.add(thumbnail(r, posted.get("image").getAsString(), posted.get("sort_order").getAsString()));
                    }
                } else if (p != null) {
                    for (int i = 1; i < p.images.size(); i++) images.add(thumbnail(r, p.images.get(i), String.valueOf(i)));
                }
                tab.add("product_images", images);
                break;
            }
            case "option":
                break;
            default:
                return ShopServer.result(1, "Warning: No such tab: " + function);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("tab", tab);
        return reply;
    }

    private static JsonArray customerGroups(Request r) {
        JsonArray list = new JsonArray();
        for (String[] g : state(r.shop).customerGroups) {
            JsonObject o = new JsonObject();
            o.addProperty("customer_group_id", g[0]);
            o.addProperty("name", g[1]);
            list.add(o);
        }
        return list;
    }

    private static JsonObject thumbnail(Request r, String image, String sortOrder) {
        JsonObject o = new JsonObject();
        o.addProperty("thumb", r.image(image));
        o.addProperty("thumg_img", image);
        o.addProperty("sort_order", sortOrder);
        return o;
    }

    /** Checks one tab's fields and keeps them for this session until addProduct. */
    static JsonObject setData(Request r) {
        if (seller(r) == null) return ShopServer.result(1, NOT_SELLER);
        String function = r.field("function", "");
        Map<String, String> fields = new LinkedHashMap<>(r.fields);
        fields.remove("wk_token");
        fields.remove("route");
        fields.remove("function");
        switch (function) {
            case "general": {
                JsonArray descriptions = array(fields, "product_description");
                if (descriptions.size() == 0) return ShopServer.result(1, "Warning: Product Name must be between 1 and 255 characters!");
                for (JsonElement e : descriptions) {
                    JsonObject d = e.getAsJsonObject();
                    String name = d.has("name") ? d.get("name").getAsString().trim() : "";
                    if (name.isEmpty() || name.length() > 255) return ShopServer.result(1, "Warning: Product Name must be between 1 and 255 characters!");
                    if (!d.has("meta_title") || d.get("meta_title").getAsString().trim().isEmpty()) return ShopServer.result(1, "Warning: Meta Title must be between 1 and 255 characters!");
                }
                break;
            }
            case "data": {
                String model = fields.getOrDefault("model", "").trim();
                if (model.isEmpty() || model.length() > 64) return ShopServer.result(1, "Warning: Product Model must be between 1 and 64 characters!");
                String price = fields.getOrDefault("price", "");
                if (!price.isEmpty() && !price.matches("\\d+(\\.\\d+)?")) return ShopServer.result(1, "Warning: Price must be a number!");
                break;
            }
            case "links":
                if (array(fields, "product_category").size() == 0) return ShopServer.result(1, "Warning: Please choose a category!");
                break;
            case "attribute": case "option": case "discount": case "special": case "images":
                break;
            default:
                return ShopServer.result(1, "Warning: No such tab: " + function);
        }
        draft(r).put(function, fields);
        return ShopServer.result(0, "Success: The " + function + " tab has been saved.");
    }

    /** Commits the saved tabs: a new product needs the general and data tabs; editing changes only what was saved. */
    static JsonObject addProduct(Request r) {
        Shop.Seller seller = seller(r);
        if (seller == null) return ShopServer.result(1, NOT_SELLER);
        Map<String, Map<String, String>> tabs = draft(r);
        Shop.Product p = edited(r, seller);
        boolean adding = r.field("product_id", "").isEmpty();
        if (!adding && p == null) return ShopServer.result(1, "Warning: This is not one of your products.");
        if (adding && (!tabs.containsKey("general") || !tabs.containsKey("data"))) {
            JsonObject reply = ShopServer.result(1, "Warning: Please fill in the required tabs!");
            reply.addProperty("general", !tabs.containsKey("general"));
            reply.addProperty("data", !tabs.containsKey("data"));
            return reply;
        }
        synchronized (r.shop.catalog.products) {
            if (adding) {
                p = new Shop.Product();
                for (Shop.Product q : r.shop.catalog.products) p.product_id = Math.max(p.product_id, q.product_id);
                p.product_id++;
                p.seller_id = seller.seller_id;
                p.date_added = java.time.LocalDate.now().toString();
                r.shop.catalog.products.add(p);
            }
            apply(r, p, tabs);
        }
        Map<String, Map<String, String>> saved = state(r.shop).saved.computeIfAbsent(p.product_id, id -> new LinkedHashMap<>());
        saved.putAll(tabs);
        synchronized (state(r.shop).drafts) {
            state(r.shop).drafts.remove(r.session().token);
        }
        JsonObject reply = ShopServer.result(0, adding ? "Success: You have added " + p.name + "!" : "Success: You have modified " + p.name + "!");
        reply.addProperty("general", false);
        reply.addProperty("data", false);
        return reply;
    }

    private static void apply(Request r, Shop.Product p, Map<String, Map<String, String>> tabs) {
        JsonArray descriptions = array(tabs.get("general"), "product_description");
        if (descriptions.size() > 0) {
            JsonObject d = descriptions.get(0).getAsJsonObject();
            p.name = d.get("name").getAsString();
            if (d.has("description")) p.description = d.get("description").getAsString();
        }
        Map<String, String> data = tabs.get("data");
        if (data != null) {
            p.model = data.get("model");
            try { p.price = Double.parseDouble(data.getOrDefault("price", "")); } catch (NumberFormatException e) { }
            try { p.quantity = Integer.parseInt(data.getOrDefault("quantity", "")); } catch (NumberFormatException e) { }
            String image = data.getOrDefault("image", "");
            if (!image.isEmpty()) { p.images.remove(image); p.images.add(0, image); }
        }
        Map<String, String> links = tabs.get("links");
        if (links != null) {
            p.categories.clear();
            for (JsonElement e : array(links, "product_category")) p.categories.add(e.getAsInt());
            try { p.manufacturer_id = Integer.parseInt(links.getOrDefault("manufacturer_id", "")); } catch (NumberFormatException e) { }
        }
        for (JsonElement e : array(tabs.get("images"), "product_image")) {
            String image = e.getAsJsonObject().get("image").getAsString();
            if (!image.isEmpty() && !p.images.contains(image)) p.images.add(image);
        }
    }

    /** Keeps an uploaded file (multipart part "file") for the session's seller. */
    static JsonObject upload(Request r) {
        if (seller(r) == null) return ShopServer.result(1, NOT_SELLER);
        String content = r.fields.get("file");
        if (content == null || content.isEmpty()) return ShopServer.result(1, "Warning: Please choose a file to upload!");
        Upload u = new Upload();
        u.filename = r.field("file.filename", "file");
        u.type = r.field("file.type", "");
        u.token = r.session().token;
        u.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        state(r.shop).uploads.add(u);
        JsonObject reply = ShopServer.result(0, "Success: Your file was successfully uploaded!");
        reply.addProperty("filename", u.filename);
        return reply;
    }

    /**
     * Splits a multipart/form-data body into fields: text parts by name, a file part's bytes as an
     * ISO-8859-1 string with its file name and type under "<name>.filename" and "<name>.type".
     */
    static void multipart(byte[] body, String contentType, Map<String, String> into) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (file.find()) {
                into.put(name.group(1) + ".filename", file.group(1));
                if (type.find()) into.put(name.group(1) + ".type", type.group(1));
                into.put(name.group(1), value);
            } else {
                into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static boolean matches(String name, Request r) {
        String filter = r.field("filter_name", "").trim().toLowerCase();
        return name != null && name.toLowerCase().contains(filter);
    }

    private static JsonObject list(JsonArray result) {
        JsonObject reply = ShopServer.result(0, "");
        reply.add("result", result);
        return reply;
    }

    static JsonObject manufacturers(Request r) {
        r.session();
        JsonArray list = new JsonArray();
        for (Shop.Manufacturer m : r.shop.catalog.manufacturers) {
            if (!matches(m.name, r)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("manufacturer_id", String.valueOf(m.manufacturer_id));
            o.addProperty("name", m.name);
            list.add(o);
        }
        return list(list);
    }

    static JsonObject filters(Request r) {
        r.session();
        JsonArray list = new JsonArray();
        for (String[] f : state(r.shop).filters) {
            if (!matches(f[1], r)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("filter_id", f[0]);
            o.addProperty("name", f[1]);
            list.add(o);
        }
        return list(list);
    }

    /** The files the seller's downloadable products can carry: those of the shop's orders. */
    static JsonObject downloads(Request r) {
        r.session();
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        synchronized (r.shop.catalog.orders) {
            for (Shop.Order o : r.shop.catalog.orders) {
                for (Shop.Download d : o.downloads) {
                    if (seen.contains(d.name) || !matches(d.name, r)) continue;
                    seen.add(d.name);
                    JsonObject item = new JsonObject();
                    item.addProperty("downloadId", String.valueOf(seen.size()));
                    item.addProperty("name", d.name);
                    list.add(item);
                }
            }
        }
        return list(list);
    }

    static JsonObject products(Request r) {
        r.session();
        JsonArray list = new JsonArray();
        for (Shop.Product p : r.shop.catalog.products) {
            if (!matches(p.name, r) || list.size() >= 10) continue;
            JsonObject o = new JsonObject();
            o.addProperty("product_id", String.valueOf(p.product_id));
            o.addProperty("name", p.name);
            list.add(o);
        }
        return list(list);
    }

    static JsonObject attributes(Request r) {
        r.session();
        JsonArray list = new JsonArray();
        for (String[] a : state(r.shop).attributes) {
            if (!matches(a[1], r)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("attribute_id", a[0]);
            o.addProperty("name", a[1]);
            list.add(o);
        }
        return list(list);
    }

    /** The shop's options: those its products carry, by name, with their values. */
    static JsonObject options(Request r) {
        r.session();
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (Shop.Product p : r.shop.catalog.products) {
            for (Shop.Option option : p.options) {
                if (!matches(option.name, r)) continue;
                JsonObject o = byName.get(option.name);
                if (o == null) {
                    o = new JsonObject();
                    o.addProperty("option_id", String.valueOf(byName.size() + 1));
                    o.addProperty("name", option.name);
                    o.addProperty("type", option.type);
                    o.add("option_value", new JsonArray());
                    byName.put(option.name, o);
                }
                JsonArray values = o.getAsJsonArray("option_value");
                for (Shop.OptionValue v : option.values) {
                    boolean known = false;
                    for (JsonElement e : values) known |= e.getAsJsonObject().get("name").getAsString().equals(v.name);
                    if (known) continue;
                    JsonObject value = new JsonObject();
                    value.addProperty("option_value_id", String.valueOf(values.size() + 1));
                    value.addProperty("name", v.name);
                    values.add(value);
                }
            }
        }
        JsonArray list = new JsonArray();
        byName.values().forEach(list::add);
        return list(list);
    }

    /** The categories under category_id (0: the top ones), each with how many it holds. */
    static JsonObject categories(Request r) {
        int parent = r.intField("category_id", 0);
        JsonArray list = new JsonArray();
        for (Shop.Category c : r.shop.catalog.categories) {
            if (c.parent_id != parent) continue;
            int count = 0;
            for (Shop.Category child : r.shop.catalog.categories) if (child.parent_id == c.category_id) count++;
            JsonObject o = new JsonObject();
            o.addProperty("category_id", String.valueOf(c.category_id));
            o.addProperty("name", c.name);
            o.addProperty("count", count);
            list.add(o);
        }
        JsonObject reply = ShopServer.result(0, "");
        reply.add("categories", list);
        return reply;
    }
}
