/*
 * Stand-in for the JSON library (not served by any registry here); it hands on to Jackson databind.
 * @JSONField(name = ...) names a property, unknown properties are ignored. Written from its callers
 * in this project.
 */
package com.alibaba.fastjson;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import java.io.IOException;

public class JSON {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false)
            .setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
                @Override
                public PropertyName findNameForSerialization(Annotated a) {
                    PropertyName name = jsonFieldName(a);
                    return name != null ? name : super.findNameForSerialization(a);
                }

                @Override
                public PropertyName findNameForDeserialization(Annotated a) {
                    PropertyName name = jsonFieldName(a);
                    return name != null ? name : super.findNameForDeserialization(a);
                }

                private PropertyName jsonFieldName(Annotated a) {
                    JSONField field = _findAnnotation(a, JSONField.class);
                    return field == null || field.name().isEmpty() ? null : PropertyName.construct(field.name());
                }
            });

    public static String toJSONString(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("toJSONString error: " + e.getMessage(), e);
        }
    }

    /**
     * Null or empty text fails here with IllegalArgumentException, unlike the real parseObject,
     * which gives null for either; other parse errors there throw JSONException instead.
     */
    public static <T> T parseObject(String text, Class<T> clazz) {
        try {
            return MAPPER.readValue(text, clazz);
        } catch (IOException e) {
            throw new IllegalArgumentException("parseObject error: " + e.getMessage(), e);
        }
    }
}
