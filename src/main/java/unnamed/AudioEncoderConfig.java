/*
 * Immutable value holding audio encoder settings: MIME type, profile, input timebase, bitrate,
 * sample rate and channel count. The constructor stores each argument unchanged, and the
 * overridden getters return them, so any AudioEncoderConfigBase can be read the same way. Equality
 * and hashing use all six values, so two configs built separately compare equal when every setting
 * matches.
 */
package unnamed;

import androidx.camera.core.impl.Timebase;

public final class AudioEncoderConfig extends AudioEncoderConfigBase {
    public final int bitrate;
    public final int channelCount;

    public final Timebase inputTimebase;

    public final String mimeType;
    public final int profile;
    public final int sampleRate;

    /**
     * Boxed Integer slots let a setting stay null while it is unset, unlike the int fields of the
     * config itself.
     */
    public static final class Builder extends AudioEncoderConfigBase.Builder {
        public String mimeType;
        public Integer profile;
        public Timebase inputTimebase;
        public Integer bitrate;
        public Integer sampleRate;
        public Integer channelCount;
    }

    public AudioEncoderConfig(String mimeType, int profile, Timebase inputTimebase, int bitrate, int sampleRate, int channelCount) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.inputTimebase = inputTimebase;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    @Override
    public String getMimeType() {
        return this.mimeType;
    }

    @Override
    public int getProfile() {
        return this.profile;
    }

    @Override
    public Timebase getInputTimebase() {
        return this.inputTimebase;
    }

    @Override
    public int getBitrate() {
        return this.bitrate;
    }

    @Override
    public int getSampleRate() {
        return this.sampleRate;
    }

    @Override
    public int getChannelCount() {
        return this.channelCount;
    }

    public String toString() {
        return "AudioEncoderConfig{mimeType=" + this.mimeType + ", profile=" + this.profile + ", inputTimebase=" + this.inputTimebase + ", bitrate=" + this.bitrate + ", sampleRate=" + this.sampleRate + ", channelCount=" + this.channelCount + "}";
    }

    /**
     * Compares through the getters of any AudioEncoderConfigBase, not only this class, so another
     * subclass with the same values is equal. mimeType and inputTimebase are dereferenced
     * directly, so both must be non-null.
     */
    public boolean equals(Object obj) {
        AudioEncoderConfigBase audioEncoderConfigBase;
        if (obj == this) {
            return true;
        }
        return (obj instanceof AudioEncoderConfigBase) && this.mimeType.equals((audioEncoderConfigBase = (AudioEncoderConfigBase) obj).getMimeType()) && this.profile == audioEncoderConfigBase.getProfile() && this.inputTimebase.equals(audioEncoderConfigBase.getInputTimebase()) && this.bitrate == audioEncoderConfigBase.getBitrate() && this.sampleRate == audioEncoderConfigBase.getSampleRate() && this.channelCount == audioEncoderConfigBase.getChannelCount();
    }

    /**
     * Each step XORs in the next field and multiplies by 1000003, in the same field order as
     * equals. For example, the first step gives (mimeType hash ^ 1000003) * 1000003 before profile
     * is XORed in. Overflow wraps as usual for int arithmetic.
     */
    public int hashCode() {
        return ((((((((((this.mimeType.hashCode() ^ 1000003) * 1000003) ^ this.profile) * 1000003) ^ this.inputTimebase.hashCode()) * 1000003) ^ this.bitrate) * 1000003) ^ this.sampleRate) * 1000003) ^ this.channelCount;
    }
}
