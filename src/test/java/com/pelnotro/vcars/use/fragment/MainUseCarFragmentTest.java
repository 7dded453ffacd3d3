package com.pelnotro.vcars.use.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.pelnotro.vcars.main.MainActivity;
import com.pelnotro.vcars.use.UseStand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The use-car tab, MainActivity's first: the count of tasks waiting for the user. */
@RunWith(RobolectricTestRunner.class)
public class MainUseCarFragmentTest {

    UseStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new UseStand();
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    MainUseCarFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment fragment = activity.fragments[0];
        return (MainUseCarFragment) fragment;
    }

    @Test
    public void theApproverSeesHowManyTasksWait() throws Exception {
        stand.apply("2030-01-02 09:00", "2030-01-02 11:00");
        stand.login("u2");
        MainUseCarFragment fragment = open();
        UseStand.until(() -> fragment.redPointText.getVisibility() == View.VISIBLE);
        assertEquals("1", fragment.redPointText.getText().toString());
    }
}
