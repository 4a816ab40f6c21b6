/*
 * Lazily created single holder of game settings and progress kept in libGDX Preferences: sound,
 * share and rate flags, the highest completed level and a key count. Each setter updates the field
 * and flushes the preference at once. The key count prefers a file on external storage. It falls
 * back to the preference when storage is unavailable or the file cannot be read or written.
 */
package hypertext.framework.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;

public class UserProfile
{
	private static UserProfile instance = null;

	private Preferences pref = null;
	private boolean _soundon = false;
	boolean _share = false;
	boolean _rate = false;
	private int _level = 0;
	private int _keyquantity = 5;

	private UserProfile()
	{
		InitData();
	}

	public static synchronized UserProfile getInstance()
	{
		if (instance == null)
		{
			instance = new UserProfile();
		}
		return instance;
	}

	private void InitData()
	{
		pref = Gdx.app.getPreferences("JIONG2_Setting_Data");

		_soundon = pref.getBoolean("SOUND_FLAG",true);
		_share = pref.getBoolean("SHARE_FLAG", false);
		_rate = pref.getBoolean("RATE_FLAG", false);
		_level = pref.getInteger("LEVEL", 0);
		if (Gdx.files.isExternalStorageAvailable())
		{
			try
			{
				FileHandle hd = Gdx.files.external("com/hypertext/jiong2.bin");
				// A missing or non-numeric file lands in the catch, which uses the stored
				// preference, defaulting to 5.
				_keyquantity = Integer.parseInt(hd.readString());
			}
			catch (Exception e)
			{
				_keyquantity = pref.getInteger("KEY_SOLUTION", _keyquantity);
			}
		}
		else
		{
			_keyquantity = pref.getInteger("KEY_SOLUTION", _keyquantity);
		}
	}

	public int getKeyCount()
	{
		return _keyquantity;
	}

	public void keyMinus(int m)
	{
		// At zero, any m of 0 or more is ignored, while a negative m adds keys: 0 - (-3) = 3.
		if (_keyquantity == 0 && m >= 0)
		{
			return;
		}
		_keyquantity -= m;
		if (Gdx.files.isExternalStorageAvailable())
		{
			try
			{
				FileHandle hd = Gdx.files.external("com/hypertext/jiong2.bin");
				hd.writeString("" + _keyquantity, false);
			}
			catch (Exception e)
			{
				pref.putInteger("KEY_SOLUTION", _keyquantity);
				pref.flush();
			}
		}
		else
		{
			pref.putInteger("KEY_SOLUTION", _keyquantity);
			pref.flush();
		}
	}

	public void setCompleteLevel(int level)
	{
		// Only ever raises the stored level; a lower or equal level changes nothing.
		if (level > getCompleteLevel())
		{
			_level = level;
			pref.putInteger("LEVEL", level);
			pref.flush();
		}
	}

	public int getCompleteLevel()
	{
		return _level;
	}

	public void setSoundOn(boolean on)
	{
		_soundon = on;
		pref.putBoolean("SOUND_FLAG", on);
		pref.flush();
	}

	public boolean isSoundOn()
	{
		return _soundon;
	}

	public boolean isShared()
	{
		return _share;
	}

	public boolean isRated()
	{
		return _rate;
	}

	public void setShared()
	{
		_share = true;
		pref.putBoolean("SHARE_FLAG", true);
		pref.flush();
	}

	public void setRated()
	{
		_rate = true;
		pref.putBoolean("RATE_FLAG", true);
		pref.flush();
	}
}
