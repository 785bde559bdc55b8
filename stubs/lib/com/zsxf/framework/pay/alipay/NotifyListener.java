// Stand-in for the maker's Alipay result listener (com.zsxf.framework).
package com.zsxf.framework.pay.alipay;

public interface NotifyListener {
    void success(Object result);

    void error(Object result);
}
