/*
 * Part of the backend stand-in (see BackendServer): the message center. messagecenter/messages.json
 * holds per user id the user's messages (title, template_key, extension_str, "read"); the unread
 * info counts those of the request's signed-in user not read. A submitted push device
 * ({"device_id","device_type"}) is kept in messagecenter/devices.json under that user's id, once
 * per device id. Both answer 401 without a signed-in user.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PushRoutes {

    static void register(BackendServer server, DocumentStore store) {
        // {"no_read_count": N}
        server.route("GET", "public/users/current/messages/no-read-info", request -> {
            int count = 0;
            for (JsonElement message : store.mine(store.userId(request), "messagecenter/messages.json", new JsonArray()).getAsJsonArray()) {
                if (!message.getAsJsonObject().has("read") || !message.getAsJsonObject().get("read").getAsBoolean()) {
                    count++;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("no_read_count", count);
            return answer;
        });
        server.route("POST", "public/users/current/push-devices", request -> {
            long userId = store.userId(request);
            JsonObject device = request.objectBody();
            if (!device.has("device_id")) {
                throw new BackendServer.Failure(400, BackendServer.BAD_REQUEST, "No device_id");
            }
            JsonArray devices = store.mine(userId, "messagecenter/devices.json", new JsonArray()).getAsJsonArray();
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (devices.get(i).getAsJsonObject().get("device_id").equals(device.get("device_id"))) {
                    devices.remove(i);
                }
            }
            devices.add(device);
            return device;
        });
    }
}
