// Stand-in for the maker's category bean (com.zsxf.framework).
package com.zsxf.framework.bean;

public class CategoryBean {
    private String categoryId;
    private String categoryName;
    private String description;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }
}
