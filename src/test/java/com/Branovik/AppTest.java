/*
 * Runs the app under Robolectric from its launcher screen, with an HttpServer serving the feed and
 * the media files. Each test rebuilds the feed first, and the server reads the static feed on
 * every request, so a test can set it to null to make the feed fetch fail. The helpers next and
 * toast poll the main looper because the app fetches on background threads and posts its results
 * back. online must turn the network off before it can turn it back on, since only the off call
 * saves the active network to restore.
 */
package com.Branovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.Branovik.NavigationDrawerManager.Navigation_drawer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/** The app driven from its launcher activity, with a small feed served on this machine (the feed_url setting). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final String HOST = "http://127.0.0.1:8080/";
    static HttpServer server;
    static String feed;
    static NetworkInfo network;

    /**
     * Builds one feed entry whose media and thumbnail point at this server; every entry shares the
     * same time and date, which tapFirst checks.
     */
    static String item(String title, String media) {
        return "{\"title\":\"" + title + "\",\"time\":\"2:05\",\"date\":\"1 Dec 2026\",\"video_url\":\"" + HOST
                + media + "\",\"image_url\":\"" + HOST + "thumb.png\"}";
    }

    @BeforeClass
    public static void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The feed path answers with the current feed, or 404 when the feed is null;
            // /missing.png always answers 404; any other path answers with its own name, so /w.png
            // gives "bytes of /w.png", which downloadAndShare compares with the saved file.
            byte[] body = path.equals("/feed.json") ? (feed == null ? null : feed.getBytes("UTF-8"))
                    : path.equals("/missing.png") ? null : ("bytes of " + path).getBytes("UTF-8");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    @Before
    public void feed() {
        // One video, two wallpapers and one GIF, so getList2 holds two entries and the other lists
        // hold one each.
        feed = "{\"videos\":[" + item("Clip", "v.mp4") + "],\"wallpapers\":[" + item("Hills", "w.png") + ","
                + item("Sea", "s.png") + "],\"gifs\":[" + item("Wave", "g.gif") + "]}";
        // Each test starts with writable storage; one test switches it to read-only.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the off call records the network, so calling online(true) first would restore null
        // and leave the app offline.
        if (!connected) network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(connected ? network : null);
    }

    /** The next activity started, waiting for background work that runs on the main thread. */
    static Intent next() throws InterruptedException {
        // Tries up to 500 rounds of 10 ms, about five seconds, before giving up with null; idling
        // the looper lets runOnUiThread posts from background threads run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(10);
        }
        return null;
    }

    static String toast() throws InterruptedException {
        // Sleeps before idling, which gives a background download time to post its toast; returns
        // null if no toast appears within about five seconds.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Sets the class on the given intent itself, so an intent the app started can be replayed,
        // extras included, into the screen it names.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Launches splash and returns the intent it opens next. */
    static Intent launch() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(splash.class).setup().get();
        Intent next = next();
        // Checked after next returns, since splash finishes right after starting the next screen
        // on both the online and the offline path.
        assertTrue(splash.isFinishing());
        return next;
    }

    /** Launches the app, opens the list screen and taps its first row, checking the row's texts. */
    static Intent tapFirst(Class<? extends Activity> screen) throws InterruptedException {
        launch();
        // The list screen is started right after launch, so it reads the lists that launch just
        // loaded.
        AbsListView list = start(screen, new Intent()).findViewById(R.id.MessageList);
        View row = list.getAdapter().getView(0, null, list);
        // The expected title is the first entry of the screen's own list: Hills for wallpapers,
        // Clip for videos, Wave otherwise.
        assertEquals(screen == Images_activity.class ? "Hills" : screen == MainActivity.class ? "Clip" : "Wave",
                ((TextView) row.findViewById(R.id.From)).getText().toString());
        assertEquals("2:05", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("Published on 1 Dec 2026", ((TextView) row.findViewById(R.id.publish)).getText().toString());
        // Clicking position 0 goes through the list's item listener, and next returns the intent
        // that listener starts.
        list.performItemClick(row, 0, 0);
        return next();
    }

    static File saved(String folder, String name) {
        return new File(Environment.getExternalStorageDirectory(), "BranoVik/" + folder + "/" + name);
    }

    /** Taps Download then Share, or Share alone, and checks the saved file and the WhatsApp intent. */
    static void downloadAndShare(Activity screen, String folder, String name, boolean downloadFirst) throws Exception {
        // With downloadFirst false, the file check below passes only if Share saves the file
        // itself before sending it.
        if (downloadFirst) {
            screen.findViewById(R.id.download).performClick();
            assertTrue(toast().startsWith("Saved to "));
            // Clears the "Saved" toast so that a later toast check cannot mistake it for a new
            // one.
            ShadowToast.reset();
        }
        screen.findViewById(R.id.share).performClick();
        Intent share = next();
        File file = saved(folder, name);
        // The server's reply for /name, so a match shows the file came from this media's URL.
        assertEquals("bytes of /" + name, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(file), share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        // The share text ends with the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.Branovik"));
    }

    @Test
    public void launchLoadsTheFeedAndOpensTheEntryScreen() throws Exception {
        assertEquals(Button_navigate.class.getName(), launch().getComponent().getClassName());
        MessageDetails video = splash.getList().get(0);
        assertEquals("Clip", video.getTitle());
        assertEquals(HOST + "v.mp4", video.getVideo_url());
        assertEquals(HOST + "thumb.png", video.getImage_url());
        assertEquals(2, splash.getList2().size());
        assertEquals("Wave", splash.getList3().get(0).title);

        // With no feed the server answers 404, and splash still opens Button_navigate, now with
        // every list empty.
        feed = null;
        assertEquals(Button_navigate.class.getName(), launch().getComponent().getClassName());
        assertTrue(splash.getList().isEmpty() && splash.getList2().isEmpty() && splash.getList3().isEmpty());

        // Offline, splash skips the fetch and opens internetCheck.
        online(false);
        assertEquals(internetCheck.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void entryButtonsOpenTheirScreensAndTheBannerShows() throws Exception {
        Activity entry = Robolectric.buildActivity(Button_navigate.class).setup().get();
        // Runs the work posted during setup before the banner's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, entry.findViewById(R.id.banner_addView_bottom).getVisibility());
        // Each button and the screen it should open share an index.
        int[] buttons = {R.id.videos_button, R.id.images_button, R.id.gif_button};
        Class<?>[] screens = {MainActivity.class, Images_activity.class, Gif_activity_class.class};
        for (int i = 0; i < 3; i++) {
            entry.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void drawerToggleOpensTheDrawerAndItsEntriesOpenTheirScreens() throws Exception {
        Class<?>[] screens = {MainActivity.class, Images_activity.class, Gif_activity_class.class};
        for (int i = 0; i < 3; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i]).setup().get();
            ViewGroup toolbar = screen.findViewById(R.id.toolbar);
            DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
            // Clicks every ImageButton child of the toolbar to reach the drawer toggle.
            for (int c = 0; c < toolbar.getChildCount(); c++) {
                if (toolbar.getChildAt(c) instanceof ImageButton) toolbar.getChildAt(c).performClick();
            }
            // Advances the clock by 100 steps of 16 ms, about 1.6 seconds, and calls computeScroll
            // each step so the drawer's slide finishes.
            for (int t = 0; t < 100; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            ListView sections = screen.findViewById(R.id.drawer_list);
            // Taps the section after this screen's own, wrapping round: from GIFs (i = 2),
            // position 0 opens MainActivity.
            sections.performItemClick(null, (i + 1) % 3, 0);
            assertEquals(screens[(i + 1) % 3].getName(), next().getComponent().getClassName());
        }
        // Set by Navigation_drawer.onCreate as the list screens started.
        assertEquals("com.Branovik", Navigation_drawer.PACKAGE_NAME);
    }

    @Test
    public void videosListShowsTheFeedAndOpensThePlayer() throws Exception {
        Intent intent = tapFirst(MainActivity.class);
        assertEquals(youtube_player.class.getName(), intent.getComponent().getClassName());
        assertEquals(HOST + "v.mp4", intent.getStringExtra("url"));
        assertEquals("Clip", intent.getStringExtra("title"));
    }

    @Test
    public void wallpapersGridOpensTheWallpaperScreen() throws Exception {
        Intent intent = tapFirst(Images_activity.class);
        assertEquals(Show_image.class.getName(), intent.getComponent().getClassName());
        // url carries the entry's video_url, and img_url carries its image_url.
        assertEquals(HOST + "w.png", intent.getStringExtra("url"));
        assertEquals(HOST + "thumb.png", intent.getStringExtra("img_url"));
        assertEquals("Hills", intent.getStringExtra("title"));
    }

    @Test
    public void gifListOpensTheGifScreen() throws Exception {
        Intent intent = tapFirst(Gif_activity_class.class);
        assertEquals(Show_gif_and_download.class.getName(), intent.getComponent().getClassName());
        assertEquals(HOST + "g.gif", intent.getStringExtra("url"));
        assertEquals(HOST + "thumb.png", intent.getStringExtra("img_url"));
    }

    @Test
    public void videoScreenPlaysDownloadsAndShares() throws Exception {
        // The intent the list started is replayed into the player, so the player gets the same
        // title and url extras.
        youtube_player player = start(youtube_player.class, tapFirst(MainActivity.class));
        assertEquals("Clip", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals(HOST + "v.mp4", shadowOf((VideoView) player.findViewById(R.id.video)).getVideoURIString());
        downloadAndShare(player, "Videos", "v.mp4", true);
    }

    @Test
    public void wallpaperScreenSharesSavingFirst() throws Exception {
        Show_image screen = start(Show_image.class, tapFirst(Images_activity.class));
        assertEquals("Hills", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // Share alone must first save the wallpaper into Wallpapers.
        downloadAndShare(screen, "Wallpapers", "w.png", false);
    }

    @Test
    public void gifScreenSavesUnderQuotes() throws Exception {
        Show_image screen = start(Show_gif_and_download.class, tapFirst(Gif_activity_class.class));
        assertEquals("Wave", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // A GIF saves under Quotes, the folder for value 1.
        downloadAndShare(screen, "Quotes", "g.gif", true);
    }

    @Test
    public void downloadSavesNothingWithoutStorageOrOnAFailedFetch() throws Exception {
        // /missing.png answers 404, so Share fails its own download: a failure toast, no file and
        // no WhatsApp intent.
        Show_image screen = start(Show_image.class, new Intent().putExtra("url", HOST + "missing.png"));
        screen.findViewById(R.id.share).performClick();
        assertEquals("Download failed", toast());
        assertFalse(saved("Wallpapers", "missing.png").exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ShadowToast.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        screen = start(Show_image.class, new Intent().putExtra("url", HOST + "w.png"));
        screen.findViewById(R.id.download).performClick();
        // Read directly without polling, so this toast must appear during the click itself.
        assertEquals("No SD card to save to", ShadowToast.getTextOfLatestToast());
        // Gives any background write a moment before checking that no file appeared.
        Thread.sleep(200);
        assertFalse(saved("Wallpapers", "w.png").exists());
    }

    @Test
    public void offlineListOpensInternetCheckWhoseRetryWaitsForAConnection() throws Exception {
        online(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity checks the connection on start and opens internetCheck when offline.
        assertEquals(internetCheck.class.getName(), next().getComponent().getClassName());
        internetCheck check = Robolectric.buildActivity(internetCheck.class).setup().get();
        check.findViewById(R.id.retry).performClick();
        // While still offline, Retry leaves the screen open and starts nothing.
        assertFalse(check.isFinishing());
        assertEquals("Still no internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Restores the network saved by online(false) at the top of this test.
        online(true);
        check.findViewById(R.id.retry).performClick();
        assertTrue(check.isFinishing());
        assertEquals(splash.class.getName(), next().getComponent().getClassName());
    }
}
