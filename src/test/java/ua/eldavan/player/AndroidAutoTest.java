/*
 * Tests RadioService as an Android Auto media browser, and the content provider that serves
 * station logos. The first test seeds the stores with one favourite and one recent station, builds
 * the service, and browses its tree through onLoadChildren and onSearch. Each answer goes into a
 * BrowseResult that is awaited until sent. Playback is requested through the media session's
 * transport controls, with ShadowTransportControls given the service's session, and checked on the
 * shared store. The second test writes files inside and outside the cache directory and opens them
 * through the provider's content URIs.
 */
package ua.eldavan.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import androidx.media.BrowseResult;
import androidx.media.MediaBrowserServiceCompat;
import app.radio.media.RadioMediaExt;
import app.radio.stations.FavoriteToggle;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ua.eldavan.player.service.RadioService;
import ua.eldavan.radioplayer.PlayingTest;
import ua.eldavan.radioplayer.ShadowTransportControls;

/** Android Auto: the browse tree, search, play from an item; the logos' provider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTransportControls.class)
public class AndroidAutoTest extends PlayingTest {
    /**
     * Prefix of the special node ids; the root lists its FAVORITE, ALL and RECENT nodes before the
     * tag ids.
     */
    static final String ROOT = "ua.eldavan.player.service.RadioService";
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * An answer may be sent after onLoadChildren returns, so this waits on the sent flag before
     * reading the items as media ids.
     */
    List<String> children(RadioService service, String parentId) throws Exception {
        BrowseResult<List<MediaItem>> result = new BrowseResult<>();
        service.onLoadChildren(parentId, result);
        await(parentId, () -> result.sent);
        return ids(result.value);
    }

    static List<String> ids(List<MediaItem> items) {
        List<String> ids = new ArrayList<>();
        for (MediaItem item : items) ids.add(item.getMediaId());
        return ids;
    }

    @Test
    public void theTreeListsRootAllRecentFavouritesAndTagsAndPlaysAnItem() throws Exception {
        station(1);
        // Station 4 is made a favourite by a toggle posted to the store's background handler, and
        // station 2 is added as recent.
        stations.backgroundHandler.post(new FavoriteToggle(stations, 4, 0));
        stations.addRecent("2");
        // Both changes must reach the store's subjects before browsing; otherwise FAVORITE and
        // RECENT could still be empty.
        await("a favourite and a recent station", () -> !((List<?>) stations.favoriteStationsSubject.getValue()).isEmpty()
                && ((java.util.Set<?>) stations.recentIdsSubject.getValue()).contains("2"));
        // Glide on this test's cache dir (an earlier test's image loads may have started it on theirs).
        Glide.init(app, new GlideBuilder());
        RadioService service = Robolectric.buildService(RadioService.class).create().get();
        ShadowTransportControls.session = service.mediaSession;
        // A caller other than the Android Auto package gets no root at all.
        assertNull("only Android Auto browses", service.onGetRoot("com.example.player", 1, null));
        MediaBrowserServiceCompat.BrowserRoot root = service.onGetRoot("com.google.android.projection.gearhead", 1, null);
        assertEquals(List.of(ROOT + ".FAVORITE", ROOT + ".ALL", ROOT + ".RECENT", "rock", "pop", "jazz"), children(service, root.getRootId()));
        assertEquals(List.of("2", "3", "1", "6", "4"), children(service, ROOT + ".ALL"));
        assertEquals(List.of("2"), children(service, ROOT + ".RECENT"));
        assertEquals(List.of("4"), children(service, ROOT + ".FAVORITE"));
        // The jazz tag holds stations 6 and 4, in the same order as ALL.
        assertEquals(List.of("6", "4"), children(service, "jazz"));

        BrowseResult<List<MediaItem>> found = new BrowseResult<>();
        // Search ignores case here: PULSE matches station 3 only.
        service.onSearch("PULSE", null, found);
        await("the search", () -> found.sent);
        assertEquals(List.of("3"), ids(found.value));
        // The item's icon is the logo the provider serves.
        Uri icon = found.value.get(0).getDescription().getIconUri();
        assertEquals(RadioMediaExt.ART_AUTHORITY, icon.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(icon)) {
            // Reading one byte shows the icon URI resolves to a file with content.
            assertTrue(in.read() >= 0);
        }

        // Playing by media id through the session makes the shared store play station 3.
        service.mediaSession.getController().getTransportControls().playFromMediaId("3", null);
        await("station 3 playing", () -> store.playbackState.play && current() == 3);
    }

    /**
     * The URI path is an absolute file path under the provider's authority.
     */
    static Uri art(String path) {
        return Uri.parse("content://" + RadioMediaExt.ART_AUTHORITY + path);
    }

    @Test
    public void theArtProviderServesCachedFilesOnly() throws Exception {
        File cached = new File(app.getCacheDir(), "logo.png");
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        File outside = new File(app.getFilesDir(), "secret");
        Files.write(outside.toPath(), new byte[] {4});
        try (InputStream in = app.getContentResolver().openInputStream(art(cached.getPath()))) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        // A file outside the cache directory is refused with FileNotFoundException.
        assertThrows(FileNotFoundException.class, () -> app.getContentResolver().openInputStream(art(outside.getPath())));
        // A path that starts in the cache directory but climbs out with .. is refused too. So the
        // check depends on where the path resolves, not on its prefix.
        assertThrows(FileNotFoundException.class, () -> app.getContentResolver().openInputStream(art(app.getCacheDir() + "/../files/secret")));
    }
}
