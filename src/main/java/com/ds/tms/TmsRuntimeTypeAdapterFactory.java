/*
 * Gson factory for the TMS models that come in several kinds: RedirectionModel, AttachmentModel,
 * Content and BaseDataModel. Reading, it takes the selector field that GenerateMap names for the
 * base class (type, type, source, key), looks its value up in GenerateMap's table and parses the
 * object as that subclass; a value with no entry, or an entry whose class is not in the build,
 * parses as the base class itself, with a payload that the base types only by an interface
 * (Content's ICommonData record) left null, as no class can be made from it. Writing goes through the adapter of the value's own class, so
 * a subclass keeps its payload when a model is turned into JSON and back.
 */
package com.ds.tms;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Named by @JsonAdapter on each base class, so it is asked only for those classes; their
 * subclasses carry no annotation and Gson builds them reflectively.
 */
public class TmsRuntimeTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> base = type.getRawType();
        String field = GenerateMap.getFieldName(base.getName());
        if (field == null) {
            return null;
        }
        Map<String, String> subTypes = GenerateMap.getSubTypeClass(base.getName());
        TypeAdapter<T> baseAdapter = gson.getDelegateAdapter(this, type);
        TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        List<String> untyped = new ArrayList<>();
        for (Field payload : base.getDeclaredFields()) {
            Type bound = payload.getGenericType() instanceof TypeVariable ? ((TypeVariable<?>) payload.getGenericType()).getBounds()[0] : null;
            SerializedName name = payload.getAnnotation(SerializedName.class);
            if (bound instanceof Class && ((Class<?>) bound).isInterface() && name != null) {
                untyped.add(name.value());
                untyped.addAll(Arrays.asList(name.alternate()));
            }
        }
        return new TypeAdapter<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null || value.getClass() == base) {
                    baseAdapter.write(out, value);
                } else {
                    ((TypeAdapter<T>) gson.getAdapter(value.getClass())).write(out, value);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement element = elementAdapter.read(in);
                Class<?> subType = null;
                if (element.isJsonObject()) {
                    JsonElement selector = element.getAsJsonObject().get(field);
                    if (selector != null && selector.isJsonPrimitive() && subTypes != null) {
                        subType = load(subTypes.get(selector.getAsString()), base);
                    }
                }
                if (subType == null && element.isJsonObject()) {
                    untyped.forEach(element.getAsJsonObject()::remove);
                }
                TypeAdapter<?> adapter = subType == null ? baseAdapter : gson.getAdapter(subType);
                return (T) adapter.fromJsonTree(element);
            }
        };
    }

    /** The named class when it is in the build and is a kind of base, else null. */
    private static Class<?> load(String className, Class<?> base) {
        if (className == null) {
            return null;
        }
        try {
            Class<?> subType = Class.forName(className);
            return base.isAssignableFrom(subType) ? subType : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
