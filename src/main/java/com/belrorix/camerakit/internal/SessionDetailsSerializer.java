/*
 * The session file's JSON: SessionDetails as an object of its five fields, read and written through
 * OrgJsonSerializer. A file holding anything else reads as no details.
 */
package com.belrorix.camerakit.internal;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionDetailsSerializer implements JsonSerializer {
    public static final SessionDetailsSerializer INSTANCE = new SessionDetailsSerializer();

    private SessionDetailsSerializer() {}

    @Override
    public Object fromJson(InputStream input, Class type) {
        // Parses the whole stream as generic JSON. Only a top-level object gives details; an
        // array, number or null gives null.
        Object value = OrgJsonSerializer.INSTANCE.fromJson(input, Object.class);
        if (!(value instanceof Map)) {
            return null;
        }
        Map fields = (Map) value;
        // Missing or non-numeric fields become 0, and a firstSessionOfTheMonth that is not true
        // becomes false. For example, {"sessionId":7} reads as session 7, false, with day, month
        // and year all 0.
        return new SessionDetails(number(fields, "sessionId").longValue(),
                Boolean.TRUE.equals(fields.get("firstSessionOfTheMonth")), number(fields, "pstDateDay").intValue(),
                number(fields, "pstDateMonth").intValue(), number(fields, "pstDateYear").intValue());
    }

    @Override
    public String toJson(Object value) {
        SessionDetails details = (SessionDetails) value;
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("sessionId", details.getSessionId());
        fields.put("firstSessionOfTheMonth", details.isFirstSessionOfTheMonth());
        fields.put("pstDateDay", details.getPstDateDay());
        fields.put("pstDateMonth", details.getPstDateMonth());
        fields.put("pstDateYear", details.getPstDateYear());
        return OrgJsonSerializer.INSTANCE.toJson(fields);
    }

    private static Number number(Map fields, String name) {
        Object value = fields.get(name);
        // Any Number is accepted, so a value parsed as Integer, Long or Double converts through
        // longValue or intValue; for example, 12.0 gives 12.
        return value instanceof Number ? (Number) value : 0;
    }
}
