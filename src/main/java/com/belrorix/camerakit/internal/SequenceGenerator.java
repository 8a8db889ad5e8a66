package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

// The values from a seed on, each next one made from the one before, until that gives null.
public final class SequenceGenerator {
    private SequenceGenerator() {
    }

    public static Iterable generate(Object seed, Consumer3 next) {
        return () -> new Iterator() {
            private Object current = seed;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public Object next() {
                if (current == null) {
                    throw new NoSuchElementException();
                }
                Object value = current;
                current = next.invoke(value);
                return value;
            }
        };
    }
}
