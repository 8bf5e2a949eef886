/*
 * Asks the edu service whether the current user has set a password, with the reply typed as an
 * Integer. It also holds the preference key names and the 0/1 flag constants used around that
 * check.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class HasPasswordRequest extends RequestFactory {
    public static final int ifSetPwdNo = 0;
    public static final int ifSetPwdYes = 1;

    public static final String ifSetPwdKey = "IF_SET_PWD_KEY";

    public static final String showPasswordTipKey = "SHOW_PASSWORD_TIP_KEY";
    public static final String newUserFirstEnterKey = "NEW_USER_FIRST_ENTER_APP_KEY";

    /**
     * 是否显示设置密码tip
     */
    public static final int tipVisibleYes = 1;
    public static final int tipVisibleNo = 0;

    @Override
    public ApiRequest createRequest(Object... args) {
        return checkHasPassword();
    }

    public static ApiRequest checkHasPassword() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("op_path", "information.userinfo.getifhaspassword");
        TypeToken<Integer> typeToken = new TypeToken<Integer>() {
        };
        ApiRequest request = new ReaderResult<Integer>(typeToken).postEdu(data);
        return request;
    }

    public HasPasswordRequest() {
        super();
    }

    /**
     * Makes the tip key per user by appending the current user id, so user 42 gets
     * SHOW_PASSWORD_TIP_KEY42. getUserInfo()'s result is dereferenced directly, so a user must be
     * set before this is called.
     */
    public static String buildShowPasswordTipKey() {
        return showPasswordTipKey + OwnApplicationLike.getUserInfo().user_id;

    }
}
