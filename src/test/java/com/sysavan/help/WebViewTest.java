/*
 * A Robolectric test that opens `MainActivity` with a stored login, waits for the home banner's
 * two pages to arrive, and clicks the first one. It then starts `WebViewActivity` with the Intent
 * that click produced and checks that the activity's `WebView` loaded that banner's link.
 */
package com.sysavan.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.sysavan.help.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A banner on the home page opens its link in WebViewActivity. */
public class WebViewTest extends AppTestSupport {

    @Test
    public void bannerClickLoadsItsLink() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner widget's first child is the `ViewPager` that holds one page view per banner.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner list arrives asynchronously, and the pager adds page views only after its
        // adapter is set, so the test waits for both.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        waitFor(() -> pages.getChildCount() > 0);
        // The page views carry the click; the current page (the first banner) is added first.
        assertEquals(0, pages.getCurrentItem());
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // Robolectric's shadow `WebView` records the last URL passed to it, here the link that
        // came with the Intent.
        assertEquals("https://example.com/news/1", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
