/*
 * Stand-in for the unserved library me.jessyan.autosize: the app-wide settings that
 * AutoSizeCompat reads.
 */
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** true: text scales with the adapted density only, ignoring the system font size setting. */
    public void setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }
}
