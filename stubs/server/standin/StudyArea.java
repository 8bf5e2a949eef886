/*
 * Stand-in server area: study content and results. Knowledge models (request 826, qk channel),
 * the word lists and word search of the edu channel (195, 223; word audio stored and served back),
 * homework lesson results (111, homework channel) and the QR login token of the scan channel (830).
 */
package standin;

import static standin.StandInServer.object;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StudyArea implements StandInServer.Area {

    private static final Object[][] MODELS = {
            // id, name, type, video names (their type is their position: 1 the lesson, 2 the exercises)
            {1, "Unit 1 Hello 知识讲解", 1, new String[]{"Hello 课文讲解", "Hello 练习讲解"}},
            {2, "Unit 2 My family 知识讲解", 1, new String[]{"My family 课文讲解"}},
    };

    private static final Object[][] WORDS = {
            // id, material (book) id, catalogue id, English, Chinese
            {1, 301, 3011, "hello", "你好"},
            {2, 301, 3011, "goodbye", "再见"},
            {3, 301, 3012, "father", "父亲"},
            {4, 301, 3012, "mother", "母亲"},
            {5, 402, 4021, "school", "学校"},
    };

    private final Gson gson = new Gson();
    private final Map<Long, List<Object>> homework = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        for (Object[] word : WORDS) {
            server.store("word/" + word[3] + ".wav", StandInServer.silentWav(5));
        }
        server.on("qk", "study.knowledge.getmodelinfo", call -> {
            long id = call.number("model_id");
            for (Object[] model : MODELS) {
                if (((Integer) model[0]) == id) {
                    List<Object> videos = new ArrayList<>();
                    String[] names = (String[]) model[3];
                    for (int i = 0; i < names.length; i++) {
                        videos.add(object("id", id * 10 + i + 1, "type", i + 1,
                                "video", object("id", id * 10 + i + 1, "video_name", names[i])));
                    }
                    return object("model_info", object("id", id, "name", model[1], "type", model[2], "new_type", model[2]),
                            "video_list", videos);
                }
            }
            throw new StandInServer.Refused("没有该知识模块");
        });
        server.on("edu", "course.inner.getbookwordlist", call -> {
            List<Double> materials = list(call.field("material_ids", "[]"));
            List<Double> catalogs = list(call.field("words_catalog_ids", "[]"));
            List<Object> words = new ArrayList<>();
            for (Object[] word : WORDS) {
                if ((materials.isEmpty() || materials.contains(((Integer) word[1]).doubleValue()))
                        && (catalogs.isEmpty() || catalogs.contains(((Integer) word[2]).doubleValue()))) {
                    words.add(word(call, word));
                }
            }
            return words;
        });
        server.on("edu", "course.inner.getstudytoolmaterial", call -> {
            String cond = call.field("cond").trim().toLowerCase();
            List<Object> words = new ArrayList<>();
            for (Object[] word : WORDS) {
                if (((String) word[3]).startsWith(cond) || ((String) word[4]).contains(cond)) {
                    words.add(word(call, word));
                }
            }
            return words;
        });
        server.on("homework", "exercise.shomework.submitlessonresult", call -> {
            long homeworkId = call.number("homework_id");
            List<Double> lessons = list(call.field("lesson_ids"));
            List<Double> scores = list(call.field("scores"));
            if (lessons.size() != scores.size()) {
                throw new StandInServer.Refused("课时与分数个数不符");
            }
            double total = 0;
            for (Double score : scores) {
                total += score;
            }
            homework.computeIfAbsent(homeworkId, k -> Collections.synchronizedList(new ArrayList<>())).addAll(lessons);
            return object("homework_id", homeworkId, "lesson_count", homework.get(homeworkId).size(),
                    "if_finish", call.number("if_finish"), "average_score", scores.isEmpty() ? 0 : total / scores.size());
        });
        server.on("scan", "qrcode.submitqrtoken", call -> {
            call.field("token");
            return object("valid_uuid", call.field("valid_uuid"), "status", call.number("status"));
        });
    }

    private Map<String, Object> word(StandInServer.Call call, Object[] word) {
        return object("id", word[0], "material_id", word[1], "english_text", word[3], "chinese_text", word[4],
                "audio_url", call.fileUrl("word/" + word[3] + ".wav"));
    }

    @SuppressWarnings("unchecked")
    private List<Double> list(String json) throws StandInServer.Refused {
        try {
            List<Double> list = gson.fromJson(json, List.class);
            return list == null ? Collections.emptyList() : list;
        } catch (JsonParseException | ClassCastException e) {
            throw new StandInServer.Refused("不是数字列表: " + json);
        }
    }
}
