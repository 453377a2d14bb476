/*
 * Checks, under Robolectric, that the sound menu items write the mute flag to the PPX_PREF
 * preferences and set the sound player's muting field, and that each volume key moves the music
 * stream by one step. Each test builds a Play, launches it, drives it with menu or key calls and
 * reads state back through its activity.
 */
package cn.garlabex.papersplaneh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Test
    public void menuSwitchesSoundOffAndOn() {
        Play play = new Play().device(true).launch();
        SharedPreferences prefs = play.activity.getSharedPreferences("PPX_PREF", Context.MODE_PRIVATE);

        assertEquals("chose Sound Off", play.menu(2));
        // The default passed to getBoolean is the opposite of the expected value, so this fails if
        // the key was never written.
        assertTrue(prefs.getBoolean("mute", false));
        assertTrue(play.activity.soundPlayer.muting);

        assertEquals("chose Sound On", play.menu(1));
        assertFalse(prefs.getBoolean("mute", true));
        assertFalse(play.activity.soundPlayer.muting);
    }

    @Test
    public void volumeKeysChangeTheMusicVolume() {
        Play play = new Play().device(true).launch();
        AudioManager audio = (AudioManager) play.activity.getSystemService(Context.AUDIO_SERVICE);
        // Reading the volume first lets the test run from any starting volume, but it needs that
        // volume to be below the maximum, since one up press must raise it by exactly one.
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        play.key("VOLUME_UP");
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        play.key("VOLUME_DOWN");
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
