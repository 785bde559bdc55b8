// Stand-in for the maker's category list response (com.zsxf.framework).
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.CategoryBean;

import java.util.List;

public class RespCategoryBean {
    private List<CategoryBean> rows;

    public List<CategoryBean> getRows() {
        return rows;
    }
}
