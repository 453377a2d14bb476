/*
 * Wraps one raw sound resource in a MediaPlayer built from the game's application context.
 */
package cn.garlabex.papersplaneh;

import android.media.MediaPlayer;

public class SoundAsset
{
	public MediaPlayer mediaPlayer;
	public SoundPlayer player;
	public int step;
	public SoundAsset(SoundPlayer aplayer,int resId)
	{
		this.player = aplayer;
		mediaPlayer = MediaPlayer.create(PaperPlaneX.paperplane.getApplicationContext(), resId);
	}
	
	public void play()
	{
		// Rewinding first makes each call replay the whole sound from the start.
		mediaPlayer.seekTo(0);
		mediaPlayer.start();
	}
	
	public void release()
	{
		mediaPlayer.release();
	}

}
