/*
 * Opens the payment web page in CommonWebViewActivity with a query string built from the product
 * arguments and the current user's membership status.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.net.Uri;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

import java.util.List;

import app.common.utils.AppConfig;

public class PaymentLauncher {
    public static void startPayment(Context context, int price, String title, int type, int product_id, String cooperation_product_id) {
        StringBuffer conLoadSb = new StringBuffer();
        // Only title is URI-encoded. The other values are appended as they are, and
        // enable_auto_renew is always 0, e.g. product_id=5 and price=100 give
        // ...?product_id=5&title=...&price=100&...
        conLoadSb.append(AppConfig.getWebBaseUrl()).append("/app/paycenter/views/payment/oldpayment.html?")
                .append("product_id=").append(product_id)
                .append("&title=").append(Uri.encode(title))
                .append("&price=").append(price)
                .append("&cooperation_product_id=").append(cooperation_product_id)
                .append("&enable_auto_renew=").append(0)
                .append("&type=").append(type)
                .append("&is_member=");

        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        List<UserMemberEntity.MemberInfo> member_info_list = userEntity.memberInfo.member_info_list;
        // is_member takes the status of the first member entry, or 0 when the list is null or
        // empty. User info and its memberInfo must be non-null.
        int status = (member_info_list == null || member_info_list.size() <= 0) ? 0 : userEntity.memberInfo.member_info_list.get(0).status;
        conLoadSb.append(status);
        CommonWebViewActivity.start(context, conLoadSb.toString(), true);
    }
}
