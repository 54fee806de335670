/*
 * Stand-in for the shop server, which can't be had: a small HTTP server answering each call the
 * app makes (GbApi) in the app's JSON shape {status, msg, data}. Its state lives in memory, seeded
 * from shop-data.json: goods, members, carts and orders. It looks goods up, logs members in, fills
 * carts, creates orders, and moves an order's order_tag only where the app's buttons allow it.
 * Its payment page is a billing stand-in: every order stays unpaid.
 * Run alone: java shopserver.ShopServer [port]
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServer implements HttpHandler {

    /** Operation, order_tag before, order_tag after (null: the order is deleted). */
    private static final String[][] MOVES = {
            {"cancel", "0001", "0002"}, {"confirm", "0004", "0005"}, {"refundok", "0008", "0009"},
            {"return", "0010", "0011"}, {"refund", "0013", "0012"}, {"refund", "0014", "0012"},
            {"refund", "0004", "0006"}, {"remind", "0003", "0003"}, {"delay", "0004", "0004"},
            {"del", "0002", null}, {"del", "0005", null}, {"del", "0009", null}};

    private final HttpServer server;
    private final JsonObject state;

    public ShopServer(int port) throws IOException {
        state = new JsonParser().parse(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/shop-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server stand-in on http://127.0.0.1:" + shop.getPort());
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, List<String>> form = new HashMap<String, List<String>>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        String path = exchange.getRequestURI().getPath().substring(1);
        String body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("pay")) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h1>支付宝</h1><p>订单 " + one(form, "order_sn") + " 未支付</p></body></html>";
            } else {
                body = new Gson().toJson(answer(path, form));
            }
        } catch (Refused refused) {
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "0");
            reply.addProperty("msg", refused.getMessage());
            body = reply.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, List<String>> form) throws Refused {
        JsonElement data;
        switch (path) {
            case "goodsList":
                JsonArray list = new JsonArray();
                for (JsonElement goods : state.getAsJsonArray("goods")) {
                    list.add(summary(goods.getAsJsonObject()));
                }
                data = list;
                break;
            case "goodsDetail":
                data = detail(goods(one(form, "contentid")));
                break;
            case "login":
                data = login(one(form, "account"), one(form, "password"));
                break;
            case "addShopCart":
                addToCart(member(form), one(form, "contentid"), count(one(form, "count")));
                data = null;
                break;
            case "shopCartList":
                data = cartLines(member(form));
                break;
            case "createOrder":
                data = new JsonPrimitive(createOrder(member(form), form.get("contentid"), form.get("count")));
                break;
            case "orderList":
                data = orderList(member(form));
                break;
            case "getOrderDetail":
                data = orderDetail(order(member(form), one(form, "order_sn")));
                break;
            case "orderOperation":
                operate(order(member(form), one(form, "order_sn")), one(form, "type"));
                data = null;
                break;
            case "gotoPay":
                data = pay(order(member(form), one(form, "order_sn")));
                break;
            default:
                throw new Refused("没有这个接口：" + path);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return reply;
    }

    /** A goods summary as lists show it. */
    private JsonObject summary(JsonObject goods) {
        JsonObject item = new JsonObject();
        for (String key : new String[] {"contentid", "goods_name", "goods_thumb", "shop_price", "market_price"}) {
            item.add(key, goods.get(key));
        }
        return item;
    }

    private JsonObject detail(JsonObject goods) throws Refused {
        JsonObject item = new JsonParser().parse(goods.toString()).getAsJsonObject();
        JsonArray recommend = new JsonArray();
        for (JsonElement id : goods.getAsJsonArray("recommend")) {
            recommend.add(summary(goods(id.getAsString())));
        }
        item.add("recommend", wrap(recommend));
        item.add("nature", wrap(goods.getAsJsonArray("nature")));
        item.add("goods_images", wrap(goods.getAsJsonArray("goods_images")));
        return item;
    }

    private static JsonObject wrap(JsonArray array) {
        JsonObject holder = new JsonObject();
        holder.add("data", array);
        return holder;
    }

    private JsonObject login(String account, String password) throws Refused {
        for (JsonElement element : state.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get("account").getAsString().equals(account)
                    && member.get("password").getAsString().equals(password)) {
                JsonObject user = new JsonObject();
                user.add("uid", member.get("uid"));
                return user;
            }
        }
        throw new Refused("账号或密码错误");
    }

    private void addToCart(JsonObject member, String contentid, int count) throws Refused {
        goods(contentid);
        JsonArray cart = cart(member);
        for (JsonElement element : cart) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("contentid").getAsString().equals(contentid)) {
                line.addProperty("count", line.get("count").getAsInt() + count);
                return;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("contentid", contentid);
        line.addProperty("count", count);
        cart.add(line);
    }

    private JsonArray cart(JsonObject member) {
        JsonObject carts = state.getAsJsonObject("carts");
        String uid = member.get("uid").getAsString();
        if (!carts.has(uid)) {
            carts.add(uid, new JsonArray());
        }
        return carts.getAsJsonArray(uid);
    }

    private JsonArray cartLines(JsonObject member) throws Refused {
        JsonArray lines = new JsonArray();
        for (JsonElement element : cart(member)) {
            JsonObject line = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("id", line.get("contentid"));
            shown.add("name", goods(line.get("contentid").getAsString()).get("goods_name"));
            shown.addProperty("number", line.get("count").getAsString());
            lines.add(shown);
        }
        return lines;
    }

    private String createOrder(JsonObject member, List<String> contentids, List<String> counts) throws Refused {
        if (contentids == null || counts == null || contentids.size() != counts.size()) {
            throw new Refused("订单没有商品");
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < contentids.size(); i++) {
            goods(contentids.get(i));
            JsonObject item = new JsonObject();
            item.addProperty("contentid", contentids.get(i));
            item.addProperty("count", count(counts.get(i)));
            items.add(item);
        }
        JsonArray orders = state.getAsJsonArray("orders");
        JsonObject order = new JsonObject();
        String orderSn = "SN" + (10001 + orders.size());
        order.addProperty("order_sn", orderSn);
        order.add("uid", member.get("uid"));
        order.addProperty("order_tag", "0001");
        order.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        order.add("goods", items);
        orders.add(order);
        return orderSn;
    }

    private JsonArray orderList(JsonObject member) throws Refused {
        JsonArray list = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("uid").equals(member.get("uid")) && !order.has("deleted")) {
                JsonObject row = new JsonObject();
                JsonArray goods = orderGoods(order);
                JsonObject main = mainMsg(order, goods);
                for (String key : new String[] {"order_sn", "order_tag", "order_des", "business_name", "money_paid"}) {
                    row.add(key, main.get(key));
                }
                row.addProperty("pay_back_status", "0");
                int amount = 0;
                for (JsonElement line : goods) {
                    amount += line.getAsJsonObject().get("goods_number").getAsInt();
                }
                row.addProperty("goods_amount", String.valueOf(amount));
                row.add("goods", goods);
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject orderDetail(JsonObject order) throws Refused {
        JsonArray goods = orderGoods(order);
        JsonObject detail = new JsonObject();
        detail.add("main_msg", mainMsg(order, goods));
        detail.add("goods", goods);
        return detail;
    }

    /** The order's summary; goods are its lines as orderGoods gives them. */
    private JsonObject mainMsg(JsonObject order, JsonArray goods) throws Refused {
        JsonObject member = memberByUid(order.get("uid").getAsString());
        JsonObject seller = goods(order.getAsJsonArray("goods").get(0).getAsJsonObject().get("contentid").getAsString());
        JsonArray labels = state.getAsJsonArray("express_labels");
        String tag = order.get("order_tag").getAsString();
        JsonObject main = new JsonObject();
        main.addProperty("order_sn", order.get("order_sn").getAsString());
        main.addProperty("order_tag", tag);
        main.add("order_des", state.getAsJsonObject("status_text").get(tag));
        main.add("add_time", order.get("add_time"));
        BigDecimal money = BigDecimal.ZERO;
        for (JsonElement line : goods) {
            JsonObject item = line.getAsJsonObject();
            money = money.add(new BigDecimal(item.get("goods_price").getAsString())
                    .multiply(new BigDecimal(item.get("goods_number").getAsString())));
        }
        main.addProperty("money_paid", money.toPlainString());
        main.add("buyer_name", member.get("name"));
        main.add("buyer_tel", member.get("tel"));
        main.add("buyer_address", member.get("address"));
        main.add("business_name", seller.get("provider_name"));
        main.add("business_tel", seller.get("provider_tel"));
        main.add("des_name", labels.get(0));
        main.add("shipping_name", order.get("shipping_name"));
        main.add("des_content", labels.get(1));
        main.add("invoice_number", order.get("invoice_number"));
        main.add("delivery_str", labels.get(2));
        main.add("delivery_time", order.get("delivery_time"));
        return main;
    }

    private JsonArray orderGoods(JsonObject order) throws Refused {
        JsonArray lines = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject goods = goods(item.get("contentid").getAsString());
            JsonObject line = new JsonObject();
            line.add("goods_name", goods.get("goods_name"));
            line.add("goods_price", goods.get("shop_price"));
            line.addProperty("goods_number", item.get("count").getAsString());
            lines.add(line);
        }
        return lines;
    }

    private void operate(JsonObject order, String type) throws Refused {
        String tag = order.get("order_tag").getAsString();
        for (String[] move : MOVES) {
            if (move[0].equals(type) && move[1].equals(tag)) {
                if (move[2] == null) {
                    order.addProperty("deleted", true);
                } else {
                    order.addProperty("order_tag", move[2]);
                }
                return;
            }
        }
        throw new Refused("订单当前状态不能进行此操作");
    }

    private JsonObject pay(JsonObject order) throws Refused {
        if (!order.get("order_tag").getAsString().equals("0001")) {
            throw new Refused("订单不需要支付");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("url", "http://127.0.0.1:" + getPort() + "/pay?");
        pay.addProperty("param", "order_sn=" + order.get("order_sn").getAsString());
        return pay;
    }

    private JsonObject goods(String contentid) throws Refused {
        for (JsonElement element : state.getAsJsonArray("goods")) {
            if (element.getAsJsonObject().get("contentid").getAsString().equals(contentid)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refused("商品不存在");
    }

    private JsonObject member(Map<String, List<String>> form) throws Refused {
        return memberByUid(one(form, "uid"));
    }

    private JsonObject memberByUid(String uid) throws Refused {
        for (JsonElement element : state.getAsJsonArray("members")) {
            if (element.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refused("请先登录");
    }

    private JsonObject order(JsonObject member, String orderSn) throws Refused {
        for (JsonElement element : state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("order_sn").getAsString().equals(orderSn) && order.get("uid").equals(member.get("uid"))
                    && !order.has("deleted")) {
                return order;
            }
        }
        throw new Refused("订单不存在");
    }

    private static int count(String text) throws Refused {
        try {
            int count = Integer.parseInt(text);
            if (count >= 1) {
                return count;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Refused("商品数量不对");
    }

    private static String one(Map<String, List<String>> form, String key) {
        List<String> values = form.get(key);
        return values == null ? "" : values.get(0);
    }

    private static void parseForm(String text, Map<String, List<String>> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(key, k -> new ArrayList<String>()).add(value);
        }
    }

    /** A call the shop refuses: answered with status "0" and this message. */
    private static class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }
}
