/*
 * Part of the backend stand-in (see BackendServer): sign-in and the location fix. POST
 * public/login signs in the user that users.json names ("current_user_id"): it answers
 * {"token":..,"user":{..}} with a new token, which sessions.json keeps with the user's id. GET
 * public/location answers the fix of location/fix.json, which the Baidu location stand-in
 * delivers (404 when there is none, which the app sees as a failed fix).
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonObject;

import java.util.UUID;

final class LoginAndLocationRoutes {

    static void register(BackendServer server, DocumentStore store) {
        server.route("POST", "public/login", request -> {
            long id = store.currentUserId();
            JsonObject user = BackendServer.found(store.user(id), "user " + id);
            String token = UUID.randomUUID().toString();
            store.object("sessions.json").addProperty(token, id);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.add("user", user.deepCopy());
            return answer;
        });
        server.route("GET", "public/location", request -> BackendServer.found(store.load("location/fix.json"), "location fix"));
    }
}
