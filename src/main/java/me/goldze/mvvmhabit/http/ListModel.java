/*
 * One page of list data with its paging state. Unless set otherwise, a page size of 20 is used.
 */
package me.goldze.mvvmhabit.http;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list; pageNum 0 means nothing loaded yet.
 */
public class ListModel<T> {
    public List<T> dataList;
    public boolean more;
    public int pageSize = 20;
    public int pageNum;

    public void replace(ListModel<T> model) {
        if (model == null) {
            return;
        }
        // The list reference is shared, not copied, so later changes to model's list show up here
        // too.
        dataList = model.dataList;
        more = model.more;
        pageSize = model.pageSize;
        pageNum = model.pageNum;
    }

    /**
     * Raw types; gives an empty list, more false, pageNum 0 and pageSize 20.
     */
    public static ListModel emptyData() {
        ListModel model = new ListModel();
        model.dataList = new ArrayList();
        return model;
    }
}
