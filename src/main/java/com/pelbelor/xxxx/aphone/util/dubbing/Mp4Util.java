/*
 * Wraps the mp4parser library to rebuild MP4 or AAC files from the tracks of other files. Each
 * public method follows the same path: it parses each source into a Movie or AAC track, then picks
 * tracks by handler type ("soun" for audio, "vide" for video). It then adds them, sometimes
 * appended or cropped, to a fresh Movie, builds a container with DefaultMp4Builder and writes it
 * to the output path. Source tracks are closed only after writeContainer, since the written
 * container takes its sample data from them. The one private helper, sampleAtSameTime, maps a
 * video sample number to the audio sample starting at the same time.
 */
package com.pelbelor.xxxx.aphone.util.dubbing;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.common.utils.DebugLog;

public class Mp4Util {
    private static final String TAG = "Mp4ParseUtil";
    /**
     * Root directory that concatResourceVideos puts in front of its resource and output paths; it
     * is the only instance state.
     */
    String basePath;

    /**
     * 将aac文件封装为mp4文件
     *
     * @param aacPath AAC文件路径全名
     * @param outPath 生成MP4文件路径全名
     * @throws IOException
     */
    public static void muxAacToMp4(String aacPath, String outPath) throws IOException {
        // Declared before the try so the finally block can close whichever of them was created
        // before a failure.
        AACTrackImpl aacTrack = null;
        FileOutputStream fileOutputStream = null;
        try {
            aacTrack = new AACTrackImpl(new FileDataSourceImpl(aacPath));
            Movie m = new Movie();
            m.addTrack(aacTrack);

            Container out = new DefaultMp4Builder().build(m);
            fileOutputStream = new FileOutputStream(new File(outPath));
            FileChannel fc = fileOutputStream.getChannel();
            out.writeContainer(fc);
        } catch (Exception e) {
            DebugLog.error(TAG, "muxAacMp4 error");
            e.printStackTrace();
            // IOExceptions are rethrown as they are and anything else is wrapped, so callers only
            // ever see IOException.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            // Null checks are needed because the parse or the stream opening may fail before these
            // are assigned.
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            if (aacTrack != null) {
                aacTrack.close();
            }
        }
        // Logged at error level but reached only on success.
        DebugLog.error(TAG, "muxAacMp4 end");
    }

    /**
     * 给MP4文件加字幕
     *
     * @param mp4Path MP4视频文件路径
     * @param outPath 输出MP4视频文件路径
     * @throws IOException
     */
    public static void addSubtitles(String mp4Path, String outPath) throws IOException {
        // The source movie keeps all its own tracks, and a text track is added beside them.
        Movie countVideo = MovieCreator.build(mp4Path);

        TextTrackImpl subTitle = new TextTrackImpl();
        subTitle.getTrackMetaData().setLanguage("eng");
        // Cue times are in the track's time units: "Five" shows from 0 to 1000, "Four" from 1000
        // to 2000, down to "one" ending at 5000, then a one-unit blank cue at 5001.
        subTitle.getSubs().add(new TextTrackImpl.Line(0, 1000, "Five"));
        subTitle.getSubs().add(new TextTrackImpl.Line(1000, 2000, "Four"));
        subTitle.getSubs().add(new TextTrackImpl.Line(2000, 3000, "Three"));
        subTitle.getSubs().add(new TextTrackImpl.Line(3000, 4000, "Two"));
        subTitle.getSubs().add(new TextTrackImpl.Line(4000, 5000, "one"));
        subTitle.getSubs().add(new TextTrackImpl.Line(5001, 5002, " "));

        countVideo.addTrack(subTitle);

        Container out = new DefaultMp4Builder().build(countVideo);
        FileOutputStream fos = new FileOutputStream(new File(outPath));
        FileChannel fc = fos.getChannel();
        out.writeContainer(fc);
        fos.close();
        for (Track track : countVideo.getTracks()) {
            // The subtitle track is skipped by identity here and closed once below, after the
            // source tracks.
            if (track != subTitle) {
                track.close();
            }
        }
        subTitle.close();
    }

    /**
     * 拼接AAC音频文件为一个文件
     *
     * @param aacPathList AAC音频文件路径全名列表
     * @param outPutPath  输出AAC音频文件路径全名
     * @throws IOException
     */
    public static void concatAacFiles(List<String> aacPathList, String outPutPath) throws IOException {
        // Each path is parsed as a raw AAC stream, and the tracks are appended in list order.
        List<Track> aacTrackList = new LinkedList<Track>();
        for (int i = 0; i < aacPathList.size(); ++i) {
            aacTrackList.add(new AACTrackImpl(new FileDataSourceImpl(aacPathList.get(i))));
        }

        Movie m = new Movie();
        // With an empty list a Movie with no tracks is still built and written.
        if (!aacTrackList.isEmpty()) {
            m.addTrack(new AppendTrack(aacTrackList.toArray(new Track[aacTrackList.size()])));
        }

        Container out = new DefaultMp4Builder().build(m);
        // Opening with "rw" keeps any existing file, so it is truncated before writing.
        FileChannel fc = new RandomAccessFile(outPutPath, "rw").getChannel();
        fc.truncate(0);
        out.writeContainer(fc);

        fc.close();
        for (Track track : aacTrackList) {
            track.close();
        }
    }

    /**
     * 拼接Mp4文件
     *
     * @param mp4PathList Mp4文件路径全名列表
     * @param outPutPath  输出Mp4文件路径全名
     * @throws IOException
     */
    public static void concatMp4Files(List<String> mp4PathList, String outPutPath) throws IOException {
        // All movies are parsed first and stay open until the finally block, because the appended
        // tracks read from them during writing.
        List<Movie> mp4Movies = new ArrayList<>();
        for (String filepath : mp4PathList) {
            mp4Movies.add(MovieCreator.build(filepath));
        }

        List<Track> audioTracks = new LinkedList<Track>();
        List<Track> videoTracks = new LinkedList<Track>();
        for (Movie movie : mp4Movies) {
            for (Track track : movie.getTracks()) {
                // Tracks with any other handler, such as text, are dropped; audio from every file
                // becomes one appended track, and likewise video.
                if ("soun".equals(track.getHandler())) {
                    audioTracks.add(track);
                }
                if ("vide".equals(track.getHandler())) {
                    videoTracks.add(track);
                }
            }
        }

        Movie m = new Movie();
        if (!audioTracks.isEmpty()) {
            // Audio is added before video, which fixes the track order in the output.
            m.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
        }
        if (!videoTracks.isEmpty()) {
            m.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
        }

        Container out = new DefaultMp4Builder().build(m);
        FileChannel fc = new RandomAccessFile(outPutPath, "rw").getChannel();
        // The finally block closes the channel and every source track even when truncating or
        // writing fails.
        try {
            fc.truncate(0);
            out.writeContainer(fc);
        } finally {
            fc.close();
            for (Movie movie : mp4Movies) {
                for (Track track : movie.getTracks()) {
                    track.close();
                }
            }
        }
    }

    /**
     * 剪切MP4文件
     *
     * @param mp4Path    Mp4文件路径全名
     * @param fromSample 起始样本（视频轨道的样本序号）
     * @param toSample   结束样本（视频轨道的样本序号）
     * @param outPath    输出Mp4文件路径全名
     * @throws IOException
     */
    public static void cropMp4(String mp4Path, long fromSample, long toSample, String outPath) throws IOException {
        // If several tracks share a handler, the loops keep the last video and the last audio
        // track.
        Movie movie = MovieCreator.build(mp4Path);

        Track audioTrack = null;
        Track videoTrack = null;
        for (Track track : movie.getTracks()) {
            if ("vide".equals(track.getHandler())) {
                videoTrack = track;
            }
        }
        for (Track track : movie.getTracks()) {
            if ("soun".equals(track.getHandler())) {
                audioTrack = track;
            }
        }

        Movie m = new Movie();
        // The samples are the video's. Audio samples last differently, so the audio is cut at the
        // audio samples that start at the same times.
        if (videoTrack != null) {
            // fromSample and toSample are passed to CroppedTrack unchanged, so they count video
            // samples.
            m.addTrack(new AppendTrack(new CroppedTrack(videoTrack, fromSample, toSample)));
        }
        if (audioTrack != null) {
            // Without a video track the sample numbers are applied to the audio directly.
            long audioFrom = videoTrack == null ? fromSample : sampleAtSameTime(videoTrack, fromSample, audioTrack);
            long audioTo = videoTrack == null ? toSample : sampleAtSameTime(videoTrack, toSample, audioTrack);
            m.addTrack(new AppendTrack(new CroppedTrack(audioTrack, audioFrom, audioTo)));
        }

        Container out = new DefaultMp4Builder().build(m);
        FileOutputStream fos = new FileOutputStream(new File(outPath));
        FileChannel fc = fos.getChannel();
        out.writeContainer(fc);
        fos.close();

        if (videoTrack != null) {
            videoTrack.close();
        }
        if (audioTrack != null) {
            audioTrack.close();
        }
    }

    /** The first sample of the other track that starts at or after the time the given sample starts. */
    private static long sampleAtSameTime(Track track, long sample, Track other) {
        long[] durations = track.getSampleDurations();
        long ticks = 0;
        // A sample number past the end clamps to the track's total duration, and zero or a
        // negative number gives time 0.
        for (int i = 0; i < sample && i < durations.length; i++) {
            ticks += durations[i];
        }
        long scale = track.getTrackMetaData().getTimescale();
        long otherScale = other.getTrackMetaData().getTimescale();
        long[] otherDurations = other.getSampleDurations();
        long otherTicks = 0;
        int otherSample = 0;
        // Compared in the product of both timescales, so no rounding moves a boundary.
        while (otherSample < otherDurations.length && otherTicks * scale < ticks * otherScale) {
            otherTicks += otherDurations[otherSample++];
        }
        // If the time lies beyond the other track's end, this is the other track's sample count.
        return otherSample;
    }

    //将输入的两个视频拼接为一个输出视频
    private void concatResourceVideos() {
        // Failures are only printed, so the caller cannot tell whether the output was written.
        try {
            List<String> paths = new ArrayList<String>();
            paths.add(basePath + "/resource/video1.mp4");
            paths.add(basePath + "/resource/video2.mp4");
            concatMp4Files(paths, basePath + "/output/outVideo.mp4");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将aac文件合并为mp4文件
     *
     * @param aacPath AAC文件路径全名
     * @param mp4Path MP4文件路径全名(包含视频)
     * @param outPath 生成MP4文件路径全名
     * @return 成功或失败
     */

    public static boolean muxAacIntoVideo(String aacPath, String mp4Path, String outPath) {
        // Any exception, not only IOException, makes this return false; true means the file was
        // written.
        System.out.println("muxAacMp4 start" + System.currentTimeMillis());
        AACTrackImpl aacTrack = null;
        Track videoTrack = null;
        FileOutputStream fos = null;
        try {
            aacTrack = new AACTrackImpl(new FileDataSourceImpl(aacPath));
            Movie videoMovie = MovieCreator.build(mp4Path);
            // 取视频轨道（有多个时取最后一个）
            for (Track track : videoMovie.getTracks()) {
                if ("vide".equals(track.getHandler())) {
                    videoTrack = track;
                }

            }

            Movie m = new Movie();
            // Without a video track the output holds only the AAC audio.
            if (videoTrack != null) {
                m.addTrack(videoTrack);
            }

            m.addTrack(aacTrack);
            Container out = new DefaultMp4Builder().build(m);

            fos = new FileOutputStream(new File(outPath));
            FileChannel fc = fos.getChannel();

            out.writeContainer(fc);
            fos.close();

            aacTrack.close();

            if (videoTrack != null)
                videoTrack.close();
        } catch (Exception e) {
            DebugLog.error("muxAacMp4 error" + System.currentTimeMillis());
            e.printStackTrace();
            // The stream may already be closed by the try block; closing a FileOutputStream again
            // has no effect.
            closeQuietly(fos);
            closeQuietly(aacTrack);
            closeQuietly(videoTrack);
            return false;
        }
        DebugLog.error("muxAacMp4 end" + System.currentTimeMillis());
        return true;
    }

    /**
     * Null is skipped and an IOException is only printed, so cleanup in a catch block cannot throw
     * over the original failure.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 合流，由音频和视频合成影视
     *
     * @param audioPath 音频路径全名
     * @param videoPath 视频路径全名
     * @param destPath  目标视频路径全名
     * @return true
     * @throws IOException
     */
    public static boolean muxAudioVideo(String audioPath, String videoPath, String destPath) throws IOException {

        // Takes the last sound track of the audio file and the last video track of the video file;
        // failures surface only as IOException, since the method otherwise returns true.
        Track audioTrack = null;
        Track videoTrack = null;


        Movie audioMovie = MovieCreator.build(audioPath);
        for (Track track : audioMovie.getTracks()) {
            if ("soun".equals(track.getHandler())) {
                audioTrack = track;
            }
        }
        Movie videoMovie = MovieCreator.build(videoPath);
        for (Track track : videoMovie.getTracks()) {
            if ("vide".equals(track.getHandler())) {
                videoTrack = track;
            }
        }

        Movie m = new Movie();
        // Video is added before audio; if either is missing the output has only the other, or no
        // tracks at all.
        if (videoTrack != null) {
            m.addTrack(videoTrack);
        }
        if (audioTrack != null) {
            m.addTrack(audioTrack);
        }

        Container out = new DefaultMp4Builder().build(m);

        FileOutputStream fos = new FileOutputStream(new File(destPath));
        FileChannel fc = fos.getChannel();

        out.writeContainer(fc);

        fos.close();

        if (audioTrack != null) {
            audioTrack.close();
        }
        if (videoTrack != null) {
            videoTrack.close();
        }
        return true;
    }

    /**
     * 提取视频（去音频，只保留video track）
     *
     * @param videoPath 视频路径全名
     * @param destPath  目标路径全名
     * @throws IOException
     */
    public static void extractVideo(String videoPath, String destPath) throws IOException {
        // Only the last video track is kept; a file with no video track produces an output with no
        // tracks.
        Track videoTrack = null;

        Movie videoMovie = MovieCreator.build(videoPath);
        for (Track track : videoMovie.getTracks()) {
            if ("vide".equals(track.getHandler())) {
                videoTrack = track;
            }
        }

        Movie m = new Movie();
        if (videoTrack != null) {
            m.addTrack(videoTrack);
        }

        Container out = new DefaultMp4Builder().build(m);

        FileOutputStream fos = new FileOutputStream(new File(destPath));
        FileChannel fc = fos.getChannel();

        out.writeContainer(fc);

        fos.close();

        if (videoTrack != null) {
            videoTrack.close();
        }
    }
}
