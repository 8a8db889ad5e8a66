package com.belrorix.camerakit.internal;

import java.io.ByteArrayOutputStream;

// A lens core component: loads the resources lenses ask for.
public interface ResourceLoader {

    // Reads the whole of [source], closing it, as a resource of [kind]; a source with nothing in
    // it is no resource.
    static AdjustmentResource load(ByteSource source, String kind) throws ResourceLoadException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int count;
            while ((count = source.read(buffer, 0, buffer.length)) > 0) {
                content.write(buffer, 0, count);
            }
        } finally {
            try {
                source.close();
            } catch (java.io.IOException ignored) {
            }
        }
        if (content.size() == 0) {
            throw new ResourceLoadException("The " + kind + " resource is empty");
        }
        return new AdjustmentResource(kind, content.toByteArray());
    }
}
