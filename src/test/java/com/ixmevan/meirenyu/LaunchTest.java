package com.ixmevan.meirenyu;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixmevan.meirenyu.activity.MainActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.welcomeact.AdvertisingActivity;
import com.ixmevan.meirenyu.welcomeact.GuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void forgetEarlierRuns() {
        SpCache.clearAll();
    }

    private static Intent splashOutcome() {
        AdvertisingActivity splash = Robolectric.setupActivity(AdvertisingActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull("the splash stays for its delay", shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheGuideAndLaterRunsGoToMain() {
        assertEquals(GuideActivity.class.getName(), splashOutcome().getComponent().getClassName());
        assertTrue(SpCache.isGuide());
        assertEquals(MainActivity.class.getName(), splashOutcome().getComponent().getClassName());
    }

    @Test
    public void theGuideEntersMainFromItsLastPage() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, guide.findViewById(R.id.open_right_now).getVisibility());
        pager.setCurrentItem(2, false);
        View enter = pager.getChildAt(0).findViewById(R.id.open_right_now);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.open_right_now);
            if (button.getVisibility() == View.VISIBLE) {
                enter = button;
            }
        }
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertTrue(enter.performClick());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(SpCache.isGuide());
    }

    @Test
    public void searchHistoryKeepsOneOfEachWithTheNewestLast() {
        SpCache.addSearchHistory("口红");
        SpCache.addSearchHistory("面膜");
        SpCache.addSearchHistory("口红");
        assertEquals("面膜,口红", SpCache.getSearchHistory());
        SpCache.clearSearchHistory();
        assertEquals("", SpCache.getSearchHistory());
    }
}
