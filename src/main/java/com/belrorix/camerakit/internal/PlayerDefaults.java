/*
 * The player's defaults: sources read video tracks, and decoders are the platform's, chosen among
 * the regular codecs, or among all of them when allCodecs is true.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;

public final class PlayerDefaults {

    public static String sourceOptions() {
        return "video/";
    }

    public static DecoderFactory renderers(Context context, boolean allCodecs) {
        return format -> {
            String name = new MediaCodecList(allCodecs ? MediaCodecList.ALL_CODECS : MediaCodecList.REGULAR_CODECS)
                    .findDecoderForFormat(format);
            return name != null ? MediaCodec.createByCodecName(name)
                    : MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        };
    }

    private PlayerDefaults() {}
}
