package com.ss.android.ugc.aweme.router;

import android.net.Uri;

/** Builds a route url: the base url with parameters added as query parameters. */
public final class RouteBuilder {
    private final Uri.Builder builder;

    private RouteBuilder(String url) {
        builder = Uri.parse(url == null ? "" : url).buildUpon();
    }

    public static RouteBuilder newBuilder(String url) { return new RouteBuilder(url); }

    public static RouteBuilder create(String url) { return new RouteBuilder(url); }

    public static RouteBuilder of(String url) { return new RouteBuilder(url); }

    public static RouteBuilder with(String url) { return new RouteBuilder(url); }

    /** Adds the parameter; a null value is left out. */
    public RouteBuilder withParam(String key, Object value) {
        if (key != null && value != null) builder.appendQueryParameter(key, String.valueOf(value));
        return this;
    }

    public RouteBuilder param(String key, Object value) { return withParam(key, value); }

    public String build() { return builder.build().toString(); }
}
