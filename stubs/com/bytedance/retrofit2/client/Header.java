// Stands in for the forked retrofit (com.bytedance.retrofit2), which the registry does not serve;
// the work is handed on to com.squareup.retrofit2 by com.bytedance.retrofit2.Retrofit.
package com.bytedance.retrofit2.client;

/** One request header, as the @HeaderList parameters carry them. */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
