/*
 * Part of the backend stand-in (see BackendServer): the web pages' endpoints. POST
 * public/users/current/wechat-app-pay takes {"order_sn":..} and answers the WeChat pay order for
 * it of the request's signed-in user, made the first time and kept in web/orders.json (by
 * order_sn) with a new prepay id; 401 without a signed-in user, 400 without an order_sn. GET
 * files/web/{name} answers the page web/{name} (e.g. bridge.html, which calls the app's JavaScript
 * bridge); 404 when there is none.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class WebRoutes {

    static void register(BackendServer server, DocumentStore store) {
        server.route("GET", "files/web/{name}", request -> {
            byte[] page = BackendServer.found(store.bytes("web/" + request.params.get("name")), "page " + request.path);
            return BackendServer.raw("text/html; charset=utf-8", page);
        });
        server.route("POST", "public/users/current/wechat-app-pay", request -> {
            long userId = store.userId(request);
            JsonObject body = request.objectBody();
            String orderSn = body.get("order_sn") instanceof JsonPrimitive ? body.get("order_sn").getAsString() : null;
            if (orderSn == null || orderSn.isEmpty()) {
                throw new BackendServer.Failure(400, BackendServer.BAD_REQUEST, "No order_sn in " + request.body);
            }
            JsonObject orders = store.object("web/orders.json");
            if (!orders.has(orderSn)) {
                JsonObject order = new JsonObject();
                order.addProperty("order_sn", orderSn);
                order.addProperty("user_id", userId);
                order.addProperty("prepay_id", "wx" + (orders.size() + 1));
                order.addProperty("status", "unpaid");
                orders.add(orderSn, order);
            }
            return orders.get(orderSn).deepCopy();
        });
    }
}
