// Stand-in for the sign-in service: signs a user name in against the server and returns the token.
package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;

import okhttp3.Call;

/**
 * A button click posts the trimmed user name, with a fixed app id, through RequestLogin; on
 * success the screen finishes with RESULT_OK and the response data under resultKey, otherwise it
 * toasts a failure.
 */
public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText userName = new EditText(this);
        userName.setHint("用户名");
        Button login = new Button(this);
        login.setText("登录");
        layout.addView(userName);
        layout.addView(login);
        setContentView(layout);
        login.setOnClickListener(v -> {
            ReqLoginBean req = new ReqLoginBean();
            req.setAppId("cantonese2");
            req.setUserName(userName.getText().toString().trim());
            RequestLogin.login(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(SignInActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(result)) {
                        setResult(RESULT_OK, new Intent().putExtra("resultKey", new Gson().fromJson(result, RespLoginBean.class).getData()));
                        finish();
                    } else {
                        Toast.makeText(SignInActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }
}
