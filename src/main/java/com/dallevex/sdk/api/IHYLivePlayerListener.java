package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;

import java.util.List;
import java.util.Map;

/**
 * 直播播放器监听器
 */
public interface IHYLivePlayerListener {

    /**
     * failedVpNodes lists nodes rejected while a VP list is being set; code gives the overall
     * result.
     */
    void onSetVpListResult(int code, String failedVpNodes);

    /**
     * 错误回调
     *
     * @param player HYLivePlayer
     * @param error LivePlayerError
     */
    void onError(HYLivePlayer player, HYConstant.LivePlayerError error);

    /**
     * 事件回调
     *
     * @param player HYLivePlayer
     * @param livePlayerPlayEventType LivePlayerPlayEventType
     * @note 发生异常错误, 消息IO
     */
    void onPlayEvent(HYLivePlayer player, HYConstant.LivePlayerPlayEventType livePlayerPlayEventType);

    /**
     * 状态回调
     *
     * @param player HYLivePlayer
     * @param code 状态码见LivePlayerStateCode #DefineedCode
     * @note 状态变化后触发, 频繁变化后消息IO. 此事件不做定义具体使用方法
     */
    void onPlayStatus(HYLivePlayer player, int code);

    /**
     * 外部渲染时间戳回调
     *
     * @param player HYLivePlayer
     * @param timeStamp 渲染时间戳
     * @note 渲染一帧时回调
     */
    void onRenderStamp(HYLivePlayer player, long timeStamp);

    /**
     * 自动码率切换开始提醒
     *
     * @param player HYLivePlayer
     * @param fromBr 之前的码率
     * @param targetBr 想要切换的目标码率
     * @note SDK回调触发自动码率切换开始的提醒
     */
    void onStartAutoStreamSwitch(HYLivePlayer player, int fromBr, int targetBr);

    /**
     * 用于手动切换码率结果的回调
     *
     * @param player HYLivePlayer
     * @param isSwitch 切换结果
     * @param errorCode 错误码
     * @param isAdaptive 是否是自动码率切换引发的回调
     * @param bitrate 切换的码率
     */
    void onSwitchStreamResult(HYLivePlayer player, boolean isSwitch, YCMessage.SwitchStreamResult.ErrorCode errorCode, boolean isAdaptive, int bitrate);

    /**
     * 视频硬编解码信息回调
     *
     * @param codeType 硬编解码类型（应传入XHScaleDecoderCommon::HardType）
     */
    void onVideoCodeType(int codeType);

    /**
     * 混合音频数据回调
     *
     * @param channelCount 通道数 (1: 单通道, 2: 双通道)
     * @param inSampleRate 采样率
     * @param buffer       数据buffer
     */
    void onDecodedAudioData(int channelCount, int inSampleRate, int bitsPerSample, byte[] buffer);

    /**
     * 解码后yuv数据
     * @param videoData    数据
     */
    void onDecodedVideoData(HYConstant.HYDecodedVideoData videoData);

    /**
     * 网络加速连接回调
     *
     * @param linkType            连接状态返回(saas: 0x0001; yaoguo: 0x0002; other: 0x00ff)
     */
    void onVideoLinkInfoNotify(int linkType, int errType);

    /**
     * 解码端的媒体信息回调 <p>
     * <p>
     * 主播端改变分辨率/关闭音频等 <p>
     * 解码端可能是硬解/软解, 必须通过该接口判断更精准 <p>
     *
     * @param  hasAudio 是否有声音
     * @param  hasVideo 是否有画面 <p>
     * <p>
     * [don't care] <p>
     * @note 错误回调, 1) 可能网络抖动引起, 可以决定是否通知用户, 注意是否有最小间隔, 避免消息风暴IO <p>
     * 2) 可能被限制操作, 必须发送到IO, 但不会引起调用栈回溯 <p>
     */
    void onVideoMetaInfoNotify(int hasAudio, int hasVideo);

    /**
     * 接收幕后流结构化消息
     *
     * @param msg 接收到的消息
     */
    void onRecvStructuredMsg(String msg);

    /**
     * P2P stat info notify.
     *
     * @param uid             BC UID
     * @param vid             stream id, use to identify, NOTE big
     * @param bConnect        receive is connect to p2p client
     * @param peerip          peerideo
     * @param isTcp           if it is tcp
     * @param isintranet
     * @param protocol        protocol type
     * @param ksdata          kv stat data
     * @param ratedata        stat rate data
     * @param exceptData      exception data
     * @param fincode
     */
    void onVideoP2PStatInfo(int uid, int vid, int bConnect, long peerip, int isTcp, int isintranet, int protocol, Map<String, Integer> ksdata, Map<String, Integer> ratedata, Map<Integer, Long> exceptData, Map<String, String> fincode);

    /**
     * 主播直播过程推流质量统计回调 <p>
     * 返回码率, 丢包, 延时等网络异常, 以及码率帧率调整等信息 <p>
     *
     * @param uid                uid
     * @param vid                vid
     * @param tUstatUpload       tUstatUploadMap
     * @param vSendAbnormalItems vSendAbnormalItemsMap
     * @note 错误回调, 1) 可能网络抖动引起, 可以决定是否通知用户, 注意是否有最小间隔, 避免消息风暴IO <p>
     * 2) 可能被限制操作, 必须发送到IO, 但不会引起调用栈回溯 <p>
     */
    void onVideoSendAbnormality(int uid, long vid, long timestamp, int reason, int appoffset, Map<Byte, Integer> tUstatUpload, Map<Byte, String> vSendAbnormalItems);

    /**
     * 音频渲染音量信息回调
     *
     * @param channelId  音浪
     * @note 音量由低到高变化从100-300, 安静到激动, 每次回调的间隔是固定的
     */
    void onVoiceRenderVolume(long channelId, int volume);

    /**
     * MixStreamArrayList 流信息回调
     *
     * @param mediaList 每个UID的音量报告
     * @note 音量由低到高变化从100-300, 安静到激动, 每次回调的间隔是固定的
     */
    void onVideoViewerStat(long channelId, Map<Integer, Integer> uidMap, Map<Long, YCMessage.StreamStatInfo> mediaList, String lossrate, String rtt, int isHardcode, int width, String quality);

    /**
     * 音量回调
     *
     * @param channelId  音浪
     * @param volume     0-100 百分比,
     * @note 音量由低到高变化从100-300, 安静到激动, 每次回调的间隔是固定的
     */
    void onAudioRenderVolume(long channelId, int volume);

    void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> staticses);

    void onVideoStageTime(int uid, long timeStamp);

    /**
     * 统计字段
     */
    void onStatistic(String type, String[] keys, String[] values);

    void onMixAudioVolume(Map<Long, Integer> volumeMap);

    /**
     * 服务器下推flvTag数据
     *
     * @param uid       用户id
     * @param type      FlvHttpStatusType
     * @param isVideo   是否是视频包
     * @param timestamp 时间
     * @param data      数据
     * @param size      大小
     */
    void onFlvOverHttpStatus(int uid, int type, int isVideo, int timestamp, byte[] data, int size);

    /**
     * 渲染延迟回调
     * @param delay  延迟
     */
    void onTransTimeInfo(int uid, Map<Integer, Integer> delay);

    /**
     * 视频解码慢通知（视频该启动补偿等操作了）
     * @param uid  用户id
     * @param count  通知次数
     * @param totalTime 解码用时
     * @param totalDropNum  丢帧次数
     * @param checkVal  校正值
     */
    void onVideoDecodeSlowNotify(int uid, int count, int totalTime, int totalDropNum, int checkVal);

    /**
     * 视频丢帧通知
     * @param uid  用户id
     * @param dropType 丢帧类型 mc、cc等
     * @param startSplitTime 开始拆分时间
     * @param endSplitTime 结束拆分时间
     * @param splitCount 拆分次数\
     * @param packageLossScale 丢包率
     */
    void onVideoFrameLossNotify(int uid, int dropType, int startSplitTime, int endSplitTime, int splitCount, int packageLossScale);

    /**
     * 暂取消
     */
    void onCdnRate(int nTryNum,int nLineIdx,int nErrCode,int nCDNMetric);

    void onNoVideoInfo(int uid);

    void onRecorderStatus(int recordid, int status, int ret, String desc);
    void onRecorderRecord(int recordid, String path, int state);
}
