package hypertext.framework.util;

/**
 * The languages that INative.getI18N can report.
 */
public enum Local {
	zhCN, zhTW, en, jp, ko
};
