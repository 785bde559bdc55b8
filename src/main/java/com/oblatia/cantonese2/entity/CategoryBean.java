/*
 * A read-only holder for a list of category rows, each with id, name, image and description
 * strings.
 */
package com.oblatia.cantonese2.entity;

import java.util.List;

public class CategoryBean {
    /**
     * There are no setters or constructors, so values arrive only by writing the fields directly,
     * as reflection-based parsers do. Otherwise every getter returns null.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String categoryId;
        private String categoryName;
        private String categoryImage;
        private String description;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryImage() {
            return categoryImage;
        }

        public String getDescription() {
            return description;
        }
    }
}
