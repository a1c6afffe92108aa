/*
 * Carries the title, subtitle, optional large and small logo bitmaps and a stationInfo flag for a
 * playback notification, compared and hashed field by field. Title and subtitle must be non-null.
 */
package app.device;

import android.graphics.Bitmap;

public final class PlaybackDetailNotify {
    public final String title;
    public final String subtitle;
    public final Bitmap logo;
    public final Bitmap smallLogo;
    /**
     * Included in equals; hashed as 1231 for true and 1237 for false, matching Boolean.hashCode.
     */
    public final boolean stationInfo;

    public PlaybackDetailNotify(String title, String subtitle, Bitmap logo, Bitmap smallLogo, boolean stationInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
        this.smallLogo = smallLogo;
        this.stationInfo = stationInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackDetailNotify)) {
            return false;
        }
        PlaybackDetailNotify playbackDetailNotify = (PlaybackDetailNotify) obj;
        // Bitmaps are compared with Bitmap.equals, which compares references rather than pixels,
        // so two equal-looking images held in different objects make the holders unequal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, playbackDetailNotify.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, playbackDetailNotify.subtitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.logo, playbackDetailNotify.logo) && kotlin.jvm.internal.Intrinsics.areEqual(this.smallLogo, playbackDetailNotify.smallLogo) && this.stationInfo == playbackDetailNotify.stationInfo;
    }

    @Override
    public final int hashCode() {
        int hash = ((this.title.hashCode() * 31) + this.subtitle.hashCode()) * 31;
        Bitmap logo = this.logo;
        int withLogo = (hash + (logo == null ? 0 : logo.hashCode())) * 31;
        Bitmap bitmap = this.smallLogo;
        // A null bitmap adds 0. The last step multiplies the running hash by 31 and adds 1231 when
        // stationInfo is true, or 1237 when it is false.
        return ((withLogo + (bitmap == null ? 0 : bitmap.hashCode())) * 31) + (this.stationInfo ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Builds the same Name(field=value, ...) form used by the other value classes.
        StringBuilder sb = new StringBuilder("PlaybackDetailNotify(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", smallLogo=");
        sb.append(this.smallLogo);
        sb.append(", stationInfo=");
        sb.append(this.stationInfo);
        sb.append(")");
        return sb.toString();
    }
}
