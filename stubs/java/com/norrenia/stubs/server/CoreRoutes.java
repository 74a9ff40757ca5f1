/*
 * Part of the backend stand-in (see BackendServer): the core module's endpoints. GET
 * public/settings answers the public settings document, settings.json, with "api_address" set to
 * the url the request came in on when the document gives none. GET files/{name} answers the file
 * stubs/server/data/files/{name} (the images the documents name), 404 when there is none.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonObject;

final class CoreRoutes {

    static void register(BackendServer server, DocumentStore store) {
        server.route("GET", "public/settings", request -> {
            JsonObject settings = store.object("settings.json").deepCopy();
            if (!settings.has("api_address")) {
                settings.addProperty("api_address", request.baseUrl);
            }
            return settings;
        });
        server.route("GET", "files/{name}", request -> {
            String name = request.params.get("name");
            byte[] file = BackendServer.found(store.bytes("files/" + name), "file " + name);
            return BackendServer.raw(name.endsWith(".png") ? "image/png" : "application/octet-stream", file);
        });
    }
}
