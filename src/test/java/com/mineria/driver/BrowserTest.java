/*
 * Opens the browser screen with a page extra and checks how it wires its web view clients. The
 * clients' callbacks are called directly, since no page really loads under Robolectric. The first
 * test covers the title, the progress bar, link routing and back navigation. The second covers a
 * page's file input, from the chooser intent to the picked Uri handed back to the page's callback.
 */
package com.mineria.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mineria.driver.activity.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

/**
 * The in-app browser (BrowserActivity, started by nothing, so with the "url" extra it reads) on the
 * X5 stand-in over Android's WebView: the page, its title and progress, links, back and the file chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * Only this URL string is compared; Robolectric's WebView fetches nothing.
     */
    private static final String PAGE = "http://127.0.0.1/help.html";

    /** A link the page follows, as the WebView hands it to its client. */
    private static WebResourceRequest request(String url) {
        // Every method of the proxy answers the parsed Uri, so it only serves callers that read
        // getUrl(); any other call would fail its cast.
        return (WebResourceRequest) Proxy.newProxyInstance(BrowserTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void browserLoadsThePageShowsTitleProgressAndGoesBack() throws Exception {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", PAGE));
        // The layout's webView id holds a container whose first child is the Android WebView.
        WebView page = (WebView) ((ViewGroup) screen.findViewById(R.id.webView)).getChildAt(0);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        LinearProgressIndicator progress = screen.findViewById(R.id.mProgressIndicator);
        // Callbacks are fired by hand in page order: start, then title, then progress.
        shadow.getWebViewClient().onPageStarted(page, PAGE, null);
        shadow.getWebChromeClient().onReceivedTitle(page, "帮助中心");
        shadow.getWebChromeClient().onProgressChanged(page, 60);
        assertTrue(Screens.texts(screen).contains("帮助中心"));
        assertEquals(60, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebViewClient().onPageFinished(page, PAGE);
        Screens.settle();
        // Finishing the page hides the bar.
        assertFalse(progress.isShown());

        // a web link stays in the page, another scheme goes to the system
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(page, request("https://127.0.0.1/next")));
        // Returning true means the screen handled the link itself by starting a system intent
        // whose data is the same Uri.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, request("tel:10000000000")));
        assertEquals(Uri.parse("tel:10000000000"), Screens.nextStarted().getData());

        // Two history entries make going back possible, so the back key goes back once instead of
        // finishing the screen.
        shadow.pushEntryToHistory(PAGE);
        shadow.pushEntryToHistory("http://127.0.0.1/next.html");
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pageChoosesAnImageFile() throws Exception {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", PAGE));
        WebView page = (WebView) ((ViewGroup) screen.findViewById(R.id.webView)).getChildAt(0);
        // A one-element array lets the lambda store the chosen Uris.
        Uri[][] chosen = new Uri[1][];
        // Returning true tells the WebView the screen will answer the callback later.
        assertTrue(shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null));
        // The chooser is started for a result and wraps an intent for images.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        Uri image = Uri.parse("content://media/external/images/media/7");
        // Feeding the result back makes the screen pass the picked Uri to the page's callback.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, chosen[0][0]);
    }
}
