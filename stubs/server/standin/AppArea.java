/*
 * Stand-in server area: the app's release (request 24), share configs (27) and a PDF to share, OSS
 * configs (310) and the pay channel's membership (60), which as a billing stand-in always answers unpaid.
 */
package standin;

import static standin.StandInServer.object;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppArea implements StandInServer.Area {

    private static final String[][] SHARES = {
            // type, title, content, page
            {"1", "一起来学英语", "课本同步点读、跟读，快来试试吧", "app"},
            {"2", "我的学习报告", "看看我这周的学习成果", "report"},
            {"3", "加入我的班级", "和同学们一起学习", "class"},
    };

    private static final List<String> OSS_MODULES = List.of("abctime");

    private StandInServer server;
    private int releaseVersion;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        publish(2, "standin release 2".getBytes(StandardCharsets.UTF_8));
        for (String[] share : SHARES) {
            server.store("share/" + share[3] + ".png", StandInServer.png(64, 64, 0x2E7D32));
            server.store("share/" + share[3] + ".html", ("<html><head><title>" + share[1] + "</title></head><body>"
                    + share[2] + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
        server.store("share/handbook.pdf", pdf("Unit 1 Hello"));
        server.on("resource", "resource.app.getapkversioninfo",
                call -> object("app_url", call.fileUrl(apkName(releaseVersion)), "version_code", releaseVersion));
        server.on("public", "config.common.getshareconfig", this::shareConfig);
        server.on("edu", "config.common.getossconfig", call -> {
            String module = call.field("module_name");
            if (!OSS_MODULES.contains(module)) {
                throw new StandInServer.Refused("没有模块 " + module + " 的配置");
            }
            return object("module_name", module, "bucket", module.toLowerCase(),
                    "endpoint", call.fileUrl("oss/" + module));
        });
        server.on("pay", "pay.member.getusermemberinfov3", call -> {
            call.number("user_type");
            return object("uid", 0, "status", 0, "gold", 0, "remain_money", 0,
                    "member_info_list", Collections.emptyList());
        });
    }

    /** Publishes a release: the version request then offers it. */
    public void publish(int versionCode, byte[] apk) {
        server.store(apkName(versionCode), apk);
        releaseVersion = versionCode;
    }

    /** A one-page PDF showing a line of text (no xref table; readers rebuild it). */
    private static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 20 40 Td (" + text + ") Tj ET";
        return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
                .getBytes(StandardCharsets.US_ASCII);
    }

    private static String apkName(int versionCode) {
        return "apk/release-" + versionCode + ".apk";
    }

    private Object shareConfig(StandInServer.Call call) throws StandInServer.Refused {
        String type = String.valueOf(call.number("type"));
        List<Map<String, Object>> configs = new ArrayList<>();
        for (String[] share : SHARES) {
            if (share[0].equals(type)) {
                configs.add(object("title", share[1], "content", share[2],
                        "image_url", call.fileUrl("share/" + share[3] + ".png"),
                        "share_url", call.fileUrl("share/" + share[3] + ".html")));
            }
        }
        if (configs.isEmpty()) {
            throw new StandInServer.Refused("没有类型 " + type + " 的分享配置");
        }
        return configs;
    }
}
