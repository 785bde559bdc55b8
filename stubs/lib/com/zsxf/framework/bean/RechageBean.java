// Stand-in for the maker's product bean (com.zsxf.framework).
package com.zsxf.framework.bean;

public class RechageBean {
    private String productId;
    private String name;
    private int price;
    private int salePrice;
    private String description;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public String getDescription() {
        return description;
    }
}
