package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * 通过 {@link MediaCodecList} 提供编解码器信息
 */
@TargetApi(21)
public final class MediaCodecInfoProvider implements CodecInfoProvider
{
    /**
     * 传给 MediaCodecList 的列表类型：1 为全部编解码器，0 为常规编解码器。
     */
    public final int secureMode;
    
    public MediaCodecInfo[] codecInfos;
    
    public MediaCodecInfoProvider(boolean requiresSecureDecoder)
    {
        secureMode = requiresSecureDecoder ? 1 : 0;
    }
    
    
    /**
     * 获得当前系统的编解码器数量
     */
    @Override
    public final int getCodecCount()
    {
        // The codec list is built on first use and then cached. Codecs added or removed later are
        // not seen by this instance.
        if (codecInfos == null)
        {
            codecInfos = new MediaCodecList(secureMode).getCodecInfos();
        }
        return codecInfos.length;
    }
    
    /**
     * Returns the {@link MediaCodecInfo} at the specified index.
     *
     * @param index The index of the {@link MediaCodecInfo} to return.
     * @return The {@link MediaCodecInfo} at the specified index.
     */
    @Override
    public final MediaCodecInfo getCodecInfo(int index)
    {
        if (codecInfos == null)
        {
            codecInfos = new MediaCodecList(secureMode).getCodecInfos();
        }
        // index must be below getCodecCount(), or ArrayIndexOutOfBoundsException is thrown.
        return codecInfos[index];
    }
    
    @Override
    public final boolean isSecureSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities)
    {
        // mimeType is ignored. Only the capabilities' secure-playback feature decides the result.
        return capabilities.isFeatureSupported("secure-playback");
    }
    
    @Override
    public final boolean isSecurePlaybackSupported()
    {
        return true;
    }
}
