/*
 * Converts a raw PCM file into a WAV file on a background thread. pcmToWav queues a task on a
 * single-thread executor. The task writes a 44-byte RIFF header built by writeWaveFileHeader and
 * then copies the PCM bytes after it unchanged. The sample rate and channel setting given to the
 * constructor fill the header, and the caller follows progress through PcmToWavCallBack.
 */
package com.calsalia.zaoban.view.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.ai.xuyan.lib_net.tools.LogUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * pcm转wav格式的工具类
 */
public class PcmToWavUtil {
    private String TAG = PcmToWavUtil.class.getSimpleName();
    /**
     * 缓存的音频大小
     */
    private int mBufferSize;
    /**
     * 采样率
     */
    private int mSampleRate;
    /**
     * 声道数
     */
    private int mChannel;
    /**
     * A single worker thread, so conversions queued by several pcmToWav calls run one after
     * another in the order they were submitted.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * The encoding only sizes the copy buffer. The header always declares 16-bit samples, whatever
     * encoding is passed.
     */
    public PcmToWavUtil(int sampleRate, int channel, int encoding) {
        //音频采样率
        mSampleRate = sampleRate;
        //录音的声道
        mChannel = channel;
        //得到缓存大小
        mBufferSize = AudioRecord.getMinBufferSize(mSampleRate,
                mChannel, encoding);
    }

    /**
     * pcm文件转wav文件
     *
     * @param inFilename  源文件路径
     * @param outFilename 目标文件路径
     */
    public void pcmToWav(String inFilename, String outFilename, PcmToWavCallBack callBack) {
        //异步处理
        mExecutorService.execute(() -> {
            // Every callback runs on the executor thread, not on the caller's thread.
            if (callBack != null) callBack.start();
            FileInputStream in = null;
            FileOutputStream out = null;
            long totalAudioLen;
            long totalDataLen;
            long longSampleRate = mSampleRate;
            // Any channel value other than AudioFormat.CHANNEL_IN_MONO counts as two channels.
            int channels = mChannel == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
            // Bytes per second for 16-bit samples; for example, 16000 Hz mono gives 16 * 16000 * 1
            // / 8 = 32000.
            long byteRate = 16 * mSampleRate * channels / 8;
            byte[] data = new byte[mBufferSize];
            try {
                in = new FileInputStream(inFilename);
                out = new FileOutputStream(outFilename);
                // The header needs the data length before any audio is copied, so the whole input
                // file size is taken as the PCM data length.
                totalAudioLen = in.getChannel().size();
                // The RIFF size counts everything after its own 8 bytes: the 44-byte header minus
                // 8 gives 36, plus the data.
                totalDataLen = totalAudioLen + 36;
                writeWaveFileHeader(out, totalAudioLen, totalDataLen,
                        longSampleRate, channels, byteRate);
                int length;
                // Copies the PCM bytes unchanged, in chunks of at most mBufferSize bytes.
                while ((length = in.read(data)) != -1) {
                    out.write(data, 0, length);
                }
                // Both streams are closed before complete, so the file is fully written when the
                // callback gets its path; closing them again in finally has no effect.
                in.close();
                out.close();
                if (callBack != null) callBack.complete(outFilename);
            } catch (IOException e) {
                LogUtil.e(TAG, "playAudioData: "+e.getMessage());
                // On an I/O failure only err is called, and a partly written output file may
                // remain.
                if (callBack != null) callBack.err();
            } finally {
                try {
                    if (in != null) in.close();
                } catch (IOException ignored) {
                }
                try {
                    if (out != null) out.close();
                } catch (IOException ignored) {
                }
            }
        });
    }

    /**
     * Builds the canonical 44-byte WAV header. Each 32-bit field is stored little-endian by
     * shifting and masking one byte at a time, and only the low 4 bytes of each long are kept.
     */
    private void writeWaveFileHeader(FileOutputStream out, long totalAudioLen,
                                     long totalDataLen, long longSampleRate, int channels, long byteRate)
            throws IOException {
        byte[] header = new byte[44];
        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // For example, totalDataLen 32036 (0x7D24) is stored as 0x24, 0x7D, 0x00, 0x00.
        header[4] = (byte) (totalDataLen & 0xff);//数据大小
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W'; // WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        // 'fmt ' chunk
        header[12] = 'f'; // 'fmt '
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        // Audio format 1 means uncompressed PCM.
        header[20] = 1; // format = 1
        header[21] = 0;
        header[22] = (byte) channels;//声道数
        header[23] = 0;
        header[24] = (byte) (longSampleRate & 0xff);//采样率
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        header[28] = (byte) (byteRate & 0xff);//字节率
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // Bytes per sample frame: stereo gives 2 * 16 / 8 = 4.
        header[32] = (byte) (channels * 16 / 8); // block align 单个采样点字节数
        header[33] = 0;
        header[34] = 16; // bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        // The data chunk size is the raw PCM length, which is 36 less than the RIFF size above.
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        out.write(header, 0, 44);
    }

    /**
     * Receives start first, then complete with the output path on success, or err when an
     * IOException occurs.
     */
    public interface PcmToWavCallBack {
        void start();

        void complete(String outFile);

        void err();
    }
}
