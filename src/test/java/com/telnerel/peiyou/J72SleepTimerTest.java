/*
 * Tests the FM player's sleep timer, with TimeService driven by hand. deliver takes the next
 * started-service intent aimed at TimeService, builds the service on the first command and hands
 * every later command to that same instance, as a running service would receive it. timerPopup
 * opens the popup from the player, and each test then picks a preset, types minutes or turns the
 * timer off. The countdown shows in the player's timer text, and when it ends the player activity
 * finishes.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnerel.peiyou.ui.xinlifm.TimeService;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** J72: the sleep timer counts down through TimeService and closes the player when it ends. */
public class J72SleepTimerTest extends FmTestBase {

    private XinLiDetailActivity fm;
    /**
     * Null until the first deliver; kept afterwards so that later commands reach the service
     * already counting down.
     */
    private ServiceController<TimeService> timer;

    /** Opens the timer popup. */
    private PopupWindow timerPopup() {
        fm.findViewById(R.id.llPlayingAppointment).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Hands the command the player sent to the one running TimeService, as Android does. */
    private Intent deliver() {
        // Skips intents for other services; it needs a TimeService intent to be queued, since the
        // loop calls getComponent on each intent it takes.
        Intent command;
        do {
            command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!TimeService.class.getName().equals(command.getComponent().getClassName()));
        timer = timer == null ? Robolectric.buildService(TimeService.class, command).create() : timer.withIntent(command);
        // Flags 0 and start id 1 are passed with each delivered command.
        timer.startCommand(0, 1);
        return command;
    }

    private String shown() {
        return ((TextView) fm.findViewById(R.id.playing_timming)).getText().toString();
    }

    @Test
    public void presetCountsDownAndClosesThePlayer() {
        fm = playGuessList();
        timerPopup().getContentView().findViewById(R.id.tv2).performClick();
        // The second preset sends a time extra of 10, and the ten minutes waited below are what
        // close the player.
        assertEquals(10, deliver().getIntExtra("time", 0));
        later(1000);
        // After one second the display reads 10:00 or 09:5x, so the check holds whether or not the
        // first tick has run.
        assertTrue(shown(), shown().matches("(10:00|09:5\\d)"));
        later(10 * 60 * 1000);
        assertTrue(fm.isFinishing());
    }

    @Test
    public void typedMinutesCountDownUntilTheTimerIsTurnedOff() {
        fm = playGuessList();
        PopupWindow popup = timerPopup();
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) popup.getContentView().findViewById(R.id.et1)).getInputType());
        ((EditText) popup.getContentView().findViewById(R.id.et1)).setText("1");
        // With 1 typed, closing the popup starts a one-minute countdown.
        popup.getContentView().findViewById(R.id.iv_del).performClick();
        assertEquals(1, deliver().getIntExtra("time", 0));
        later(1000);
        assertTrue(shown(), shown().startsWith("00:5") || shown().equals("01:00"));
        // reopened and closed as it was, the running countdown is not started again
        timerPopup().getContentView().findViewById(R.id.iv_del).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Closing the popup again without changes must start no new TimeService command.
        assertTrue(next == null || !TimeService.class.getName().equals(next.getComponent().getClassName()));

        timerPopup().getContentView().findViewById(R.id.tv1).performClick();
        // The first option sends com.play.ACTION_STOP, which resets the display to 定时.
        assertEquals("com.play.ACTION_STOP", deliver().getAction());
        assertEquals("定时", shown());
        // Two minutes, longer than the one-minute timer, pass without the player being closed.
        later(2 * 60 * 1000);
        assertFalse(fm.isFinishing());
        assertEquals("定时", shown());
    }
}
