/*
 * Builds a short AAC stream and an MP4 holding JPEG video plus that audio with mp4parser, then
 * runs each Mp4Util operation on them. samples() reopens every output with MovieCreator and counts
 * samples per track handler, so each check reads the written file back rather than an in-memory
 * movie. All files live in a TemporaryFolder, so each run starts empty.
 */
package com.pelbelor.xxxx.aphone.util.dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.WrappingTrack;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.mjpeg.OneJpegPerIframe;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.TreeMap;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DubbingMediaTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Dubbing's muxing, concatenation, cropping and subtitles on an ADTS AAC stream and an MP4 with video and sound. */
    @Test
    public void muxConcatCropAndSubtitle() throws Exception {
        String aac = path("voice.aac");
        try (FileOutputStream out = new FileOutputStream(aac)) {
            for (int i = 0; i < 86; i++) {  // ADTS frames of AAC-LC, 44.1 kHz mono, each a silent block
                out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x40, 0x01, 0x7F, (byte) 0xFC, 0, 0, 0, 7});
            }
        }
        // Four blank 16x16 JPEGs, which become the video's four samples.
        File[] frames = new File[4];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = dir.newFile("frame" + i + ".jpg");
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", frames[i]);
        }
        Track sound = new AACTrackImpl(new FileDataSourceImpl(aac));
        Movie source = new Movie();
        // OneJpegPerIframe lines its JPEG frames up with the sync samples of the track it is
        // given. Overriding getSyncSamples with 1, 22, 44 and 66 (numbered from 1) places the four
        // frames along the 86 sound blocks.
        source.addTrack(new OneJpegPerIframe("video", frames, new WrappingTrack(sound) {
            @Override
            public long[] getSyncSamples() {
                return new long[]{1, 22, 44, 66};
            }
        }));
        source.addTrack(sound);
        String video = path("video.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            new DefaultMp4Builder().build(source).writeContainer(out.getChannel());
        }

        Mp4Util.muxAacToMp4(aac, path("voice.mp4"));
        // 86 ADTS frames written give 86 sound samples, one sample per frame.
        assertEquals("{soun=86}", samples("voice.mp4"));
        Mp4Util.concatAacFiles(Arrays.asList(aac, aac), path("twice.mp4"));
        assertEquals("{soun=172}", samples("twice.mp4"));
        Mp4Util.concatMp4Files(Arrays.asList(video, video), path("joined.mp4"));
        // Two copies of the 4-frame, 86-block video give 8 video samples and 172 sound samples.
        assertEquals("{soun=172, vide=8}", samples("joined.mp4"));
        Mp4Util.cropMp4(video, 1, 3, path("cropped.mp4"));
        // frames 1 and 2 last as long as sound blocks 21 to 64
        assertEquals("{soun=44, vide=2}", samples("cropped.mp4"));
        assertTrue(Mp4Util.muxAacIntoVideo(aac, video, path("dubbed.mp4")));
        // soun=86 rather than 172 shows the video's own sound track is replaced by the AAC, not
        // kept beside it.
        assertEquals("{soun=86, vide=4}", samples("dubbed.mp4"));
        assertTrue(Mp4Util.muxAudioVideo(path("voice.mp4"), video, path("muxed.mp4")));
        assertEquals("{soun=86, vide=4}", samples("muxed.mp4"));
        Mp4Util.extractVideo(video, path("silent.mp4"));
        // Only the 4 video samples remain, so this file has no sound track for the crop below.
        assertEquals("{vide=4}", samples("silent.mp4"));
        Mp4Util.cropMp4(path("silent.mp4"), 1, 3, path("silentCut.mp4"));
        // Cropping works on a video-only file too and keeps the same two frames.
        assertEquals("{vide=2}", samples("silentCut.mp4"));
        Mp4Util.addSubtitles(path("voice.mp4"), path("subtitled.mp4"));
        // The subtitle track, handler sbtl, adds 7 samples beside the 86 sound samples of the
        // voice file.
        assertEquals("{sbtl=7, soun=86}", samples("subtitled.mp4"));

        // 1000 ms maps to 32000 bytes, which is 32 bytes per millisecond.
        assertEquals(32000, PcmUtil.pcmSizeOfSeconds(1000));
    }

    private String path(String name) {
        return new File(dir.getRoot(), name).getPath();
    }

    private String samples(String name) throws Exception {
        TreeMap<String, Integer> counts = new TreeMap<>();
        for (Track track : MovieCreator.build(path(name)).getTracks()) {
            // The TreeMap keeps handlers sorted, so toString gives a fixed order. merge sums
            // tracks that share a handler, so two sound tracks would show as one total.
            counts.merge(track.getHandler(), track.getSamples().size(), Integer::sum);
        }
        return counts.toString();
    }
}
