// Stand-in for the network library's request parameter (com.ss.android.http, not served): a name and its value.
package com.ss.android.http.client.params;

public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
