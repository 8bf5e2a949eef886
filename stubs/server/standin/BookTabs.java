/*
 * Stand-in server: what the book CDN's native book holds for the book screen's other tabs, in the
 * book file format the app decrypts itself: the video and animation lists (app/video/config.json,
 * app/animation/config.json, their thumbnails plain, the videos beside them), the recordings
 * (app/recording/config.json and their audio) and the exercises (app/question/config.json, one
 * list of questions per section under data/, a question image and a listening clip, plain).
 */
package standin;

import static standin.StandInServer.object;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class BookTabs {
    /** Where a question's files stand before the app points them at the book's folder. */
    static final String QLIB = "https://res.example.com/qlib/";

    private BookTabs() {
    }

    /** Puts the tabs' files into the book and lists the ones it must fetch in its config.json. */
    static void add(Map<String, byte[]> files, List<Object> config) {
        Map<String, Object> baseAttr = object("publisher", name("人民教育出版社"), "school_stage", name("小学"),
                "grade", name("一年级"), "subject", name("语文"), "volume", name("上册"));
        put(files, config, "app/video/config.json", object("base_attr", baseAttr, "tags", object("cd_video", object("tree", List.of(
                object("name", "第一单元", "videos", List.of(video("v1", 40000))),
                object("name", "第二单元", "children", List.of(object("name", "识字", "videos", List.of(video("v2", 2000))))))))));
        files.put("app/video/v1/thumb.png", StandInServer.png(16, 9, 0x4A90E2));
        files.put("app/video/v2/thumb.png", StandInServer.png(16, 9, 0xF5A623));
        put(files, config, "app/animation/config.json", object("base_attr", baseAttr, "tags", object("cd_animation", object("tree", List.of(
                object("name", "第一单元", "videos", List.of(video("n1", 2000))), object("name", "第二单元"))))));
        files.put("app/animation/n1/thumb.png", StandInServer.png(16, 9, 0x7ED321));
        BookVideos.add(files, "app/animation/n1/", 2);

        put(files, config, "app/recording/config.json", object("tags", object("cd_recording", object("tree", List.of(
                object("name", "第一单元", "videos", List.of(recording("r1", "课文朗读"), recording("r2", "生字朗读")),
                        "children", List.of(object("name", "识字", "videos", List.of(recording("r3", "儿歌"))))))))));
        for (String id : new String[]{"r1", "r2", "r3"}) {
            files.put("app/recording/audio/" + id + ".wav", StandInServer.silentWav(5));
        }

        put(files, config, "app/question/config.json", object(
                "base_attr", object("school_stage", name("小学"), "subject", name("语文")),
                "question_h5", object("cd_chapter", object("tree", List.of(
                        object("name", "第一单元", "children", List.of(
                                object("name", "识字", "question", "app/question/data/s1.json"),
                                object("name", "课文", "question", "app/question/data/s2.json"))),
                        object("name", "单元测试", "question", "app/question/data/s3.json"))))));
        put(files, config, "app/question/data/s1.json", List.of(
                question("s1-1", "<p>图中是什么？</p><img src=\"" + QLIB + "images/sun.png\"/>", List.of("太阳", "月亮"), "A", "图中画的是太阳。"),
                question("s1-2", "<p>写出“日”字，拍照作答。</p>", List.of(), "日", "笔顺：竖、横折、横、横。")));
        Map<String, Object> listening = question("s2-1", "<p>听录音，选出听到的字。</p>", List.of("山", "水"), "B", "录音读的是“水”。");
        listening.put("listening_url", QLIB + "audio/l1.wav");
        put(files, config, "app/question/data/s2.json", List.of(listening));
        put(files, config, "app/question/data/s3.json", List.of(
                question("s3-1", "<p>“口”有几画？</p>", List.of("两画", "三画"), "B", "竖、横折、横，三画。")));
        files.put("app/question/images/sun.png", StandInServer.png(40, 40, 0xFFCC00));
        files.put("app/question/audio/l1.wav", StandInServer.silentWav(5));
    }

    private static Map<String, Object> name(String name) {
        return object("name", name);
    }

    private static Map<String, Object> video(String id, long length) {
        return object("id", id, "path", id + "/slice.m3u8", "thumb", id + "/thumb.png", "length", length);
    }

    /** A question as the question page takes it; options A, B, ... or none for a written answer. */
    private static Map<String, Object> question(String id, String html, List<String> options, String answer, String analyse) {
        return object("question_id", id, "question", html, "option", options, "answer", answer, "analyse", analyse, "addition", "");
    }

    private static Map<String, Object> recording(String id, String name) {
        return object("id", id, "name", name, "abs_path", "app/recording/audio/" + id + ".wav");
    }

    private static void put(Map<String, byte[]> files, List<Object> config, String path, Object json) {
        files.put(path, BookSdkArea.encode(new Gson().toJson(json).getBytes(StandardCharsets.UTF_8)));
        config.add(object("url", path, "encrypt", true, "version", 1));
    }
}
