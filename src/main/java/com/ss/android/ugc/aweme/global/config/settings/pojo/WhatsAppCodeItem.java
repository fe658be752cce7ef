/*
 * Holds one calling-code entry from JSON settings, filled by Gson through the @SerializedName
 * keys. Each getter lets PatchProxy supply the value first, and otherwise returns the field or
 * throws NullValueException when the key was absent or null.
 */
package com.ss.android.ugc.aweme.global.config.settings.pojo;

import com.bytedance.ies.NullValueException;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WhatsAppCodeItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("calling_code")
    private String callingCode;

    @SerializedName("whatsapp_first")
    private Boolean whatsappFirst;

    public String getCallingCode() throws NullValueException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 114252);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.callingCode != null)
            return this.callingCode;
        throw new NullValueException();
    }

    public Boolean getWhatsappFirst() throws NullValueException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 114251);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.whatsappFirst != null)
            return this.whatsappFirst;
        throw new NullValueException();
    }
}
