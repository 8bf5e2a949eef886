/*
 * Serializable holder for one PK participant's avatar, name, score, id, audio link and
 * robot-or-user type.
 */
package com.pelbelor.xxxx.aphone.english.entity.PK;

import java.io.Serializable;

public class ClickPkUserEntity implements Serializable {

    public String pk_avatar_url;
    public String pk_user_name;
    public int pk_score;

    public int pk_id;
    public String pk_audio_url;

    // 类型 1机器人 2用户
    public int pk_user_type;
}
