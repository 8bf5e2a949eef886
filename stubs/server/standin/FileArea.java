/*
 * Stand-in server area: uploads. The avatar (request 23, Base64 in a form) and the file upload of
 * the upload channel (488, multipart) are stored and served back under /files/.
 */
package standin;

import static standin.StandInServer.object;

import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;

public class FileArea implements StandInServer.Area {

    private final AtomicLong ids = new AtomicLong(1000);

    @Override
    public void register(StandInServer server) {
        server.on("user", "information.userinfo.uploadavatar", call -> {
            if (call.token() == null) {
                throw new StandInServer.Refused("未登录");
            }
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(call.field("base64_str"));
            } catch (IllegalArgumentException e) {
                throw new StandInServer.Refused("头像数据不是Base64");
            }
            long id = ids.incrementAndGet();
            String name = "avatar/" + id + ".jpg";
            server.store(name, image);
            return object("image_id", id, "image_url", call.fileUrl(name));
        });
        server.on("upload/edu", "file.uploadfile", call -> {
            call.field("token");
            byte[] file = call.file("file");
            String type = call.field("file_type", "bin");
            long id = ids.incrementAndGet();
            String name = "upload/" + id + "." + type;
            server.store(name, file);
            return object("id", id, "url", call.fileUrl(name), "size", file.length, "type", type);
        });
    }
}
