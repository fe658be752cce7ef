/*
 * Holds one media address as a uri and a list of urls. Gson reads both from JSON through the "uri"
 * and "url_list" keys, and the class is serializable so it can be passed between screens. Two
 * models are equal when both fields are equal, nulls included, and the hash uses the same two
 * fields.
 */
package com.ss.android.ugc.aweme.base.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** An image or media address: a uri key and the urls that serve it, first url preferred. */
public class UrlModel implements Serializable {
    @SerializedName("uri")
    private String uri;
    @SerializedName("url_list")
    private List<String> urlList;

    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public List<String> getUrlList() { return urlList; }
    public void setUrlList(List<String> urlList) { this.urlList = urlList; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UrlModel)) return false;
        UrlModel m = (UrlModel) o;
        return java.util.Objects.equals(uri, m.uri) && java.util.Objects.equals(urlList, m.urlList);
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(uri, urlList); }
}
