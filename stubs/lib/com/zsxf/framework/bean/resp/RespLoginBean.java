// Stand-in for the maker's sign-in response (com.zsxf.framework).
package com.zsxf.framework.bean.resp;

public class RespLoginBean {
    private String data;

    public String getData() {
        return data;
    }
}
