/*
 * Describes the generic type List<CollectBpListBean> to Gson, so the saved JSON array comes back
 * as a typed list.
 */
package com.custom.zktimehelp.ui.activity;

import com.custom.zktimehelp.bean.CollectBpListBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class CollectBpListTypeToken extends TypeToken<List<CollectBpListBean>> {

    public CollectBpListTypeToken() {
        super();
    }
}
