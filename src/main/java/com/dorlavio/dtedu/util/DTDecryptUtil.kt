/*
 * Turns packaged resource files back into usable bytes, and reads or rebuilds HLS m3u8 playlists.
 * Most decrypt methods read the whole file and check its first four bytes. The header 63, 63,
 * 0x00, 0x03 sends the full bytes to the native decrypt2. Other files go through getBytes, which
 * strips four header bytes and undoes an XOR pattern, and then through a zlib Inflater. The
 * playlist helpers each read a whole m3u8 and split it on '#', so each piece is one tag plus the
 * lines after it. The write helpers only append, so the target file keeps whatever it already
 * held.
 */
package com.dorlavio.dtedu.util

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import kotlin.experimental.xor
import kotlin.jvm.JvmOverloads

/**
 * Holds no fields, so one instance can serve any number of calls; each method opens and reads its
 * files itself.
 */
class DTDecryptUtil {

    companion object {

        init {
            // Runs when the class is first initialized, so the native library is loaded before any
            // method can reach decrypt2.
            System.loadLibrary("native-lib")
        }

        /**
         * Implemented in native-lib. Callers pass the entire file, header included, and treat a
         * null result as failure.
         */
        external fun decrypt2(myByte: ByteArray?): ByteArray?

    }



    /**
     * Returns a UTF-8 reader over the decoded content, or null when the file is missing, is
     * shorter than four bytes, the native step returns null, inflating fails, or reading throws an
     * IOException.
     */
    fun decrypt(fromFilePath: String?): BufferedReader? {
        if (!FileUtils.isFileExists(fromFilePath)) return null
        try {
            val myByte = FileIOUtils.readFile2BytesByChannel(fromFilePath)
            // Four bytes are needed before the header bytes can be indexed.
            if (myByte.size < 4) return null
            var b: ByteArray? = null
            if (myByte[0] == 63.toByte() && myByte[1] == 63.toByte() && myByte[2] == 0x00.toByte() && myByte[3] == 0x03.toByte()) {
                b = decrypt2(myByte)
            } else {
                // getBytes rereads the file from disk instead of using myByte. It may throw
                // FileNotFoundException, which is an IOException and lands in the outer catch.
                b = getBytes(fromFilePath)
                if (b != null) {
                    // A default Inflater expects zlib-wrapped data, so the bytes from getBytes
                    // must be a zlib stream with its header.
                    val decompresser = Inflater()
                    decompresser.reset()
                    decompresser.setInput(b)

                    val o = ByteArrayOutputStream(b.size)
                    try {
                        val buf = ByteArray(1024)
                        // If inflate throws or the input ends early, the exception is caught
                        // below and b is set to null.
                        while (!decompresser.finished()) {
                            val i = decompresser.inflate(buf)
                            // An inflate call that returns zero bytes while the inflater still
                            // wants input or a dictionary means no further progress is possible.
                            // Without this throw, the loop would spin forever.
                            if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) throw DataFormatException()
                            o.write(buf, 0, i)
                        }
                        b = o.toByteArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        b = null
                    } finally {
                        try {
                            o.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // end() frees the inflater's native memory. It runs after the finally block
                    // whether inflating succeeded or not.
                    decompresser.end()
                }
            }
            // A null b from either branch ends the call with null before any stream is built.
            val `is` = ByteArrayInputStream(b ?: return null)
            val isr = InputStreamReader(`is`, "UTF-8")
            return BufferedReader(isr)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same decoding as decrypt, but returns the content as a UTF-8 string. An empty string covers
     * a missing file, a file under four bytes, a null native result and a null from getBytes.
     */
    fun decryptFileToString(fromFilePath: String?): String {
        if (!FileUtils.isFileExists(fromFilePath)) return ""
        var b: ByteArray? = null
        try {
            val myByte = FileIOUtils.readFile2BytesByChannel(fromFilePath)
            if (myByte.size < 4) return ""
            // The if expression's value is assigned to b: the native result in one branch, and the
            // final expression b in the other.
            b = if (myByte[0] == 63.toByte() && myByte[1] == 63.toByte() && myByte[2] == 0x00.toByte() && myByte[3] == 0x03.toByte()) {
                decrypt2(myByte)
            } else {
                b = getBytes(fromFilePath)
                if (b == null) return ""

                val decompresser = Inflater()
                decompresser.reset()
                decompresser.setInput(b!!)

                val o = ByteArrayOutputStream(b.size)
                try {
                    val buf = ByteArray(1024)
                    while (!decompresser.finished()) {
                        val i = decompresser.inflate(buf)
                        if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) throw DataFormatException()
                        o.write(buf, 0, i)
                    }
                    b = o.toByteArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        o.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                decompresser.end()
                b
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // An IOException inside the try leaves b as it was, which is null if reading failed before
        // any assignment.
        return if (b == null) "" else b!!.toString(Charsets.UTF_8)
    }

    /**
     * Same decoding as decrypt, but returns the bytes instead of a reader. Null covers a missing
     * or too-short file, a null native result, a null from getBytes and an IOException.
     */
    fun decryptForByte(fromFilePath: String?): ByteArray? {
        if (!FileUtils.isFileExists(fromFilePath)) return null
        try {
            val myByte = FileIOUtils.readFile2BytesByChannel(fromFilePath)
            if (myByte.size < 4) return null
            val b: ByteArray? = if (myByte[0] == 63.toByte() && myByte[1] == 63.toByte() && myByte[2] == 0x00.toByte() && myByte[3] == 0x03.toByte()) {
                decrypt2(myByte)
            } else {
                var b = getBytes(fromFilePath)
                if (b != null) {
                    val decompresser = Inflater()
                    decompresser.reset()
                    decompresser.setInput(b)
                    val o = ByteArrayOutputStream(b.size)
                    try {
                        val buf = ByteArray(1024)
                        while (!decompresser.finished()) {
                            val i = decompresser.inflate(buf)
                            if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) throw DataFormatException()
                            o.write(buf, 0, i)
                        }
                        b = o.toByteArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            o.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    decompresser.end()
                    b
                } else {
                    null
                }
            }
            return b
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike the other decrypt methods, this one dispatches on two headers. 63, 63, 0x00, 0x01
     * means XOR-restore and inflate; 63, 63, 0x00, 0x03 means the native step; anything else is
     * returned exactly as read.
     */
    fun decryptOrReturnFileForByte(fromFilePath: String?): ByteArray? {
        try {
            var myByte = FileIOUtils.readFile2BytesByChannel(fromFilePath)
            // Files too short to carry a header are returned unchanged rather than rejected.
            if (myByte.size < 4) return myByte
            var b: ByteArray?
            if (myByte[0] == 63.toByte() && myByte[1] == 63.toByte() && myByte[2] == 0x00.toByte() && myByte[3] == 0x01.toByte()) {
                //普通资源 解压缩
                b = getBytes(fromFilePath)
                if (b != null) {
                    val decompresser = Inflater()
                    decompresser.reset()
                    decompresser.setInput(b)

                    val o = ByteArrayOutputStream(b.size)
                    try {
                        val buf = ByteArray(1024)
                        while (!decompresser.finished()) {
                            val i = decompresser.inflate(buf)
                            if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) throw DataFormatException()
                            o.write(buf, 0, i)
                        }
                        b = o.toByteArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            o.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    decompresser.end()
                }
                // Only reached for the 0x01 header, where the file holds at least four bytes, so
                // getBytes has not returned null.
                return b!!
            }else if (myByte[0] == 63.toByte() && myByte[1] == 63.toByte() && myByte[2] == 0x00.toByte() && myByte[3] == 0x03.toByte()){
                return decrypt2(myByte)
            }
            //未加密 直接返回
            return myByte
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Writes the decoded content of fromFilePath to toFilePath, creating parent folders through
     * getFile.
     */
    fun decrypt(fromFilePath: String?, toFilePath: String?) {
        // Deleting first means an early return for a missing or short source leaves no output file
        // from an earlier run.
        FileUtils.delete(toFilePath)
        if (!FileUtils.isFileExists(fromFilePath)) return
        try {
            val myByte = FileIOUtils.readFile2BytesByChannel(fromFilePath)
            if (myByte.size < 4) return
            if (myByte[0] == 63.toByte() && myByte[1] == 63.toByte() && myByte[2] == 0x00.toByte() && myByte[3] == 0x03.toByte()) {
                val b = decrypt2(myByte)
                // The native result goes straight to disk, and the inflate path below is skipped.
                getFile(b, toFilePath)
                return
            }
            var b = getBytes(fromFilePath)
            if (b != null) {
                val decompresser = Inflater()
                decompresser.reset()
                decompresser.setInput(b)

                val o = ByteArrayOutputStream(b.size)
                try {
                    val buf = ByteArray(1024)
                    while (!decompresser.finished()) {
                        val i = decompresser.inflate(buf)
                        if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) throw DataFormatException()
                        o.write(buf, 0, i)
                    }
                    b = o.toByteArray()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        o.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                decompresser.end()
            }
            getFile(b, toFilePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return
    }

    @Throws(FileNotFoundException::class)
    private fun getContent(fileName: String?): ByteArray {
        if (!File(fileName).exists()) {
            throw FileNotFoundException(fileName)
        }
        return FileIOUtils.readFile2BytesByChannel(fileName)
    }

    //去掉4字节文件头，每77字节还原前3个异或过的字节
    @Throws(FileNotFoundException::class)
    fun decryptTsFile(fromFilePath: String?, toFilePath: String?) {
        val content = getContent(fromFilePath)
        val bytes = content.copyOfRange(4, content.size)
        var i = 0
        // Block i starts at 77*i, and its first three bytes are XORed with 77*i+2, 77*i+1 and
        // 77*i, each truncated to a byte. The loop stops once fewer than three bytes remain at a
        // block start. For i = 4 the block starts at 308, and the keys 310, 309, 308 become 54,
        // 53, 52 after truncation.
        while (bytes.size - 77 * i >= 3) {
            bytes[77 * i] = bytes[77 * i] xor (77 * i + 2).toByte()
            bytes[77 * i + 1] = bytes[77 * i + 1] xor (77 * i + 1).toByte()
            bytes[77 * i + 2] = bytes[77 * i + 2] xor (77 * i).toByte()
            i++
        }
        // The result is written whole through getFile, which creates the parent folder and
        // overwrites any existing file.
        getFile(bytes, toFilePath)
        return
    }

    //去掉4字节文件头，并还原按固定间隔异或过的字节
    @Throws(FileNotFoundException::class)
    fun getBytes(fromFilePath: String?): ByteArray? {
        // Unlike decryptTsFile, an empty file gives null here instead of an exception. The
        // returned bytes are what the callers feed to the Inflater.
        val content = getContent(fromFilePath)
        if (content.size == 0) return null
        var i = 4
        val bytes = ByteArray(content.size - 4)
        var j = 0
        // Copies file bytes 4 onward, so bytes.size is content.size - 4.
        while (i < content.size) {
            bytes[j] = content[i]
            j++
            i++
        }

        // The body is treated as part slices of length loop. The last byte of each slice is XORed
        // with loop * left, where left counts down from part. With 20 body bytes, loop is 2, so
        // indices 1, 3, ..., 17 get keys 18, 16, ..., 2. A body under 9 bytes switches to part =
        // length and loop = 1, so a 5-byte body XORs every byte with 5, 4, 3, 2, 1.
        var part: Long = 9
        val totalLength = bytes.size.toLong()
        var loop = Math.floor(totalLength / part.toDouble()).toInt()
        // An empty body also lands here with part 0, so the loop below does nothing.
        if (loop == 0) {
            part = totalLength
            loop = 1
        }
        i = 1
        var left: Long = part
        while (i <= part) {
            // The key is truncated to its low eight bits. The index loop * i - 1 stays inside the
            // array because loop * part never exceeds the body length.
            bytes[loop * i - 1] = bytes[loop * i - 1] xor (loop * left).toByte()
            left--
            i++
        }
        return bytes
    }

    /**
     * Writes bfile to filePath, replacing any existing file and creating missing parent folders.
     * Every failure, including a null bfile, is printed and not rethrown.
     */
    fun getFile(bfile: ByteArray?, filePath: String?) {
        var bos: BufferedOutputStream? = null
        var fos: FileOutputStream? = null
        var file: File? = null
        try {
            val dir = File(filePath).parentFile
            if (dir != null && !dir.exists())
            //判断文件目录是否存在
            {
                dir.mkdirs()
            }
            file = File(filePath)
            fos = FileOutputStream(file!!)
            bos = BufferedOutputStream(fos)
            bos.write(bfile!!)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the buffered stream flushes it and also closes fos, so the second close
                // only matters when bos was never created.
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()

            }

            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    //计算m3u8中最后的4个ts的总时长
    fun getLastFourTsLength(filePath: String?): Float {
        // Reads the whole playlist, prefixing each line with the line separator, then splits on
        // '#'. Each piece containing ".ts" is taken as an EXTINF entry, and its duration is read
        // between the first ':' and the last ','. For the piece "EXTINF:9.76,\nabc.ts" that gives
        // 9.76.
        val list = ArrayList<Float>()
        val sb = StringBuilder()
        var duration = 0f
        try {
            val `in` = BufferedReader(FileReader(File(filePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(System.getProperty("line.separator"))
                sb.append(line)
            }

            `in`.close()
            val s = sb.toString()
            val strings = s.split("#")
            for (str in strings) {
                if (str.contains(".ts")) {

                    val i = str.lastIndexOf(",")
                    val str2 = str.substring(str.indexOf(":") + 1, i)
                    val str3 = str2.replace("\r|\n".toRegex(), "")

                    duration = java.lang.Float.parseFloat(str3)
                    list.add(duration)
                }
            }


            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val size = list.size
        var time = 0f
        var i = size - 1

        // Walks back from the last entry over at most four entries; the i >= 0 check lets shorter
        // lists sum what they have. Durations 10, 10, 8, 6, 4 give 28, returned as 28000
        // milliseconds.
        while (i >= size - 4) {
            if (i >= 0) {
                time = time + list[i]
            }
            i--
        }
        return time * 1000
    }

    //根据当前的ts编号计算播放时间
    fun getTimeByTsIndex(filePath: String?, tsIndex: Int): Float {
        // Parses durations the same way as getLastFourTsLength.
        val list = ArrayList<Float>()
        val sb = StringBuilder()
        var duration = 0f
        try {
            val `in` = BufferedReader(FileReader(File(filePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(System.getProperty("line.separator") + line)
            }

            val s = sb.toString()
            val strings = s.split("#")
            for (str in strings) {
                if (str.contains(".ts")) {

                    val i = str.lastIndexOf(",")
                    val str2 = str.substring(str.indexOf(":") + 1, i)
                    val str3 = str2.replace("\r|\n".toRegex(), "")

                    duration = java.lang.Float.parseFloat(str3)
                    list.add(duration)
                }
            }

            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val size = list.size
        var time = 0f
        var i = 0
        // Sums the durations of the entries before tsIndex, in milliseconds. With durations 10,
        // 10, 8 and tsIndex 2 the result is 20000. A negative index, or one past the end, sums the
        // whole list.
        while (i <= size - 1 && i != tsIndex) {
            time = time + list[i]
                    i++
                    }
                    return time * 1000
    }
    //获取m3u8中包含指定ts名称的那一段
    fun getTsStrLineInM3u8(m3u8FilePath: String?, tsName: String?): String? {
        // Here the separator is appended after each line, so the returned piece ends with a line
        // break and can be appended to another playlist as is.
        val sb = StringBuilder()
        try {
            val `in` = BufferedReader(FileReader(File(m3u8FilePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(line)
                sb.append(System.getProperty("line.separator"))
            }
            `in`.close()
            val s = sb.toString()
            val strings = s.split("#")

            for (str in strings) {

                // The first piece containing tsName wins, whichever tag it belongs to. The '#'
                // removed by split is put back.
                if (str.contains(tsName!!)) {
                    return "#" + str
                }
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Null means no piece matched or reading failed.
        return null
    }
    //根据当前播放的时间确定ts
    fun getVideoIndex(time: Float, filePath: String?): Int {
        // time arrives in milliseconds and is compared, in seconds, against the running total of
        // EXTINF durations.
        var index = 0
        var duration = time / 1000
        val sb = StringBuilder()
        try {
            val `in` = BufferedReader(FileReader(File(filePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(System.getProperty("line.separator"))
                sb.append(line)
            }
            `in`.close()
            var currentDuration = 0f
            val s = sb.toString()
            val strings = s.split("#")

            for (str in strings) {
                if (str.contains(".ts")) {

                    val i = str.lastIndexOf(",")
                    val str2 = str.substring(str.indexOf(":") + 1, i)
                    val str3 = str2.replace("\r|\n".toRegex(), "")
                    val aFloat = java.lang.Float.parseFloat(str3)
                    currentDuration += aFloat

                    // When the running total first passes the time, the result is the index before
                    // the current entry, or 0 if the current entry is the first. If no total
                    // passes it, the count of entries is returned.
                    if (currentDuration > duration) {
                        if (index == 0) {
                            return index
                        } else {
                            return index - 1
                        }
                    }
                    index++
                }
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return index
    }



    //计算m3u8中所有的ts总时长
    fun getVideoLength(filePath: String?): Float {
        // Sums every EXTINF duration, parsed as in getLastFourTsLength, and returns milliseconds.
        // A parse error stops the loop and returns whatever was added so far.
        val list = ArrayList<Float>()
        val sb = StringBuilder()
        var duration = 0f
        try {
            val `in` = BufferedReader(FileReader(File(filePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(System.getProperty("line.separator"))
                sb.append(line)
            }

            val s = sb.toString()
            val strings = s.split("#")
            for (str in strings) {
                if (str.contains(".ts")) {

                    val i = str.lastIndexOf(",")
                    val str2 = str.substring(str.indexOf(":") + 1, i)
                    val str3 = str2.replace("\r|\n".toRegex(), "")

                    val aFloat = java.lang.Float.parseFloat(str3)
                    duration = duration + aFloat
                }
            }

            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return duration * 1000
    }

    //获取m3u8中所有的视频名称
    fun getVideoName(filePath: String?): List<String> {
        // Takes the text after the last ',' of each ".ts" piece, with line breaks removed, so
        // "EXTINF:9.76,\nabc.ts" yields "abc.ts".
        val list = ArrayList<String>()
        val sb = StringBuilder()
        try {
            val `in` = BufferedReader(FileReader(File(filePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(System.getProperty("line.separator"))
                sb.append(line)
            }

            val s = sb.toString()
            val strings = s.split("#")
            for (str in strings) {
                if (str.contains(".ts")) {
                    val str2 = str.substring(str.lastIndexOf(",") + 1, str.length)
                    val str3 = str2.replace("\r|\n".toRegex(), "")
                    list.add(str3)
                }
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }
    //获取m3u8中ts时长
    fun getVideoTsTime(filePath: String?): List<String> {
        // Matches on EXTINF rather than .ts, and keeps each duration as text taken between the
        // last ':' and the last ','.
        val list = ArrayList<String>()
        val sb = StringBuilder()
        try {
            val `in` = BufferedReader(FileReader(File(filePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(System.getProperty("line.separator"))
                sb.append(line)
            }

            val s = sb.toString()
            val strings = s.split("#")
            for (str in strings) {
                if (str.contains("EXTINF")) {
                    val str2 = str.substring(str.lastIndexOf(":") + 1, str.lastIndexOf(","))
                    val str3 = str2.replace("\r|\n".toRegex(), "")
                    list.add(str3)
                }
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }


    /**
     * Reads the stream to its end in 100-byte chunks and returns everything read. The stream is
     * left open for the caller to close, and a read error propagates as IOException.
     */
    @Throws(IOException::class)
    fun input2byte(inStream: InputStream): ByteArray {
        val swapStream = ByteArrayOutputStream()
        val buff = ByteArray(100)
        var rc = 0
        rc = inStream.read(buff, 0, 100)
        // The loop ends when read returns -1 at the end of the stream.
        while (rc > 0) {
            swapStream.write(buff, 0, rc)
            rc = inStream.read(buff, 0, 100)
        }
        val `in2b` = swapStream.toByteArray()
        return `in2b`
    }

    //判断该视频是否在m3u8中
    fun isVideoInM3u8(filePath: String?, tsName: String?): Boolean {
        // Only pieces that mention ".ts" are searched, so a name found in another tag does not
        // count. A read failure returns false.
        val sb = StringBuilder()
        try {
            val `in` = BufferedReader(FileReader(File(filePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(System.getProperty("line.separator"))
                sb.append(line)
            }

            `in`.close()
            val s = sb.toString()
            val strings = s.split("#")
            for (str in strings) {
                if (str.contains(".ts")) {
                    if (str.contains(tsName!!)) return true
                }
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
    //写入末尾
    fun writeEndStrToM3u8(toFilePath: String?, str: String?) {
        // A null str writes nothing; otherwise str is appended to toFilePath.
        str?.let {
            FileIOUtils.writeFileFromString(toFilePath, str, true)
        }

    }

    /**
     * 从一个m3u8读转写入到另一个m3u8中
     *
     * @param fromFilePath 需要复制的m3u8
     * @param toFilePath   新的m3u8
     */
    @JvmOverloads
    fun writeFileStrToM3u8(fromFilePath: String?, toFilePath: String?,tsName:String?=null) {
        // Copies every tag of fromFilePath except segment entries, the ENDLIST tag and the empty
        // piece that split yields before a leading '#'. It then appends an EVENT playlist-type
        // tag. Output is appended, so writing to a file that already has content adds to it.
        val sb = StringBuilder()
        try {
            val `in` = BufferedReader(FileReader(File(fromFilePath)))
            while (true) {
                val line = `in`.readLine() ?: break
                sb.append(line)
                sb.append(System.getProperty("line.separator"))
            }

            val s = sb.toString()

            val strings = s.split("#")

            for (str in strings) {
                if (!str.contains(".ts") && !str.contains("ENDLIST") && str != "") {
                    FileIOUtils.writeFileFromString(toFilePath, "#" + str, true)
                }
            }
            FileIOUtils.writeFileFromString(toFilePath, "#EXT-X-PLAYLIST-TYPE:EVENT" + System.getProperty("line.separator"), true)
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun writeTsNameToM3u8(fromFilePath: String?, toFilePath: String?, tsName: String?) {
        // Appends the tag piece for tsName exactly as getTsStrLineInM3u8 returns it, line break
        // included. Nothing is written when no piece matches.
        val str = getTsStrLineInM3u8(fromFilePath, tsName)
        str?.let {
            FileIOUtils.writeFileFromString(toFilePath, str, true)
        }
    }


}
