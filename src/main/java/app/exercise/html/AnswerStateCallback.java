/*
 * Stores or clears one question's saved answer state in SharedPreferences, under a key built from
 * page.questionKey. The raw JSON string is kept only when its first element has is_answered true.
 * The key is removed in every other case, including a null or empty array.
 */
package app.exercise.html;

import android.webkit.ValueCallback;

import com.alibaba.fastjson2.JSONArray;
import com.blankj.utilcode.util.SPUtils;

// 缓存习题模块状态
public class AnswerStateCallback implements ValueCallback<String> {
    public final ExerciseHtmlFragment page;

    public AnswerStateCallback(ExerciseHtmlFragment page) {
        this.page = page;
    }

    @Override
    public void onReceiveValue(String s) {
        String json = s;
        JSONArray jsonArray = JSONArray.parseArray(json);
        if (jsonArray != null && jsonArray.size() != 0) {
            boolean isAnswered = jsonArray.getJSONObject(0).getBoolean("is_answered");
            if (isAnswered) {
                SPUtils.getInstance().put("dt_sp_question_answer_" + page.questionKey, json);
            } else {
                SPUtils.getInstance().remove("dt_sp_question_answer_" + page.questionKey);
            }
        } else {
            SPUtils.getInstance().remove("dt_sp_question_answer_" + page.questionKey);
        }
    }
}
