/*
 * The request is queued without waiting, and only the success callback is handled here. A passing
 * result replaces the cached user through loginUser, which also stores user_id.
 */
package com.pelbelor.xxxx.aphone.data;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestQueue;

/** Fetches the signed-in user's profile again (request 2) and keeps it. */
public class UserInfoRefresher {

    public static void refresh() {
        RequestQueue.execute(RequestFactory.create(2), new RequestListener() {
            @Override
            public void onSuccess(Request request, AbsResult result) {
                // The instanceof check guards the cast, so a true result that carries any other
                // payload leaves the stored user as it was.
                if (result.getR() && result.getT() instanceof UserEntity) {
                    OwnApplicationLike.loginUser((UserEntity) result.getT());
                }
            }
        });
    }
}
