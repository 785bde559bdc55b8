/*
 * Tests CommonUtil.checkFunction, CommonUtil.fetchProduct and ResponseUtils.isVipUser against the
 * test server. check turns the callback into a two-slot array and waits until either slot is
 * filled, so each assertion reads the success value or the error from one call.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatia.cantonese2.base.BaseListener;
import com.oblatia.cantonese2.base.CommonUtil;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.zsxf.framework.bean.RechageBean;

import org.junit.Test;

/** The purchase rules: who may watch a paid course, product look-up and the VIP state. */
public class PurchaseRulesTest extends ServerTest {

    /** checkFunction's answer: {success value, error message}. */
    static Object[] check(String productCode) {
        Object[] out = new Object[2];
        CommonUtil.checkFunction(productCode, new BaseListener<Boolean>() {
            @Override
            public void success(Boolean data) {
                out[0] = data;
            }

            @Override
            public void error(String message) {
                out[1] = message;
            }
        });
        waitFor(() -> out[0] != null || out[1] != null);
        return out;
    }

    @Test
    public void checkFunctionNeedsLoginAndAsksForTheProductUnlessVip() {
        // Before login only the error slot is filled, with the message asking the user to log in.
        assertEquals("请先登陆后使用", check("yy_qjbr")[1]);
        login();
        // Once logged in, the success value says whether the product is granted: true for yy_qjbr
        // and false for yy_yyzt with this server data.
        assertEquals(true, check("yy_qjbr")[0]);
        assertEquals(false, check("yy_yyzt")[0]);

        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2099-12-31 23:59:59");
        // The server address is cleared, so a VIP user must be granted yy_yyzt without asking the
        // server.
        System.clearProperty("app.server.url");
        assertEquals(true, check("yy_yyzt")[0]);
    }

    @Test
    public void checkFunctionReportsARejectedToken() {
        ResponseUtils.setUserToken("expired-token");
        // A token the server rejects comes back as an error containing 登录已失效.
        assertTrue(String.valueOf(check("yy_qjbr")[1]).contains("登录已失效"));
    }

    @Test
    public void fetchProductWithoutMatchReportsNoProduct() {
        String[] error = {null};
        CommonUtil.fetchProduct("yy_none", new BaseListener<RechageBean>() {
            @Override
            public void success(RechageBean data) {
            }

            @Override
            public void error(String message) {
                error[0] = message;
            }
        });
        waitFor(() -> error[0] != null);
        assertEquals("暂无产品", error[0]);
    }

    @Test
    public void vipNeedsAFutureEndDate() {
        ResponseUtils.setUserType("1");
        // A past expiry keeps user type 1 from counting as VIP, and a future one makes it count.
        ResponseUtils.setExpiresDate("2020-01-01 00:00:00");
        assertFalse(ResponseUtils.isVipUser());
        ResponseUtils.setExpiresDate("2099-12-31 23:59:59");
        assertTrue(ResponseUtils.isVipUser());
    }
}
