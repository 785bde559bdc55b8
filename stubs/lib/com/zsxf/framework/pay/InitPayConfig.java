// Stand-in for the maker's pay configuration (com.zsxf.framework): this configuration offers WeChat and Alipay.
package com.zsxf.framework.pay;

public class InitPayConfig {
    public static boolean WX_INIT_FLAG = true;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean ALI_INIT_FLAG = true;
}
