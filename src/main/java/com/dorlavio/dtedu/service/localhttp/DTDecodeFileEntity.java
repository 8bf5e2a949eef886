package com.dorlavio.dtedu.service.localhttp;

import android.content.Context;

import b.a.a.a.d0.a_2;
import b.a.a.a.h;
import b.a.a.a.y;

import com.dorlavio.dtedu.util.DTDecryptUtil;
import com.dorlavio.dtedu.util.DTVideoServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DTDecodeFileEntity extends a_2 implements Cloneable {

    static {
        System.loadLibrary("native-lib");
    }

    public native static byte[] convertVideo(byte[] bytes);

    public final File file;
    public InputStream inputStream;

    public h rangeHeader;
    public y responseHeaders;
    public long rangeStart;

    public DTDecodeFileEntity(final File file, final String contentType, y responseHeaders,
                              final h rangeHeader, final String key, final Context context) {
        super();
        if (file == null) {
            throw new IllegalArgumentException("File may not be null");
        }
        this.file = file;
        a(contentType);
        this.rangeHeader = rangeHeader;
        this.responseHeaders = responseHeaders;

        if (rangeHeader != null) {
            String value = rangeHeader.getValue();
            rangeStart = Integer.parseInt(value.substring(value.indexOf("=") + 1, value.indexOf("-")));
        } else {
            rangeStart = 0;
        }
        if (rangeStart != 0) {
            this.responseHeaders.a("Content-Range", new StringBuffer("bytes ").append(rangeStart)
                    .append("-").append(b() - 1).append("/").append(b())
                    .toString());
        }
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public long b() {
        return this.file.length();
    }

    @Override
    public InputStream a() throws FileNotFoundException {
        return new FileInputStream(this.file);
    }

    @Override
    public void a(final OutputStream out) throws IOException {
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
