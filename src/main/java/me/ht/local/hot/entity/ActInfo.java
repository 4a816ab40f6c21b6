package me.ht.local.hot.entity;

/**
 * One entry of act.json: a level's order, its title, its help and pass texts and its options.
 */
public class ActInfo {

	private int order;
	private String title;
	private String tipHelp;
	private String tipPass;
	private String[] options;

	public int getOrder() {
		return order;
	}

	public String getTitle() {
		return title;
	}

	public String getTipHelp() {
		return tipHelp;
	}

	public String getTipPass() {
		return tipPass;
	}

	public String[] getOptions() {
		return options;
	}
}
