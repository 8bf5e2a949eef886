/*
 * Runs as the body of an RxJava Observable. It checks that the book's question config exists,
 * decrypts it to a sibling file and parses it. It then writes paths, two base_attr names and a
 * two-level chapter tree into the fragment, and emits one empty string before completing. Any
 * failure while reading or parsing is only printed, and the emission still happens with the items
 * added so far. On downloadError it only shows a toast, so the stream neither emits nor completes.
 */
package app.exercise.html;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.dorlavio.dtedu.bean.DTExerciseLv0Bean;
import com.dorlavio.dtedu.bean.DTExerciseLv1Bean;
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener;
import com.blankj.utilcode.util.ToastUtils;
import com.dorlavio.dtedu.util.DTCheckFileUtil;
import com.dorlavio.dtedu.util.DTConstantsUtil;
import com.dorlavio.dtedu.util.DTDecryptUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 封装了读取配置的操作
 *
 */
public class QuestionConfigLoader implements ObservableOnSubscribe<Object> {
    public final ExerciseFragment fragment;

    public QuestionConfigLoader(ExerciseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(final ObservableEmitter<Object> e) {
        DTCheckFileUtil.Companion.getInstance().checkTheFileIsExist(fragment.argKey, "/app/question/config.json", new DTOnCheckFileIsExistListener() {
            @Override
            public void exist() {
                // basePath ends with a slash, so the file names below are appended directly.
                fragment.basePath = DTConstantsUtil.EBOOK_FILEPATH + fragment.argKey + "/app/question/";
                fragment.configPath = fragment.basePath + "config.json";
                fragment.configFileName = "config_decrypt.json";
                fragment.decryptedConfigPath = fragment.basePath + fragment.configFileName;

                DTDecryptUtil dtDecryptUtil = new DTDecryptUtil();
                // The decrypted output, config_decrypt.json, is the file opened for reading below.
                dtDecryptUtil.decrypt(fragment.configPath, fragment.decryptedConfigPath);
                File srcFile = new File(fragment.basePath, fragment.configFileName);

                try {
                    FileInputStream fis = new FileInputStream(srcFile);
                    InputStreamReader isr = new InputStreamReader(fis);
                    BufferedReader br = new BufferedReader(isr);
                    StringBuilder sb = new StringBuilder();
                    String str;
                    // Lines are joined without separators, because readLine drops line breaks and
                    // JSON parsing does not need them.
                    while ((str = br.readLine()) != null) {
                        sb.append(str);
                    }
                    br.close();
                    isr.close();
                    JSONObject jsonObject = JSONObject.parseObject(sb.toString());
                    fragment.questionCache = jsonObject.getJSONObject("base_attr").getJSONObject("school_stage").getString("name");
                    fragment.rootPath = jsonObject.getJSONObject("base_attr").getJSONObject("subject").getString("name");

                    // The expected shape is question_h5.cd_chapter.tree, an array of chapters.
                    // Each chapter has a name and either a children array of name/question pairs
                    // or a question of its own.
                    JSONArray dataJSON = jsonObject.getJSONObject("question_h5").getJSONObject("cd_chapter").getJSONArray("tree");

                    for (int i = 0; i < dataJSON.size(); i++) {
                        JSONObject lv1JSON = dataJSON.getJSONObject(i);
                        String lv1Name = lv1JSON.getString("name");
                        JSONArray lv2JSONList = lv1JSON.getJSONArray("children");

                        // For example, a chapter with two children becomes a level-0 bean with two
                        // level-1 subitems and keeps its empty question. A chapter with no or
                        // empty children takes its own question field instead.
                        DTExerciseLv0Bean exerciseLv0 = new DTExerciseLv0Bean(lv1Name, "");
                        if (lv2JSONList != null && lv2JSONList.size() != 0) {
                            for (int j = 0; j < lv2JSONList.size(); j++) {
                                JSONObject lv2JSON = lv2JSONList.getJSONObject(j);
                                String lv2Name = lv2JSON.getString("name");
                                String discrimination = lv2JSON.getString("question");

                                DTExerciseLv1Bean dtExerciseLv1 = new DTExerciseLv1Bean(lv2Name, discrimination);
                                exerciseLv0.addSubItem(dtExerciseLv1);
                            }
                        } else {
                            exerciseLv0.setQuestion(lv1JSON.getString("question"));
                        }
                        // Items are appended to the existing list, so subscribing again adds the
                        // chapters a second time unless the list was cleared.
                        fragment.items.add(exerciseLv0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // This is reached even when the try block threw, so onNext and onComplete run on
                // every exist() path.
                e.onNext("");
                e.onComplete();
            }

            @Override
            public void downloadError() {
                ToastUtils.showLong("加载失败");
            }
        });
    }
}
