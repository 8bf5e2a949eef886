/*
 * Checks under Robolectric that PaymentLauncher.startPayment starts CommonWebViewActivity with a
 * payment page URL built from its arguments and the logged-in user's membership. Each test logs a
 * user in with OwnApplicationLike.loginUser and calls startPayment on a bare activity. It then
 * reads the started intent's URL extra through opened(), which also asserts the target class.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.common.utils.AppConfig;

/** J41: the payment page opens in the web container with the order and the user's membership. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLauncherTest {

    @Test
    public void paymentPageOpensWithTheOrderAndMembership() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UserEntity user = new UserEntity();
        user.memberInfo = new UserMemberEntity();
        user.memberInfo.member_info_list = new ArrayList<>();
        OwnApplicationLike.loginUser(user);
        // The expected URL stops at is_member=, so the two calls below differ only in the flag
        // that follows it: 0 while the member list is empty, and 1 once it holds an entry with
        // status 1.
        String page = AppConfig.getWebBaseUrl() + "/app/paycenter/views/payment/oldpayment.html?product_id=7&title=VIP"
                + "&price=30&cooperation_product_id=c1&enable_auto_renew=0&type=2&is_member=";

        // The arguments line up with the URL as price 30, title VIP, type 2, product_id 7 and
        // cooperation_product_id c1. No argument here feeds enable_auto_renew=0.
        PaymentLauncher.startPayment(activity, 30, "VIP", 2, 7, "c1");
        assertEquals(page + "0", opened(activity));

        UserMemberEntity.MemberInfo member = new UserMemberEntity.MemberInfo();
        member.status = 1;
        user.memberInfo.member_info_list.add(member);
        OwnApplicationLike.loginUser(user);
        PaymentLauncher.startPayment(activity, 30, "VIP", 2, 7, "c1");
        assertEquals(page + "1", opened(activity));
    }

    @Test
    public void titleWithAnAmpersandReachesThePaymentPageWhole() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UserEntity user = new UserEntity();
        user.memberInfo = new UserMemberEntity();
        OwnApplicationLike.loginUser(user);
        // getQueryParameter decodes the value, so the title comes back whole only if the launcher
        // escaped the spaces and the ampersand. An unescaped & would end the title before it and
        // start a stray parameter.
        PaymentLauncher.startPayment(activity, 30, "听说 & 读写", 2, 7, "c1");
        Uri page = Uri.parse(opened(activity));
        assertEquals("听说 & 读写", page.getQueryParameter("title"));
        // Price follows title in the URL, so this shows that the parameters after the title still
        // parse.
        assertEquals("30", page.getQueryParameter("price"));
    }

    private static String opened(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each call of opened() reads the intent of the next startPayment. If nothing was
        // started it gives null, and the next line then throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("URL");
    }
}
