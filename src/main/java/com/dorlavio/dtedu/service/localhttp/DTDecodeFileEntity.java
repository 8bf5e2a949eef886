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
        System.loadLibrary("native-lib");
    }

    public native static byte[] convertVideo(byte[] bytes);

    public final File file;
    public InputStream inputStream;

    public Header rangeHeader;
    public HttpResponse responseHeaders;
    public long rangeStart;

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

        if (rangeHeader != null) {
            String value = rangeHeader.getValue();
            rangeStart = Integer.parseInt(value.substring(value.indexOf("=") + 1, value.indexOf("-")));
        } else {
            rangeStart = 0;
        }
        if (rangeStart != 0) {
            this.responseHeaders.setHeader("Content-Range", new StringBuffer("bytes ").append(rangeStart)
                    .append("-").append(getContentLength() - 1).append("/").append(getContentLength())
                    .toString());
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
        return this.file.length();
    }

    @Override
    public InputStream getContent() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }

    @Override
    public void writeTo(final OutputStream out) throws IOException {
        inputStream = new FileInputStream(file);
        try {
            DTDecryptUtil instance = new DTDecryptUtil();
            byte[] output = instance.input2byte(inputStream);
            rangeStart = inputStream.skip(rangeStart);

            //规则  判断是否是加密文件 并且是密钥
            if (file.getName().endsWith(DTVideoServiceUtils.ENCRYPT_FILE)
                    && file.getName().contains(DTVideoServiceUtils.ENCRYPT_KEY)) {
                output = convertVideo(output);
            }

            out.write(output, 0, output.length);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inputStream.close();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
