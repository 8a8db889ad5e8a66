package com.belrorix.camerakit.internal;

// The HTTP protocols a client may speak, shown by their ALPN names.
public enum Protocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge");

    private final String name;

    Protocol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
