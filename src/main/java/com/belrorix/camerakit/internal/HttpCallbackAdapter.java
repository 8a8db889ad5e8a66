/*
 * Turns an HTTP call's outcome into a lenses HttpHandler response for the stored request. A
 * transport failure becomes status 400 with one error-type header and no body. A response keeps
 * its status code, a header map and the body bytes, or null when there is no body.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.lenses.LensesComponent;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class HttpCallbackAdapter implements HttpCallback {
    public final Consumer responseConsumer;
    public final LensesComponent.HttpHandler.Request request;

    public HttpCallbackAdapter(LensesComponent.HttpHandler.Request request, Consumer consumer) {
        this.responseConsumer = consumer;
        this.request = request;
    }

    @Override
    public final void onFailure(RealCall call, IOException e) {
        Consumer responseConsumer = this.responseConsumer;
        LensesComponent.HttpHandler.Request request = this.request;
        Map map = Collections.singletonMap("x-camera-kit-error-type", "UnknownError");
        Checks.checkNotNullExpressionValue(map, "singletonMap(...)");
        responseConsumer.accept(new LensesComponent.HttpHandler.Response(request, 400, map, null));
    }

    @Override
    public final void onResponse(RealCall call, HttpResponse response) throws IOException {
        Consumer responseConsumer = this.responseConsumer;
        LensesComponent.HttpHandler.Request request = this.request;
        int statusCode = response.code;
        Map<String, String> headersMap = new LinkedHashMap<>();
        Headers headers = response.headers;
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        Checks.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        // The case-insensitive TreeSet merges names that differ only in case and sorts them
        // alphabetically ignoring case. For example, Content-Type followed by content-type keeps
        // only Content-Type, because TreeSet.add leaves an existing equal element in place.
        TreeSet names = new TreeSet<>(comparator);
        // namesAndValues alternates name and value, so half its length is the number of pairs, and
        // each name sits at an even index.
        int count = headers.namesAndValues.length / 2;
        for (int index = 0; index < count; index++) {
            names.add(headers.namesAndValues[index * 2]);
        }
        Set sortedNames = Collections.unmodifiableSet(names);
        Checks.checkNotNullExpressionValue(sortedNames, "unmodifiableSet(result)");
        for (String name : (Set<String>) sortedNames) {
            // Each merged name is looked up once, and a missing value is stored as an empty
            // string, so the map never holds null values.
            String value = response.headers.get(name);
            if (value == null) {
                value = "";
            }
            headersMap.put(name, value);
        }
        HttpBody body = response.body;
        byte[] bytes = body != null ? body.bytes() : null;
        responseConsumer.accept(new LensesComponent.HttpHandler.Response(request, statusCode, headersMap, bytes));
    }
}
