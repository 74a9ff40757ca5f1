/*
 * Part of the backend stand-in (see BackendServer): the JSON documents of stubs/server/data, found
 * from the working directory (the project directory or one below it). A document is read the
 * first time it is asked for and then kept in memory, so the changes the routes make to it last
 * as long as its server runs and a fresh server starts from the files again. The user of a
 * request is the one whose token sessions.json keeps (userId, signedInUserId); the data kept per user
 * (mine) is that user's.
 */
package com.norrenia.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DocumentStore {
    private final Path dataDir = findDataDir();
    private final Map<String, JsonElement> documents = new HashMap<>();

    private static Path findDataDir() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path data = dir.resolve("stubs/server/data");
            if (Files.isDirectory(data)) {
                return data;
            }
        }
        throw new IllegalStateException("No stubs/server/data above " + Paths.get("").toAbsolutePath());
    }

    /**
     * The document at relPath, e.g. "settings.json" or "pages/12.json"; null if there is none.
     */
    public synchronized JsonElement load(String relPath) {
        if (!documents.containsKey(relPath)) {
            Path file = dataDir.resolve(relPath);
            try {
                documents.put(relPath, Files.isRegularFile(file)
                        ? JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)) : null);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return documents.get(relPath);
    }

    /**
     * The bytes of the file at relPath, e.g. "web/bridge.html", as they are; null if there is none.
     */
    public byte[] bytes(String relPath) {
        Path file = dataDir.resolve(relPath).normalize();
        try {
            return file.startsWith(dataDir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The object document at relPath; one that no file holds starts empty and is kept in memory.
     */
    public synchronized JsonObject object(String relPath) {
        if (load(relPath) == null) {
            documents.put(relPath, new JsonObject());
        }
        return documents.get(relPath).getAsJsonObject();
    }

    /**
     * The element of array (a JSON array, or null) whose "id" is id, or null.
     */
    public static JsonObject findById(JsonElement array, long id) {
        if (array != null) {
            for (JsonElement element : array.getAsJsonArray()) {
                if (element.getAsJsonObject().get("id").getAsLong() == id) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The number named name in object, 0 when there is none.
     */
    public static long count(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsLong() : 0;
    }

    /**
     * The user of users.json whose id is id, or null.
     */
    public synchronized JsonObject user(long id) {
        return findById(object("users.json").get("users"), id);
    }

    /**
     * The user that the sign-in signs in: "current_user_id" of users.json.
     */
    public synchronized long currentUserId() {
        return object("users.json").get("current_user_id").getAsLong();
    }

    /**
     * The id of the user whose token request carries, as sessions.json (which the sign-in fills)
     * keeps it; null for a request without a known token, which a public path answers as to nobody.
     */
    public synchronized Long signedInUserId(BackendServer.Request request) {
        JsonElement id = request.token == null ? null : object("sessions.json").get(request.token);
        return id == null ? null : id.getAsLong();
    }

    /**
     * signedInUserId(request); a request without a known token is answered 401, not signed in.
     */
    public synchronized long userId(BackendServer.Request request) {
        Long id = signedInUserId(request);
        if (id == null) {
            throw new BackendServer.Failure(401, BackendServer.NOT_SIGNED_IN, "Not signed in");
        }
        return id;
    }

    /**
     * The entry of user id in the object document at relPath (keyed by user id), e.g. the ids
     * they follow in follows.json; empty is kept as the entry on first use. For no user (null)
     * empty itself, kept nowhere.
     */
    public synchronized JsonElement mine(Long id, String relPath, JsonElement empty) {
        if (id == null) {
            return empty;
        }
        JsonObject all = object(relPath);
        String userId = String.valueOf(id);
        if (!all.has(userId)) {
            all.add(userId, empty);
        }
        return all.get(userId);
    }
}
