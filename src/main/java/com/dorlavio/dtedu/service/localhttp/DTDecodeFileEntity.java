/*
 * Serves a file, or a byte range of it, as an HTTP response body. The constructor reads the whole
 * file once through served(). When the file name marks it as encrypted and keyed, served()
 * decrypts the bytes with the native convertVideo. The constructor then works out rangeStart,
 * rangeEnd and the Content-Range header from the served length, and writeTo writes that slice from
 * the cached bytes. getContent instead returns the raw file stream.
 */
package com.dorlavio.dtedu.service.localhttp;

import android.content.Context;

import com.dorlavio.dtedu.util.DTDecryptUtil;
import com.dorlavio.dtedu.util.DTVideoServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.entity.AbstractHttpEntity;

public class DTDecodeFileEntity extends AbstractHttpEntity implements Cloneable {

    static {
        // The native library has to load before convertVideo can be called, and this static block
        // runs when the class first loads.
        System.loadLibrary("native-lib");
    }

    public native static byte[] convertVideo(byte[] bytes);

    public final File file;
    public InputStream inputStream;

    public Header rangeHeader;
    public HttpResponse responseHeaders;
    /**
     * Inclusive offsets into the served bytes, so getContentLength is rangeEnd - rangeStart + 1.
     */
    public long rangeStart, rangeEnd;
    /**
     * Caches the served bytes so the file is read and decrypted at most once per entity.
     */
    public byte[] data;

    public DTDecodeFileEntity(final File file, final String contentType, HttpResponse responseHeaders,
                              final Header rangeHeader, final String key, final Context context) {
        super();
        if (file == null) {
            throw new IllegalArgumentException("File may not be null");
        }
        this.file = file;
        setContentType(contentType);
        this.rangeHeader = rangeHeader;
        this.responseHeaders = responseHeaders;

        // The range is counted in the bytes as served, which differ from the file's for a
        // decrypted slice. "bytes=a-b", "bytes=a-" and "bytes=-n" (the last n bytes) are read.
        long length = served().length;
        // For an empty file, length is 0 and rangeEnd is -1, which makes the content length 0.
        rangeEnd = length - 1;
        if (rangeHeader != null) {
            String value = rangeHeader.getValue();
            // For "bytes=100-199" with a length of 150, first is "100" and last is "199", the end
            // is clamped to 149, and the header becomes "bytes 100-149/150".
            String first = value.substring(value.indexOf("=") + 1, value.indexOf("-")).trim();
            String last = value.substring(value.indexOf("-") + 1).trim();
            if (first.isEmpty()) {
                // For "bytes=-50" with a length of 200, rangeStart becomes 150 and rangeEnd stays
                // 199. A suffix longer than the file starts at 0.
                rangeStart = Math.max(0, length - Long.parseLong(last));
            } else {
                rangeStart = Long.parseLong(first);
                if (!last.isEmpty()) {
                    rangeEnd = Math.min(Long.parseLong(last), length - 1);
                }
            }
            this.responseHeaders.setHeader("Content-Range", new StringBuffer("bytes ").append(rangeStart)
                    .append("-").append(rangeEnd).append("/").append(length)
                    .toString());
        } else {
            rangeStart = 0;
        }
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public long getContentLength() {
        return rangeEnd - rangeStart + 1;
    }

    @Override
    public InputStream getContent() throws FileNotFoundException {
        // Returns the file's raw bytes from the start, with no decryption and no range applied.
        return new FileInputStream(this.file);
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        // Offsets are cast to int, which the single byte array of the whole file already bounds.
        out.write(served(), (int) rangeStart, (int) getContentLength());
        out.flush();
    }

    /** The whole file as it is served, read once: an encrypted slice comes out decrypted. */
    public byte[] served() {
        if (data != null) {
            return data;
        }
        try {
            inputStream = new FileInputStream(file);
            DTDecryptUtil instance = new DTDecryptUtil();
            data = instance.input2byte(inputStream);

            //规则  判断是否是加密文件 并且是密钥
            if (file.getName().endsWith(DTVideoServiceUtils.ENCRYPT_FILE)
                    && file.getName().contains(DTVideoServiceUtils.ENCRYPT_KEY)) {
                // Decryption replaces the cached bytes, so the served length can differ from
                // file.length().
                data = convertVideo(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the cache becomes empty, so later calls return it without retrying
            // and ranges are computed over length 0.
            data = new byte[0];
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return data;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone is shallow, so it shares the cached bytes, the stream field and the response
        // headers.
        return super.clone();
    }
}
