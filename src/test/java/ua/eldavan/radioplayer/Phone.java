package ua.eldavan.radioplayer;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The phone's parts that Robolectric stands in for: an MP3 decoder (silence in, silence out). */
public final class Phone {
    private Phone() {}

    public static void setUp() {
        // 4608 output bytes = 1152 samples × 2 channels × 2 bytes. 4096 input bytes hold any
        // MPEG-1 Layer III frame, which is at most 1441 bytes.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_MPEG,
                // One MP3 frame in, its 1152 stereo 16-bit samples of silence out.
                new ShadowMediaCodec.CodecConfig(4096, 4608, (in, out) -> {
                    // Marks all input as read; its bytes are never looked at.
                    in.position(in.limit());
                    while (out.hasRemaining()) {
                        out.put((byte) 0);
                    }
                }));
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        // ExoPlayer picks decoders through MediaCodecList, so the decoder is listed there too.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("robolectric.mp3.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .build())
                .build());
    }
}
