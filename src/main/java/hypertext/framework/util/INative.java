/*
 * Calls the game makes into the platform for ads, exit, sharing, rating and language.
 */
package hypertext.framework.util;

public interface INative {
	public boolean showAd();
	public void showPopAd();
	public void exitGame();
	public void share(String message);
	public void rate();
	public Local getI18N();
}
