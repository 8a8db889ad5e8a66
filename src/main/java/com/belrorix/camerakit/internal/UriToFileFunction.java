/*
 * Converts a LocalResource's file URI into a File after running its access guard check. URIs whose
 * scheme is not "file", compared case-insensitively, are rejected.
 */
package com.belrorix.camerakit.internal;

import java.io.File;

public final class UriToFileFunction implements Function {
    public static final UriToFileFunction INSTANCE = new UriToFileFunction();

    @Override
    public final Object apply(Object obj) {
        LocalResource resource = (LocalResource) obj;
        resource.accessGuard.check();
        UriValue uriValue = resource.uri;
        String path = "";
        String uri = uriValue.asString("");
        Checks.checkNotNullParameter(uri, "uri");
        if (!TextUtils.startsWith(uri, "file".concat(":"), true)) {
            throw new IllegalArgumentException(TextConcat.concat("Cannot create Uri.Local.File from [", uri, "] without a file protocol"));
        }
        String withoutScheme = TextUtils.removePrefix(uri, "file:");
        if (TextUtils.startsWith(withoutScheme, "///", false)) {
            path = TextUtils.removePrefix(withoutScheme, "//");
        } else if (TextUtils.startsWith(withoutScheme, "//", false)) {
            // Skip the authority part and keep everything from the first '/'.
            String authority = TextUtils.removePrefix(withoutScheme, "//");
            int length = authority.length();
            // If no '/' follows the authority, path keeps the empty value it started with.
            for (int i = 0; i < length; i++) {
                if (authority.charAt(i) == '/') {
                    path = authority.substring(i);
                    Checks.checkNotNullExpressionValue(path, "substring(...)");
                    break;
                }
            }
        } else {
            path = withoutScheme;
        }
        return new File(path);
    }
}
