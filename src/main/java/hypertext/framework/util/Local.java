package hypertext.framework.util;

/**
 * The languages that INative.getI18N can report.
 */
public enum Local {
	zhCN, zhTW, en, jp, ko;

	/**
	 * The language of a device locale: zh with country TW is zhTW, other zh is zhCN, ja is jp, ko
	 * is ko, and anything else is en.
	 */
	public static Local of(java.util.Locale locale) {
		if ("zh".equals(locale.getLanguage())) {
			return "TW".equals(locale.getCountry()) ? zhTW : zhCN;
		} else if ("ja".equals(locale.getLanguage())) {
			return jp;
		} else if ("ko".equals(locale.getLanguage())) {
			return ko;
		}
		return en;
	}
}
