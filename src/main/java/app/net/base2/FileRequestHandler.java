/*
 * Maps each URL-decoded request URI onto a file under rootPath and builds the response. A file
 * that is missing or lies outside the root gets 404, and an unreadable one gets 403. A directory
 * gets an empty HTML body. Any other file gets a DTDecodeFileEntity carrying the guessed MIME
 * type, the Range header, the stored dt_m3u8_url preference and the response.
 */
package app.net.base2;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.dorlavio.dtedu.service.localhttp.DTDecodeFileEntity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLDecoder;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;

//用于处理来自客户端的文件请求
public class FileRequestHandler implements HttpRequestHandler {
    /**
     * Set on every handle call and read back by the later checks in the same call.
     */
    public File file;
    public String rootPath;
    public Context context;

    // 构造函数接受一个根路径字符串和一个上下文对象，用于初始化对象
    public FileRequestHandler(String rootPath, Context context) {
        this.rootPath = rootPath;
        this.context = context;
    }

    // 处理HTTP请求，即处理客户端发送的文件请求
    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws UnsupportedEncodingException {
        // 获取请求的URI
        String uri = request.getRequestLine().getUri();
        // 对URI进行解码
        String decodedUri = URLDecoder.decode(uri, "UTF-8");
        // 创建文件对象
        File file = new File(this.rootPath, decodedUri);
        this.file = file;

        // 创建HTTP实体，用于设置响应的内容
        AbstractHttpEntity entity;
        // Both failures give the same 404. With root /data/vfs, the URI /../secret resolves to
        // /data/secret, which isInsideRoot rejects.
        if (!file.exists() || !isInsideRoot(file)) {
            // 文件不存在的情况
            response.setStatusCode(404);
            entity = new StringEntity("不存在", "UTF-8");
            // ResponseContent only adds the entity's Content-Type when none is set, so this header
            // wins over the StringEntity's text/plain type.
            response.setHeader("Content-Type", "text/html");
        } else if (!this.file.canRead()) {
            // 文件不可读的情况
            response.setStatusCode(403);
            entity = new StringEntity("不可读", "UTF-8");
            response.setHeader("Content-Type", "text/html");
        } else {
            // 设置响应状态码和内容类型
            int statusCode = 200;
            // Only the presence of Range is checked here; the header itself goes to
            // DTDecodeFileEntity.
            if (request.getFirstHeader("Range") != null) {
                statusCode = 206;
            }

            response.setStatusCode(statusCode);
            if (this.file.isDirectory()) {
                entity = new StringEntity("", "UTF-8");
                response.setHeader("Content-Type", "text/html");
            } else {
                // Guessed from the file name's extension: a.png gives "image/png; charset=UTF-8",
                // while an unknown extension leaves only "charset=UTF-8".
                String mimeType = URLConnection.guessContentTypeFromName(this.file.getAbsolutePath());
                if (mimeType == null) {
                    mimeType = "charset=UTF-8";
                } else {
                    mimeType = mimeType + "; " + "charset=UTF-8";
                }

                // 创建DTDecodeFileEntity对象作为响应实体，用于输出文件内容
                SPUtils spUtils = SPUtils.getInstance();
                String url = spUtils.getString("dt_m3u8_url");
                DTDecodeFileEntity dtDecodeFileEntity = new DTDecodeFileEntity(this.file, mimeType, response, request.getFirstHeader("Range"), url, this.context);
                entity = dtDecodeFileEntity;
                response.setHeader("Content-Type", mimeType);
            }
        }
        // 设置响应的实体内容
        response.setEntity(entity);
    }

    // 防止请求路径通过 ".." 访问根目录以外的文件
    private boolean isInsideRoot(File target) {
        // With no root, every existing file is accepted.
        if (this.rootPath == null) {
            return true;
        }
        try {
            String root = new File(this.rootPath).getCanonicalPath();
            String path = target.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/vfs2 from matching the root
            // /data/vfs by prefix.
            String rootPrefix = root.endsWith(File.separator) ? root : root + File.separator;
            return path.equals(root) || path.startsWith(rootPrefix);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the root and gets a 404.
            return false;
        }
    }
}
