/*
 * Holds one welcome-page text entry read from JSON settings, with Gson filling the four fields by
 * the keys in @SerializedName. Each getter first asks PatchProxy whether a patch supplies the
 * value, and returns that value cast to the field's type when isSupported is set. Otherwise it
 * returns the field, or throws NullValueException when the key was missing or null, so callers get
 * an exception instead of a null.
 */
package com.ss.android.ugc.aweme.global.config.settings.pojo;

import com.bytedance.ies.NullValueException;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WelcomePageTextStruct {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("description")
    private String description;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("page_num")
    private Integer pageNum;

    @SerializedName("title")
    private String title;

    public String getDescription() throws NullValueException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 114249);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.description != null)
            return this.description;
        throw new NullValueException();
    }

    public String getImageUrl() throws NullValueException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 114250);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.imageUrl != null)
            return this.imageUrl;
        throw new NullValueException();
    }

    public Integer getPageNum() throws NullValueException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 114247);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (this.pageNum != null)
            return this.pageNum;
        throw new NullValueException();
    }

    public String getTitle() throws NullValueException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 114248);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.title != null)
            return this.title;
        throw new NullValueException();
    }
}
