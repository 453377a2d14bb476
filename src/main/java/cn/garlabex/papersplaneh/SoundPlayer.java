/*
 * Loads the game's sound effects into a map keyed by raw resource id and plays them by id unless
 * muted. init frees any earlier set before building a new one. nullSound releases every player,
 * and after it playAsset does nothing until init runs again.
 */
package cn.garlabex.papersplaneh;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

public class SoundPlayer {

public HashMap hash;
public SoundAsset current;
public boolean muting;

public void init(Context context)
{	
	nullSound();
	
	hash = new HashMap();
	
	addAsset(R.raw.swoosh);
	addAsset(R.raw.swoosh_great);
	addAsset(R.raw.bomb);
	addAsset(R.raw.bombsplash);
	addAsset(R.raw.boost);
	addAsset(R.raw.orbit);
	addAsset(R.raw.star);
	addAsset(R.raw.pass);
	addAsset(R.raw.combolost);
	
	addAsset(R.raw.chimebronze);
	addAsset(R.raw.chimesilver);
	addAsset(R.raw.chimegold);
	addAsset(R.raw.chimenomedal);
	
	addAsset(R.raw.garlabex);
	addAsset(R.raw.startboost);
}

public void addAsset(int res)
{
	SoundAsset sa = new SoundAsset(this,res);
	if(hash != null)
		hash.put(res, sa);
}

public void playAsset(int asset)
{
	if(muting)
		return;
	
	if(hash == null)
	{
		return;
	}
	
	// An unknown id yields null, so nothing plays and current becomes null.
	current = (SoundAsset)hash.get(asset);
	if(current!=null)
		current.play();
}

public void nullSound()
{
	if(hash!=null)
	{
		Iterator keys = hash.keySet().iterator();
		while(keys.hasNext())
		{
			SoundAsset sounds = (SoundAsset)hash.get(keys.next());
			sounds.release();
		}	
		// Dropping the map makes a repeat call a no-op and keeps released players from being
		// played.
		hash=null;
	}
}

public void mute() {
	muting = true;
}

public void unmute() {
	muting = false;
}


}
