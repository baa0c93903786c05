package com.custom.zktimehelp.ui.activity;

import com.custom.zktimehelp.bean.CollectBpListBean;

import java.util.List;

import y2.a_2;

/**
 * Fixes the type argument to List<CollectBpListBean>. TaoBaoActivity passes its getType() when
 * parsing stored favourites.
 */
public class CollectBpListTypeToken extends a_2<List<CollectBpListBean>> {

    public CollectBpListTypeToken() {
        super();
    }
}
