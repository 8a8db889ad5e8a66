/*
 * A type as the compiled Kotlin callers name it: a class and its type arguments. Its text is the
 * class's name with the arguments in angle brackets, then the notice that Kotlin reflection is not
 * available; for example Consumer<AuthTokenProvider> gives
 * "com.belrorix.camerakit.common.Consumer<com.belrorix.camerakit.extension.auth.AuthTokenProvider>
 * (Kotlin reflection is not available)".
 */
package com.belrorix.camerakit.internal;

import java.util.List;

public final class TypeDescriptor {
    public final ClassReference classifier;
    public final List<TypeArgument> arguments;

    public TypeDescriptor(ClassReference classifier, List arguments) {
        Checks.checkNotNullParameter(classifier, "classifier");
        Checks.checkNotNullParameter(arguments, "arguments");
        this.classifier = classifier;
        this.arguments = arguments;
    }

    // The name and arguments without the notice, as an argument of an enclosing type shows it.
    public String asString() {
        StringBuilder text = new StringBuilder(classifier.a.getName());
        if (!arguments.isEmpty()) {
            text.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(arguments.get(i).type.asString());
            }
            text.append('>');
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return asString() + " (Kotlin reflection is not available)";
    }
}
